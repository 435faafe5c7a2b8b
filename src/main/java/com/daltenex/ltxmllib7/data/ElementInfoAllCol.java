/*
 * Describes a collection element: the owning object holds a collection that is filled in place
 * during reading and written as a whole. Item count limits are checked on both paths unless the
 * context says to ignore them. Writing checks the count first, so a count error stops output
 * before anything is written for the collection. During validation, a count error is raised only
 * when other children were found; otherwise it is turned into a false result.
 */
package com.daltenex.ltxmllib7.data;

import com.daltenex.ltxmllib7.XmlCollectionBase;
import com.daltenex.ltxmllib7.XmlElementType;
import com.daltenex.ltxmllib7.XmlObjectBase;
import com.daltenex.ltxmllib7.XmlReturn;
import com.daltenex.ltxmllib7.XmlSerializationContext;
import com.daltenex.ltxmllib7.XmlTextWriter;
import com.daltenex.ltxmllib7.dom.XmlElement;

import java.lang.reflect.Method;

/**
 * Holds information about an Collection Element
 * 
 */
public class ElementInfoAllCol extends ElementInfoAllNonCol  {
    public Method PropInfoSet;

    public ElementInfoAllCol(String propertyName,
                                String elementName,
                                Method PropInfoGet,
                                Method PropInfoSet) {
        super(propertyName, elementName, PropInfoGet, PropInfoSet);
        
        this.PropInfoSet = PropInfoSet;
    }

    @Override
    protected boolean elementToXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlTextWriter writer) throws Exception  {
        // The count check comes before elementToXmlCol, so an exception from validateCount stops
        // output before any item is written.
        if ( cXmlSCntxt.getIgnoreInvalidCollectionCounts() == false ){
            //I am now validating the collection may throw an exception!
            XmlCollectionBase xCol = (XmlCollectionBase)this.PropInfoGet.invoke(objectBase);
            xCol.validateCount(cXmlSCntxt);
        }
        return(elementToXmlCol(cXmlSCntxt,objectBase,writer));
    }

    @Override
    protected XmlReturn elementFromXml(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlElement parentXmlNode, XmlElement firstMatchingXmlElement, String parentName, XmlElementType currentElementType) throws Exception {
        // Items are added to the existing collection from the getter, so it must be non-null
        // before reading.
        XmlCollectionBase collection = (XmlCollectionBase)this.PropInfoGet.invoke(objectBase);

        // The collection reads as many matching elements as it can and returns the first one it
        // did not consume.
        XmlElement nextXmlElementLc = fromXml(collection,parentXmlNode,firstMatchingXmlElement, cXmlSCntxt,false);

        // Always reports foundIt false; whether the collection is present is decided by the count
        // check in validate.
        return(new XmlReturn(nextXmlElementLc,false));
    }

    @Override
    protected boolean validate(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, boolean foundIt,boolean foundItChildren) throws Exception {
        boolean valid = true;
        XmlCollectionBase colBase = (XmlCollectionBase)this.PropInfoGet.invoke(objectBase);
        if ( cXmlSCntxt.getIgnoreInvalidCollectionCounts() == false ) {
            try {
                // validateCount signals a bad count by throwing, so the result here depends only
                // on whether it throws.
                colBase.validateCount(cXmlSCntxt);
            } catch (Exception e) {
                // The error is raised only when sibling content was found. Otherwise a bad count,
                // such as an empty collection under an empty parent, just returns false.
                if (foundItChildren){
                    throw e;
                }
                valid = false;
            }
        }
        // True when counts are ignored or the count passed; false only for a count error with no
        // children found.
        return valid;
    }
}
