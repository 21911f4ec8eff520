package com.jallatec.eas.framework.sdk.common.internal;

/**
 * The open API service pool's binder; asInterface gives the client side of it.
 */
public abstract class ServicePoolImpl extends IServicePool.Stub {
}
