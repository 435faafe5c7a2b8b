package com.daltenex.ltxmllib7.exceptions;

/**
 * Thrown when an object cannot be written to or read from XML.
 *
 */
public class LtException extends Exception {
    public LtException(String message) {
        super(message);
    }
}
