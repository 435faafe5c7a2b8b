package com.daltenex.ltxmllib7.dom;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import javax.xml.XMLConstants;
import java.util.ArrayList;
import java.util.List;

/**
 * An element of a parsed document (the JDK's namespace aware DOM), walked element by element.
 *
 */
public class XmlElement {
    private final Element _element;

    public XmlElement(Element element) {
        this._element = element;
    }

    public String getLocalName() {
        return _element.getLocalName();
    }

    public String getElementText() {
        return _element.getTextContent();
    }

    /**
     * The element's attributes; namespace declarations (xmlns) are not attributes of the model.
     */
    public List<XmlAttribute> getAttributes() {
        List<XmlAttribute> attributes = new ArrayList<>();
        NamedNodeMap map = _element.getAttributes();
        for (int i = 0; i < map.getLength(); i++) {
            Attr attr = (Attr) map.item(i);
            if (!XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(attr.getNamespaceURI())) {
                attributes.add(new XmlAttribute(attr.getLocalName(), attr.getNamespaceURI(), attr.getValue()));
            }
        }
        return attributes;
    }

    /**
     * The first child element, or null when there is none.
     */
    public XmlElement getFirstChildElement() {
        return elementFrom(_element.getFirstChild());
    }

    /**
     * The next sibling element, or null when there is none.
     */
    public XmlElement getNextSiblingElement() {
        return elementFrom(_element.getNextSibling());
    }

    private static XmlElement elementFrom(Node node) {
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return (node == null) ? null : new XmlElement((Element) node);
    }
}
