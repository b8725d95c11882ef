/*
 * Runs each test on a new instance of its class from a throwaway class loader, so statics set by
 * earlier tests are not carried over. That loader prefers the code sources of Main and of the test
 * class over its parent. Main.setUp runs through it before the test method is found and invoked.
 */
package com.example.examplemod;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;

/** Runs each test on a world the start sets up, with the mod and its static state loaded afresh. */
class FreshWorld implements InvocationInterceptor {
    @Override
    public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> test,
            ExtensionContext context) throws Throwable {
        // JUnit requires each intercepted call to be proceeded or skipped exactly once; skipping
        // keeps the test off JUnit's own instance.
        invocation.skip();
        URL[] classes = {location(Main.class), location(test.getTargetClass())};
        ClassLoader loader = new URLClassLoader(classes, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    try {
                        // Reuses a class already defined here, since defining it twice throws
                        // LinkageError, then tries this loader's URLs before the parent.
                        return loaded != null ? loaded : findClass(name);
                    } catch (ClassNotFoundException notHere) {
                        return super.loadClass(name, resolve);
                    }
                }
            }
        };
        loader.loadClass(Main.class.getName()).getMethod("setUp").invoke(null);
        Class<?> fresh = loader.loadClass(test.getTargetClass().getName());
        Constructor<?> constructor = fresh.getDeclaredConstructor();
        Method method = fresh.getDeclaredMethod(test.getExecutable().getName(), test.getExecutable().getParameterTypes());
        constructor.setAccessible(true);
        method.setAccessible(true);
        try {
            method.invoke(constructor.newInstance(), test.getArguments().toArray());
        } catch (InvocationTargetException failure) {
            // Unwraps so that JUnit reports the test's own failure.
            throw failure.getCause();
        }
    }

    private static URL location(Class<?> type) {
        return type.getProtectionDomain().getCodeSource().getLocation();
    }
}
