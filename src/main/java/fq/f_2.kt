package fq

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.navigation.AppNavigator
import app.premium.PremiumScreens
import app.ui.SessionViewModel2
import km.a
import q1.m_2
import app.books.screen.BookListScreenKt
import app.books.screen.CategoryViewModel
import app.books.screen.UiChip
import app.ui2.m9_2
import q1.Q
import q1.T
import zm.o_2

/**
 * Dispatcher shared by several lambdas: a selects the branch and b holds that branch's captured
 * value, cast to the type the branch expects. Kind 4 (the premium top bar) and kinds 11 and 12 (the
 * category screen's chip label and header) are here; the others are in this file's comment blocks, out of the build.
 */
class f_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : o_2 {

    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = m_2.a
        val modifierCompanion = e2.o_2.b
        val result = Unit.a
        // Each branch casts p1..p3 to its own types, so a mismatched a and b fails with
        // ClassCastException.
        when (a) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                val holder = b as i_2
                holder.c()
                return result
            }
            1 -> {
                val vm = b as BookViewModel
                val modifier = p1 as r_2
                val composer = p2 as q_2
                var idx = p3 as Int
                // When the low bits 6 of the changed mask are clear, the modifier's change state
                // is asked of the composer and stored as 4 (changed) or 2 (unchanged) before the
                // skip check.
                if ((idx and 6) == 0) {
                    idx = idx or if (composer.g(modifier)) 4 else 2
                }
                // Work is skipped only when bits 0x13 equal 18, meaning no forced run and no
                // changed argument; otherwise the body recomposes.
                val shouldRun = composer.Q(idx and 1, (idx and 0x13) != 18)
                if (!shouldRun) {
                    composer.T()
                } else {
                    val measurePolicy = q0.r_2.a(
                        q0.g_2.c,
                        e2.c_2.y,
                        composer,
                        0
                    )
                    val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.m()
                    val materialized = e2.a_2.c(modifier, composer)
                    val constructor = e3.f_2.b
                    // The layout node is opened here and must be closed by q(true) below; the
                    // constructor path runs only while the composer is inserting, else the
                    // existing node is reused.
                    composer.d0()
                    if (composer.S) composer.l(constructor)
                    else composer.n0()
                    // The measure policy, locals map, key hash and modifier are set on the node in
                    // this order before its children are emitted.
                    q1.r_2.D(measurePolicy, composer, e3.f_2.f)
                    q1.r_2.D(localMap, composer, e3.f_2.e)
                    q1.r_2.v(composer, compositeKeyHash, e3.f_2.g)
                    q1.r_2.z(composer, e3.f_2.h)
                    q1.r_2.D(materialized, composer, e3.f_2.d)
                    LibraryScreens.c(vm, composer, 0)
                    // A fixed spacer of 10 follows the library content inside the same node.
                    q0.b_2.h(t1_2.e(modifierCompanion, 10), composer)
                    composer.q(true)
                }
                return result
            }
            2 -> {
                val session = b as i1.i_2
                val lastAnchorIndex = p1 as Int
                val anchorInput = p2 as Int
                val isLeftEdge = p3 as Boolean
                // Off the left edge both offsets are mapped through session.H.j; on it they are
                // used raw.
                val anchorOffset = if (!isLeftEdge) session.H.j(lastAnchorIndex) else lastAnchorIndex
                val activeIndex = if (!isLeftEdge) session.H.j(anchorInput) else anchorInput
                if (session.G) {
                    val selection = session.D.b
                    // The current selection packs start in the high 32 bits and end in the low 32,
                    // so an unchanged range returns false without notifying.
                    val matchesSelection =
                        anchorOffset == (selection shr 32).toInt() && activeIndex == (selection and 0xFFFFFFFFL).toInt()
                    if (!matchesSelection) {
                        // Both offsets must lie in 0..text length; an out-of-range pair clears the
                        // selection state and returns false.
                        if (minOf(
                                anchorOffset,
                                activeIndex
                            ) >= 0 && maxOf(
                                anchorOffset,
                                activeIndex
                            ) <= session.D.a.b.length
                        ) {
                            // Only a non-empty range away from the left edge turns the handle
                            // state on; a collapsed range or the left edge resets it.
                            if (!isLeftEdge && anchorOffset != activeIndex) {
                                session.I.h(true)
                            } else {
                                val selectionManager = session.I
                                selectionManager.t(false)
                                selectionManager.q(h0_2.None)
                            }
                            // The new value keeps the same text and carries the new range, with
                            // null for the last argument.
                            session.E.v.invoke(
                                u_2(
                                    session.D.a,
                                    f0_2.b(anchorOffset, activeIndex),
                                    null
                                )
                            )
                            return true
                        }
                        val selectionManager = session.I
                        selectionManager.t(false)
                        selectionManager.q(h0_2.None)
                        return false
                    }
                }
                return false
            }
            3 -> {
                val manager = b as e1_2
                val modifier = p1 as r_2
                val composer = p2 as q_2
                p3 as Int
                // Group key opens a replaceable group that is closed by q(false) before returning.
                composer.Z(1980580247)
                val density = composer.k(n1_2.h) as b4.c_2
                var rememberedSize = composer.N()
                // Size state starts at a packed zero and is kept for the life of the group.
                if (rememberedSize === empty) {
                    rememberedSize = q1.r_2.x(b4.l_2(0L))
                    composer.k0(rememberedSize)
                }
                val sizeState = rememberedSize as v0_2
                val managerChanged = composer.i(manager)
                var rememberedProvider = composer.N()
                // The provider is rebuilt when the manager changes, so it never holds a stale
                // manager.
                if (managerChanged || rememberedProvider === empty) {
                    rememberedProvider = d2.e_2(manager, sizeState, 12)
                    composer.k0(rememberedProvider)
                }
                val positionProvider = rememberedProvider as zm.a_2
                val densityChanged = composer.g(density)
                var rememberedCallback = composer.N()
                // The size callback depends on density, so a density change rebuilds it against
                // the same size state.
                if (densityChanged || rememberedCallback === empty) {
                    rememberedCallback = h1_2(density, sizeState, 0)
                    composer.k0(rememberedCallback)
                }
                val sizeCallback = rememberedCallback as zm.k
                val composed = e2.a_2.a(modifier, ec.u_2(positionProvider, sizeCallback, 2))
                composer.q(false)
                return composed
            }
*/
            4 -> {
                val nav = b as AppNavigator
                val homeselected = p1 as SessionViewModel2
                val composer = p2 as Composer
                p3 as Int
                PremiumScreens.g(null, nav, composer, 0)
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
                return result
            }
            5 -> {
                val selectionManager = b as c0_2
                p1 as y2.u_2
                val change = p2 as y2.u_2
                p3 as k2.b_2
                selectionManager.b.a(
                    change.c,
                    z.d
                )
                return result
            }
            6 -> {
                val items = b as List<String>
                val contentScope = p1 as m0_2
                val composer = p2 as q_2
                val idx = p3 as Int
                // Here bits 0x11 equal to 16 allow skipping, since this lambda has no
                // changed-argument bits to test.
                val shouldRun = composer.Q(idx and 1, (idx and 0x11) != 16)
                if (!shouldRun) {
                    composer.T()
                } else {
                    val list: List<String> = items
                    val iterator = list.iterator()
                    // An empty list emits nothing; each string gets its own word entry in list
                    // order.
                    if (iterator.hasNext()) {
                        val next: Any = iterator.next()
                        WordDetailsKt.s(next as String, composer, 0)
                        while (iterator.hasNext()) {
                            WordDetailsKt.s(iterator.next() as String, composer, 0)
                        }
                    }
                }
                return result
            }
            7 -> {
                val onChange = b as zm.k
                val sliderState = p1 as t8_2
                val composer = p2 as q_2
                var mask = p3 as Int
                val range = sliderState.c
                // Bit 8 chooses instance comparison over equality when asking whether the slider
                // state changed.
                if ((mask and 6) == 0) {
                    val changed = if ((mask and 8) == 0) composer.g(sliderState) else composer.i(sliderState)
                    mask = mask or if (changed) 4 else 2
                }
                val shouldRun = composer.Q(mask and 1, (mask and 0x13) != 18)
                if (!shouldRun) {
                    composer.T()
                } else {
                    val min = range.a
                    // The span is floored at 1.0E-6 so a zero-width range cannot divide by zero.
                    // Example: range 0..4 with value 1 gives 0.25, clamped into 0..1.
                    val span = Math.max(1.0E-6f, range.b - min)
                    val value = ag.h_2.j((sliderState.d.f() - min) / span, 0.0f, 1.0f)
                    val targetValue = composer.d(value)
                    var rememberedProgress = composer.N()
                    // The progress holder is rebuilt whenever the normalised value changes.
                    if (targetValue || rememberedProgress === empty) {
                        rememberedProgress = d6_2(2, value)
                        composer.k0(rememberedProgress)
                    }
                    val progress = rememberedProgress as zm.a_2
                    val modifier = t1_2.e(t1_2.d(modifierCompanion, 1.0f), 6)
                    val colorScheme = r1_2.a
                    la_2.c(
                        progress,
                        modifier,
                        (composer.k(colorScheme) as q1_2).a,
                        l2.u_2.b(
                            0.25f,
                            (composer.k(colorScheme) as q1_2).s
                        ),
                        null,
                        null,
                        0.0f,
                        0,
                        onChange,
                        0.0f,
                        0.0f,
                        composer,
                        12582960
                    )
                }
                return result
            }
            8 -> {
                val state = b as q2_2
                val contentScope = p1 as s0.b_2
                val composer = p2 as q_2
                val idx = p3 as Int
                val shouldRun = composer.Q(idx and 1, (idx and 0x11) != 16)
                if (!shouldRun) {
                    composer.T()
                } else {
                    val measurePolicy = q0.r_2.a(
                        q0.g_2.c,
                        e2.c_2.y,
                        composer,
                        0
                    )
                    val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.m()
                    val materialized = e2.a_2.c(modifierCompanion, composer)
                    val constructor = e3.f_2.b
                    composer.d0()
                    if (composer.S) composer.l(constructor)
                    else composer.n0()
                    q1.r_2.D(measurePolicy, composer, e3.f_2.f)
                    q1.r_2.D(localMap, composer, e3.f_2.e)
                    q1.r_2.v(composer, compositeKeyHash, e3.f_2.g)
                    q1.r_2.z(composer, e3.f_2.h)
                    q1.r_2.D(materialized, composer, e3.f_2.d)
                    // Same node setup as branch 1, with a spacer of 16 after the review content.
                    ReviewScreensKt.f(null, state, composer, 0)
                    q0.b_2.h(t1_2.e(modifierCompanion, 16), composer)
                    composer.q(true)
                }
                return result
            }
            9 -> {
                // p2 is unused; only the throwable is forwarded.
                val errorCause = b as DispatchLambda
                val error = p1 as Throwable?
                p3 as om.i_2
                errorCause.invoke(error)
                return result
            }
            10 -> {
                val segmentHolder = b as hj.t_2
                val index = p1 as Int
                val typeRef = p2 as String
                val navType = p3 as s8.h0_2
                // Values with nav type s8.e_2, or whose index is flagged by i, become query
                // parameters; the rest become path segments.
                val paramType = if (navType !is s8.e_2 && !(segmentHolder.b as sq.b_2).a().i(index)) {
                    w8.f_2.PATH
                } else {
                    w8.f_2.QUERY
                }
                val ordinal = paramType.ordinal
                if (ordinal == 0) {
                    // Path parameters are appended to the route as "/{name}".
                    val segment = y8.a_2.e('}', "{", typeRef)
                    segmentHolder.c = (segmentHolder.c as String) + "/" + segment
                } else if (ordinal == 1) {
                    // Query parameters are registered under the name with the placeholder
                    // "{name}".
                    segmentHolder.j(typeRef, "{$typeRef}")
                } else {
                    throw androidx.car.app.i_2(0)
                }
                return result
*/
            }
            11 -> {
                val chip = b as UiChip
                val contentScope = p1 as RowScope
                val composer = p2 as Composer
                val idx = p3 as Int
                val shouldRun = composer.Q(idx and 1, (idx and 0x11) != 16)
                if (!shouldRun) {
                    composer.T()
                } else {
                    m9_2.b(
                        chip.a,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                }
                return result
            }
            12 -> {
                val screen = b as CategoryViewModel
                val contentScope = p1 as Modifier
                val composer = p2 as Composer
                val idx = p3 as Int
                val shouldRun = composer.Q(idx and 1, (idx and 0x11) != 16)
                if (!shouldRun) {
                    composer.T()
                } else {
                    BookListScreenKt.a(
                        screen,
                        null,
                        composer,
                        0
                    )
                }
                return result
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            13 -> {
                val style = b as p0_2
                val modifier = p1 as r_2
                val composer = p2 as q_2
                p3 as Int
                composer.Z(1582736677)
                val density = composer.k(n1_2.h) as b4.c_2
                val fontResolver = composer.k(n1_2.k) as t3.i_2
                val layoutDirection = composer.k(n1_2.n) as b4.m_2
                // The style is re-resolved when either the style or the layout direction changes,
                // since resolution depends on direction.
                val styleChanged = composer.g(style) or composer.e(layoutDirection.ordinal)
                var rememberedStyle = composer.N()
                if (styleChanged || rememberedStyle === empty) {
                    rememberedStyle = f0_2.i(style, layoutDirection)
                    composer.k0(rememberedStyle)
                }
                val resolvedStyle = rememberedStyle as p0_2
                val resolverChanged = composer.g(fontResolver) or composer.g(resolvedStyle)
                var rememberedTypeface = composer.N()
                if (resolverChanged || rememberedTypeface === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    val weight = spanStyle.c
                    val fontWeight = weight ?: v_2.e
                    val fontStyle = spanStyle.d
                    // A missing font style falls back to 0 and missing synthesis to 65535 before
                    // resolving the typeface.
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val synthesis = spanStyle.e
                    val synthesisValue = if (synthesis != null) synthesis.a else 65535
                    rememberedTypeface = (fontResolver as t3.k).b(fontFamily, fontWeight, fontStyleValue, synthesisValue)
                    composer.k0(rememberedTypeface)
                }
                val typeface = rememberedTypeface as q2_2
                var rememberedCache = composer.N()
                // The cache is created once with the unresolved style; later passes below compare
                // against the resolved one, so the first check always recomputes.
                if (rememberedCache === empty) {
                    val initialTypeface = typeface.value
                    val newCache = j1_2()
                    rememberedCache = newCache
                    newCache.a = layoutDirection
                    newCache.b = density
                    newCache.c = fontResolver
                    newCache.d = style
                    newCache.e = initialTypeface
                    // f holds the minimum size, packed as width in the high 32 bits and height in
                    // the low 32.
                    newCache.f = b1_2.b(style, density, fontResolver)
                    composer.k0(rememberedCache)
                }
                val cache = rememberedCache as j1_2
                val currentTypeface = typeface.value
                // Recompute the cached minimum size whenever one of its inputs changed.
                if (layoutDirection != cache.a || density != cache.b || fontResolver != cache.c ||
                    resolvedStyle != cache.d || currentTypeface != cache.e
                ) {
                    cache.a = layoutDirection
                    cache.b = density
                    cache.c = fontResolver
                    cache.d = resolvedStyle
                    cache.e = currentTypeface
                    cache.f = b1_2.b(resolvedStyle, density, fontResolver)
                }
                val cacheChanged = composer.i(cache)
                var rememberedMeasure = composer.N()
                if (cacheChanged || rememberedMeasure === empty) {
                    // Branch 14 becomes the layout measure and captures the cache; it is rebuilt
                    // only when the cache instance changes.
                    rememberedMeasure = f_2(cache, 14)
                    composer.k0(rememberedMeasure)
                }
                val layoutModifier = c3.g0_2.l(modifierCompanion, rememberedMeasure as o_2)
                composer.q(false)
                return layoutModifier
            }
            else -> {
                val entry = b as j1_2
                val measure = p1 as d1_2
                val measurable = p2 as a1_2
                val constraints = p3 as b4.a_2
                val minSize = entry.f
                val packed = constraints.a
                // Width is clamped into the incoming minimum and maximum width, height likewise;
                // example min width 50, cached 80, max 60 gives 60.
                val minWidth = b4.a_2.j(packed)
                val packedAgain = constraints.a
                // Raise the minimum width and height to the cached size, bounded by the maximums.
                val placeable = measurable.x(
                    b4.a_2.a(
                        ag.h_2.k((minSize shr 32).toInt(), minWidth, b4.a_2.h(packedAgain)),
                        0,
                        ag.h_2.k((minSize and 0xFFFFFFFFL).toInt(), b4.a_2.i(packedAgain), b4.a_2.g(packedAgain)),
                        0,
                        10,
                        packed
                    )
                )
                // The layout is sized to the placeable, with no alignment lines, and placed by
                // j1.g_2.
                val width = placeable.a
                val height = placeable.b
                val placement = j1.g_2(placeable, 14)
                return measure.Z(width, height, lm.v_2.a, placement)
            }
*/
        }
        return result
    }
}
