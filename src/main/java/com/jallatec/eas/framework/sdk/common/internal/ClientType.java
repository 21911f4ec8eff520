/*
 * Tells a connection callback which kind of client holds the binding, the open API one or the EAS
 * framework remote one.
 */
package com.jallatec.eas.framework.sdk.common.internal;

public enum ClientType {
    OpenAPI,
    EASFramework
}
