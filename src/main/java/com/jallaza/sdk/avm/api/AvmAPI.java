package com.jallaza.sdk.avm.api;

import com.jallatec.eas.framework.sdk.ECarXAPIBase;
import com.jallaza.sdk.avm.impl.AvmAPIProxy;

public abstract class AvmAPI extends ECarXAPIBase implements IAvmAPI {

    /**
     * Get an instance object of AvmAPI
     *
     * @return : instance object of AvmAPI
     */
    public static AvmAPI get() {
        // Returns the shared proxy; its calls fail until init connects.
        return AvmAPIProxy.get();
    }
}
