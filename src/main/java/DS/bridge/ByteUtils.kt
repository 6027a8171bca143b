/*
 * Gathers static entry points whose bodies live in native code, plus one mutable static field, in
 * a single Kotlin object. The first use of the object runs its init block, which registers the
 * native implementations, so that registration comes before any external call. Callers pass values
 * through loosely typed parameters and get back platform, Compose or app types, most of them
 * nullable.
 */
package DS.bridge

import Chu3b1tGPT.Kiu2113u2113er

import DS.NativeValue
import DS.ResultItem
import DS.ScreenRenderer

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.util.DisplayMetrics
import android.view.View
import android.view.Window

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import cm.f_2

import app.database.session.e_2


import java.util.Date

import kotlin.jvm.internal.y_2

import request.c_2

import pr.b_2

import zl.a_2

import zm.o_2

/**
 * As an object, ByteUtils has exactly one instance, and the JVM runs its initializer once, on
 * first use of the class.
 */
object ByteUtils {
    /**
     * JvmField makes this a plain public static field with no getter or setter, so Java and native
     * code can read or overwrite it directly, and all of them share the one value.
     */
    @JvmField
    var cachedOffset: Int = -123

    /**
     * The JVM throws UnsatisfiedLinkError when an external function is called without a bound
     * implementation, so this step has to run before the first call.
     */
    init {
        // Binds the native implementations of the methods below
        Kiu2113u2113er.classesInit0(70)
    }

    /**
     * JvmStatic here and on the declarations below makes each one a static method of the ByteUtils
     * class. With parameters typed Any?, the compiler checks no argument types, so a mismatch only
     * shows up in the native code or in the cast the caller applies to the result.
     */
    @JvmStatic external fun `_۟۟ۥۣۧ`(obj: Any?): Any?
    @JvmStatic external fun `_۟۟ۦۢ۠`(obj: Any?, x: Boolean, y: Boolean, z: Any?, i: Int, j: Int): ResultItem?
    @JvmStatic external fun `_۟۟ۦۥ۠`(obj: Any?): Boolean
    /**
     * This is an ordinary function rather than a suspend one, so the continuation is just a value
     * the caller passes, and the compiler builds no state machine around the call.
     */
    @JvmStatic external fun `_۟۟ۧۢ`(obj: Any?, continuation: Any?)
    @JvmStatic external fun `_ۣ۟۟ۧ۠`(obj: Any?, first: Any?, second: Any?)
    @JvmStatic external fun `_۟۟ۨۨۡ`(obj: Any?, byteCodec: Any?)
    @JvmStatic external fun `_۟۠ۢ۟ۡ`(obj: Any?): Int
    /**
     * With no argument, the result depends only on native state, and the caller has to handle a
     * null Parcel.
     */
    @JvmStatic external fun `_ۣ۟۠ۧۦ`(): Parcel?
    @JvmStatic external fun `_۟۠ۦۣ۟`(obj: Any?, z: Boolean)
    @JvmStatic external fun `_۟۠ۦۦۡ`(obj: Any?): Boolean
    @JvmStatic external fun `_۟ۡۥۣۣ`(): Typeface?
    @JvmStatic external fun `_۟ۡۥۦۣ`(obj: Any?, d1: Float, d2: Float, d3: Float, d4: Float, d5: Float, d6: Float)
    @JvmStatic external fun `_۟ۡۦ۟۟`(obj: Any?): String?
    @JvmStatic external fun `_۟ۡۦ۟ۤ`(obj: Any?, other: Any?): String?
    @JvmStatic external fun `_۟ۡۧۡ۠`(obj: Any?, other: Any?): Intent?
    @JvmStatic external fun `_ۣ۟ۢ۟۟`(obj: String?): String?
    @JvmStatic external fun `_۟ۢۢۥۤ`(viewModel: Any?): NativeValue?
    @JvmStatic external fun `_۟ۢۤۦ۟`(obj: Any?): Boolean
    @JvmStatic external fun `_۟ۢۦ۠ۤ`(obj: Any?): o_2?
    @JvmStatic external fun `_۟ۢۧۦۢ`(obj: Any?): Throwable?
    @JvmStatic external fun `_ۣ۟ۡۡۥ`(obj: Any?): Int
    @JvmStatic external fun `_ۣ۟ۡۤۧ`(obj: Any?): Any?
    @JvmStatic external fun `_ۣ۟ۢۨ۠`(obj: Any?): String?
    @JvmStatic external fun `_ۣ۟ۤۥۦ`(obj: Any?, arg: Any?): Any?
    @JvmStatic external fun `_ۣ۟ۧۥۡ`(obj: Any?, other: Any?)
    @JvmStatic external fun `_ۣۣ۟ۨۦ`(obj: Any?, arg: Any?): Any?
    @JvmStatic external fun `_۟ۤ۠ۥۡ`(cmd: Any?)
    @JvmStatic external fun `_۟ۤۡۦۡ`(obj: Any?)
    @JvmStatic external fun `_۟ۤۤۡ۠`(obj: Any?, radius: Int, other: Int)
    @JvmStatic external fun `_۟ۤۧۦ۠`(): Paint.Join?
    @JvmStatic external fun `_۟ۤۧۧ۟`(obj: Any?): DisplayMetrics?
    @JvmStatic external fun `_۟ۤۨ۠۟`(obj: Any?, value: Int)
    @JvmStatic external fun `_۟ۥ۟ۥۦ`(obj: Any?): c_2?
    @JvmStatic external fun `_۟ۥۡ۠`(obj: Any?): y_2?
    @JvmStatic external fun `_۟ۥۣۡ۟`(obj: Any?, other: Any?): View?
    @JvmStatic external fun `_۟ۥۦۥۨ`(): Long
    /**
     * A primitive Double goes in and comes out, so there is no boxing, and unlike the nullable
     * results elsewhere this one can never be null.
     */
    @JvmStatic external fun `_۟ۦ۟ۤۡ`(d: Double): Double
    @JvmStatic external fun `_۟ۦۣۣ۠`(obj: Any?, height: Int): Drawable?
    @JvmStatic external fun `_۟ۧ۟ۢۤ`(obj: Any?): SharedTransitionScope?
    @JvmStatic external fun `_ۣ۟ۧۦ`(obj: Any?): f_2?
    @JvmStatic external fun `_۟ۧۥۤ`(): b_2?
    @JvmStatic external fun `_۟ۧۦۧۧ`(obj: Any?, call: Any?, y: Any?)
    @JvmStatic external fun `_۟ۨۦۥ`(obj: Any?): Int
    @JvmStatic external fun `_۠۟ۦ`(obj: Any?, other: Any?, z: Boolean): Boolean
    @JvmStatic external fun `_۠ۡ۟ۧ`(obj: Any?, arg: Any?)
    @JvmStatic external fun `_۠ۢۦۡ`(obj: Any?)
    @JvmStatic external fun `_ۣ۠۟ۢ`(q: Any?)
    @JvmStatic external fun `_۠ۧۡۨ`(obj: Any?, chartData: Any?)
    @JvmStatic external fun `_۠ۨۡ`(obj: Any?): Any?
    @JvmStatic external fun `_ۣۡ۠۟`(): a_2?
    @JvmStatic external fun `_ۡۡۦۣ`(obj: Any?): Bitmap?
    @JvmStatic external fun `_ۡۢ۠ۦ`(obj: Any?, destination: Any?)
    /**
     * Long? is returned boxed and may be null, unlike the primitive Long returned by a later
     * declaration.
     */
    @JvmStatic external fun `_ۣۡ۟ۡ`(obj: Any?): Long?
    @JvmStatic external fun `_ۡۦۦۦ`(obj: Any?): Int
    @JvmStatic external fun `_ۣۡۧۨ`(obj: Any?): String?
    @JvmStatic external fun `_ۣۡۨ۟`(obj: Any?): Int
    @JvmStatic external fun `_ۣۢ۟ۡ`(obj: Any?, widthPx: Any?): Drawable?
    @JvmStatic external fun `_ۢۢۧ`(obj: Any?): e_2?
    @JvmStatic external fun `_ۢۢۨ۟`(dialog: Any?): Window?
    @JvmStatic external fun `_ۢۤ۠۠`(obj: Any?, resource: Int)
    @JvmStatic external fun `_ۢۤۥۢ`(obj: Any?, refMap: Any?): Any?
    @JvmStatic external fun `_ۢۧۨۨ`(resources: Any?, id: Any?): Date?
    @JvmStatic external fun `_ۢۨۡ۟`(resource: Any?): Int
    @JvmStatic external fun `_ۣۥۨ`(obj: Any?): Boolean
    /**
     * The array result is nullable, so callers must check for null before reading its length.
     */
    @JvmStatic external fun `_ۣۨۢۢ`(): IntArray?
    @JvmStatic external fun `_ۣۨۦ۟`(obj: Any?): Int
    @JvmStatic external fun `_ۣۨۨ`(uiState: Any?): Any?
    @JvmStatic external fun `_ۤۡ۠ۦ`(obj: Any?): ScreenRenderer?
    @JvmStatic external fun `_ۤۥ۠۠`(obj: Any?, tintMode: Boolean): Drawable?
    @JvmStatic external fun `_ۤۧۧ۠`(obj: Any?): Any?
    @JvmStatic external fun `_ۤۨ۟ۨ`(): String?
    @JvmStatic external fun `ۥ۟ۡۤ`(obj: Int): Int?
    @JvmStatic external fun `ۥ۠ۡ`(obj: Any?, other: Any?): View?
    @JvmStatic external fun `ۥۢۨۧ`(obj: Any?): String?
    @JvmStatic external fun `ۥۣ۠ۡ`(): Int
    @JvmStatic external fun `ۥۣۢۢ`(obj: Any?): o_2?
    @JvmStatic external fun `ۥۥۣۨ`(obj: Any?): Array<Dialog>?
    @JvmStatic external fun `ۦۣۡ۟`(obj: Any?, dimension: Float)
    @JvmStatic external fun `ۦۣۨۦ`(obj: Any?): AnimatedVisibilityScope?
    @JvmStatic external fun `_ۧ۟۟`(obj: Any?): String?
    @JvmStatic external fun `_ۣۧ۟ۧ`(obj: Any?): Long
    @JvmStatic external fun `_ۧ۠ۥۡ`(obj: Any?): Int
    /**
     * Boolean? gives three outcomes: true, false or null.
     */
    @JvmStatic external fun `_ۧۢۢ۟`(): Boolean?
    @JvmStatic external fun `_ۧۤۤ۟`(array: ShortArray?, offset: Int, shift: Int, operation: Int): String?
    @JvmStatic external fun `_ۨ۟ۨۧ`(source: Any?): Iterator<*>?
    @JvmStatic external fun `_ۨۢۦ۠`(menu: Any?): Context?
    @JvmStatic external fun `_ۨۢۦۦ`(obj: Any?): Int
    /**
     * Returns one of the GradientDrawable.Orientation enum constants, or null.
     */
    @JvmStatic external fun `_ۣۣۨ۠`(): GradientDrawable.Orientation?
    @JvmStatic external fun `_ۨۤۥ۠`(intent: Any?): String?
}
