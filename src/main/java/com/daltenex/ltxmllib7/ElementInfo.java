package com.daltenex.ltxmllib7;

import com.daltenex.ltxmllib7.dom.XmlElement;

/**
 * The hooks of an element descriptor, called by the write and read loops of XmlInfoBase.
 *
 */
public abstract class ElementInfo extends XmlInfoBase {

    /**
     * Writes the element; returns whether anything was written.
     */
    protected abstract boolean elementToXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlTextWriter writer) throws Exception;

    /**
     * Reads the element from the cursor on; returns the cursor after what it consumed and
     * whether it found its element.
     */
    protected abstract XmlReturn elementFromXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlElement parentXmlNode, XmlElement firstMatchingXmlElement, String parentName, XmlElementType currentElementType) throws Exception;

    /**
     * Called after all the parent's elements were read; foundItChildren says whether any child
     * element of the parent was found.
     */
    protected abstract boolean validate(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, boolean foundIt, boolean foundItChildren) throws Exception;

    /**
     * Writes the attributes of a pseudo child onto the parent's element; nothing by default.
     */
    protected void pseudoChildAttributeToXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlTextWriter writer) throws Exception {
    }
}
