/*
 * Round-trip tests for the XML binding, built on the example order classes and on small
 * abstract-class types declared here. Each test either writes an object and compares the exact
 * text, or reads a string and checks the object or the exception it raises. Failing input is made
 * by editing the sample with String.replace. That sample matches what order(2) writes, so reading
 * and writing share one fixture. Every test uses a fresh XmlSerializationContext unless it tests
 * one of the context's options.
 */
package com.daltenex.ltxmllib7;

import com.daltenex.ltxmllib7.data.AttributeInfoAny;
import com.daltenex.ltxmllib7.data.AttributeInfoEnum;
import com.daltenex.ltxmllib7.data.ElementInfoAllAbsClsCol;
import com.daltenex.ltxmllib7.data.ElementInfoAllAbsClsMnd;
import com.daltenex.ltxmllib7.data.ElementInfoAllAbsClsOpt;
import com.daltenex.ltxmllib7.example.Customer;
import com.daltenex.ltxmllib7.example.Delivery;
import com.daltenex.ltxmllib7.example.Gift;
import com.daltenex.ltxmllib7.example.Line;
import com.daltenex.ltxmllib7.example.Order;
import com.daltenex.ltxmllib7.example.OrderExample;
import com.daltenex.ltxmllib7.exceptions.LtException;
import com.daltenex.ltxmllib7.exceptions.LtValidationException;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;

import static com.daltenex.ltxmllib7.example.Methods.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class XmlObjectBaseTest {
    /**
     * The exact text expected from order(2). The ns1:channel attribute carries the any-attribute,
     * and Carrier sits directly under Order with no wrapping element.
     */
    private static final String ORDER_XML = "<?xml version=\"1.0\" ?>"
            + "<Order xmlns=\"urn:example:order\" status=\"Paid\" priority=\"High\" xmlns:ns1=\"urn:example:shop\" ns1:channel=\"web\">"
            + "<Currency>GBP</Currency><Shipping>Express</Shipping><Customer><Segment>Business</Segment></Customer>"
            + "<Carrier>Courier</Carrier><Gift></Gift><Line product=\"Pen\"></Line><Line product=\"Paper\"></Line></Order>";

    /**
     * Fills every descriptor kind on Order: enum attributes, an any-attribute, mandatory and
     * optional elements, a Gift child and a collection of lines.
     */
    private static Order order(int lines) {
        Order order = new Order();
        order.setStatus(Order.Status.Paid);
        order.setPriority(Order.Priority.High);
        order.getAnyAttributes().add("channel", "web", "urn:example:shop");
        order.setCurrency(Order.Currency.GBP);
        order.setShipping(Order.Shipping.Express);
        order.getCustomer().setSegment(Customer.Segment.Business);
        order.getDelivery().setCarrier(Delivery.Carrier.Courier);
        order.setGift(new Gift());
        for (int i = 0; i < lines; i++) {
            Line line = new Line();
            // Line i takes the i-th Product constant, so order(2) gives Pen then Paper, as the
            // sample expects; the count must not exceed the number of Product constants.
            line.setProduct(Line.Product.values()[i]);
            order.getLines().add(line);
        }
        return order;
    }

    /**
     * Reading must fail with a validation error whose message contains the given text, such as a
     * bracketed name or a count.
     */
    private static void assertRefused(String xml, String named) {
        LtValidationException e = assertThrows(LtValidationException.class,
                () -> new Order().fromXml(xml, new XmlSerializationContext()));
        assertTrue(e.getMessage(), e.getMessage().contains(named));
    }

    @Test
    public void writesEveryKindOfDescriptor() throws Exception {
        // The order must write exactly the sample string, attribute order and namespace prefix
        // included.
        assertEquals(ORDER_XML, order(2).toXml(new XmlSerializationContext()));

        Shipment shipment = new Shipment();
        shipment.getBoxes().add(new Box());
        shipment.getBoxes().add(new Box());
        // There are three Box elements: two from the collection and one from Main. Extra is a Bag
        // pseudo element, so no element is written for it and its seal="Wax" goes onto Shipment
        // instead.
        assertEquals("<?xml version=\"1.0\" ?><Shipment xmlns=\"urn:test\" seal=\"Wax\"><Box></Box><Box></Box><Box></Box></Shipment>",
                shipment.toXml(new XmlSerializationContext()));
    }

    @Test
    public void readsBackWhatWasWritten() throws Exception {
        Order order = new Order();
        order.fromXml(ORDER_XML, new XmlSerializationContext());
        assertEquals(Order.Status.Paid, order.getStatus());
        assertEquals(Order.Priority.High, order.getPriority());
        // There is a single any-attribute, so concatenating the parts gives just its name, value
        // and namespace.
        assertEquals("channel web urn:example:shop", order.getAnyAttributes().getAttributes().stream()
                .map(a -> a.getLocalName() + " " + a.getValue() + " " + a.getNamespaceURI()).reduce("", String::concat));
        assertEquals(Order.Currency.GBP, order.getCurrency());
        assertTrue(order.isValidShipping());
        assertEquals(Order.Shipping.Express, order.getShipping());
        assertEquals(Customer.Segment.Business, order.getCustomer().getSegment());
        assertEquals(Delivery.Carrier.Courier, order.getDelivery().getCarrier());
        assertNotNull(order.getGift());
        assertEquals(2, order.getLines().size());
        assertEquals(Line.Product.Paper, order.getLines().get(1).getProduct());
    }

    @Test
    public void refusesMissingMandatoryElementsAndAttributes() throws Exception {
        // Each edit removes one required item. A missing Carrier is reported against Delivery, the
        // element that holds it.
        assertRefused(ORDER_XML.replace("<Currency>GBP</Currency>", ""), "[Currency]");
        assertRefused(ORDER_XML.replace("<Carrier>Courier</Carrier>", ""), "[Delivery]");
        assertRefused(ORDER_XML.replace("<Line product=\"Pen\">", "<Line>"), "[product]");
        // String.replace swaps both the start and end tags, so only the root name is wrong. The
        // lowercase "order" in the namespace stays unchanged.
        assertRefused(ORDER_XML.replace("Order", "Basket"), "[Basket]");
        // a parent with none of its children present passes
        new Order().fromXml(ORDER_XML.replace("<Segment>Business</Segment>", ""), new XmlSerializationContext());
    }

    @Test
    public void collectionCountsAreCheckedUnlessIgnored() throws Exception {
        Order empty = order(0);
        // With zero lines, writing fails, so the Lines collection needs at least one item.
        assertThrows(LtValidationException.class, () -> empty.toXml(new XmlSerializationContext()));
        // The Pen line is repeated five times, and with Paper that makes six lines, over the
        // allowed count.
        String sixLines = ORDER_XML.replace("<Line product=\"Pen\"></Line>", "<Line product=\"Pen\"></Line>".repeat(5));
        assertRefused(sixLines, "6 items");

        XmlSerializationContext ignoring = new XmlSerializationContext();
        ignoring.setIgnoreInvalidCollectionCounts(true);
        // With the option set, the empty collection is written as no Line elements instead of
        // failing, and six lines are read in full.
        assertFalse(empty.toXml(ignoring).contains("<Line"));
        Order read = new Order();
        read.fromXml(sixLines, ignoring);
        assertEquals(6, read.getLines().size());
    }

    @Test
    public void anyAttributeNamespaceRules() throws Exception {
        // Without its prefix, channel has no namespace. The order's any-attribute refuses that
        // under its ##other rule.
        assertRefused(ORDER_XML.replace("ns1:channel", "channel"), "##other");

        AttributeInfo any = new AttributeInfoAny("", "", null, true, "##any", "urn:t", null);
        // The arguments are the attribute's namespace, the rule, then the target namespace.
        // ##other accepts any namespace except the target and no namespace at all. A list accepts
        // its URIs, ##local for no namespace, and ##targetNamespace for the target.
        any.testNamespace("urn:x", "##any", "urn:t");
        any.testNamespace("urn:x", "##other", "urn:t");
        any.testNamespace("", "urn:x ##local", "urn:t");
        any.testNamespace("urn:t", "urn:x ##targetNamespace", "urn:t");
        assertThrows(LtValidationException.class, () -> any.testNamespace("urn:t", "##other", "urn:t"));
        assertThrows(LtValidationException.class, () -> any.testNamespace("", "##other", "urn:t"));
        assertThrows(LtValidationException.class, () -> any.testNamespace("urn:y", "urn:x ##local", "urn:t"));
    }

    @Test
    public void abstractClassElementsAreNotRead() {
        // The test expects reading under an abstract class descriptor to be refused. A Box item
        // fails naming [Box]; an empty Shipment fails on the mandatory Main with a "not been
        // implemented" message.
        LtException item = assertThrows(LtException.class,
                () -> new Shipment().fromXml("<Shipment xmlns=\"urn:test\"><Box/></Shipment>", new XmlSerializationContext()));
        assertTrue(item.getMessage(), item.getMessage().contains("[Box]"));
        LtException element = assertThrows(LtException.class,
                () -> new Shipment().fromXml("<Shipment xmlns=\"urn:test\"/>", new XmlSerializationContext()));
        assertTrue(element.getMessage(), element.getMessage().contains("not been implemented"));
    }

    @Test
    public void optionalAttributeEqualToDefaultIsLeftOutUnderOption() throws Exception {
        Order order = order(1);
        // Normal is the priority's default, so it is written only while the no-default-output
        // option is off.
        order.setPriority(Order.Priority.Normal);
        assertTrue(order.toXml(new XmlSerializationContext()).contains("priority=\"Normal\""));
        XmlSerializationContext noDefaults = new XmlSerializationContext();
        noDefaults.setNoOptionalAttributeDefaultOutput(true);
        assertFalse(order.toXml(noDefaults).contains("priority"));

        // a default equal to the value but not the same String object
        AttributeInfo priority = new AttributeInfoEnum("priority", "", get(Order.class, "getPriority"),
                get(Order.class, "setPriority", Order.Priority.class), get(Order.class, "isValidPriority"),
                get(Order.Priority.class, "valueOf", String.class), new String("Normal"));
        StringWriter written = new StringWriter();
        XmlTextWriter writer = new XmlTextWriter(written);
        writer.writeStartElement("Order", "");
        priority.attributeToXml(noDefaults, order, writer);
        // Ending the document closes the open Order element, so the expected text shows that no
        // priority attribute was written.
        writer.writeEndDocument();
        assertEquals("<Order></Order>", written.toString());
    }

    @Test
    public void exampleWritesTheSampleBack() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures what the example prints. The finally block restores System.out even if main
        // throws, so later output is not lost.
        System.setOut(new PrintStream(printed, true));
        try {
            OrderExample.main(new String[] {"example/order.xml"});
        } finally {
            System.setOut(out);
        }
        // trim drops the line break that follows the printed document.
        assertEquals("<?xml version=\"1.0\" ?><Order xmlns=\"urn:example:order\" status=\"Paid\" priority=\"High\""
                + " xmlns:ns1=\"urn:example:shop\" ns1:channel=\"web\"><Currency>EUR</Currency><Customer><Segment>Business</Segment>"
                + "</Customer><Carrier>Courier</Carrier><Line product=\"Pen\"></Line><Line product=\"Ink\"></Line></Order>",
                printed.toString().trim());
    }

    /** Abstract class elements, written under the concrete class's own element name. */
    public abstract static class Parcel extends XmlObjectBase {
        /**
         * Subclasses share the urn:test namespace, and each writes under its own element name.
         */
        @Override
        public String getTargetNamespace() { return "urn:test"; }
    }

    public static class Box extends Parcel {
        @Override
        public String getElementName() { return "Box"; }

        @Override
        public XmlElementType getElementType() { return XmlElementType.Element; }
    }

    /** A pseudo element whose attribute goes onto its parent. */
    public static class Bag extends Box {
        /**
         * The seal attribute's values. Wax is the initial value, and it appears on Shipment in the
         * written output.
         */
        public enum Seal { Lead, Wax }

        private Seal _seal = Seal.Wax;

        public Seal getSeal() { return _seal; }
        public void setSeal(Seal value) { _seal = value; }

        /**
         * A single enum attribute descriptor using Bag's getter, setter and Seal.valueOf. Because
         * Bag is a pseudo element, the attribute is written onto the parent element.
         */
        private static final AttributeInfo[] ATTRIBUTES = {
            new AttributeInfoEnum("seal", "", get(Bag.class, "getSeal"), get(Bag.class, "setSeal", Seal.class),
                    get(Seal.class, "valueOf", String.class), null)
        };

        @Override
        public XmlElementType getElementType() { return XmlElementType.PseudoElement; }

        @Override
        protected AttributeInfo[] getAttributeInfo() { return ATTRIBUTES; }
    }

    /**
     * Extends Box to reuse its namespace and element type, and renames the element to Shipment.
     */
    public static class Shipment extends Box {
        /**
         * Starts empty; the writing test adds two boxes before writing.
         */
        private final XmlCollectionBase<Parcel> _boxes = new XmlCollectionBase<>(Parcel.class, 0, 9);
        private final Parcel _main = new Box();
        private final Parcel _extra = new Bag();

        public XmlCollectionBase<Parcel> getBoxes() { return _boxes; }
        public Parcel getMain() { return _main; }
        public Parcel getExtra() { return _extra; }

        /**
         * There are three abstract-class descriptors, all declared as Parcel: a collection, a
         * mandatory element and an optional pseudo element. Their order sets the order of the
         * written children.
         */
        private static final ElementInfo[] ELEMENTS = {
            new ElementInfoAllAbsClsCol("Boxes", "Parcel", get(Shipment.class, "getBoxes"), null, XmlElementType.Element),
            new ElementInfoAllAbsClsMnd("Main", "Parcel", get(Shipment.class, "getMain"), null, XmlElementType.Element, null),
            new ElementInfoAllAbsClsOpt("Extra", "Parcel", get(Shipment.class, "getExtra"), null, XmlElementType.PseudoElement, null)
        };

        @Override
        public String getElementName() { return "Shipment"; }

        @Override
        protected ElementInfo[] getElementInfo() { return ELEMENTS; }
    }
}
