/*
 * Stand-in for the FAS core client library (com.alnovia.auto.fascoreservice, absent from the tree and
 * served by no registry): it carries each FASMessage to the FAS core service and returns its answer.
 */
package com.alnovia.auto.fascoreservice.support.exception;

public class FASException extends Exception {
    public FASException(String message) {
        super(message);
    }
}
