package com.daltenex.ltxmllib7.example;

import com.daltenex.ltxmllib7.XmlElementType;
import com.daltenex.ltxmllib7.XmlObjectBase;

/**
 * An order's optional gift marker: {@code <Gift/>}, with no content.
 *
 */
public class Gift extends XmlObjectBase {
    @Override
    public String getElementName() { return "Gift"; }

    @Override
    public String getTargetNamespace() { return Order.NAMESPACE; }

    @Override
    public XmlElementType getElementType() { return XmlElementType.Element; }
}
