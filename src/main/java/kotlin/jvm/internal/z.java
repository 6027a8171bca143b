/*
 * Hands a Java class to Kotlin's reflection and returns its KClass, through one shared instance.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;

/**
 * Kotlin's Reflection under R8's name: its factory ({@code a}) and getOrCreateKotlinClass ({@code b}),
 * as app/audiobook/ui/ComposeLambda2 kind 4 takes a route's and a view model's class.
 */
public final class z {
    /**
     * The single instance that callers go through; b keeps no state of its own.
     */
    public static final z a = new z();

    public KClass b(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
