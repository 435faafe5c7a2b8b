package com.daltenex.ltxmllib7;

import com.daltenex.ltxmllib7.dom.XmlElement;
import org.xml.sax.InputSource;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * The base of a caller's class: it names its element, its target namespace and its element type,
 * and lists the descriptors of its attributes and child elements, in document order.
 *
 */
public abstract class XmlObjectBase {

    public abstract String getElementName();

    public abstract String getTargetNamespace();

    public abstract XmlElementType getElementType();

    protected AttributeInfo[] getAttributeInfo() {
        return new AttributeInfo[0];
    }

    protected ElementInfo[] getElementInfo() {
        return new ElementInfo[0];
    }

    /**
     * Writes this object as an XML document.
     */
    public String toXml(XmlSerializationContext context) throws Exception {
        StringWriter out = new StringWriter();
        XmlInfoBase.toXml(this, new XmlTextWriter(out), true, getTargetNamespace(), context);
        return out.toString();
    }

    /**
     * Reads an XML document, whose root element must be this object's own, into this object.
     */
    public void fromXml(String xml, XmlSerializationContext context) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlElement root = new XmlElement(factory.newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getDocumentElement());
        XmlInfoBase.fromXml(this, root, root.getFirstChildElement(), context, true);
    }
}
