/*
 * Maps the root order element onto enum fields, two nested objects, an optional gift and a bounded
 * list of lines. XmlObjectBase.fromXml checks the root name, then XmlInfoBase.fromXml offers each
 * attribute to ATTRIBUTES and walks the child elements with one cursor through ELEMENTS in array
 * order. Optional values keep an is-valid flag beside the field, which their setters raise.
 */
package com.daltenex.ltxmllib7.example;

import com.daltenex.ltxmllib7.AttributeCol;
import com.daltenex.ltxmllib7.AttributeInfo;
import com.daltenex.ltxmllib7.ElementInfo;
import com.daltenex.ltxmllib7.XmlCollectionBase;
import com.daltenex.ltxmllib7.XmlElementType;
import com.daltenex.ltxmllib7.XmlObjectBase;
import com.daltenex.ltxmllib7.data.AttributeInfoAny;
import com.daltenex.ltxmllib7.data.AttributeInfoEnum;
import com.daltenex.ltxmllib7.data.ElementInfoAllClsCol;
import com.daltenex.ltxmllib7.data.ElementInfoAllClsMnd;
import com.daltenex.ltxmllib7.data.ElementInfoAllClsOpt;
import com.daltenex.ltxmllib7.data.ElementInfoAllEnumMnd;
import com.daltenex.ltxmllib7.data.ElementInfoAllEnumOpt;

/**
 * The root element of the example schema, as a code generator writes it:
 * {@code <Order status="..." [priority="..."] [any attribute not in the order namespace]>}
 * holding Currency, [Shipping], Customer, the Delivery group's elements, [Gift] and 1 to 5 Line.
 *
 */
public class Order extends XmlObjectBase {
    /**
     * Customer, Delivery, Gift and Line return it too, so XmlTextWriter declares it as the default
     * namespace on the root and finds it already in scope below.
     */
    public static final String NAMESPACE = "urn:example:order";

    public enum Status { Open, Paid, Shipped }
    public enum Priority { Low, Normal, High }
    public enum Currency { EUR, USD, GBP }
    public enum Shipping { Standard, Express }

    private Status _status = Status.Open;
    private Priority _priority = Priority.Normal;
    /**
     * False until setPriority runs; the priority descriptor is handed isValidPriority, so a fresh
     * Order reports no priority although the field holds Normal.
     */
    private boolean _isValidPriority = false;
    private final AttributeCol _anyAttributes = new AttributeCol();
    private Currency _currency = Currency.EUR;
    private Shipping _shipping = Shipping.Standard;
    private boolean _isValidShipping = false;
    private final Customer _customer = new Customer();
    private final Delivery _delivery = new Delivery();
    /**
     * Null means no gift; elementToXmlCls writes nothing for a null object.
     */
    private Gift _gift = null;
    /**
     * Allows 1 to 5 items; validateCount throws on 0 or 6, reporting for example that the
     * collection holds 0 items and must hold 1 to 5.
     */
    private final XmlCollectionBase<Line> _lines = new XmlCollectionBase<>(Line.class, 1, 5);

    public Status getStatus() { return _status; }
    public void setStatus(Status value) { _status = value; }

    public Priority getPriority() { return _priority; }
    public void setPriority(Priority value) { _priority = value; _isValidPriority = true; }
    public boolean isValidPriority() { return _isValidPriority; }

    public AttributeCol getAnyAttributes() { return _anyAttributes; }

    public Currency getCurrency() { return _currency; }
    public void setCurrency(Currency value) { _currency = value; }

    public Shipping getShipping() { return _shipping; }
    public void setShipping(Shipping value) { _shipping = value; _isValidShipping = true; }
    public boolean isValidShipping() { return _isValidShipping; }

    public Customer getCustomer() { return _customer; }

    public Delivery getDelivery() { return _delivery; }

    public Gift getGift() { return _gift; }
    public void setGift(Gift value) { _gift = value; }

    public XmlCollectionBase<Line> getLines() { return _lines; }

    /**
     * Order matters: fromXml gives each incoming attribute to the first descriptor that takes it,
     * so status and priority are matched before the any descriptor. Under testNamespace's ##other
     * rule with NAMESPACE as the default, an attribute in urn:x passes, while an unqualified one
     * or one in urn:example:order fails.
     */
    private static final AttributeInfo[] ATTRIBUTES = {
        new AttributeInfoEnum("status", "",
                Methods.get(Order.class, "getStatus"), Methods.get(Order.class, "setStatus", Status.class),
                Methods.get(Status.class, "valueOf", String.class), null),
        new AttributeInfoEnum("priority", "",
                Methods.get(Order.class, "getPriority"), Methods.get(Order.class, "setPriority", Priority.class),
                Methods.get(Order.class, "isValidPriority"), Methods.get(Priority.class, "valueOf", String.class), "Normal"),
        new AttributeInfoAny("", "", Methods.get(Order.class, "getAnyAttributes"), true, "##other", NAMESPACE, null)
    };

    /**
     * Each descriptor starts from the cursor the one before it left, so children must come as
     * Currency, Shipping, Customer, Carrier, Gift, then Line items. Customer and Delivery have no
     * setter and are reached through their final instances.
     */
    private static final ElementInfo[] ELEMENTS = {
        new ElementInfoAllEnumMnd("Currency", "Currency",
                Methods.get(Order.class, "getCurrency"), Methods.get(Order.class, "setCurrency", Currency.class),
                Methods.get(Currency.class, "valueOf", String.class)),
        new ElementInfoAllEnumOpt("Shipping", "Shipping",
                Methods.get(Order.class, "getShipping"), Methods.get(Order.class, "setShipping", Shipping.class),
                Methods.get(Order.class, "isValidShipping"), Methods.get(Shipping.class, "valueOf", String.class)),
        new ElementInfoAllClsMnd("Customer", "Customer", Methods.get(Order.class, "getCustomer"), null,
                XmlElementType.Element, Customer.class, true),
        new ElementInfoAllClsMnd("Delivery", "Delivery", Methods.get(Order.class, "getDelivery"), null,
                XmlElementType.PseudoElement, Delivery.class, true),
        new ElementInfoAllClsOpt("Gift", "Gift",
                Methods.get(Order.class, "getGift"), Methods.get(Order.class, "setGift", Gift.class),
                XmlElementType.Element, Gift.class),
        new ElementInfoAllClsCol("Lines", "Line", Methods.get(Order.class, "getLines"), null, XmlElementType.Element)
    };

    /**
     * Only the root's local name is checked: a document rooted at Invoice fails with Expected the
     * element [Order] but found [Invoice].
     */
    @Override
    public String getElementName() { return "Order"; }

    @Override
    public String getTargetNamespace() { return NAMESPACE; }

    @Override
    public XmlElementType getElementType() { return XmlElementType.Element; }

    @Override
    protected AttributeInfo[] getAttributeInfo() { return ATTRIBUTES; }

    @Override
    protected ElementInfo[] getElementInfo() { return ELEMENTS; }
}
