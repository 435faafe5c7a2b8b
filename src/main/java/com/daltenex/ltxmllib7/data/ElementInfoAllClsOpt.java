/*
 * Describes an optional child element backed by a concrete class. Reading creates a fresh
 * instance, fills it, and assigns it through the setter only when content was consumed, so an
 * absent element leaves the property unchanged. The plain element form consumes one matching
 * element and reads its children; the pseudo-element form reads directly from the parent's element
 * sequence. Writing uses the shared class writer, and validation always passes.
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
 * Holds information about an Optional Class Element
 * 
 */
public class ElementInfoAllClsOpt extends ElementInfoAllNonCol  {
    public XmlElementType AttributeClassElementType;

    /**
     * Class that createClass instantiates for each element read.
     */
    public Class ClsType;

    public ElementInfoAllClsOpt(String propertyName,
                                    String elementName,
                                    Method PropInfoGet,
                                    Method PropInfoSet,
                                    XmlElementType classElementType,
                                    Class clsType)  {
        super(propertyName, elementName, PropInfoGet, PropInfoSet);

        this.AttributeClassElementType = classElementType;
        this.ClsType = clsType;

    }
    protected boolean elementToXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlTextWriter writer) throws Exception  {
        return(elementToXmlCls(cXmlSCntxt,objectBase,writer,false));
    }

    protected XmlReturn elementFromXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlElement parentXmlNode, XmlElement firstMatchingXmlElement, String parentName, XmlElementType currentElementType) throws Exception {
        boolean foundIt = false;
        XmlElement nextXmlElementLc;
        if (this.AttributeClassElementType == XmlElementType.Element) {
            if (isThisElement(cXmlSCntxt,firstMatchingXmlElement) == true) {
                // A new object is built for each match, so earlier contents of the property are
                // replaced rather than merged.
                XmlObjectBase c = this.createClass(this.ClsType,this.ElementName) ;
                fromXml(c,firstMatchingXmlElement,firstMatchingXmlElement.getFirstChildElement(),cXmlSCntxt,false);
                // The setter runs after fromXml, so the property is assigned only once reading has
                // finished.
                this.PropInfoSet.invoke(objectBase, c);
                // One element consumed; the cursor moves to its sibling.
                nextXmlElementLc = firstMatchingXmlElement.getNextSiblingElement();
                foundIt = true;
            }
            else{
                nextXmlElementLc = firstMatchingXmlElement;
            }
        } else {
            // A null cursor means no elements are left, so no object is created and nothing is
            // consumed.
            if (firstMatchingXmlElement != null){
                XmlObjectBase c = this.createClass(this.ClsType,this.ElementName) ;
                XmlElement pseudoXmlEl = fromXml(c, parentXmlNode, firstMatchingXmlElement, cXmlSCntxt,false);
                // Assigns the new object only if it consumed elements. Example: when fromXml
                // returns the same element it was given, the object is discarded and the property
                // stays as it was.
                if (pseudoXmlEl != firstMatchingXmlElement){
                    this.PropInfoSet.invoke(objectBase, c);
                    nextXmlElementLc = pseudoXmlEl;
                    foundIt = true;
                } else {
                    nextXmlElementLc = firstMatchingXmlElement;
                }
            }else {
                nextXmlElementLc = firstMatchingXmlElement;
            }
        }
        return(new XmlReturn(nextXmlElementLc,foundIt));
    }

    protected boolean validate(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, boolean foundIt,boolean foundItChildren) throws Exception {
        // Optional, so a missing element is never reported.
        return(true);
    }

    protected void pseudoChildAttributeToXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlTextWriter writer) throws Exception  {
        if (this.AttributeClassElementType == XmlElementType.PseudoElement) {
            XmlObjectBase obj = (XmlObjectBase)this.PropInfoGet.invoke(objectBase);
            // A null object means the optional value is unset, so no attributes are written.
            if (obj != null) {
                attributesToXml(obj, writer, cXmlSCntxt);
            }
        }
    }
}
