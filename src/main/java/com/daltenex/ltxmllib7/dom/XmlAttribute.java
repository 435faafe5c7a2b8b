package com.daltenex.ltxmllib7.dom;

/**
 * An attribute: its local name, its namespace ("" when it has none) and its value.
 *
 */
public class XmlAttribute {
    private final String _localName;
    private final String _namespaceURI;
    private final String _value;

    public XmlAttribute(String localName, String namespaceURI, String value) {
        this._localName = localName;
        this._namespaceURI = (namespaceURI == null) ? "" : namespaceURI;
        this._value = value;
    }

    public String getLocalName() {
        return _localName;
    }

    public String getNamespaceURI() {
        return _namespaceURI;
    }

    public String getValue() {
        return _value;
    }
}
