/*
 * Stand-in for the FAS core client library (com.alnovia.auto.fascoreservice, absent from the tree and
 * served by no registry): it carries each FASMessage to the FAS core service and returns its answer.
 */
package com.alnovia.auto.fascoreservice;

/** Told whether the FAS core service could be reached. */
public interface FASInitCallback {
    void onInitResult(boolean success);
}
