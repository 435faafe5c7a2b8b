/*
 * Describes a collection element whose items are concrete-class instances. Reading, writing and
 * count validation all come from ElementInfoAllCol. For the pseudo-element form, the collection's
 * attributes are written onto the parent element, because the collection then has no element of
 * its own to carry them.
 */
package com.daltenex.ltxmllib7.data;

import com.daltenex.ltxmllib7.XmlCollectionBase;
import com.daltenex.ltxmllib7.XmlElementType;
import com.daltenex.ltxmllib7.XmlObjectBase;
import com.daltenex.ltxmllib7.XmlSerializationContext;
import com.daltenex.ltxmllib7.XmlTextWriter;

import java.lang.reflect.Method;

/**
 * Holds information about a Class Collection Element
 * 
 */
public class ElementInfoAllClsCol extends ElementInfoAllCol  {
    /**
     * Only PseudoElement turns on the attribute output below; any other value writes nothing here.
     */
    public XmlElementType AttributeClassElementType;

    public ElementInfoAllClsCol(String propertyName,
                                    String elementName,
                                    Method PropInfoGet,
                                    Method PropInfoSet,
                                    XmlElementType classElementType) {
        super(propertyName, elementName, PropInfoGet, PropInfoSet);

        this.AttributeClassElementType = classElementType;
    }

    @Override
    protected void pseudoChildAttributeToXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlTextWriter writer) throws Exception {

        if (this.AttributeClassElementType == XmlElementType.PseudoElement) {
            // The getter's result goes to attributesToXml without a null check, so it is expected
            // to return a collection.
            XmlCollectionBase c = (XmlCollectionBase)this.PropInfoGet.invoke(objectBase);
            attributesToXml(c, writer, cXmlSCntxt);
        }
    }
}
