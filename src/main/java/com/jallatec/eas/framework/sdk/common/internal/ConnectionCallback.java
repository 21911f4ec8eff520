package com.jallatec.eas.framework.sdk.common.internal;

/**
 * Told by the open API service pool when one of its services connects or disconnects.
 */
public abstract class ConnectionCallback extends IConnectionCallback.Stub {
}
