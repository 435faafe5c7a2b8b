package com.daltenex.ltxmllib7;

/**
 * Whether a class is written as an element of its own, or as a pseudo element (a group whose
 * content and attributes sit directly inside its parent).
 *
 */
public enum XmlElementType {
    Element,
    PseudoElement
}
