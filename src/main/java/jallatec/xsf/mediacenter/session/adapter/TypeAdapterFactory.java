package jallatec.xsf.mediacenter.session.adapter;

/**
 * Each factory handles exactly one class and returns null for any other type.
 */
public interface TypeAdapterFactory {

    /**
     * @param type class of object
     * @return adapter for the type, or null if the type is not supported
     */
    <T> TypeAdapter<T> create(Class<T> type);
}
