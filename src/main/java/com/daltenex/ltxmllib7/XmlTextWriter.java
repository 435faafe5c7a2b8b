package com.daltenex.ltxmllib7;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;
import java.io.Writer;

/**
 * Writes XML text through the JDK's XMLStreamWriter, which escapes the text. Namespaces are
 * declared where they are first needed: an element's own as the default namespace, an
 * attribute's under a generated prefix.
 *
 */
public class XmlTextWriter {
    private final XMLStreamWriter _writer;
    private int _prefixCount = 0;

    public XmlTextWriter(Writer out) throws XMLStreamException {
        this._writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
    }

    public void writeStartDocument() throws XMLStreamException {
        _writer.writeStartDocument();
    }

    public void writeEndDocument() throws XMLStreamException {
        _writer.writeEndDocument();
        _writer.flush();
    }

    public void writeStartElement(String localName, String namespace) throws XMLStreamException {
        String inScope = _writer.getNamespaceContext().getNamespaceURI("");
        _writer.writeStartElement("", localName, namespace);
        if (!namespace.equals(inScope == null ? "" : inScope)) {
            _writer.writeDefaultNamespace(namespace);
            _writer.setDefaultNamespace(namespace);
        }
    }

    public void writeEndElement() throws XMLStreamException {
        _writer.writeEndElement();
    }

    /**
     * An element holding only text.
     */
    public void writeElementString(String localName, String namespace, String value) throws XMLStreamException {
        writeStartElement(localName, namespace);
        _writer.writeCharacters(value);
        writeEndElement();
    }

    /**
     * An attribute of the element just started; an empty or null namespace leaves it unqualified.
     */
    public void writeAttributeString(String localName, String namespace, String value) throws XMLStreamException {
        if (namespace == null || namespace.isEmpty()) {
            _writer.writeAttribute(localName, value);
            return;
        }
        String prefix = _writer.getPrefix(namespace);
        if (prefix == null || prefix.isEmpty()) {
            prefix = "ns" + (++_prefixCount);
            _writer.writeNamespace(prefix, namespace);
            _writer.setPrefix(prefix, namespace);
        }
        _writer.writeAttribute(prefix, namespace, localName, value);
    }
}
