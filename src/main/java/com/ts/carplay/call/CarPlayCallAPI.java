/*
 * Abstract entry point whose static get() returns the shared implementation singleton.
 */
package com.ts.carplay.call;

public abstract class CarPlayCallAPI implements ICarPlayCallAPI {

    public static CarPlayCallApiImpl get() {
        return CarPlayCallApiImpl.get();
    }

}
