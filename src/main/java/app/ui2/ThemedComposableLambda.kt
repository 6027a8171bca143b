/*
 * Runs one of five composable bodies chosen by `kind`, each taking a Composer and an Int through
 * invoke and returning Unit. The primary constructor takes `kind` and the shared fields directly.
 * The three secondary ones fix kinds 2, 4 and 0 and place their arguments into `first` through
 * `fourth` in the order invoke reads them back, so kinds 1 and 3 come only from the primary
 * constructor. Kind 0 emits content, title and footer with colors picked by the dark-theme flag.
 * Kind 1 emits a layout node holding `unnamed.b_2.a` and a padded `z8_2.a`. Kind 3 builds a search
 * bar with cached callbacks, and kinds 2 and 4 forward to other composables.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.DrawableResource

// One class for several composable bodies; `kind` picks which one runs.
class ThemedComposableLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val flag: Boolean
) : (Any?, Any?) -> Any? {

    /**
     * `changed` is accepted but not stored. The kind 2 branch computes its own value with
     * q1.r_2.G(7) instead.
     */
    constructor(
        modifier: Modifier,
        text: String,
        flag: Boolean,
        firstValue: DrawableResource,
        secondValue: DrawableResource,
        changed: Int
    ) : this(2, modifier, text, firstValue, secondValue, flag)

    /**
     * `slot` goes into `first` and `modifier` into `second`. Any kind outside 0 to 3, not just 4,
     * reaches the branch that reads them back in this order. `changed` is not stored.
     */
    constructor(
        modifier: Modifier,
        flag: Boolean,
        action: Function0<*>,
        slot: Function2<*, *, *>,
        content: ComposableLambda,
        changed: Int
    ) : this(4, slot, modifier, action, content, flag)

    /**
     * `footer` lands in `second` and `colors` in `third`, matching the casts in the kind 0 branch.
     * `isDarkTheme` becomes `flag`.
     */
    constructor(
        content: Function2<*, *, *>?,
        colors: t3_2,
        isDarkTheme: Boolean,
        footer: Function2<*, *, *>?,
        title: ComposableLambda
    ) : this(0, content, footer, colors, title, isDarkTheme)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val content = first as Function2<*, *, *>?
                val colors = third as t3_2
                val footer = second as Function2<*, *, *>?
                val title = fourth as ComposableLambda?
                val composer = p1 as Composer
                val code = p2 as Int
                // Same gate as the other bodies: the low bit of `code`, and whether its two low
                // bits are other than 2, go to Q. When Q returns false, composer.T() runs instead.
                if (composer.Q(code and 1, (code and 3) != 2)) {
                    val isDarkTheme = flag
                    if (content != null) {
                        // Both branches call composer.Z with their own key and are followed by
                        // composer.q(false), so the calls pair up whether or not `content` is
                        // null. The null branches of content and footer share the key -884844471.
                        composer.Z(-864613344)
                        val contentColorLocal = t1_2.a
                        // Colors pair up by theme: content uses b or e, title uses a or d, and
                        // footer uses c or f. The first of each pair is chosen when isDarkTheme is
                        // true.
                        val contentColor = if (isDarkTheme) colors.b else colors.e
                        q1.r_2.a(
                            contentColorLocal.a(l2.u_2(contentColor)),
                            y1.h_2.c(1241781204, b2.a_2(3, content), composer),
                            composer,
                            56
                        )
                    } else {
                        composer.Z(-884844471)
                    }
                    composer.q(false)
                    val contentColorLocal = t1_2.a
                    val titleColor = if (isDarkTheme) colors.a else colors.d
                    // The title section is emitted even when content and footer are null, and its
                    // lambda also captures both of them.
                    q1.r_2.a(
                        contentColorLocal.a(l2.u_2(titleColor)),
                        y1.h_2.c(-893579015, e1.k(content, footer, title, 10), composer),
                        composer,
                        56
                    )
                    if (footer != null) {
                        composer.Z(-863399043)
                        val bodyColor = if (isDarkTheme) colors.c else colors.f
                        // This reuses the `t1_2.a` value read just before the title section.
                        q1.r_2.a(
                            contentColorLocal.a(l2.u_2(bodyColor)),
                            y1.h_2.c(-782441013, b2.a_2(4, footer), composer),
                            composer,
                            56
                        )
                    } else {
                        composer.Z(-884844471)
                    }
                    composer.q(false)
                } else {
                    composer.T()
                }
            }
            1 -> {
                val state: State<*> = first as MutableState
                val padding = second as PaddingValues
                val item = third as oc.m_2
                val handler = fourth as kb.c_2
                val composer = p1 as Composer
                val code = p2 as Int
                if (composer.Q(code and 1, (code and 3) != 2)) {
                    val alignment = e2.c_2.z
                    // The node steps below run in this order: the column policy, then locals, then
                    // the key hash through q1.r_2.v, then q1.r_2.z, and finally the materialized
                    // modifier.
                    val columnPolicy = q0.r_2.a(q0.g_2.c, alignment, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val modifier = e2.o_2.b
                    val materialized = e2.a_2.c(modifier, composer)
                    val constructor = e3.f_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    q1.r_2.D(columnPolicy, composer, e3.f_2.f)
                    q1.r_2.D(localMap, composer, e3.f_2.e)
                    q1.r_2.v(composer, keyHash, e3.f_2.g)
                    q1.r_2.z(composer, e3.f_2.h)
                    q1.r_2.D(materialized, composer, e3.f_2.d)
                    // The first argument is chosen from state.value: `unnamed.h_2.a` when its z is
                    // true, otherwise an `unnamed.g_2` built from A when A is positive, otherwise
                    // null. For example, z false and A 0 gives null. state.value is read anew for
                    // each check.
                    unnamed.b_2.a(
                        if ((state.value as mc.j0_2).z) {
                            unnamed.h_2.a
                        } else if ((state.value as mc.j0_2).A > 0L) {
                            unnamed.g_2((state.value as mc.j0_2).A)
                        } else {
                            null
                        },
                        null,
                        composer,
                        0
                    )
                    q0.b_2.h(q0.t1_2.e(modifier, 5), composer)
                    val colorSchemeLocal = r1_2.a
                    // `surfaceColor` and the background both use field F of the ColorScheme read
                    // through `r1_2.a`, which is looked up twice.
                    val surfaceColor = (composer.k(colorSchemeLocal) as ColorScheme).F
                    val background = k0.p_2.f(modifier, (composer.k(colorSchemeLocal) as ColorScheme).F, l2.f0_2.b)
                    val layoutDirection = b4.m_2.Ltr
                    // Padding is resolved for a fixed Ltr direction and passed through q0.b_2.D
                    // with 0f and padding.d. The inner lambda captures flag, item and handler.
                    z8_2.a(
                        q0.b_2.D(
                            background,
                            q0.b_2.m(padding, layoutDirection),
                            0.0f,
                            q0.b_2.l(padding, layoutDirection),
                            padding.d,
                            2
                        ),
                        null,
                        surfaceColor,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        y1.h_2.c(-1307707510, qb.b_2(flag, item, handler), composer),
                        composer,
                        12582912,
                        122
                    )
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
            2 -> {
                val modifier = first as Modifier
                val text = second as String
                val firstValue = third as DrawableResource
                val secondValue = fourth as DrawableResource
                val composer = p1 as Composer
                // p2 is not read here. The change value is always q1.r_2.G(7), and `flag` is
                // passed straight on.
                val changed = q1.r_2.G(7)
                ie.b_2.f(modifier, text, flag, firstValue, secondValue, composer, changed)
            }
            3 -> {
                val searchViewModel = first as sc.q_2
                val focusRequester = second as j2.r_2
                val expandedState = third as MutableState
                val keyboard = fourth as f3.m2_2
                val composer = p1 as Composer
                val code = p2 as Int
                if (composer.Q(code and 1, (code and 3) != 2)) {
                    val searchBar = v6_2.a
                    val query = searchViewModel.g()
                    var text = query.a
                    val type = query.b
                    // Author and narrator searches show their kind in front of the query.
                    if (type == sc.i_2.AUTHOR) {
                        text = y8.a_2.i("Author: ", text)
                    } else if (type == sc.i_2.NARRATOR) {
                        text = y8.a_2.i("Narrator: ", text)
                    }
                    val focusModifier = j2.c_2.j(e2.o_2.b, focusRequester)
                    // The focus callback is reused from composer.N() unless composer.i reports a
                    // change in `searchViewModel` or the stored value equals `q1.m_2.a`. In those
                    // cases a new `r6_2` capturing `expandedState` and `searchViewModel` is stored
                    // with k0.
                    val viewModelChanged = composer.i(searchViewModel)
                    var onFocusChanged = composer.N()
                    val empty = q1.m_2.a
                    if (viewModelChanged || onFocusChanged === empty) {
                        onFocusChanged = r6_2(expandedState, searchViewModel, 17)
                        composer.k0(onFocusChanged)
                    }
                    val fieldModifier = q0.b_2.B(j2.c_2.t(focusModifier, onFocusChanged as Function1<*, *>), 20, 0.0f, 2)
                    // composer.i is called again, so the query callback checks `searchViewModel`
                    // on its own, independently of the focus callback.
                    val viewModelChangedAgain = composer.i(searchViewModel)
                    var queryChangeCallback = composer.N()
                    if (viewModelChangedAgain || queryChangeCallback === empty) {
                        queryChangeCallback = sc.e_2(searchViewModel, 3)
                        composer.k0(queryChangeCallback)
                    }
                    val onQueryChange = queryChangeCallback as Function1<*, *>
                    var searchCallback = composer.N()
                    // `onSearch` and `onExpandedChange` capture nothing from this body. They are
                    // created only when the stored value equals `q1.m_2.a` and are reused
                    // afterwards.
                    if (searchCallback === empty) {
                        searchCallback = q1.x0_2(16)
                        composer.k0(searchCallback)
                    }
                    val onSearch = searchCallback as Function1<*, *>
                    var expandedCallback = composer.N()
                    if (expandedCallback === empty) {
                        expandedCallback = a1.a_2(1)
                        composer.k0(expandedCallback)
                    }
                    val onExpandedChange = expandedCallback as Function1<*, *>
                    // Only this leading icon lambda and the focus callback capture
                    // `expandedState`. The trailing icon captures just `searchViewModel`.
                    val leadingIcon = y1.h_2.c(
                        1926569118,
                        cc.g_2(expandedState, searchViewModel, keyboard, focusRequester, 9),
                        composer
                    )
                    val trailingIcon = y1.h_2.c(-1636222723, c2.a0_2(searchViewModel, 29), composer)
                    // `flag` is passed as the sixth argument, right after the field modifier, and
                    // `sc.c_2.a` as the seventh.
                    searchBar.a(
                        text,
                        onQueryChange,
                        onSearch,
                        onExpandedChange,
                        fieldModifier,
                        flag,
                        sc.c_2.a,
                        leadingIcon,
                        trailingIcon,
                        null,
                        composer,
                        918580608
                    )
                } else {
                    composer.T()
                }
            }
            else -> {
                val modifier = second as Modifier
                val action = third as Function0<*>
                val slot = first as Function2<*, *, *>
                val content = fourth as ComposableLambda
                val composer = p1 as Composer
                // As in kind 2, p2 is ignored and the change value is fixed at q1.r_2.G(24961).
                val changed = q1.r_2.G(24961)
                zb.a_2.a(modifier, flag, action, slot, content, composer, changed)
            }
        }
        // Every kind returns Unit, including gated branches that only called composer.T().
        return Unit
    }
}
