package com.jallaza.linksdk.adapter;

/**
 * deal callback for api
 */
public interface IOperateCallback {

    /**
     * Neither outcome carries detail; callers learn only success or failure.
     */
    void onSuccess();

    void onFailure();
}
