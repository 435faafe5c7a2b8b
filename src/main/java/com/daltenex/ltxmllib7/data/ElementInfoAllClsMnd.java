/*
 * Describes a mandatory child element backed by a concrete-class object that the owner already
 * holds. Reading fills that existing object through the getter, never through the setter. In the
 * plain element form, it consumes one matching element and descends into its children. In the
 * pseudo-element form, the child's content is read straight from the parent's own elements. Each
 * path returns the next unread element and whether anything was found. Validation then decides
 * whether a miss is an error, based on the form and DoesClassContainMandatoryElements.
 */
package com.daltenex.ltxmllib7.data;

import com.daltenex.ltxmllib7.XmlElementType;
import com.daltenex.ltxmllib7.XmlObjectBase;
import com.daltenex.ltxmllib7.XmlReturn;
import com.daltenex.ltxmllib7.XmlSerializationContext;
import com.daltenex.ltxmllib7.XmlTextWriter;
import com.daltenex.ltxmllib7.dom.XmlElement;
import com.daltenex.ltxmllib7.exceptions.LtValidationException;

import java.lang.reflect.Method;

/**
 * Holds information about a Mandatory Class Container Element
 * 
 */
public class ElementInfoAllClsMnd extends ElementInfoAllNonCol  {

    public XmlElementType AttributeClassElementType;

    /**
     * Class of the child object; kept here, though the reading code below fills the existing
     * instance rather than creating one.
     */
    public Class ClsType;

    /**
     * Used only in validate: a pseudo-element class without mandatory content may be absent
     * without error.
     */
    public boolean DoesClassContainMandatoryElements;

    public ElementInfoAllClsMnd(String propertyName,
                                    String elementName,
                                    Method PropInfoGet, 
                                    Method PropInfoSet,
                                    XmlElementType classElementType, Class clsType,
                                    boolean doesClassContainMandatoryElements)  {
        super(propertyName, elementName, PropInfoGet, PropInfoSet);

        this.AttributeClassElementType = classElementType;
        this.DoesClassContainMandatoryElements = doesClassContainMandatoryElements;
        this.ClsType = clsType;
    }

    protected boolean elementToXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlTextWriter writer) throws Exception {
        return(elementToXmlCls(cXmlSCntxt,objectBase,writer,false));
    }
  
    protected XmlReturn elementFromXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlElement parentXmlNode, XmlElement firstMatchingXmlElement, String parentName, XmlElementType currentElementType) throws Exception {
        boolean foundIt = false;
        XmlElement nextXmlElementLc;
        if (this.AttributeClassElementType == XmlElementType.Element) {
            if (isThisElement(cXmlSCntxt,firstMatchingXmlElement) == true) {

                // Reads into the object the getter returns, so the owner must already hold a
                // non-null child before parsing.
                XmlObjectBase child = (XmlObjectBase)this.PropInfoGet.invoke(objectBase);

                // The matched element becomes the parent, and reading starts at its first child
                // element.
                fromXml(child,
                        firstMatchingXmlElement,
                        firstMatchingXmlElement.getFirstChildElement(),
                        cXmlSCntxt,false);

                // One element has been consumed, so reading moves on to its next sibling.
                nextXmlElementLc = firstMatchingXmlElement.getNextSiblingElement();
                foundIt = true;

            }else{
                // No match: the cursor stays put, so the next slot sees the same element.
                nextXmlElementLc = firstMatchingXmlElement;
            }
        } else {
            XmlObjectBase child = (XmlObjectBase)this.PropInfoGet.invoke(objectBase);
            // The pseudo child reads from the parent's element list, starting at the current
            // element, and returns the first element it did not consume.
            XmlElement pseudoXmlEl = fromXml(child, parentXmlNode, firstMatchingXmlElement, cXmlSCntxt,false);
            // A changed cursor means at least one element was consumed, which counts as finding
            // the pseudo element.
            if (pseudoXmlEl != firstMatchingXmlElement){
                nextXmlElementLc = pseudoXmlEl;
                foundIt = true;
            }else {
                nextXmlElementLc = firstMatchingXmlElement;
            }
        }
        return(new XmlReturn(nextXmlElementLc,foundIt));
    }

    protected boolean validate(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, boolean foundIt,boolean foundItChildren) throws Exception {
        if (foundIt == false && foundItChildren == true) {
            // The exception applies only to a pseudo element whose class has no mandatory
            // elements. Example: PseudoElement with the flag false, foundIt false and
            // foundItChildren true makes validate return true instead of throwing.
            if (this.AttributeClassElementType != XmlElementType.PseudoElement ||
                    this.DoesClassContainMandatoryElements) {
                throw new LtValidationException("Failed to find the mandatory element [" + this.ElementName + "]");
            } else {
                foundIt = true;
            }
        }
        
        return(foundIt);
    }
    protected void pseudoChildAttributeToXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlTextWriter writer) throws Exception {

        if (this.AttributeClassElementType == XmlElementType.PseudoElement) {
            XmlObjectBase obj = (XmlObjectBase)this.PropInfoGet.invoke(objectBase);
            // A null child contributes no attributes to the parent.
            if (obj != null) {
                attributesToXml(obj, writer, cXmlSCntxt);
            }
        }
    }
}
