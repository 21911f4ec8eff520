package com.jallatec.eas.framework.sdk.common.internal.remote;

/**
 * The EAS framework remote service's binder; asInterface gives the client side of it.
 */
public abstract class EASFrameworkRemoteServiceImpl extends IEASFrameworkRemoteService.Stub {
}
