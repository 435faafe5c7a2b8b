/*
 * Describes a collection element whose items are abstract-class instances. All reading, writing
 * and count checks come from ElementInfoAllCol. The only addition is attribute output for the
 * pseudo-element form, where the collection's attributes are written onto the parent element
 * because the collection has no element of its own.
 */
package com.daltenex.ltxmllib7.data;

import com.daltenex.ltxmllib7.XmlCollectionBase;
import com.daltenex.ltxmllib7.XmlElementType;
import com.daltenex.ltxmllib7.XmlObjectBase;
import com.daltenex.ltxmllib7.XmlSerializationContext;
import com.daltenex.ltxmllib7.XmlTextWriter;

import java.lang.reflect.Method;

/**
 * Holds information about an Abstract Class Collection Element
 * 
 */
public class ElementInfoAllAbsClsCol extends ElementInfoAllCol {

    /**
     * Selects between a real element and a pseudo-element; only PseudoElement turns on attribute
     * output in pseudoChildAttributeToXml.
     */
    public XmlElementType AttributeClassElementType;

    public ElementInfoAllAbsClsCol(
            String propertyName,
            String elementName,
            Method PropInfoGet, Method PropInfoSet,
            XmlElementType attributeClassElementType) {
        super(propertyName, elementName, PropInfoGet, PropInfoSet);

        this.AttributeClassElementType = attributeClassElementType;
    }

    @Override
    protected void pseudoChildAttributeToXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlTextWriter writer) throws Exception {
        if (this.AttributeClassElementType == XmlElementType.PseudoElement) {
            // Unlike the single-object variants, there is no null check here, so the getter must
            // return a collection.
            XmlCollectionBase c = (XmlCollectionBase)this.PropInfoGet.invoke(objectBase);
            attributesToXml(c, writer, cXmlSCntxt);
        }
    }
}
