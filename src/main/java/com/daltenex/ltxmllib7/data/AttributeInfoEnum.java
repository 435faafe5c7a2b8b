/*
 * Binds one XML attribute to an enum-valued property through reflected getter, setter and static
 * parse methods. The constructor chosen fixes whether the attribute is optional: the five-method
 * form makes it optional and supplies an is-valid check, while the other leaves that check null
 * and makes it mandatory. Writing skips an optional value that is unset, or one equal to the
 * default when the context asks for defaults to be left out. Reading parses the attribute text
 * into an enum value and stores it. Validation then fails only for a mandatory attribute that was
 * never found.
 */
package com.daltenex.ltxmllib7.data;

import com.daltenex.ltxmllib7.AttributeInfo;
import com.daltenex.ltxmllib7.XmlObjectBase;
import com.daltenex.ltxmllib7.XmlSerializationContext;
import com.daltenex.ltxmllib7.XmlTextWriter;
import com.daltenex.ltxmllib7.dom.XmlAttribute;
import com.daltenex.ltxmllib7.exceptions.LtValidationException;

import java.lang.reflect.Method;

/**
 * Holds information about an Enum Attribute
 *
 */
public class AttributeInfoEnum extends AttributeInfo  {
    /**
     * Getter on the owning object that reports whether an optional value is set; null for
     * mandatory attributes.
     */
    public Method PropInfoIsValid ;
    /**
     * Static method that turns attribute text into an enum value; it is invoked with a null
     * receiver.
     */
    public Method FromStringMethodInfo;

    public AttributeInfoEnum(   String attributeName,
                                    String attributeNamespace,
                                    Method attributeGet,
                                    Method attributeSet,
                                    Method fromStringMethodInfo,
                                    String defaultValue) {
        // Mandatory form: optional is false and no is-valid method exists, so attributeToXml never
        // reaches the null PropInfoIsValid.
        super(attributeName, attributeNamespace, attributeGet, attributeSet, false, defaultValue);

        this.FromStringMethodInfo = fromStringMethodInfo;
        this.PropInfoIsValid = null;

    }

    public AttributeInfoEnum(String attributeName,
                             String attributeNamespace,
                             Method attributeGet,
                             Method attributeSet,
                             Method isValidMethodInfo,
                             Method fromStringMethodInfo,
                             String defaultValue) {
        // Optional form: optional is true, so isValidMethodInfo must be non-null, because
        // attributeToXml invokes it before every write.
        super(attributeName, attributeNamespace, attributeGet, attributeSet, true, defaultValue);
        this.FromStringMethodInfo = fromStringMethodInfo;
        this.PropInfoIsValid = isValidMethodInfo;
    }

    @Override
    protected void attributeToXml(XmlSerializationContext context, XmlObjectBase objectBase, XmlTextWriter writer) throws Exception  {
        if (_optional == true) {
            // The getter's result is unboxed through Boolean, so it must return a boolean.
            boolean isValid = ((Boolean)this.PropInfoIsValid.invoke(objectBase)).booleanValue();
            if (isValid == false) {
                return;     // an Optional attribute that did not have a value set, so we don't write it out
            }
        }

        // The enum is written as its toString() text, which is also what gets compared with
        // _defaultValue.
        String enumstring = _propInfoGet.invoke(objectBase).toString();
        // Leaves out an optional attribute whose value equals the default when the context turns
        // off default output. Example: default "Red", value Red, flag true, nothing written; with
        // the flag false, Red is written.
        if (this._optional && _defaultValue != null
                && context.getNoOptionalAttributeDefaultOutput() == true
                && enumstring.equals(_defaultValue)) {
            // do nothing
        } else {
            writer.writeAttributeString(this._attributeName, this._attributeNamespace, enumstring);
        }
    }

    @Override
    protected boolean attributeFromXml(XmlSerializationContext context, XmlObjectBase objectBase, XmlAttribute xmlAttribute) throws Exception  {
        boolean foundIt = false;

        if (isThisAttribute(context,xmlAttribute) == true) {
            // The attribute text is passed to the static parse method, and its result goes
            // straight to the setter.
            Object enumVal = this.FromStringMethodInfo.invoke(null,xmlAttribute.getValue());
            _propInfoSet.invoke(objectBase,enumVal);
            foundIt = true;
        }

        return (foundIt);
    }

    @Override
    protected void validate(XmlSerializationContext context, boolean foundIt) throws Exception  {
        // Only a mandatory attribute that was never matched is an error; optional ones pass
        // whether found or not.
        if (this._optional == false) {
            if (foundIt == false) {
                throw new LtValidationException("Failed to find the required Attribute [" + this._attributeName + "]");
            }
        }
    }
}
