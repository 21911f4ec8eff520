/*
 * Converts PlaybackState to Mediabean.PlaybackStateProto and back, carrying state, loop mode,
 * radio mode, queue id, item id, error code and error message. toBytes copies these seven getters
 * into a new proto, or leaves it at defaults for a null value. parse decodes the proto and feeds
 * the same seven fields to PlaybackState.Builder. It returns null for null or empty bytes and for
 * decode errors. fromContent returns null, so this type is only exchanged as raw bytes.
 */
package jallatec.xsf.mediacenter.session.adapter;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.jallatec.eas.xsf.mediacenter.IExContent;

import jallatec.xsf.mediacenter.session.PlaybackState;
import jallatec.xsf.mediacenter.session.proto.nano.Mediabean;

/**
 * Adapter for {@link PlaybackState}
 *
 */
public final class PlaybackStateAdapter extends TypeAdapter<PlaybackState> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Class<T> type) {
            return type == PlaybackState.class ? (TypeAdapter<T>) new PlaybackStateAdapter() : null;
        }
    };

    @Override
    public byte[] toBytes(PlaybackState value) {
        Mediabean.PlaybackStateProto msg = new Mediabean.PlaybackStateProto();
        // A null value produces the serialised default proto instead of throwing.
        if (value != null) {
            msg.state = value.getState();
            msg.loopMode = value.getLoopMode();
            msg.radioMode = value.getRadioMode();
            msg.queueId = value.getQueueId();
            msg.itemId = value.getItemId();
            msg.errorCode = value.getErrorCode();
            // The proto field errorMsg holds the bean's error message; parse maps it back to the
            // builder's errorMessage.
            msg.errorMsg = value.getErrorMessage();
        }
        return MessageNano.toByteArray(msg);
    }

    @Override
    public PlaybackState fromContent(IExContent content) {
        return null;
    }

    @Override
    public PlaybackState fromBytes(byte[] bytes) {
        return parse(bytes);
    }

    private static PlaybackState parse(byte[] bytes) {
        // Missing bytes give null, not a default state.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            Mediabean.PlaybackStateProto bean = Mediabean.PlaybackStateProto.parseFrom(bytes);
            // All seven fields written by toBytes are restored here, so a full round trip keeps
            // every one of them.
            PlaybackState.Builder builder = new PlaybackState.Builder();
            builder.state(bean.state);
            builder.loopMode(bean.loopMode);
            builder.radioMode(bean.radioMode);
            builder.queueId(bean.queueId);
            builder.itemId(bean.itemId);
            builder.errorCode(bean.errorCode);
            builder.errorMessage(bean.errorMsg);
            return builder.build();
        } catch (InvalidProtocolBufferNanoException e) {
            // On a decode error the stack trace is printed and control falls through to return
            // null.
            e.printStackTrace();
        }
        return null;
    }
}
