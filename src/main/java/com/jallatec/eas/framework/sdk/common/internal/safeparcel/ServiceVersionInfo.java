package com.jallatec.eas.framework.sdk.common.internal.safeparcel;

/**
 * The version of a connected service, as its connection reports it.
 */
public class ServiceVersionInfo {
}
