/*
 * Stand-in for the FAS core client library's exception: a message that could not be sent.
 */
package com.alnovia.auto.fascoreservice.support.exception;

public class FASException extends Exception {
    public FASException(String message) {
        super(message);
    }
}
