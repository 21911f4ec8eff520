/*
 * Converts Controller.MediaInfo protobuf nano messages to and from bytes for the adapter registry,
 * which reaches this class through FACTORY. toBytes serialises the message as it is. fromBytes
 * gives a fresh empty message for null or empty input, and null when parsing fails. fromContent
 * returns null.
 */
package jallatec.xsf.mediacenter.session.adapter;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.jallatec.eas.xsf.mediacenter.IExContent;

import jallatec.xsf.mediacenter.session.proto.nano.Controller;

/**
 * Adapter for {@link Controller.MediaInfo}
 */
public final class ControllerAdapter extends TypeAdapter<Controller.MediaInfo> {
    /**
     * The type is matched by identity, so any other class, subclasses included, gets null. Each
     * match builds a new adapter, which the registry caches per class.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Class<T> type) {
            //noinspection unchecked
            return type == Controller.MediaInfo.class ? (TypeAdapter<T>) new ControllerAdapter() : null;
        }
    };

    @Override
    public byte[] toBytes(Controller.MediaInfo value) {
        return MessageNano.toByteArray(value);
    }

    @Override
    public Controller.MediaInfo fromContent(IExContent content) {
        return null;
    }

    @Override
    public Controller.MediaInfo fromBytes(byte[] bytes) {
        return parse(bytes);
    }

    private static Controller.MediaInfo parse(byte[] bytes) {
        // Missing input yields a default message rather than null, so callers get a usable object
        // for an empty payload.
        if (bytes == null || bytes.length == 0) {
            return new Controller.MediaInfo();
        }
        Controller.MediaInfo bean = null;
        try {
            bean = Controller.MediaInfo.parseFrom(bytes);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
