/*
 * Stand-in for the FAS core client library's init callback: told whether the FAS core service was
 * reached.
 */
package com.alnovia.auto.fascoreservice;

/** Told whether the FAS core service could be reached. */
public interface FASInitCallback {
    void onInitResult(boolean success);
}
