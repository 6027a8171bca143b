/*
 * Every line goes to android.util.Log: log and info write at info level, debug and d at debug
 * level, warn at warn level and error at error level. Overloads that take a tag resolve it through
 * tagOf, overloads that take a category use the category's tag, and the one-argument log uses the
 * default tag.
 */
package logging

import android.util.Log

/**
 * The app's debug logger, written from its callers. They name it Logger, DebugLog and PerfLog in
 * several packages; it is built once here. A tag may be a string or any object (its class name is
 * used), and a line may be filed under a [LogCategory] instead of a tag.
 */
object Logger {
    private const val DEFAULT_TAG = "Fabuly"

    /**
     * An object tag uses its simple class name, falling back to the full name when the simple name
     * is empty, as it is for anonymous classes; a Class tag names the class itself.
     */
    private fun tagOf(tag: Any?): String = when (tag) {
        null -> DEFAULT_TAG
        is String -> tag
        is Class<*> -> tag.simpleName
        else -> tag.javaClass.simpleName.ifEmpty { tag.javaClass.name }
    }

    @JvmStatic
    fun log(message: Any?) {
        // A null message prints as the text null, because toString is called on Any?.
        Log.i(DEFAULT_TAG, message.toString())
    }

    @JvmStatic
    fun log(tag: Any?, message: Any?) {
        Log.i(tagOf(tag), message.toString())
    }

    @JvmStatic
    fun log(message: String, category: LogCategory) {
        Log.i(category.tag, message)
    }

    @JvmStatic
    fun info(message: String, category: LogCategory) {
        Log.i(category.tag, message)
    }

    @JvmStatic
    fun debug(tag: Any?, message: Any?) {
        Log.d(tagOf(tag), message.toString())
    }

    @JvmStatic
    fun debug(message: String, category: LogCategory) {
        Log.d(category.tag, message)
    }

    @JvmStatic
    fun d(tag: Any?, message: Any?) {
        Log.d(tagOf(tag), message.toString())
    }

    @JvmStatic
    fun warn(tag: Any?, message: Any?) {
        Log.w(tagOf(tag), message.toString())
    }

    @JvmStatic
    fun warn(message: String, category: LogCategory) {
        Log.w(category.tag, message)
    }

    @JvmStatic
    fun error(tag: Any?, message: Any?) {
        Log.e(tagOf(tag), message.toString())
    }
}

/** The name some callers use for the same logger. */
typealias DebugLog = Logger
