/*
 * Forwards log calls unchanged to logging.Logger and wraps Java reflection so that failed lookups
 * come back as null. A caller finds the class, then the method on it, then passes both to
 * invokeMethod, stopping at the first null. A null result from invokeMethod can mean a failure or
 * a method that returned null.
 */
package app.billing.reflect

import logging.LogCategory
import logging.Logger
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import app.util.nameInitials

/**
 * Static helpers of the app that R8 merged under one name: log lines (handed on to the one
 * logger, logging.Logger) and the reflection helpers that the reflective billing classes use to
 * reach the billing library without a compile-time dependency on it. The reflection helpers
 * answer null instead of throwing when a class, method or call is not there.
 */
object PerfLog {
    @JvmStatic
    fun log(message: String, category: LogCategory) = Logger.log(message, category)

    @JvmStatic
    fun log(tag: Any?, message: Any?) = Logger.log(tag, message)

    @JvmStatic
    fun info(message: String, category: LogCategory) = Logger.info(message, category)

    @JvmStatic
    fun debug(message: String, category: LogCategory) = Logger.debug(message, category)

    /**
     * The name as the user's avatar shows it (app/ui4/UserIconContent): its initials, as the
     * reviewers' avatars show theirs (app.util.nameInitials, which the reviews call by its own name).
     */
    @JvmStatic
    fun formatName(name: String): String = nameInitials(name)

    /** The class of that name, or null when it is not on the class path. */
    @JvmStatic
    fun findClass(name: String): Class<*>? = try {
        // forName also initializes the class, running its static initializers on the first lookup.
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        null
    }

    /** The public method of that name and parameter types, or null when there is none. */
    @JvmStatic
    fun findMethod(owner: Class<*>, name: String, vararg parameterTypes: Class<*>?): Method? = try {
        // getMethod finds public methods only, inherited ones included.
        owner.getMethod(name, *parameterTypes)
    } catch (e: NoSuchMethodException) {
        null
    }

    /**
     * Calls [method] on [receiver] (null for a static method) and returns its result; null when
     * the call is not allowed or the method threw. [owner] is the class the method was found on.
     */
    @JvmStatic
    fun invokeMethod(owner: Class<*>, method: Method, receiver: Any?, vararg args: Any?): Any? {
        // cast throws ClassCastException when receiver is not an instance of owner, and that
        // exception is not caught.
        val target = if (receiver == null) null else owner.cast(receiver)
        return try {
            // A wrong argument count or type throws IllegalArgumentException, which also
            // propagates.
            method.invoke(target, *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            // Anything the method throws arrives wrapped in InvocationTargetException, so it too
            // reads as null.
            null
        }
    }
}
