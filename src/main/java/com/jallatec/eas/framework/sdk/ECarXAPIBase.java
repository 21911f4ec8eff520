package com.jallatec.eas.framework.sdk;

import android.content.Context;

import com.jallatec.eas.sdk.JallaTecApiClient;

/**
 * Base of the SDK entry points: keeps the application context and the ready callback of init.
 */
public abstract class ECarXAPIBase {
    protected Context mContext;
    protected JallaTecApiClient.Callback mCallback;

    public void init(Context context, JallaTecApiClient.Callback callback) {
        mContext = context.getApplicationContext();
        mCallback = callback;
    }
}
