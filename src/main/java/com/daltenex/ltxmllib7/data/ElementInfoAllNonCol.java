package com.daltenex.ltxmllib7.data;

import com.daltenex.ltxmllib7.ElementInfo;
import com.daltenex.ltxmllib7.XmlCollectionBase;
import com.daltenex.ltxmllib7.XmlObjectBase;
import com.daltenex.ltxmllib7.XmlSerializationContext;
import com.daltenex.ltxmllib7.XmlTextWriter;
import com.daltenex.ltxmllib7.dom.XmlElement;

import java.lang.reflect.Method;

/**
 * The base of the element descriptors: the element's name, the property's getter and setter,
 * and the helpers that write each kind of element.
 *
 */
public abstract class ElementInfoAllNonCol extends ElementInfo {
    public String ElementName;
    public Method PropInfoGet;
    public Method PropInfoSet;

    public ElementInfoAllNonCol(String propertyName,
                                String elementName,
                                Method PropInfoGet,
                                Method PropInfoSet) {
        this.ElementName = elementName;
        this.PropInfoGet = PropInfoGet;
        this.PropInfoSet = PropInfoSet;
    }

    /**
     * Writes the class object the getter returns, under its own element name (or, for a pseudo
     * element, its content only); an unset (null) object writes nothing.
     */
    protected boolean elementToXmlCls(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlTextWriter writer, boolean isRoot) throws Exception {
        XmlObjectBase obj = (XmlObjectBase) this.PropInfoGet.invoke(objectBase);
        if (obj == null) {
            return false;
        }
        toXml(obj, writer, isRoot, obj.getTargetNamespace(), cXmlSCntxt);
        return true;
    }

    /**
     * Writes each item of the collection the getter returns.
     */
    protected boolean elementToXmlCol(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlTextWriter writer) throws Exception {
        XmlCollectionBase col = (XmlCollectionBase) this.PropInfoGet.invoke(objectBase);
        for (int i = 0; i < col.size(); i++) {
            XmlObjectBase item = col.get(i);
            toXml(item, writer, false, item.getTargetNamespace(), cXmlSCntxt);
        }
        return col.size() > 0;
    }

    /**
     * Writes the enum value the getter returns as the text of an element in the owner's namespace.
     */
    protected boolean elementToXmlEnum(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlTextWriter writer) throws Exception {
        Object enumVal = this.PropInfoGet.invoke(objectBase);
        writer.writeElementString(this.ElementName, objectBase.getTargetNamespace(), enumVal.toString());
        return true;
    }

    /**
     * Writes the enum element only when the is-valid method says it holds a value.
     */
    protected boolean elementToXmlEnumOpt(XmlSerializationContext cXmlSCntxt, XmlObjectBase objectBase, XmlTextWriter writer, Method isValidMethod) throws Exception {
        if (!(Boolean) isValidMethod.invoke(objectBase)) {
            return false;
        }
        return elementToXmlEnum(cXmlSCntxt, objectBase, writer);
    }

    protected boolean isThisElement(XmlSerializationContext cXmlSCntxt, XmlElement xmlElement) {
        return xmlElement != null && xmlElement.getLocalName().equals(this.ElementName);
    }
}
