/*
 * Maps a pseudo element group holding the Carrier enum element. Because getElementType returns
 * PseudoElement, XmlInfoBase.toXml writes no start or end tag for this object. Carrier therefore
 * lands directly inside the Order element, and the name Delivery is never written as a tag.
 */
package com.daltenex.ltxmllib7.example;

import com.daltenex.ltxmllib7.ElementInfo;
import com.daltenex.ltxmllib7.XmlElementType;
import com.daltenex.ltxmllib7.XmlObjectBase;
import com.daltenex.ltxmllib7.data.ElementInfoAllEnumMnd;

/**
 * The Delivery group: its Carrier element sits directly in the Order element.
 *
 */
public class Delivery extends XmlObjectBase {
    public enum Carrier { Post, Courier }

    /**
     * Starts at Post, so a group that was never set still has a carrier.
     */
    private Carrier _carrier = Carrier.Post;

    public Carrier getCarrier() { return _carrier; }
    public void setCarrier(Carrier value) { _carrier = value; }

    private static final ElementInfo[] ELEMENTS = {
        new ElementInfoAllEnumMnd("Carrier", "Carrier",
                Methods.get(Delivery.class, "getCarrier"), Methods.get(Delivery.class, "setCarrier", Carrier.class),
                Methods.get(Carrier.class, "valueOf", String.class))
    };

    @Override
    public String getElementName() { return "Delivery"; }

    @Override
    public String getTargetNamespace() { return Order.NAMESPACE; }

    @Override
    public XmlElementType getElementType() { return XmlElementType.PseudoElement; }

    @Override
    protected ElementInfo[] getElementInfo() { return ELEMENTS; }
}
