/*
 * Describes an attribute slot that collects every attribute it is offered into a collection object
 * on the owning instance, instead of binding one named attribute to one property. The getter
 * returns that collection. Reading adds each offered attribute's local name, value and namespace
 * to it, and writing hands the same object to the shared toXml routine. Because the collection is
 * changed in place, no setter is needed, and validation has nothing to check.
 */
package com.daltenex.ltxmllib7.data;

import com.daltenex.ltxmllib7.AttributeCol;
import com.daltenex.ltxmllib7.AttributeInfo;
import com.daltenex.ltxmllib7.XmlObjectBase;
import com.daltenex.ltxmllib7.XmlSerializationContext;
import com.daltenex.ltxmllib7.XmlTextWriter;
import com.daltenex.ltxmllib7.dom.XmlAttribute;

import java.lang.reflect.Method;

/**
 * Holds information about an "Any" Attribute
 *
 */
public class AttributeInfoAny extends AttributeInfo  {
    /**
     * Namespace rule for the attributes this slot accepts; passed to testNamespace together with
     * DefaultNamespace before anything is stored.
     */
    public String AnyAttributeNamespace;
    public String DefaultNamespace;
    public AttributeInfoAny(
                            String attributeName,
                            String attributeNamespace,
                            Method attributeGet,
                            boolean optional,
                            String anyAttributeNamespace,
                            String defaultNamespace,
                            String defaultValue) {
        // The setter is passed as null because only _propInfoGet is used: the collection is
        // fetched and filled in place, never replaced.
        super(attributeName, attributeNamespace, attributeGet, null, optional, defaultValue);
        this.AnyAttributeNamespace = anyAttributeNamespace;
        this.DefaultNamespace = defaultNamespace;
    }

    @Override
    protected void attributeToXml(XmlSerializationContext context, XmlObjectBase objectBase, XmlTextWriter writer) throws Exception  {
        // The getter's result is cast to XmlObjectBase here, but to AttributeCol in
        // attributeFromXml, so the property must satisfy both.
        XmlObjectBase col = (XmlObjectBase)_propInfoGet.invoke(objectBase);

        // The owning object's target namespace is passed so the collected attributes are written
        // relative to it.
        toXml(col, writer,false,objectBase.getTargetNamespace(), context);
    }

    @Override
    protected boolean attributeFromXml(XmlSerializationContext context, XmlObjectBase objectBase, XmlAttribute xmlAttribute) throws Exception  {
        // The namespace test runs before the add, so an attribute is checked before it reaches the
        // collection.
        testNamespace(xmlAttribute.getNamespaceURI(),this.AnyAttributeNamespace,this.DefaultNamespace);
        AttributeCol col = (AttributeCol)_propInfoGet.invoke(objectBase);
        col.add(xmlAttribute.getLocalName(),xmlAttribute.getValue(),xmlAttribute.getNamespaceURI());
        // Returns true for every attribute that gets past testNamespace, so this slot claims any
        // attribute that reaches it.
        return(true);
    }

    @Override
    protected void validate(XmlSerializationContext context, boolean foundIt) throws Exception  {
        // nothing to do for an Any Attribute
    }
}
