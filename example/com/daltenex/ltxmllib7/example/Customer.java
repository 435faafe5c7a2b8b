/*
 * Maps the Customer child of an order, which holds one mandatory Segment element carrying an enum
 * name. The read and write loops of XmlInfoBase reach the value only through the reflected getter,
 * setter and Segment.valueOf held in the shared descriptor array.
 */
package com.daltenex.ltxmllib7.example;

import com.daltenex.ltxmllib7.ElementInfo;
import com.daltenex.ltxmllib7.XmlElementType;
import com.daltenex.ltxmllib7.XmlObjectBase;
import com.daltenex.ltxmllib7.data.ElementInfoAllEnumMnd;

/**
 * The order's customer: {@code <Customer><Segment>...</Segment></Customer>}.
 *
 */
public class Customer extends XmlObjectBase {
    public enum Segment { Retail, Business }

    /**
     * Starts at Retail, so a Customer that was never set or read still holds a segment.
     */
    private Segment _segment = Segment.Retail;

    public Segment getSegment() { return _segment; }
    public void setSegment(Segment value) { _segment = value; }

    private static final ElementInfo[] ELEMENTS = {
        new ElementInfoAllEnumMnd("Segment", "Segment",
                Methods.get(Customer.class, "getSegment"), Methods.get(Customer.class, "setSegment", Segment.class),
                Methods.get(Segment.class, "valueOf", String.class))
    };

    @Override
    public String getElementName() { return "Customer"; }

    @Override
    public String getTargetNamespace() { return Order.NAMESPACE; }

    @Override
    public XmlElementType getElementType() { return XmlElementType.Element; }

    @Override
    protected ElementInfo[] getElementInfo() { return ELEMENTS; }
}
