/*
 * Describes an optional child element holding an abstract-class instance. Writing uses the shared
 * class-writing routine, and in the pseudo-element form the child's attributes are written onto
 * the parent when the child exists. Validation always passes, so a missing element is never an
 * error.
 */
package com.daltenex.ltxmllib7.data;

import com.daltenex.ltxmllib7.XmlElementType;
import com.daltenex.ltxmllib7.XmlObjectBase;
import com.daltenex.ltxmllib7.XmlReturn;
import com.daltenex.ltxmllib7.XmlSerializationContext;
import com.daltenex.ltxmllib7.XmlTextWriter;
import com.daltenex.ltxmllib7.dom.XmlElement;

import java.lang.reflect.Method;

/**
 * Holds information about an Optional Abstract Class Element
 * 
 */
public class ElementInfoAllAbsClsOpt extends ElementInfoAllNonCol  {
    /**
     * Only PseudoElement causes the child's attributes to be written onto the parent element.
     */
    public XmlElementType AttributeClassElementType;

    public ElementInfoAllAbsClsOpt( String propertyName,
                                        String elementName,
                                        Method PropInfoGet,
                                        Method PropInfoSet,
                                        XmlElementType attributeClassElementType,
                                        Method createObjectMethod) {
        super(propertyName, elementName, PropInfoGet, PropInfoSet);

        this.AttributeClassElementType = attributeClassElementType;
        // Kept for building instances of the concrete subclass.
        this.CreateObjectMethodInfo = createObjectMethod;
    }
    public Method CreateObjectMethodInfo ;

    @Override
    protected boolean elementToXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlTextWriter writer) throws Exception {
        // Same shared writer and flag as the mandatory variant; whether the element is optional
        // only changes validation.
        return(elementToXmlCls(cXmlSCntxt,objectBase,writer,false));
    }

    @Override
    protected XmlReturn elementFromXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlElement parentXmlNode, XmlElement firstMatchingXmlElement, String parentName, XmlElementType currentElementType) throws Exception {
        throw new Exception("AllAbsClsMndElm.ProcessXml, has not been implemented fully, contact support@xmllib.example");
    }

    @Override
    protected boolean validate(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, boolean foundIt,boolean foundItChildren) {
        // Always true: being optional, its absence is never reported, whatever foundIt and
        // foundItChildren are.
        return(true);
    }

    @Override
    protected void pseudoChildAttributeToXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlTextWriter writer) throws Exception  {
        if (this.AttributeClassElementType == XmlElementType.PseudoElement) {
            XmlObjectBase c = (XmlObjectBase) this.PropInfoGet.invoke(objectBase);
            // A null child writes no attributes, which is how an unset optional value is left out.
            if (c != null) {
                attributesToXml(c, writer, cXmlSCntxt);
            }
        }
    }
}
