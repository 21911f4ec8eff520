/*
 * Resolves a TypeAdapter for a class and delegates conversions to it, as a lazily created
 * singleton. On the first request for a class, the factories are asked in list order and the first
 * non-null adapter is cached for that class. Later requests for the same class read only the
 * cache. toBytes, fromBytes and fromContent each resolve the adapter and then call it. An
 * unregistered class throws IllegalArgumentException.
 */
package jallatec.xsf.mediacenter.session.adapter;

import com.jallatec.eas.xsf.mediacenter.IExContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 注册类型转换，并且提供通过注册过的类型找到对应的转换类
 */
public class TypeAdapterRegistry {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * registry to other threads.
     */
    private static volatile TypeAdapterRegistry sInstance;

    /**
     * The concurrent map lets lookups proceed without a lock. Two threads missing at once may each
     * build an adapter, and one of them ends up cached.
     */
    private final Map<Class<?>, TypeAdapter<?>> adapterCache = new ConcurrentHashMap<Class<?>, TypeAdapter<?>>();

    /**
     * The list is fixed once the constructor runs, and its order decides which factory answers
     * first for a class. The constructor is public, so an instance built directly has its own
     * cache, separate from the singleton.
     */
    private final List<TypeAdapterFactory> factories;

    public TypeAdapterRegistry() {
        factories = new ArrayList<TypeAdapterFactory>();
        factories.add(MediaItemAdapter.FACTORY);
        factories.add(MediaOperateStateAdapter.FACTORY);
        factories.add(MediaQueueAdapter.FACTORY);
        factories.add(PlaybackInfoAdapter.FACTORY);
        factories.add(PlaybackStateAdapter.FACTORY);
        factories.add(ControllerAdapter.FACTORY);
        factories.add(ControllerBAdapter.FACTORY);
        factories.add(MediaEffectAdapter.FACTORY);
        factories.add(MediaQueueAdapter.FACTORY);
        factories.add(MediaErrorBeanAdapter.FACTORY);
    }

    public static TypeAdapterRegistry getInstance() {
        // The first check skips the lock once the instance exists; the second inside the lock
        // stops two threads both creating it.
        if (sInstance == null) {
            synchronized (TypeAdapterRegistry.class) {
                if (sInstance == null) {
                    sInstance = new TypeAdapterRegistry();
                }
            }
        }
        return sInstance;
    }

    /**
     * @param type type of adapter
     * @return adapter for the type
     */
    @SuppressWarnings("unchecked")
	private <T> TypeAdapter<T> findAdapter(Class<T> type) {
        // A cache hit returns at once and skips the factory scan.
        TypeAdapter<T> result = (TypeAdapter<T>) adapterCache.get(type);
        if (result != null) {
            return result;
        }
        // Factories return null for classes they do not handle, so the scan stops at the first one
        // that does and caches its result.
        for (TypeAdapterFactory factory : factories) {
            result = factory.create(type);
            if (result != null) {
                adapterCache.put(type, result);
                return result;
            }
        }
        // No factory matched, so the class is unsupported and nothing is cached.
        throw new IllegalArgumentException("Unsupported type " + type);
    }

    public final <T> byte[] toBytes(T abs, Class<T> type) {
        // A null value returns null before any adapter is looked up, so adapters never receive
        // null from this path.
        if(abs == null){
            return null;
        }
        TypeAdapter<T> adapter = findAdapter(type);
        if (adapter == null) {
            throw new IllegalArgumentException("Unsupported type " + type);
        }
        return adapter.toBytes(abs);
    }

    public final <T> T fromBytes(byte[] bytes, Class<T> type) {
        TypeAdapter<T> adapter = findAdapter(type);
        if (adapter == null) {
            throw new IllegalArgumentException("Unsupported type " + type);
        }
        // Null or empty bytes are passed on unchanged, and each adapter decides the result: the
        // Controller adapters return an empty message, and the bean adapters return null.
        return adapter.fromBytes(bytes);
    }

    public final <T> T fromContent(IExContent content, Class<T> type) {
        TypeAdapter<T> adapter = findAdapter(type);
        if (adapter == null) {
            throw new IllegalArgumentException("Unsupported type " + type);
        }
        // Adapters without content support return null here.
        return adapter.fromContent(content);
    }
}
