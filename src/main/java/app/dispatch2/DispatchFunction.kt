/*
 * Carries out one of many unrelated one-argument actions, picked by the integer kind fixed at
 * construction and applied to a captured target. Callers build DispatchFunction(target, kind) and
 * hand it over wherever a (Any?) -> Any? is expected; each invoke casts both the target and the
 * argument to the types its branch needs, then acts on them. The branches close resources, cancel
 * jobs and requests, turn XML bytes into an image value, draw a drawable, build border drawing
 * results, and render projections, collections and map entries as text. Branches share no state,
 * apart from what a target holds itself, such as the cache kept on the kind 20 target.
 */
package app.dispatch2

import DS.SessionViewModel2
import DS._2.user.i0_2
import DS._2.user.w_2
import DS._2.user.x_2
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.Density
import app.dispatch2.i_2
import app.parser.d0_2
import f0.g0_2
import fn.b0_2
import i1.v_2
import java.io.ByteArrayInputStream
import java.util.ArrayList
import javax.xml.parsers.DocumentBuilderFactory
import app.premium.ui.a2_2
import app.premium.ui.p_2
import app.premium.ui.r_2
import app.premium.ui.t_2
import app.compose.bridge.e1_2
import app.compose.bridge.z
import kotlin.math.ceil
import kotlin.math.min
import app.graphics.m0_2
import app.graphics.n0_2
import app.graphics.o0_2
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import lists.ListItemContent
import lj.j0_2
import m0.r1_2
import org.w3c.dom.Element
import org.xml.sax.InputSource
import queries.SingleArgumentQuery
import vp.e2_2
import vp.f0_2
import vp.k1_2

/** Function object whose behaviour is selected by [kind]; [target] is the captured value. */
class DispatchFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Every branch casts without checking, so a target or argument whose type does not match its
     * kind throws ClassCastException. Branches that only cause side effects return Unit. Any kind
     * above 28 or below 0 falls through to the map-entry branch at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = when (kind) {
        // Returns whatever c.b gives for the argument, or true when c is null or b returns null.
        0 -> (target as i_2<Any>).c?.b(p as Any) ?: true
        1 -> {
            val t = target as d0_2
            // All the work below runs while holding the lock on t.g, so a concurrent call on the
            // same target cannot interleave with the lazy creation of i.c.
            synchronized(t.g) {
                // Both !! reads throw NullPointerException if t.i or its b is still unset when
                // this kind runs.
                val i = t.i!!
                val lane = i.b!!
                val group = i.d
                // The g0_2 is created and registered through i.f.m only the first time; later
                // calls reuse the instance stored in i.c.
                val groups = i.c ?: g0_2().also {
                    i.c = it
                    i.f.m(lane, it)
                }
                i.b(p, group, lane, groups)
            }
            Unit
        }
        2 -> {
            val t = target as w_2<Any, Any>
            val n = p as dl.e_2
            val cfgServer = n.u.a(x_2.a, dl.f_2(0)) as zl.d_2
            // The entry for t.key must already exist in n.w.b, otherwise !! throws before any
            // child is built or stored.
            val appBlob = n.w.b[t.key]!!
            val child = t.h(appBlob as Any.() -> Unit)
            t.c(child, n)
            // The child is stored under the same key only after t.c has been applied to it.
            cfgServer.e(t.key, child)
            Unit
        }
        3 -> (target as hl.e_2).close()
        4 -> {
            val o = target as Drawable
            val a = p as n2.d_2
            // p is shadowed here by the value taken from the draw scope's c0().o(), which is what
            // the drawable paints into.
            val p = a.c0().o()
            // The size is packed as two float bit patterns: width in the high half, height in the low half.
            o.setBounds(
                0,
                0,
                Float.fromBits((a.d() shr 32).toInt()).toInt(),
                Float.fromBits((a.d() and 0xffffffffL).toInt()).toInt()
            )
            // Bounds are set before drawing, so the drawable always paints at the full packed size
            // and at origin 0,0.
            o.draw(l2.d_2.a(p))
        }
        5 -> {
            val currentComposer = target as f1.d_2
            @Suppress("NAME_SHADOWING")
            val p = p as b1.a_2
            // Calls the composer's C function with the argument and the value e3.k.h reads for the
            // given local.
            currentComposer.C.invoke(p, e3.k.h(currentComposer, AndroidCompositionLocals_androidKt.b))
            Unit
        }
        6 -> {
            (p as (b1.a_2) -> Any?).invoke(target as b1.a_2)
            Unit
        }
        7 -> e.f_2(target as g1.c_2, 5)
        // Kinds 8 and 9 behave the same: the query's single argument is bound at index 0 of the
        // argument.
        8, 9 -> {
            (p as t9.f_2).b(0, (target as SingleArgumentQuery).argument)
            Unit
        }
        10 -> {
            val o = target as Density
            // Namespace awareness is turned on before parsing so the attributes can be read under
            // their namespace. A malformed document makes parse throw.
            val factory = DocumentBuilderFactory.newInstance()
            factory.isNamespaceAware = true
            val documentElement: Element =
                factory.newDocumentBuilder().parse(InputSource(ByteArrayInputStream(p as ByteArray))).documentElement
            val svg = ir.a_2(documentElement)
            val density = a7.e_2(1)
            // Width and height go through c0.a_2.H with the captured Density. A non-numeric
            // viewport value makes toFloat throw NumberFormatException.
            val width = c0.a_2.H(ea.g_2.r(svg, "width"), o)
            val height = c0.a_2.H(ea.g_2.r(svg, "height"), o)
            // A missing viewport attribute becomes 0f instead of failing.
            val viewportWidth = ea.g_2.r(svg, "viewportWidth")?.toFloat() ?: 0f
            val viewportHeight = ea.g_2.r(svg, "viewportHeight")?.toFloat() ?: 0f
            // Only the exact string "true" turns mirroring on; a missing attribute or any other
            // value leaves it off.
            val autoMirror = ea.g_2.r(svg, "autoMirrored") == "true"
            val svgImageVector = r2.e_2(null, width, height, viewportWidth, viewportHeight, 0L, 0, autoMirror, 97).also {
                // Child content from the parsed element is added to the builder before d() is
                // called on it.
                ea.g_2.S(svg, it, density)
            }.d()
            gr.h_2(svgImageVector)
        }
        11 -> {
            (target as okhttp3.ResponseBody).close()
        }
        12 -> {
            val o = target as (Any?, Any?) -> Any?
            val defaultMinIntrinsicWidthMeasurePolicy = i0.d_2.j
            val p = p as i0.i_2
            val measurable = p.e.value
            // The measurable and the result of j.b applied to p.f are passed to the captured
            // two-argument function.
            o.invoke(measurable, defaultMinIntrinsicWidthMeasurePolicy.b.invoke(p.f))
            Unit
        }
        13 -> {
            (target as v_2).a(p as u3.g_2)
            Unit
        }
        14 -> {
            val b = target as SessionViewModel2
            @Suppress("NAME_SHADOWING") val p = p as LazyListScope
            // The session view model is wrapped in ListItemContent(b, 1) and handed, together with
            // the given key, to the lazy list scope through q.
            LazyListScope.q(p, null, y1.c_2(520480923, true, ListItemContent(b, 1)), 3)
        }
        15 -> {
            (target as k1_2).a0()
            Unit
        }
        16 -> {
            val o = target as e2_2
            @Suppress("NAME_SHADOWING") val p = p as Throwable?
            if (p != null) {
                i0_2.a.h("Cancelling request because engine Job failed with error: $p")
                o.cancel(f0_2.a("Engine failed", p))
            } else {
                i0_2.a.h("Cancelling request because engine Job completed")
                o.a0()
            }
            Unit
        }
        17 -> {
            val o = target as DisposableHandle
            o.b()
            Unit
        }
        18 -> {
            val o = target as ol.c_2
            val p: Throwable? = p as Throwable?
            val cent = o.e as e2_2
            // Same split as kind 16, but the target is read from o.e: null completes through a0,
            // and a throwable goes to L wrapped in vp.w_2.
            if (p == null) cent.a0()
            else cent.L(vp.w_2(false, p))
            Unit
        }
        19 -> {
            (target as Job).cancel(null)
        }
        20 -> {
            val o = target as k0.v_2
            val cacheScope = p as i2.d_2
            val borderWidth = o.D
            val result: dd.h_2
            // Drawing goes ahead only when the scaled border width is not negative and k2.e_2.c of
            // the size is positive; otherwise the fallback at the end is used.
            if (cacheScope.a() * borderWidth >= 0f && k2.e_2.c(cacheScope.a.d()) > 0f) {
                // For a scaled width of 3.2 the padding is ceil(3.2) = 4. When the check on o.D
                // against 0f holds, the padding is 1 instead.
                val paddingAmount: Float = if (b4.f_2.b(o.D, 0f)) 1f else ceil(cacheScope.a() * o.D)
                val minDimension = k2.e_2.c(cacheScope.a.d())
                // The padding is capped at half the minDimension value, rounded up. With padding 4
                // and minDimension 10: min(4, ceil(5)) = 4, so halfPadding is 2 and strokeWidth is
                // 8.
                val chosenPadding: Float = min(paddingAmount, ceil(minDimension / 2f))
                val halfPadding = chosenPadding / 2f
                // Offsets and sizes are packed as two float bit patterns: x/width high, y/height low.
                val spotlightOffset: Long =
                    (halfPadding.toRawBits().toLong() shl 32) or (halfPadding.toRawBits().toLong() and 0xffffffffL)
                val spotlightWidth = Float.fromBits((cacheScope.a.d() shr 32).toInt()) - chosenPadding
                val spotlightHeight = Float.fromBits((cacheScope.a.d() and 0xffffffffL).toInt()) - chosenPadding
                val spotlightSize2: Long =
                    (spotlightHeight.toRawBits().toLong() and 0xffffffffL) or (spotlightWidth.toRawBits().toLong() shl 32)
                val strokeWidth = chosenPadding * 2f
                // The stroke covers the whole shape when it is wider than the smaller side.
                val fillArea = strokeWidth > k2.e_2.c(cacheScope.a.d())
                val outline = o.F.a(cacheScope.a.d(), cacheScope.a.layoutDirection, cacheScope)
                when (outline) {
                    is m0_2 -> {
                        val border = o.E
                        val outline2 = outline.f
                        // When the stroke fills the area, the outline path is drawn directly and
                        // no bitmap cache is used.
                        if (fillArea) {
                            result = cacheScope.b(bb.a_2(outline, border, 12))
                        } else {
                            val config: Int
                            val colorFilter: l2.m_2?
                            if (border != null) {
                                colorFilter = l2.m_2(Color.b(1f, border.a), 5)
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }
                            val shadowSize = outline2.d()
                            val top = shadowSize.b
                            val left = shadowSize.a
                            // The cache on o.C is created lazily and reused on later calls, so its
                            // path, bitmap, canvas and draw scope carry over from one call to the
                            // next.
                            if (o.C == null) {
                                o.C = r_2()
                            }
                            val cache = o.C!!
                            var internalPath = cache.d
                            if (internalPath == null) {
                                internalPath = l2.l_2.a()
                                cache.d = internalPath
                            }
                            // The reused path is reset with g() before the new shape is added, so
                            // shapes from earlier calls do not build up in it.
                            internalPath.g()
                            l2.j_2.b(internalPath, shadowSize)
                            internalPath.f(internalPath, outline2, 0)
                            val holder = kotlin.jvm.internal.y_2<l2.g_2>()
                            val bitmapWidth = ceil(shadowSize.c - left).toInt()
                            // Integer size packed as width high, height low.
                            val shadowDiff =
                                (ceil(shadowSize.d - top).toInt().toLong() and 0xffffffffL) or (bitmapWidth.toLong() shl 32)
                            var androidBitmap = cache.a
                            var composeCanvas = cache.b
                            val currentConfig =
                                if (androidBitmap != null) l2.i0_2(l2.h_2.e(androidBitmap.a.config!!)) else null
                            // If the cached bitmap's config value a is 0, any requested config is
                            // accepted; otherwise the cached config must equal the requested one.
                            val compatibleConfig = if (currentConfig == null || currentConfig.a != 0) {
                                val cachedConfig =
                                    if (androidBitmap != null) l2.i0_2(l2.h_2.e(androidBitmap.a.config!!)) else null
                                cachedConfig != null && config == cachedConfig.a
                            } else {
                                true
                            }
                            // A new bitmap and canvas replace the cached ones when either is
                            // missing, when the draw size exceeds the bitmap in either dimension,
                            // or when the config does not match.
                            if (androidBitmap == null || composeCanvas == null ||
                                Float.fromBits((cacheScope.a.d() shr 32).toInt()) > androidBitmap.a.width ||
                                Float.fromBits((cacheScope.a.d() and 0xffffffffL).toInt()) > androidBitmap.a.height ||
                                !compatibleConfig
                            ) {
                                androidBitmap = l2.f0_2.f(
                                    (shadowDiff shr 32).toInt(),
                                    (shadowDiff and 0xffffffffL).toInt(),
                                    config,
                                    24
                                )
                                cache.a = androidBitmap
                                composeCanvas = l2.f0_2.a(androidBitmap)
                                cache.b = composeCanvas
                            }
                            var composeDrawScope = cache.c
                            if (composeDrawScope == null) {
                                composeDrawScope = n2.b_2()
                                cache.c = composeDrawScope
                            }
                            val drawContext = composeDrawScope.b
                            val drawParams = composeDrawScope.a
                            val drawSize = c0.a_2.Q(shadowDiff)
                            val layoutDirection = cacheScope.a.layoutDirection
                            // The scope's density, layout direction, canvas and size are saved
                            // here and restored after drawing, because the draw scope is shared
                            // through the cache.
                            val oldDensity = drawParams.a
                            val oldLayoutDirection = drawParams.b
                            val oldCanvas = drawParams.c
                            val oldSize = drawParams.d

                            drawParams.a = cacheScope
                            drawParams.b = layoutDirection
                            drawParams.c = composeCanvas
                            drawParams.d = drawSize
                            composeCanvas.h()
                            // The bitmap is cleared with the drawing call below before the new
                            // frame is drawn, so the previous frame's pixels do not remain.
                            n2.d_2.t0(composeDrawScope, Color.b, 0L, drawSize, 0f, 58)
                            val translatedX = -left
                            val translatedY = -top
                            (drawContext.b as a7.f_2).P(translatedX, translatedY)
                            try {
                                n2.d_2.R(
                                    composeDrawScope,
                                    outline.f,
                                    border,
                                    0f,
                                    n2.h_2(strokeWidth, 0f, 0, 0, 30),
                                    52
                                )
                                // The scale grows each dimension by one pixel, so a width of 50
                                // gives 51 / 50 = 1.02.
                                val scaleX = (Float.fromBits((composeDrawScope.d() shr 32).toInt()) + 1f) /
                                    Float.fromBits((composeDrawScope.d() shr 32).toInt())
                                val scaleY = (Float.fromBits((composeDrawScope.d() and 0xffffffffL).toInt()) + 1f) /
                                    Float.fromBits((composeDrawScope.d() and 0xffffffffL).toInt())
                                val center = composeDrawScope.k0()
                                val previousSize = drawContext.v()
                                // The canvas is saved before scaling and restored in finally, and
                                // the previous size is put back, so the scale does not leak into
                                // later drawing.
                                drawContext.o().h()
                                try {
                                    (drawContext.b as a7.f_2).M(scaleX, scaleY, center)
                                    n2.d_2.R(composeDrawScope, internalPath, border, 0f, null, 28)
                                } finally {
                                    drawContext.o().o()
                                    drawContext.D(previousSize)
                                }
                            } finally {
                                (drawContext.b as a7.f_2).P(-translatedX, -translatedY)
                            }
                            // The canvas opened with h() is closed and the saved draw parameters
                            // are restored before the bitmap is published.
                            composeCanvas.o()
                            drawParams.a = oldDensity
                            drawParams.b = oldLayoutDirection
                            drawParams.c = oldCanvas
                            drawParams.d = oldSize
                            androidBitmap.a.prepareToDraw()
                            holder.a = androidBitmap
                            // The finished bitmap travels through the holder into the k0.u_2
                            // result, together with the bounds, the integer size and the optional
                            // colour filter.
                            result = cacheScope.b(k0.u_2(shadowSize, holder, shadowDiff, colorFilter))
                        }
                    }

                    is o0_2 -> {
                        val border = o.E
                        val roundRect = outline.f
                        // When vd.d_2.w accepts the round rect, its parameters are passed straight
                        // to t_2 instead of building paths.
                        if (vd.d_2.w(roundRect)) {
                            val cornerRadius = roundRect.e
                            val stroke = n2.h_2(chosenPadding, 0f, 0, 0, 30)
                            result = cacheScope.b(
                                t_2(
                                    fillArea,
                                    border,
                                    cornerRadius,
                                    halfPadding,
                                    chosenPadding,
                                    spotlightOffset,
                                    spotlightSize2,
                                    stroke
                                )
                            )
                        } else {
                            if (o.C == null) {
                                o.C = r_2()
                            }
                            val cache = o.C!!
                            var internalPath = cache.d
                            if (internalPath == null) {
                                internalPath = l2.l_2.a()
                                cache.d = internalPath
                            }
                            internalPath.g()
                            l2.j_2.c(internalPath, roundRect)
                            // Unless the stroke fills the area, an inset round rect is added at
                            // chosenPadding, with each corner radius adjusted by p_2.t, and
                            // combined with the outer path through f.
                            if (!fillArea) {
                                val path = l2.l_2.a()
                                val innerWidth = roundRect.b() - chosenPadding
                                val innerHeight = roundRect.a() - chosenPadding
                                val topLeft = p_2.t(chosenPadding, roundRect.e)
                                val topRight = p_2.t(chosenPadding, roundRect.f)
                                val bottomLeft = p_2.t(chosenPadding, roundRect.h)
                                val bottomRight = p_2.t(chosenPadding, roundRect.g)
                                l2.j_2.c(
                                    path,
                                    k2.d_2(
                                        chosenPadding,
                                        chosenPadding,
                                        innerWidth,
                                        innerHeight,
                                        topLeft,
                                        topRight,
                                        bottomRight,
                                        bottomLeft
                                    )
                                )
                                internalPath.f(internalPath, path, 0)
                            }
                            result = cacheScope.b(bb.a_2(internalPath, border, 11))
                        }
                    }

                    is n0_2 -> {
                        val border = o.E
                        // A filled border uses offset 0, the full size and the n2.g_2.a style;
                        // otherwise it uses the inset offset, the reduced size and a stroke
                        // chosenPadding wide.
                        val offset = if (fillArea) 0L else spotlightOffset
                        val size = if (fillArea) cacheScope.a.d() else spotlightSize2
                        val style: n2.e_2 = if (fillArea) n2.g_2.a else n2.h_2(chosenPadding, 0f, 0, 0, 30)
                        result = cacheScope.b(k0.s_2(border, offset, size, style))
                    }
                }
            } else {
                // This is the fallback when the size or border width fails the check at the top of
                // this kind.
                result = cacheScope.b(iq.c0_2(23))
            }
            result
        }
        21 -> {
            val found = target as kotlin.jvm.internal.u_2
            val node = p as e3.c2_2
            // Once found.a is true it stays true and node.A is no longer read. The result is the
            // negation, so false is returned from the first stopping node onward.
            val stop = if (!found.a) (node as r1_2).A else true
            found.a = stop
            !stop
        }
        22 -> (target as k0.h0_2).apply { H }.run {
            if (H) {
                I.invoke()
            }
        }
        23 -> {
            target as a2_2
            val offsetPx: Float = p as Float
            // The new width adds the stored fractional remainder f. Example: current 10, offset
            // 2.7 and remainder 0.4 give 13.1, which is within a bound of 20.
            val widthRange = target.a.f() + offsetPx + target.f
            val coercedWidth = widthRange.coerceIn(0f, target.e.f().toFloat())
            val usedAll = widthRange == coercedWidth
            // Continuing the example: consumed is 3.1, 3 is applied, and 0.1 is kept in f. The
            // full 2.7 is returned because nothing was clamped. With a bound of 12, consumed is 2,
            // so 2 is applied and 2 is returned.
            val consumed = coercedWidth - target.a.f()
            val rounded = Math.round(consumed)
            target.a.g(target.a.f() + rounded)
            target.f = consumed - rounded
            if (usedAll) offsetPx else consumed
        }
        24 -> {
            val event = p as y2.u_2
            val keyEvent = event.c
            val selectionManager = (target as d.r_2).d
            // Key handling is done only when k() holds, n().a.b is not empty, and a layout result
            // with a non-null d() is present; otherwise the event is left alone.
            if ((selectionManager as e1_2).k() && selectionManager.n().a.b.isNotEmpty()) {
                val layoutResult = selectionManager.d
                if (layoutResult != null && layoutResult.d() != null) {
                    target.p(selectionManager.n(), keyEvent, false, z.d)
                    // event.a() is called only after target.p has handled the key.
                    event.a()
                }
            }
        }
        25 -> {
            val projection = p as b0_2
            val variance = projection.a
            val type = projection.b
            // A null variance renders as "*". Ordinals 0, 1 and 2 render as the bare type, "in"
            // plus the type, and "out" plus the type.
            if (variance == null) {
                "*"
            } else {
                // A g0_2 type is rendered through a(true); any other type uses its toString.
                val typeString = (type as? kotlin.jvm.internal.g0_2)?.a(true) ?: type.toString()
                when (variance.ordinal) {
                    0 -> typeString
                    1 -> "in $typeString"
                    2 -> "out $typeString"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        26 -> {
            // c must be an ArrayList at runtime. Each entry's a.b receives the same argument
            // together with that entry's b, in list order, and an empty list does nothing.
            for (entry in (target as kq.o_2).c as ArrayList<kq.n_2>) {
                entry.a.b(p, entry.b)
            }
        }

        27 -> {
            val sink = target as j0_2
            // The warning is logged with the argument as its throwable before lj.i0_2 is built
            // from sink.a.a(null) and returned.
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore", p as k5.b_2)
            lj.i0_2(sink.a.a(null), null, null)
        }

        // An element that is the collection itself prints a marker, so the collection's own
        // toString is not called again from inside itself.
        28 -> if (p === target) "(this Collection)" else p.toString()
        else -> {
            @Suppress("NAME_SHADOWING") val p = p as Map.Entry<*, *>
            @Suppress("NAME_SHADOWING") val target = target as lm.f_2
            StringBuilder().apply {
                // The key and the value are each checked against the map itself in the same way,
                // so a map that contains itself prints "(this Map)" instead of recursing.
                append(if (p.key === target) "(this Map)" else p.key.toString())
                append('=')
                append(if (p.value === target) "(this Map)" else p.value.toString())
            }.toString()
        }
    }
}
