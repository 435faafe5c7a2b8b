/*
 * Maps one order line: an element with no children and one unqualified product attribute naming a
 * Product constant. collectionFromXml builds each Line through its implicit no-argument
 * constructor and stops at the first sibling not named Line.
 */
package com.daltenex.ltxmllib7.example;

import com.daltenex.ltxmllib7.AttributeInfo;
import com.daltenex.ltxmllib7.XmlElementType;
import com.daltenex.ltxmllib7.XmlObjectBase;
import com.daltenex.ltxmllib7.data.AttributeInfoEnum;

/**
 * An order line: {@code <Line product="..."/>}.
 *
 */
public class Line extends XmlObjectBase {
    public enum Product { Pen, Paper, Ink }

    private Product _product = Product.Pen;

    public Product getProduct() { return _product; }
    public void setProduct(Product value) { _product = value; }

    /**
     * The empty namespace makes isThisAttribute match only an unqualified product attribute.
     */
    private static final AttributeInfo[] ATTRIBUTES = {
        new AttributeInfoEnum("product", "",
                Methods.get(Line.class, "getProduct"), Methods.get(Line.class, "setProduct", Product.class),
                Methods.get(Product.class, "valueOf", String.class), null)
    };

    @Override
    public String getElementName() { return "Line"; }

    @Override
    public String getTargetNamespace() { return Order.NAMESPACE; }

    @Override
    public XmlElementType getElementType() { return XmlElementType.Element; }

    @Override
    protected AttributeInfo[] getAttributeInfo() { return ATTRIBUTES; }
}
