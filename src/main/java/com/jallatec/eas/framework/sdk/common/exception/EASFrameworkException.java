/*
 * Checked exception carrying only a message, thrown by EASFrameworkApiClient.init when neither
 * framework service can be bound.
 */
package com.jallatec.eas.framework.sdk.common.exception;

public class EASFrameworkException extends Exception {
    public EASFrameworkException(String message) {
        super(message);
    }
}
