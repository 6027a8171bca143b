/*
 * Utility functions for event-reporting code: integer codes are mapped to fixed names and signs,
 * strings are joined into new or caller-owned StringBuilders, UI recorder calls are sequenced, and
 * null checks throw NullPointerException. The functions share no state, so they can be called in
 * any order, and @JvmStatic lets Java call them without going through the object instance.
 */
package app.events.util

import java.util.HashMap

import androidx.car.app.i_2
import callbacks.RecorderBlock
import checks.ArgumentChecks
import kotlin.jvm.internal.a0_2
import kotlin.jvm.internal.m_2
import kotlin.jvm.internal.o_2
import layout.NodeCallback
import layout.NodeValue
import logging.Logger
import reflection.PropertyHandle
import state.ValueHolder
import strings.StringBuilders
import text.Concat
import ui.UiOps
import ui.UiRecorder
import units.PackedValues

object AppEventUtils {

    const val DEFAULT_VALUE = 1

    @JvmStatic
    fun concatIntAndString(i: Int, t: String): String {
        // The string comes first and the number second, so t = "id" and i = 5 give "id5".
        return t + i
    }

    @JvmStatic
    fun appendIntAndString(i: Int, t: String?, result: StringBuilder): String {
        // The caller's builder is changed in place and keeps any earlier text, so the returned
        // string holds that text as well.
        result.append(t)
            .append(i)
        return result.toString()
    }

    @JvmStatic
    fun getAppName(args: Int): String {
        // Only codes 1 and 2 have a name; any other code throws instead of returning a default.
        return when (args) {
            1 -> "facebook"
            2 -> "instagram"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun getDeclarationKindName(kind: Int): String {
        // Unknown codes return the four-letter text "null", not a null reference, so callers can't
        // tell them apart by a null check.
        return when (kind) {
            1 -> "DECLARATION"
            2 -> "FAKE_OVERRIDE"
            3 -> "DELEGATION"
            4 -> "SYNTHESIZED"
            else -> "null"
        }
    }

    @JvmStatic
    fun getDataTypeName(kind: Int): String {
        return when (kind) {
            1 -> "USER_DATA"
            2 -> "APP_DATA"
            3 -> "CUSTOM_DATA"
            4 -> "CUSTOM_EVENTS"
            else -> "null"
        }
    }

    @JvmStatic
    fun getParamKeyName(kind: Int): String {
        // Codes run from 1 to 17 with no gaps; 0, negatives and anything above 17 throw.
        return when (kind) {
            1 -> "anon_id"
            2 -> "fb_login_id"
            3 -> "madid"
            4 -> "page_id"
            5 -> "page_scoped_user_id"
            6 -> "ud"
            7 -> "advertiser_tracking_enabled"
            8 -> "application_tracking_enabled"
            9 -> "consider_views"
            10 -> "device_token"
            11 -> "extInfo"
            12 -> "include_dwell_data"
            13 -> "include_video_data"
            14 -> "install_referrer"
            15 -> "installer_package"
            16 -> "receipt_data"
            17 -> "url_schemes"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun getEventParamName(kind: Int): String {
        // Same 1-to-17 range as getParamKeyName, but these are event parameter names; out-of-range
        // codes throw.
        return when (kind) {
            1 -> "value"
            2 -> "event_time"
            3 -> "event_name"
            4 -> "content_ids"
            5 -> "contents"
            6 -> "content_type"
            7 -> "description"
            8 -> "level"
            9 -> "max_rating_value"
            10 -> "num_items"
            11 -> "payment_info_available"
            12 -> "registration_method"
            13 -> "search_string"
            14 -> "success"
            15 -> "order_id"
            16 -> "ad_type"
            17 -> "currency"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun sign(kind: Int): Int {
        // Code 1 maps to +1 and code 2 to -1; no other code is accepted.
        return when (kind) {
            1 -> 1
            2 -> -1
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun checkAndCreate(s: String?): i_2 {
        // The check runs before the object is built, so a failed check means nothing is created.
        ArgumentChecks.check(s)
        return i_2(0)
    }

    @JvmStatic
    fun propertyReference(owner: Class<*>, name: String?, signature: String?, flags: Int, factory: a0_2): PropertyHandle {
        // The four descriptive values go into a new o_2, and the handle returned is whatever
        // factory.f makes from it.
        return factory.f(o_2(owner, name, signature, flags))
    }

    @JvmStatic
    fun newClassCastException(o: Any): ClassCastException {
        return ClassCastException()
    }

    @JvmStatic
    fun createAndApply(recorder: UiRecorder): ValueHolder {
        val holder = ValueHolder()
        // The new holder is recorded before it is returned, so the caller gets the instance the
        // recorder already knows.
        recorder.record(holder)
        return holder
    }

    @JvmStatic
    fun checkParameterNotNull(flag: Int, parameterName: String?) {
        // A nonzero flag means the value was present, and the function returns without doing
        // anything.
        if (flag == 0) {
            val stackTrace = Thread.currentThread().stackTrace
            val name = m_2::class.java.name
            // Skip frames up to and through m_2 to reach the calling method.
            var index = 0
            while (stackTrace[index].className != name) {
                index++
            }
            // This loop passes every consecutive m_2 frame, so nested helper calls are skipped too
            // and index stops on the first frame of the caller.
            while (stackTrace[index].className == name) {
                index++
            }
            val element = stackTrace[index]
            // For caller Foo.bar and parameter "x", this builds "Parameter specified as non-null
            // is null: method Foo.bar, parameter x".
            val message = StringBuilders.of(
                "Parameter specified as non-null is null: method ", element.className, ".",
                element.methodName, ", parameter "
            ).append(parameterName).toString()
            val e = NullPointerException(message)
            // The exception goes to m_2.k with the class name before it is thrown.
            m_2.k(e, m_2::class.java.name)
            throw e
        }
    }

    @JvmStatic
    fun putTwo(value: Int, map: HashMap<String?, Int>, key: String?, otherValue: Int, otherKey: String?) {
        // If key equals otherKey, the second put replaces the first, so otherValue is the one
        // kept.
        map.put(key, value)
        map.put(otherKey, otherValue)
    }

    @JvmStatic
    fun recordAndBind(value: Int, recorder: UiRecorder, index: Int, node: NodeValue) {
        // The value is recorded before the node is bound at index.
        recorder.record(value)
        recorder.bind(index, node)
    }

    @JvmStatic
    fun setValueAndCallback(value: Int, recorder: UiRecorder, node: NodeValue, otherRecorder: UiRecorder, callback: NodeCallback) {
        UiOps.setValue(recorder, value, node)
        UiOps.setCallback(otherRecorder, callback)
    }

    @JvmStatic
    fun invokeAndFinish(value: Int, recorder: UiRecorder, block: RecorderBlock, flag: Boolean) {
        // The block runs against the recorder first, and the recorder is finished only after that.
        block.invoke(recorder, value)
        recorder.finish(flag)
    }

    @JvmStatic
    fun appendDescribed(value: Long, suffix: String?, builder: StringBuilder) {
        // The cast to Any? makes the Object overload of append run, whatever type describe
        // returns.
        builder.append(PackedValues.describe(value) as Any?)
        builder.append(suffix)
    }

    @JvmStatic
    fun logConcat(first: String, second: String?, tag: String?) {
        // The tag is passed separately, and the logged message is first followed directly by
        // second.
        Logger.log(tag, StringBuilder(first).append(second).toString())
    }

    @JvmStatic
    fun concatFourStrings(s: String, s1: String?, s2: String?, s3: String?): String {
        // Null arguments are appended as the text "null" by StringBuilder.
        return StringBuilder(s).append(s1).append(s2).append(s3).toString()
    }

    @JvmStatic
    fun appendFourStrings(result: StringBuilder, s: String?, s1: String?, s2: String?, s3: String?): String {
        // The returned string is the whole builder, including anything it held before.
        result.append(s)
        result.append(s1)
        result.append(s2)
        result.append(s3)
        return result.toString()
    }

    @JvmStatic
    fun appendAll(result: StringBuilder, s: String?, s1: String?, s2: String?, s3: String?) {
        // Same appends as appendFourStrings, but the result stays only in the caller's builder.
        result.append(s)
        result.append(s1)
        result.append(s2)
        result.append(s3)
    }

    @JvmStatic
    fun checkValueNotNull(flag: Int, name: String?) {
        if (flag == 0) {
            // The message is built from the given name and the fixed suffix.
            val e = NullPointerException(Concat.concat(name, " must not be null"))
            m_2.k(e, m_2::class.java.name)
            throw e
        }
    }

}
