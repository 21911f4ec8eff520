/*
 * Converts Controller.IntArrayMessage protobuf nano messages to and from bytes for the adapter
 * registry, which finds it through FACTORY. Serialisation passes the message straight to
 * MessageNano. Parsing turns null or empty bytes into an empty message, and a decode error into a
 * printed stack trace and a null result. fromContent returns null.
 */
package jallatec.xsf.mediacenter.session.adapter;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.jallatec.eas.xsf.mediacenter.IExContent;

import jallatec.xsf.mediacenter.session.proto.nano.Controller;

/**
 * Adapter for {@link Controller.IntArrayMessage}
 */
public final class ControllerBAdapter extends TypeAdapter<Controller.IntArrayMessage> {
    /**
     * Only the exact IntArrayMessage class gets an adapter; every other type gets null, so the
     * registry moves on to the next factory.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Class<T> type) {
            //noinspection unchecked
            return type == Controller.IntArrayMessage.class ? (TypeAdapter<T>) new ControllerBAdapter() : null;
        }
    };

    @Override
    public byte[] toBytes(Controller.IntArrayMessage value) {
        return MessageNano.toByteArray(value);
    }

    @Override
    public Controller.IntArrayMessage fromContent(IExContent content) {
        return null;
    }

    @Override
    public Controller.IntArrayMessage fromBytes(byte[] bytes) {
        return parse(bytes);
    }

    private static Controller.IntArrayMessage parse(byte[] bytes) {
        // An empty payload becomes an empty message and not null, which matches ControllerAdapter
        // and differs from the bean adapters.
        if (bytes == null || bytes.length == 0) {
            return new Controller.IntArrayMessage();
        }
        Controller.IntArrayMessage bean = null;
        try {
            bean = Controller.IntArrayMessage.parseFrom(bytes);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
