package com.daltenex.ltxmllib7;

import com.daltenex.ltxmllib7.dom.XmlAttribute;
import com.daltenex.ltxmllib7.dom.XmlElement;
import com.daltenex.ltxmllib7.exceptions.LtException;
import com.daltenex.ltxmllib7.exceptions.LtValidationException;

/**
 * The base of the attribute and element descriptors. It holds the one loop that writes an object
 * and the one loop that reads it, both driven by the object's descriptors.
 * The isRoot flag of toXml and fromXml is true only for the document's root element.
 *
 */
public abstract class XmlInfoBase {

    /**
     * Writes the object: an element in the given namespace with its attributes and child
     * elements, or, for a pseudo element, only its child elements (its attributes are written
     * onto its parent by attributesToXml). An AttributeCol writes its entries onto the element
     * being written.
     */
    protected static void toXml(XmlObjectBase object, XmlTextWriter writer, boolean isRoot, String namespace, XmlSerializationContext context) throws Exception {
        boolean isElement = object.getElementType() == XmlElementType.Element;
        if (isRoot) {
            writer.writeStartDocument();
        }
        if (isElement) {
            writer.writeStartElement(object.getElementName(), namespace);
        }
        if (isElement || object instanceof AttributeCol) {
            attributesToXml(object, writer, context);
        }
        for (ElementInfo elementInfo : object.getElementInfo()) {
            elementInfo.elementToXml(context, object, writer);
        }
        if (isElement) {
            writer.writeEndElement();
        }
        if (isRoot) {
            writer.writeEndDocument();
        }
    }

    /**
     * Writes the object's attributes, then those of its pseudo children.
     */
    protected static void attributesToXml(XmlObjectBase object, XmlTextWriter writer, XmlSerializationContext context) throws Exception {
        if (object instanceof AttributeCol) {
            for (XmlAttribute attribute : ((AttributeCol) object).getAttributes()) {
                writer.writeAttributeString(attribute.getLocalName(), attribute.getNamespaceURI(), attribute.getValue());
            }
        }
        for (AttributeInfo attributeInfo : object.getAttributeInfo()) {
            attributeInfo.attributeToXml(context, object, writer);
        }
        for (ElementInfo elementInfo : object.getElementInfo()) {
            elementInfo.pseudoChildAttributeToXml(context, object, writer);
        }
    }

    /**
     * Reads the attributes of xmlNode and the elements from cursor on into the object, then
     * validates them. Returns the cursor after the elements consumed.
     */
    protected static XmlElement fromXml(XmlObjectBase object, XmlElement xmlNode, XmlElement cursor, XmlSerializationContext context, boolean isRoot) throws Exception {
        if (isRoot && !xmlNode.getLocalName().equals(object.getElementName())) {
            throw new LtValidationException("Expected the element [" + object.getElementName()
                    + "] but found [" + xmlNode.getLocalName() + "]");
        }
        if (object instanceof XmlCollectionBase) {
            return collectionFromXml((XmlCollectionBase) object, xmlNode, cursor, context);
        }

        AttributeInfo[] attributeInfos = object.getAttributeInfo();
        boolean[] attributesFound = new boolean[attributeInfos.length];
        for (XmlAttribute xmlAttribute : xmlNode.getAttributes()) {
            // each attribute goes to the first descriptor that takes it
            for (int i = 0; i < attributeInfos.length; i++) {
                if (attributeInfos[i].attributeFromXml(context, object, xmlAttribute)) {
                    attributesFound[i] = true;
                    break;
                }
            }
        }
        for (int i = 0; i < attributeInfos.length; i++) {
            attributeInfos[i].validate(context, attributesFound[i]);
        }

        ElementInfo[] elementInfos = object.getElementInfo();
        boolean[] elementsFound = new boolean[elementInfos.length];
        XmlElement next = cursor;
        for (int i = 0; i < elementInfos.length; i++) {
            XmlReturn result = elementInfos[i].elementFromXml(context, object, xmlNode, next, object.getElementName(), object.getElementType());
            next = result.Next;
            elementsFound[i] = result.FoundIt;
        }
        boolean foundItChildren = next != cursor;
        for (int i = 0; i < elementInfos.length; i++) {
            elementInfos[i].validate(context, object, elementsFound[i], foundItChildren);
        }
        return next;
    }

    /**
     * Creates and reads items while the cursor holds one: an element item must match the cursor's
     * name, a pseudo item must consume at least one element.
     */
    @SuppressWarnings("unchecked")
    private static XmlElement collectionFromXml(XmlCollectionBase collection, XmlElement xmlNode, XmlElement cursor, XmlSerializationContext context) throws Exception {
        while (cursor != null) {
            XmlObjectBase item = createClass(collection.getItemClass(), cursor.getLocalName());
            XmlElement next;
            if (item.getElementType() == XmlElementType.Element) {
                if (!cursor.getLocalName().equals(item.getElementName())) {
                    break;
                }
                fromXml(item, cursor, cursor.getFirstChildElement(), context, false);
                next = cursor.getNextSiblingElement();
            } else {
                next = fromXml(item, xmlNode, cursor, context, false);
                if (next == cursor) {
                    break;
                }
            }
            collection.add(item);
            cursor = next;
        }
        return cursor;
    }

    /**
     * A new instance of the class, through its public no-argument constructor.
     */
    protected static XmlObjectBase createClass(Class cls, String elementName) throws LtException {
        try {
            return (XmlObjectBase) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new LtException("Could not create an object of [" + cls.getName()
                    + "] for the element [" + elementName + "]");
        }
    }
}
