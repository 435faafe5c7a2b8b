package com.daltenex.ltxmllib7.example;

import java.lang.reflect.Method;

/**
 * Looks up the methods that the descriptors of the example's classes hold.
 *
 */
final class Methods {
    private Methods() {
    }

    static Method get(Class<?> cls, String name, Class<?>... parameterTypes) {
        try {
            return cls.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
