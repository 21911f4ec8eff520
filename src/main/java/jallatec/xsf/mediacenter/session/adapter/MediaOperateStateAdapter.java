/*
 * Converts MediaOperateState to Mediabean.OperateStateProto and back, carrying media id, queue id,
 * operation, state and message. toBytes copies those five getters into a new proto, or leaves it
 * at defaults for a null value. parse decodes the proto and rebuilds the state through
 * MediaOperateState.Builder. It returns null for null or empty bytes and for decode errors;
 * fromContent returns null.
 */
package jallatec.xsf.mediacenter.session.adapter;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.jallatec.eas.xsf.mediacenter.IExContent;

import jallatec.xsf.mediacenter.session.MediaOperateState;
import jallatec.xsf.mediacenter.session.proto.nano.Mediabean;

/**
 * Adapter for {@link MediaOperateState}
 */
public final class MediaOperateStateAdapter extends TypeAdapter<MediaOperateState> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Class<T> type) {
            return type == MediaOperateState.class ? (TypeAdapter<T>) new MediaOperateStateAdapter() : null;
        }
    };

    @Override
    public byte[] toBytes(MediaOperateState value) {
        Mediabean.OperateStateProto msg = new Mediabean.OperateStateProto();
        // A null value serialises an OperateStateProto with every field left at its default,
        // instead of throwing.
        if (value != null) {
            msg.mediaId = value.getMediaId();
            msg.queueId = value.getQueueId();
            msg.operate = value.getOperate();
            msg.state = value.getState();
            msg.message = value.getMessage();
        }
        return MessageNano.toByteArray(msg);
    }

    @Override
    public MediaOperateState fromContent(IExContent content) {
        return null;
    }

    @Override
    public MediaOperateState fromBytes(byte[] bytes) {
        return parse(bytes);
    }

    private static MediaOperateState parse(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            // Missing bytes give null, not a default state object.
            return null;
        }
        Mediabean.OperateStateProto bean = null;
        try {
            bean = Mediabean.OperateStateProto.parseFrom(bytes);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        // bean is null here only if parseFrom threw, and in that case the error has already been
        // printed.
        if (bean == null) {
            return null;
        }
        // The builder receives the same five fields that toBytes writes, in the same order, so a
        // round trip keeps all of them.
        MediaOperateState.Builder builder = new MediaOperateState.Builder();
        builder.mediaId(bean.mediaId);
        builder.queueId(bean.queueId);
        builder.operate(bean.operate);
        builder.state(bean.state);
        builder.message(bean.message);
        return builder.build();
    }
}
