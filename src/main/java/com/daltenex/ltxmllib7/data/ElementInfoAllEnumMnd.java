/*
 * Binds a mandatory child element to an enum property. Reading compares the current element with
 * this slot. On a match, it parses the element's text through a static method, stores the result
 * with the setter and moves to the next sibling; otherwise the cursor stays where it was. Writing
 * is delegated to the shared enum writer, and validation reports a missing element only when other
 * children were found.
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
 * Holds information about a Mandatory Enum Element
 * 
 */
public class ElementInfoAllEnumMnd extends ElementInfoAllNonCol  {
    /**
     * Static parse method from element text to enum value; it is invoked with a null receiver.
     */
    public Method FromStringMethodInfo;

    public ElementInfoAllEnumMnd(String propertyName,
                                    String elementName,
                                    Method PropInfoGet, Method PropInfoSet,
                                    Method FromStringMethodInfo) {
        super(propertyName, elementName, PropInfoGet, PropInfoSet);

        this.FromStringMethodInfo = FromStringMethodInfo;
    }

    @Override
    protected boolean elementToXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlTextWriter writer) throws Exception  {
        return(elementToXmlEnum(cXmlSCntxt,objectBase,writer));
    }

    @Override
    protected XmlReturn elementFromXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlElement parentXmlNode, XmlElement firstMatchingXmlElement, String parentName, XmlElementType currentElementType) throws Exception {
        XmlElement nextXmlElementLc;
        if (isThisElement(cXmlSCntxt,firstMatchingXmlElement) == true) {
            // The element's text content is the input to the parse, so whatever the parse method
            // rejects fails the whole read.
            Object enumVal = this.FromStringMethodInfo.invoke(null,firstMatchingXmlElement.getElementText());
            this.PropInfoSet.invoke(objectBase,enumVal);
            nextXmlElementLc = firstMatchingXmlElement.getNextSiblingElement();
            // Returning early with true marks the element as consumed, so validate will not report
            // it.
            return(new XmlReturn(nextXmlElementLc,true));
        }

        // No match: the same element is handed back so the next slot can try it.
        nextXmlElementLc = firstMatchingXmlElement;
        return(new XmlReturn(nextXmlElementLc,false));
    }

    @Override
    protected boolean validate(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, boolean foundIt,boolean foundItChildren) throws Exception {
        // Throws only for a miss when other children were present. Example: an entirely empty
        // parent gives foundItChildren false, and validate returns false without throwing.
        if (foundIt == false && foundItChildren == true) {
            throw new LtValidationException("Failed to find the mandatory element [" + this.ElementName + "]");
        }
        return(foundIt);
    }
}
