package com.daltenex.ltxmllib7;

import com.daltenex.ltxmllib7.dom.XmlAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * The attributes held by an "any" attribute, each in its own namespace. Written, they go onto the
 * element of the object that owns the collection.
 *
 */
public class AttributeCol extends XmlObjectBase {
    private final List<XmlAttribute> _attributes = new ArrayList<>();

    public void add(String localName, String value, String namespaceURI) {
        _attributes.add(new XmlAttribute(localName, namespaceURI, value));
    }

    public List<XmlAttribute> getAttributes() {
        return _attributes;
    }

    @Override
    public String getElementName() {
        return null;
    }

    @Override
    public String getTargetNamespace() {
        return "";
    }

    @Override
    public XmlElementType getElementType() {
        return XmlElementType.PseudoElement;
    }
}
