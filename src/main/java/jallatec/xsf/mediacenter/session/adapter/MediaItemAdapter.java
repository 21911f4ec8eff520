/*
 * Serialises MediaItem through ProtoConverter's ItemProto mapping and parses it back the same way.
 * This keeps the item field mapping in one place, shared with the queue and playback adapters.
 * Null or empty bytes and decode failures give null. fromContent returns null.
 */
package jallatec.xsf.mediacenter.session.adapter;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.jallatec.eas.xsf.mediacenter.IExContent;

import jallatec.xsf.mediacenter.session.MediaItem;
import jallatec.xsf.mediacenter.session.proto.nano.Mediabean;

/**
 * Type adapter for {@link jallatec.xsf.mediacenter.session.MediaItem}
 *
 */
public final class MediaItemAdapter extends TypeAdapter<MediaItem> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Class<T> type) {
            return type == MediaItem.class ? (TypeAdapter<T>) new MediaItemAdapter() : null;
        }
    };

    @Override
    public byte[] toBytes(MediaItem value) {
        // Field copying is left entirely to ProtoConverter, so changing the item layout there
        // changes this adapter's output too.
        return MessageNano.toByteArray(ProtoConverter.toItemProto(value));
    }

    @Override
    public MediaItem fromContent(IExContent content) {
        return null;
    }

    @Override
    public MediaItem fromBytes(byte[] bytes) {
        return parse(bytes);
    }

    private static MediaItem parse(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        Mediabean.ItemProto bean = null;
        try {
            bean = Mediabean.ItemProto.parseFrom(bytes);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        // bean stays null only when parseFrom threw, so a malformed buffer yields null instead of
        // reaching the converter.
        if (bean == null) {
            return null;
        }
        return ProtoConverter.fromItemProto(bean);
    }
}
