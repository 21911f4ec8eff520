package com.jallatec.eas.framework.sdk;

/**
 * A lazily created, process-wide instance: create() runs once, on the first get().
 */
public abstract class Singleton<T> {
    private volatile T mInstance;

    protected abstract T create();

    public final T get() {
        if (mInstance == null) {
            synchronized (this) {
                if (mInstance == null) {
                    mInstance = create();
                }
            }
        }
        return mInstance;
    }
}
