package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import app.dictionary.ui.MPChip
import app.dictionary.ui.SelectedText
import app.dictionary.ui.onChipTapped
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.coroutine.PreferenceKey
import app.coroutine.ReflectionTarget
import app.coroutine.TimeoutBlock
import android.graphics.Typeface
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
*/
import androidx.compose.runtime.State
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import androidx.lifecycle.Lifecycle
*/
import app.compose.ReaderItemContent
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.audiobook.ui.ContentLambda
*/
import app.audiobook.ui.ListItemGetter
import ui.compose.ComposeContentLambda
import app.navigation.AppNavigator
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.dictionary.ui.ReaderState
import app.reader.ReaderViewModel
*/
import app.reviews.ReviewsState
import s0.r
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.player.UpdateSettingCoroutine
import search.SearchViewModel
import app.book.ui.SearchResults
import vd.DebugLog
import java.util.concurrent.CancellationException
*/

@Suppress("UNCHECKED_CAST")
class DispatchingLambda : (Any?) -> Any? {

    @JvmField
    val kind: Int

    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    constructor(kind: Int, second: Any?, first: Any?, @Suppress("UNUSED_PARAMETER") unused: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    /**
     * Always builds kind 7, so scale must be the State read as the factor and size the
     * MutableState that receives the scaled size. The owner argument is ignored.
     */
    constructor(@Suppress("UNUSED_PARAMETER") owner: ScaleOwner, scale: i0.q1_2, size: MutableState<*>) {
        this.kind = 7
        this.first = scale
        this.second = size
    }
*/

    override fun invoke(arg: Any?): Any? {
        when (kind) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                // The argument is ignored; the callback always receives the captured string.
                val callback = first as (Any?) -> Any?
                val item = second as String
                callback.invoke(item)
                return Unit
            }

            1 -> {
                val scale = first as State<*>
                val alpha = second as State<*>
                val layer = arg as l2.t0_2
                // The same scale value is passed to both h and j.
                layer.h((scale.value as Number).toFloat())
                layer.j((scale.value as Number).toFloat())
                layer.c((alpha.value as Number).toFloat())
                return Unit
            }

            2 -> {
                val viewModel = second as ReaderViewModel
                val callback = first as (Any?) -> Any?
                val selectedText: SelectedText = arg as SelectedText
                val hasTextSelected = selectedText.hasTextSelected

                // While text is selected, quick-tap navigation is off and justification is forced
                // off. Clearing the selection restores the saved justification preference, which
                // defaults to false.
                if (hasTextSelected) {
                    DebugLog.log("SELECTION", "disableQuickTapNavigate")
                    viewModel.quickTapNavigateEnabled = false
                    val uiState = viewModel.uiState
                    uiState.k(
                        null,
                        (uiState.value as ReaderState).copy(doNotJustify = true)
                    )
                } else {
                    DebugLog.log("SELECTION", "enableQuickTapNavigate")
                    viewModel.quickTapNavigateEnabled = true
                    val doNotJustify =
                        viewModel.settingsRepository.preferences.getBoolean(PreferenceKey.DO_NOT_JUSTIFY, false)
                    val uiState = viewModel.uiState
                    uiState.k(
                        null,
                        (uiState.value as ReaderState).copy(doNotJustify = doNotJustify)
                    )
                }
                // The callback runs after the UI state has been updated, so it observes the new
                // doNotJustify value.
                callback.invoke(hasTextSelected)
                return Unit
            }

*/
            3 -> {
                val chip = first as MPChip
                val selectedText = second as SelectedText
                val session = arg as TextContextMenuSession
                // The menu session is closed before the chip handler runs.
                session.close()
                chip.onChipTapped.invoke(selectedText)
                return Unit
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            4 -> {
                val delegate = first as n1.i1_2
                val accessibilityManager = second as AccessibilityManager
                // Only ON_RESUME triggers delegate.e; every other lifecycle event is ignored.
                if (arg == Lifecycle.Event.ON_RESUME) {
                    delegate.e(accessibilityManager)
                }
                return Unit
            }

            5 -> {
                val shape = first as l2.w0_2
                val source = second
                val cacheScope = arg as i2.d_2
                val outline = shape.a(
                    cacheScope.a.d(),
                    cacheScope.a.getLayoutDirection(),
                    cacheScope
                )

                // Uses the (first, second, kind) constructor, so the outline is first and the
                // source is second, as kind 6 expects.
                val drawOutline = DispatchingLambda(outline, source, 6)

                return cacheScope.b(ho.b_2(drawOutline, 1))
            }

            6 -> {
                val outline = first as l2.f0_2
                val source = second
                l2.f0_2.l(arg as n2.d_2, outline, (source as l2.y_2).a())
                return Unit
            }

            7 -> {
                val scale = first as State<*>
                val scaledSize = second as MutableState<Any?>
                val size = arg as k2.e_2

                val factor = (scale.value as Number).toFloat()
                // The size packs width in the high 32 bits and height in the low 32 bits
                val width = java.lang.Float.intBitsToFloat((size.a shr 32).toInt()) * factor
                val height = java.lang.Float.intBitsToFloat((size.a and 0xffffffffL).toInt()) * factor
                // Writes the state only when width or height actually changed, so a repeated call
                // with the same size and factor leaves scaledSize untouched. A NaN result never
                // compares equal, so it is written on every call.
                if (java.lang.Float.intBitsToFloat(((scaledSize.value as k2.e_2).a shr 32).toInt()) != width
                    || java.lang.Float.intBitsToFloat(((scaledSize.value as k2.e_2).a and 0xffffffffL).toInt()) != height
                ) {
                    // Width goes in the high 32 bits and height in the low 32. The height bits are
                    // masked because a negative int widened to Long would fill the high half with
                    // ones and corrupt the width. Example: size 100x50 with factor 1.5 is stored
                    // as 150x75.
                    val packed = (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL)
                    scaledSize.value = k2.e_2(packed)
                }
                return Unit
            }

            8 -> {
                val navigator = first as AppNavigator
                val viewModel = second as ReaderViewModel
                val value = arg as Float
                val settingsViewModel = navigator.settingsViewModel
                vp.f0_2.z(
                    androidx.lifecycle.r0_2.g(settingsViewModel),
                    null,
                    UpdateSettingCoroutine(settingsViewModel, value, null),
                    3
                )
                // The launch returns at once, so refresh does not wait for the setting update to
                // finish.
                viewModel.refresh()
                return Unit
            }

            9 -> {
                val callback = first as (Any?) -> Any?
                val progress = second as MutableFloatState
                // Clamps to [0, 1]; for example, 1.3 becomes 1.0 and -0.2 becomes 0.0. The
                // callback receives the clamped value read back from the state.
                progress.floatValue = (arg as Float).coerceIn(0F, 1F)
                callback.invoke(progress.floatValue)
                return Unit
            }

            10 -> {
                val node = first as q0.e1_2
                val placeable = second as c3.q1_2
                val scope = arg as c3.p1_2
                // Both paths place at the offsets A and B converted by scope.h0. The flag only
                // picks which placement call is used.
                if (node.C) {
                    c3.p1_2.n(scope, placeable, scope.h0(node.A), scope.h0(node.B))
                } else {
                    scope.h(placeable, scope.h0(node.A), scope.h0(node.B), 0F)
                }
                return Unit
            }

            11 -> {
                val node = first as q0.g1_2
                val placeable = second as c3.q1_2
                val scope = arg as c3.p1_2
                if (node.E) {
                    c3.p1_2.n(scope, placeable, scope.h0(node.A), scope.h0(node.B))
                } else {
                    scope.h(placeable, scope.h0(node.A), scope.h0(node.B), 0F)
                }
                return Unit
            }

            12 -> {
                val holder = first as q0.e2_2
                val view = second as View

                holder.a(view)

                return f3.m0_2(holder, view, 6)
            }

            13 -> {
                val state = first as q1.x_2
                val observer = second as f0.q0_2?
                state.A(arg)
                if (observer != null) {
                    observer.a(arg)
                }
                return Unit
            }

            14 -> {
                val recomposer = first as q1.s1_2
                val cause = second as Throwable?
                val throwable = arg as Throwable?

                synchronized(recomposer.c) {
                    // The later throwable is attached to cause only when both exist and the later
                    // one is not a cancellation. Setting e and moving to ShutDown under the same
                    // lock means no reader sees one change without the other.
                    if (cause != null && throwable != null && throwable !is CancellationException) {
                        cause.addSuppressed(throwable)
                    }
                    recomposer.e = cause
                    recomposer.u.k(null, q1.q1_2.ShutDown)
                }
                return Unit
            }

*/
            15 -> {
                val state = first as State<*>
                val navigator = second as AppNavigator
                val listScope = arg as LazyListScope
                s0.LazyListItems.q(
                    listScope,
                    null,
                    y1.c_2(-1743763993, true, ComposeContentLambda(state, 8)),
                    3
                )
                // The header item is always added. The message item is added only when the message
                // is non-empty, and the review items follow.
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
                if ((state.value as ReviewsState).message.length > 0) {
                    s0.i_2.q(
                        listScope,
                        null,
                        y1.c_2(-280260350, true, ContentLambda(state, navigator, 12)),
                        3
                    )
                }
*/
                val list = (state.value as ReviewsState).items
                val size = list.size

                listScope.r(
                    size,
                    null,
                    ListItemGetter(5, list),
                    y1.c_2(802480018, true, ReaderItemContent(list, state, navigator))
                )
                return Unit
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            16 -> {
                val destination = first as s8.u_2
                val controllerImpl = (second as s8.z).b
                val builder = arg as s8.d0_2

                val options = builder.a
                // Both options are cleared before the hierarchy walk, so they stay zero when the
                // current destination is found.
                options.e = 0
                options.f = 0
                if (destination is s8.v_2) {
                    val iterator = md.i_2.q(destination).iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            // Not part of the current hierarchy: pop up to the graph's start destination
                            val graph = controllerImpl.i()
                            builder.d = (qp.l_2.G0(qp.l_2.E0(q1.x0_2(10), graph)) as s8.u_2).b.a
                            builder.e = false
                            val popUpTo = s8.m0_2()
                            popUpTo.b = true
                            builder.e = popUpTo.a
                            builder.f = popUpTo.b
                            break
                        }
                        val current = iterator.next()
                        if (current == controllerImpl.h()?.c) {
                            break
                        }
                    }
                }
                return Unit
            }

            17 -> {
                val focused = first as MutableState<Any?>
                val viewModel = second as SearchViewModel
                val focusState = arg as j2.v_2

                focused.value = (focusState as j2.w_2).a()
                // Focus gain is forwarded to the view model, but losing focus only updates the
                // local state.
                if (focusState.a()) {
                    viewModel.setSearchFocused(true)
                }
                return Unit
            }

            18 -> {
                val spanLayout = first as t0.r_2
                val measurer = second as s6.f0_2
                val line = spanLayout.b(arg as Int)
                var itemIndex: Int = line.a
                val spans = line.b

                val result = ArrayList<Any?>(spans.size)
                var offset = 0
                // Each span becomes one (item index, constraints) pair. The item index advances by
                // one per span, while the offset advances by the span width. Example: starting
                // item 10 with spans [1, 2, 1] yields items 10, 11 and 12 at offsets 0, 1 and 3.
                for (i in 0 until spans.size) {
                    val span = (spans[i] as t0.b_2).a.toInt()
                    result.add(Pair(itemIndex, b4.a_2(measurer.b(offset, span))))
                    itemIndex++
                    offset += span
                }
                return result
            }

            19 -> {
                val measurer = first as s6.f0_2
                val itemProvider = second as t0.k
                val lineIndex = arg as Int
                val spanLayout = measurer.e as t0.r_2
                // The item is measured from offset 0 across the whole span of this line.
                val span = spanLayout.e(lineIndex)
                return itemProvider.d2(
                    lineIndex,
                    measurer.b(0, span),
                    0,
                    span,
                    itemProvider.d
                )
            }

            20 -> {
                val resolver = first as t3.k
                val request = second as t3.d0_2
                val onAsyncCompletion = arg as (Any?) -> Any?
                val asyncAdapter = resolver.d
                val platformLoader = resolver.a
                val createDefaultTypeface = resolver.f

                val family = request.a
                var result: Any?
                if (family !is t3.m_2) {
                    result = null
                } else {
                    var fonts: List<*> = family.c
                    val weight = request.b
                    val style = request.c

                    // Exact weight and exact style match
                    var matched = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        // First pass keeps only fonts with the exact requested weight, and only
                        // when style is 0. When it finds nothing, the closest weight is chosen
                        // instead.
                        if ((font as t3.a_2).b == weight && style == 0) {
                            matched.add(font)
                        }
                    }
                    if (matched.isEmpty()) {
                        val styleMatched = ArrayList<Any?>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if (style == 0) {
                                styleMatched.add(font)
                            }
                        }
                        // The filter condition depends only on style, not on the font, so the list
                        // is either kept whole or replaced by an identical copy.
                        if (!styleMatched.isEmpty()) {
                            fonts = styleMatched
                        }
                        val comparison = weight.a(t3.v_2.b)
                        val requestedWeight = weight.a
                        // Below t3.v_2.b, the closest lighter weight is preferred and the closest
                        // heavier one is the fallback. For example, with 200 and 600 available and
                        // 300 requested, 200 is chosen.
                        if (comparison < 0) {
                            var lower: t3.v_2? = null
                            var higher: t3.v_2? = null
                            for (i in 0 until fonts.size) {
                                val candidate = (fonts[i] as t3.a_2).b
                                val candidateWeight = candidate.a
                                if (candidateWeight.compareTo(requestedWeight) < 0) {
                                    // Current weight is less than requested weight
                                    if (lower == null || candidateWeight.compareTo(lower.a) > 0) {
                                        lower = candidate
                                    }
                                } else {
                                    // Reached only when the candidate weight is neither below nor
                                    // above the request, that is equal to it, so the search stops
                                    // at once.
                                    if (candidateWeight.compareTo(requestedWeight) <= 0) {
                                        // Found exact weight
                                        lower = candidate
                                        higher = lower
                                        break
                                    }
                                    if (higher == null || candidateWeight.compareTo(higher.a) < 0) {
                                        higher = candidate
                                    }
                                }
                            }
                            // With no lighter weight available, the closest heavier one is used.
                            if (lower == null) {
                                lower = higher
                            }
                            matched = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as t3.a_2).b == lower) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            val upperBound = t3.v_2.c
                            // Above t3.v_2.c the preference flips: the closest heavier weight
                            // wins, and the closest lighter one is used only when none is heavier.
                            if (weight.a(upperBound) > 0) {
                                var lower: t3.v_2? = null
                                var higher: t3.v_2? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as t3.a_2).b
                                    val candidateWeight = candidate.a
                                    if (candidateWeight.compareTo(requestedWeight) < 0) {
                                        if (lower == null || candidateWeight.compareTo(lower.a) > 0) {
                                            lower = candidate
                                        }
                                    } else {
                                        if (candidateWeight.compareTo(requestedWeight) <= 0) {
                                            lower = candidate
                                            higher = lower
                                            break
                                        }
                                        if (higher == null || candidateWeight.compareTo(higher.a) < 0) {
                                            higher = candidate
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as t3.a_2).b == lower) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                // Only weights up to the upper bound are considered first
                                var lower: t3.v_2? = null
                                var higher: t3.v_2? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as t3.a_2).b
                                    if (candidate.a.compareTo(upperBound.a) <= 0) {
                                        val candidateWeight = candidate.a
                                        if (candidateWeight.compareTo(requestedWeight) < 0) {
                                            if (lower == null || candidateWeight.compareTo(lower.a) > 0) {
                                                lower = candidate
                                            }
                                        } else {
                                            if (candidateWeight.compareTo(requestedWeight) <= 0) {
                                                lower = candidate
                                                higher = lower
                                                break
                                            }
                                            if (higher == null || candidateWeight.compareTo(higher.a) < 0) {
                                                higher = candidate
                                            }
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as t3.a_2).b == lower) {
                                        matched.add(font)
                                    }
                                }
                                // When no weight up to the bound matched, a second search runs
                                // over weights at or above t3.v_2.c with the same rule of heavier
                                // first.
                                if (matched.isEmpty()) {
                                    val lowerBound: t3.v_2? = t3.v_2.c
                                    var below: t3.v_2? = null
                                    var above: t3.v_2? = null
                                    for (i in 0 until fonts.size) {
                                        val candidate = (fonts[i] as t3.a_2).b
                                        if (lowerBound == null || candidate.a.compareTo(lowerBound.a) >= 0) {
                                            val candidateWeight = candidate.a
                                            if (candidateWeight.compareTo(requestedWeight) < 0) {
                                                if (below == null || candidateWeight.compareTo(below.a) > 0) {
                                                    below = candidate
                                                }
                                            } else {
                                                if (candidateWeight.compareTo(requestedWeight) <= 0) {
                                                    below = candidate
                                                    above = below
                                                    break
                                                }
                                                if (above == null || candidateWeight.compareTo(above.a) < 0) {
                                                    above = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (above != null) {
                                        below = above
                                    }
                                    matched = ArrayList(fonts.size)
                                    for (i in 0 until fonts.size) {
                                        val font = fonts[i]
                                        if ((font as t3.a_2).b == below) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    val asyncCache = asyncAdapter.a
                    val loadResult: Pair<List<*>?, Any?>
                    if (matched.size > 0) {
                        val font = matched[0] as t3.a_2
                        // The lookup and the later store share the lock on asyncCache.c. The first
                        // map holds loaded typefaces and the second holds failures recorded with a
                        // null value. A cached failure comes back as a non-null entry whose value
                        // is null, so the loader is not retried and the default typeface is used
                        // at line 561.
                        val cached = synchronized(asyncCache.c as w5.i_2) {
                            val key = t3.f_2(font)
                            var entry = (asyncCache.a as f0.u_2).get(key) as t3.e_2?
                            if (entry == null) {
                                entry = (asyncCache.b as f0.p0_2).g(key) as t3.e_2?
                            }
                            entry
                        }
                        var loaded: Any?
                        if (cached != null) {
                            loaded = cached.a
                        } else {
                            // An exception from the platform loader is replaced by the default
                            // typeface, and that replacement is cached like a real load under the
                            // same key.
                            loaded = try {
                                platformLoader.b(font)
                            } catch (e: Exception) {
                                createDefaultTypeface.invoke(request)
                            }
                            val key = t3.f_2(font)
                            synchronized(asyncCache.c as w5.i_2) {
                                // A null load is recorded in the failure map so later requests for
                                // this font skip the loader.
                                if (loaded == null) {
                                    (asyncCache.b as f0.p0_2).m(key, t3.e_2(null))
                                } else {
                                    (asyncCache.a as f0.u_2).put(key, t3.e_2(loaded))
                                }
                            }
                        }
                        val typeface = if (loaded == null) createDefaultTypeface.invoke(request) else loaded
                        val resolved = zg.b_2.Q(request.d, typeface, font, request.b, request.c)
                        loadResult = Pair(null, resolved)
                    } else {
                        loadResult = Pair(null, createDefaultTypeface.invoke(request))
                    }

                    val asyncFonts = loadResult.first
                    val initialTypeface = loadResult.second
                    if (asyncFonts == null) {
                        result = t3.f0_2(initialTypeface, true)
                    } else {
                        val asyncState = t3.d_2(
                            asyncFonts,
                            initialTypeface,
                            request,
                            asyncAdapter.a,
                            onAsyncCompletion,
                            platformLoader
                        )
                        vp.f0_2.z(asyncAdapter.b, null, TimeoutBlock(asyncState, null, 24), 1)
                        result = t3.e0_2(asyncState)
                    }
                }

                // Reached only when the family is not t3.m_2. A null or t3.g_2 family resolves by
                // weight and style alone, a t3.x_2 family resolves through the platform resolver,
                // and any other family type throws.
                if (result == null) {
                    val platformResolver = resolver.e.b as t3.a0_2
                    val style = request.c
                    val weight = request.b
                    val fallback: t3.f0_2?
                    if (family != null && family !is t3.g_2) {
                        if (family !is t3.x_2) {
                            fallback = null
                        } else {
                            val typeface: Typeface = platformResolver.b(family, weight, style)
                            fallback = t3.f0_2(typeface, true)
                        }
                    } else {
                        val typeface: Typeface = platformResolver.a(weight, style)
                        fallback = t3.f0_2(typeface, true)
                    }
                    if (fallback == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = fallback
                }
                return result
            }

            21 -> {
                val cache = first as r6.b_2
                val request = second as t3.d0_2
                val typefaceResult = arg as t3.g0_2
                // Only results whose a() is true are kept. Any other result removes the entry, so
                // the next identical request resolves again instead of reusing it.
                synchronized(cache.a as w5.i_2) {
                    if (typefaceResult.a()) {
                        (cache.b as f0.u_2).put(request, typefaceResult)
                    } else {
                        (cache.b as f0.u_2).remove(request)
                    }
                }
                return Unit
            }

            22 -> {
                val state = first as State<*>
                val target = second as t8.i_2

                return f3.m0_2(state, target, 8)
            }

            23 -> {
                val navController = first as s8.z
                val owner = second as androidx.lifecycle.v_2
                val controllerImpl = navController.b

                val observer = controllerImpl.r
                // The observer moves only when the owner changes. It is removed from the previous
                // owner's lifecycle before being added to the new one, so it is never registered
                // on two lifecycles or twice on the same one.
                if (owner != controllerImpl.n) {
                    val previousOwner = controllerImpl.n
                    if (previousOwner != null) {
                        val lifecycle = previousOwner.j()
                        if (lifecycle != null) {
                            lifecycle.b(observer)
                        }
                    }
                    controllerImpl.n = owner
                    owner.j().a(observer)
                }

                return t8.w_2()
            }

            24 -> {
                val key = second as String
                val job = first as vp.c2_2

                // The two-argument remove drops the key only while it still maps to this job, so a
                // newer job stored under the same key is left alone.
                ta.b_2.b.remove(key, job)
                return Unit
            }

            25 -> {
                val holder = first as u0.v0_2
                val key = second

                holder.c.i(key)

                return f3.m0_2(holder, key, 9)
            }

            26 -> {
                val registry = first as b2.j_2
                val owner = second as b2.d_2
                val savedValues = arg as Map<*, *>

                return u0.v0_2(registry, savedValues, owner)
            }

            27 -> {
                val callback = first as (Any?, Any?) -> Any?
                val target = second as ReflectionTarget
                // The callback receives the argument's a together with the target's current value.
                callback.invoke((arg as u0.w0_2).a, target.current().value)
                return Unit
            }

            28 -> {
                val state = first as MutableState<*>
                val placeables = second as ArrayList<*>
                val placementScope = arg as c3.p1_2
                val placeAll = k1.q0_2(2, placeables)
                // The flag is set only while these placeables are placed, and is reset before the
                // state read.
                placementScope.a = true
                placeAll.invoke(placementScope)
                placementScope.a = false
                // Read so that the placement observes this state
                state.value
                return Unit
            }

            else -> {
                val navigator = first as AppNavigator
                val searchState = second as MutableState<*>
                navigator.select((searchState.value as SearchResults).text)
                return Unit
            }
*/
            // Kind 3, the selection chip's tap, is in the build; the others are in the comment blocks above (README).
            else -> return Unit
        }
    }
}
