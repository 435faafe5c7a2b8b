package com.daltenex.ltxmllib7.example;

import com.daltenex.ltxmllib7.XmlSerializationContext;

import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Reads the order document named by the argument and prints it written back as XML. A document
 * that breaks a rule prints the error on stderr and exits with 1.
 *
 */
public class OrderExample {
    public static void main(String[] args) {
        try {
            XmlSerializationContext context = new XmlSerializationContext();
            Order order = new Order();
            order.fromXml(Files.readString(Path.of(args[0])), context);
            System.out.println(order.toXml(context));
        } catch (Exception e) {
            // a bad enum value is thrown by the enum's from-string method, wrapped by reflection
            System.err.println(e instanceof InvocationTargetException ? e.getCause() : e);
            System.exit(1);
        }
    }
}
