package com.daltenex.ltxmllib7.exceptions;

/**
 * Thrown when the XML, or the object being written, breaks a rule of its descriptors.
 *
 */
public class LtValidationException extends LtException {
    public LtValidationException(String message) {
        super(message);
    }
}
