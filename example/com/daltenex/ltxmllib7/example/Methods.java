package com.daltenex.ltxmllib7.example;

import java.lang.reflect.Method;

/**
 * Looks up the methods that the descriptors of caller classes hold.
 *
 */
public final class Methods {
    private Methods() {
    }

    public static Method get(Class<?> cls, String name, Class<?>... parameterTypes) {
        try {
            return cls.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
