/*
 * Initialization callbacks: success with a LinkAdapter, failure with an error code, or binder
 * death.
 */
package com.jallaza.linksdk.adapter;

public interface ILinkInitCallback {
    void onInitSuccess(LinkAdapter adapter);

    void onInitFail(int errorCode);

    void onBinderDied();
}
