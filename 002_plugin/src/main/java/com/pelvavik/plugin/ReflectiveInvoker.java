/*
 * Contract for calling a method chosen by id and mode; reflection failures propagate to the
 * caller.
 */
package com.pelvavik.plugin;

import java.lang.reflect.InvocationTargetException;

public interface ReflectiveInvoker {
    boolean invokeMethod(int methodId, int mode, Object... args)
            throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchMethodException, InvocationTargetException;
}
