package com.daltenex.ltxmllib7;

import com.daltenex.ltxmllib7.dom.XmlAttribute;
import com.daltenex.ltxmllib7.exceptions.LtValidationException;

import java.lang.reflect.Method;

/**
 * Holds information about an Attribute: its name and namespace ("" when unqualified), the
 * property's getter and setter, whether it is optional, and its default value.
 *
 */
public abstract class AttributeInfo extends XmlInfoBase {
    protected String _attributeName;
    protected String _attributeNamespace;
    protected Method _propInfoGet;
    protected Method _propInfoSet;
    protected boolean _optional;
    protected String _defaultValue;

    public AttributeInfo(String attributeName,
                         String attributeNamespace,
                         Method attributeGet,
                         Method attributeSet,
                         boolean optional,
                         String defaultValue) {
        this._attributeName = attributeName;
        this._attributeNamespace = attributeNamespace;
        this._propInfoGet = attributeGet;
        this._propInfoSet = attributeSet;
        this._optional = optional;
        this._defaultValue = defaultValue;
    }

    protected abstract void attributeToXml(XmlSerializationContext context, XmlObjectBase objectBase, XmlTextWriter writer) throws Exception;

    /**
     * Returns true when the attribute was taken by this descriptor.
     */
    protected abstract boolean attributeFromXml(XmlSerializationContext context, XmlObjectBase objectBase, XmlAttribute xmlAttribute) throws Exception;

    /**
     * Called after the attributes were read, with whether this descriptor took one.
     */
    protected abstract void validate(XmlSerializationContext context, boolean foundIt) throws Exception;

    protected boolean isThisAttribute(XmlSerializationContext context, XmlAttribute xmlAttribute) {
        String namespace = (_attributeNamespace == null) ? "" : _attributeNamespace;
        return xmlAttribute.getLocalName().equals(_attributeName)
                && xmlAttribute.getNamespaceURI().equals(namespace);
    }

    /**
     * Throws unless the schema's namespace rule allows the namespace: "##any", "##other" (any
     * namespace but the target namespace, and not unqualified), or a list of namespaces, in which
     * "##local" stands for unqualified and "##targetNamespace" for the target namespace.
     */
    protected void testNamespace(String namespace, String anyAttributeNamespace, String defaultNamespace) throws LtValidationException {
        boolean allowed = false;
        if (anyAttributeNamespace.equals("##any")) {
            allowed = true;
        } else if (anyAttributeNamespace.equals("##other")) {
            allowed = !namespace.isEmpty() && !namespace.equals(defaultNamespace);
        } else {
            for (String allowedNamespace : anyAttributeNamespace.trim().split("\\s+")) {
                if (allowedNamespace.equals("##local") ? namespace.isEmpty()
                        : allowedNamespace.equals("##targetNamespace") ? namespace.equals(defaultNamespace)
                        : allowedNamespace.equals(namespace)) {
                    allowed = true;
                }
            }
        }
        if (!allowed) {
            throw new LtValidationException("The namespace [" + namespace + "] is not allowed for an attribute by ["
                    + anyAttributeNamespace + "]");
        }
    }
}
