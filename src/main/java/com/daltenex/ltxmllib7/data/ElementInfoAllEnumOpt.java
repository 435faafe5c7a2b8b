/*
 * Binds an optional child element to an enum property. Writing goes through the optional enum
 * writer, which is given the is-valid getter so that an unset value can be left out. Reading
 * matches the current element, parses its text through a static method, stores the value and moves
 * past it. Validation always passes, because the element may be absent.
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
 * Holds information about an Optional Enum Element
 * 
 */
public class ElementInfoAllEnumOpt extends ElementInfoAllNonCol  {

    /**
     * Getter reporting whether the optional value is set; passed to elementToXmlEnumOpt on every
     * write.
     */
    public Method PropInfoIsValid ;

    public Method FromStringMethodInfo;

    public ElementInfoAllEnumOpt(String propertyName,
                                    String elementName,
                                    Method PropInfoGet, Method PropInfoSet,
                                    Method PropInfoIsValid,
                                    Method FromStringMethodInfo) {
        super(propertyName, elementName, PropInfoGet, PropInfoSet);

        this.FromStringMethodInfo = FromStringMethodInfo;
        this.PropInfoIsValid = PropInfoIsValid;
    }

    @Override
    protected boolean elementToXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlTextWriter writer) throws Exception  {
        return(elementToXmlEnumOpt(cXmlSCntxt,objectBase,writer,this.PropInfoIsValid));
    }

    @Override
    protected XmlReturn elementFromXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlElement parentXmlNode, XmlElement firstMatchingXmlElement, String parentName, XmlElementType currentElementType) throws Exception {
        XmlElement nextXmlElementLc;
        if (isThisElement(cXmlSCntxt,firstMatchingXmlElement) == true) {
            // The parse method is static: it is invoked with a null receiver, and its input is the
            // element's text.
            Object enumVal = this.FromStringMethodInfo.invoke(null,firstMatchingXmlElement.getElementText());
            this.PropInfoSet.invoke(objectBase,enumVal);
            nextXmlElementLc = firstMatchingXmlElement.getNextSiblingElement();
            // A match consumes the element and moves the cursor to its next sibling.
            return(new XmlReturn(nextXmlElementLc,true));
        }

        // No match: the cursor is returned unchanged so later slots can examine this element.
        nextXmlElementLc = firstMatchingXmlElement;
        return(new XmlReturn(nextXmlElementLc,false));
    }

    @Override
    protected boolean validate(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, boolean foundIt,boolean foundItChildren) throws Exception {
        // Always true: an optional element that is absent is not an error.
        return(true);
    }

}
