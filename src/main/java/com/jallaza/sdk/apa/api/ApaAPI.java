/*
 * Public entry point; get hands back the shared ApaAPIProxy instance typed as ApaAPI.
 */
package com.jallaza.sdk.apa.api;

import com.jallatec.eas.framework.sdk.ECarXAPIBase;
import com.jallaza.sdk.apa.impl.ApaAPIProxy;

public abstract class ApaAPI extends ECarXAPIBase implements IApaAPI {

    public static ApaAPI get() {
        return ApaAPIProxy.get();
    }
}
