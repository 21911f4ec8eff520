package com.jallatec.eas.framework.sdk.common.internal.remote;

/**
 * Told by the EAS framework remote service when one of its services connects or disconnects.
 */
public abstract class ConnectRemoteCallback extends IConnectCallbackRemote.Stub {
}
