package jallatec.xsf.mediacenter.session.adapter;

import com.jallatec.eas.xsf.mediacenter.IExContent;

/**
 * Converts one bean type to and from its nano message bytes.
 */
public abstract class TypeAdapter<T> {
    public abstract byte[] toBytes(T value);

    public abstract T fromBytes(byte[] bytes);

    public abstract T fromContent(IExContent content);
}
