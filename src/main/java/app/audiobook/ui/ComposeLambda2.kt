package app.audiobook.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.navigation.NavBackStackEntry
import app.discover.ViewModelAction0
import app.audiobook.categories.WriteReviewStyles
import app.account.BookCategoryProcessed
import app.account.icon
import app.account.name
import app.account.selected
import app.account.visible
import app.protocol.CaseInvoker
import app.audiobook.components.SearchChipKt
import app.ui.ModelRequest
import app.navigation.AppNavigator
import app.ui.flag
import app.ui.gate
import q1.*
import app.ui2.a
import app.ui2.c
import e2.e
import km.a
import app.ui.dialog.DialogComposables
import app.review.ScreenStyles as ReviewScreensKt
import app.review.WriteReviewScreen
import app.audiobook.factory.Function0Holder
import app.audiobook.initializers.ViewModelInit
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.reviews.ReviewsState
import app.audiobook.overlay.OverlayState
import app.ui3.PlayerScreens
*/
import app.audiobook.reader.ReaderViewModel
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.audiobook.review.ChangeObserverHolder
import app.reviews.ui.ReviewScreensKt
*/
import app.review.WriteReviewViewModel
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.book.ui.ReviewData
import app.audiobook.reviewform.ReviewFormState
import app.audiobook.reviewitems.ReviewItemsKt
import app.audiobook.sheets.ComposableLambdas
import app.ui.ModelRequest
*/
import app.audiobook.util.NodeUpdaters
import app.ui.dialog.buttonContent
import app.ui2.k
import q0.e
import q1.N
import q1.Q
import q1.S
import q1.T
import q1.d0
import q1.i
import q1.k
import q1.k0
import q1.l
import q1.m
import q1.n0
import q1.q

/**
 * Lambda de três argumentos compartilhada por vários pontos do código.
 *
 * O comportamento é selecionado por [caseIndex]; [arg1] e [arg2] guardam
 * os valores capturados por cada caso.
 */
class ComposeLambda2(@JvmField val arg1: Any?, @JvmField val arg2: Any?, @JvmField val caseIndex: Int) : zm.o_2 {

    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = e2.o_2.b
        val empty = q1.m_2.a
        val unit = Unit.a
        return when (caseIndex) {

            0 -> {
                val state = arg1 as ModelRequest
                val navController = arg2 as AppNavigator
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                // Bit 0 of changed forces composition. A 0x11 pattern other than 16 means some
                // input changed, and the body is skipped only when neither holds.
                if (composer.Q(changed and 1, changed and 0x11 != 16)) {
                    val policy = q0.n1_2.a(q0.g_2.a, e2.c_2.w, composer, 48)
                    val keyHash = composer.T
                    val co = composer.m()
                    val cq = e2.a_2.c(modifier, composer)
                    val applier = e3.f_2.b
                    // The node must be created on first insertion and reused on recomposition. The
                    // setters that follow are applied in the same order every time: measure
                    // policy, locals, key hash, update, modifier.
                    composer.d0()
                    if (composer.S) {
                        composer.l(applier)
                    } else {
                        composer.n0()
                    }
                    q1.r_2.D(policy, composer, e3.f_2.f)
                    q1.r_2.D(co, composer, e3.f_2.e)
                    q1.r_2.v(composer, keyHash.hashCode(), e3.f_2.g)
                    q1.r_2.z(composer, e3.f_2.h)
                    q1.r_2.D(cq, composer, e3.f_2.d)

                    // The search chip is only emitted when the gate flag check returns false. Both
                    // branches open a group with Z so the group structure stays balanced for
                    // q(false).
                    if (!android.support.v4.media.session.b_2.O(state.gate.flag)) {
                        composer.Z(-784536694)
                        val dirtyPartial = composer.i(navController)
                        var searchAction = composer.N()
                        // The action is rebuilt whenever navController changes identity. Otherwise
                        // the cached lambda is reused, so the chip does not see a fresh callback
                        // on every recomposition.
                        if (dirtyPartial || searchAction == empty) {
                            searchAction = ViewModelAction0(navController, 4)
                            composer.k0(searchAction)
                        }
                        val cqSearch = k0.p_2.j(modifier, false, null, null, searchAction as Function0<Any?>, 15)
                        // A 1000-unit corner radius exceeds any chip height here, so every corner
                        // becomes a full semicircle and the chip renders as a pill.
                        val cornerRadius = 1000f
                        val circleShape = y0.b_2(cornerRadius)
                        val clipped = i2.h_2.c(cqSearch, RoundedCornerShape(circleShape, circleShape, circleShape, circleShape))
                        val colorsLocal = m1.r1_2.a
                        val bg = (composer.k(colorsLocal) as ColorScheme).a
                        val circleShape2 = y0.b_2(cornerRadius)
                        val shape2 = RoundedCornerShape(circleShape2, circleShape2, circleShape2, circleShape2)
                        val backgroundLong = l2.y0_2(bg)
                        val bgModifier = clipped.e(k0.w_2(1.6f, backgroundLong, shape2))
                        val onSurfaceColor = l2.u_2.b(0.5f, (composer.k(colorsLocal) as ColorScheme).c)
                        m1.z8_2.a(bgModifier, null, onSurfaceColor, 0L, 0f, 0f, null, ClickableIcon.content, composer, 12582912, 122)
                    } else {
                        composer.Z(-788304279)
                    }
                    composer.q(false)
                    composer.Z(-788304279)
                    composer.q(false)

                    q0.b_2.h(q0.t1_2.m(modifier, 4f), composer)
                    val cqBtn = q0.b_2.B(modifier, 8f, 0f, 2)
                    val cornerDpBtn = 36f
                    val iconTintBtn = ea.g_2.J(14)
                    val labelText = state.label
                    val selected = state.enabled
                    val dirtyExit = composer.i(navController)
                    var exitAction = composer.N()
                    if (dirtyExit || exitAction == empty) {
                        exitAction = ViewModelAction0(navController, 5)
                        composer.k0(exitAction)
                    }
                    SearchChipKt.SearchChip(cqBtn, exitAction as Function0<Any?>, selected, labelText, cornerDpBtn, iconTintBtn, composer, 221190, 0)

                    composer.q(true)
                } else {
                    composer.T()
                }
                unit
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            1 -> {
                val mutex = arg1 as fq.c_2
                val owner = arg2 as fq.b_2
                val cause = p1 as Throwable?
                val value = p2 as km.e0_2?
                val context = p3 as om.i_2?

                fq.c_2.h.set(mutex, owner.b)
                // The owner is written into the shared field before g runs. A reader that observes
                // the release through g therefore already sees the new owner.
                mutex.g(owner.b)
                unit
            }

            2 -> {
                val block = arg1 as zm.a_2
                val completion = arg2 as zm.k
                val raw = p1 as e2.r_2?
                val composer2 = p2 as q1.q_2
                val changed2 = p3 as Int

                composer2.Z(759876635)
                var holder = composer2.N()
                // The holder is created only once per composition slot. Later changes to block do
                // not replace it.
                if (holder == empty) {
                    holder = q1.r_2.s(block)
                    composer2.k0(holder)
                }
                val typographyHolder = holder as q1.q2_2

                var colAlphaHolder = composer2.N()
                if (colAlphaHolder == empty) {
                    // The animation is seeded from the holder value at first composition only.
                    // Later recompositions keep the same animation instance.
                    val colAlphaSeed = (typographyHolder.value as k2.b_2).a
                    val fromLong = k2.b_2(colAlphaSeed)
                    val toLongSeed = k1.o0_2.b
                    val toLong = k2.b_2(k1.o0_2.c)
                    colAlphaHolder = i0.c_2(fromLong, toLongSeed, toLong, 8)
                    composer2.k0(colAlphaHolder)
                }
                val colorStop = colAlphaHolder as i0.c_2

                val dirty = composer2.i(colorStop)
                var effectAction = composer2.N()
                if (dirty || effectAction == empty) {
                    effectAction = EffectLambda(typographyHolder, colorStop, null, 13)
                    composer2.k0(effectAction)
                }
                q1.r_2.h(unit, composer2, effectAction as zm.n_2)

                val fromMainColor = colorStop.c
                val dirtyMain = composer2.g(fromMainColor)
                var capturedValue = composer2.N()
                if (dirtyMain || capturedValue == empty) {
                    capturedValue = k1.m0_2(fromMainColor, 0)
                    composer2.k0(capturedValue)
                }
                // The completion receives a cached lambda keyed on the animation's main value, and
                // its returned modifier becomes this case's result.
                val result = completion.invoke(capturedValue as zm.a_2) as e2.r_2
                composer2.q(false)
                result
            }

            3 -> {
                val builderAction = arg1 as zm.k
                val content = arg2 as l0.c_2?
                val stateHolder = p1 as q0.u_2?
                val composer3 = p2 as q1.q_2
                val changed3 = p3 as Int

                if (composer3.Q(changed3 and 1, changed3 and 0x11 != 16)) {
                    var builder = composer3.N()
                    if (builder == empty) {
                        builder = l0.d_2()
                        composer3.k0(builder)
                    }
                    (builder as l0.d_2).a.clear()
                    builderAction.invoke(builder)
                    builder.a(content, composer3, 0)
                } else {
                    composer3.T()
                }
                unit
            }

*/
            4 -> {
                val state = arg1 as ReaderViewModel
                val navController = arg2 as AppNavigator
                val backStackEntry = p1 as NavBackStackEntry
                val composer4 = p2 as Composer
                val changed4 = p3 as Int

                val reflection = kotlin.jvm.internal.z.a
                // The route config is read from the back stack entry. This cast fails if the
                // destination was not registered with WriteReviewConfig arguments.
                val config = l9.a_2.L(backStackEntry, reflection.b(WriteReviewConfig::class.java)) as WriteReviewConfig

                // Get WriteReviewViewModel
                val vmClass = reflection.b(WriteReviewViewModel::class.java)
                val parentComposer = composer4

                // The factory lambda is recreated when either the config or the reader state
                // changes, so the view model factory never captures stale arguments.
                val dirty = parentComposer.g(config) or parentComposer.i(state)
                var factory = parentComposer.N()
                if (dirty || factory == empty) {
                    factory = Function0Holder(config, state, 16)
                    parentComposer.k0(factory)
                }
                val factoryLambda = factory as Function1<Any?, Any?>

                // The composition must provide a ViewModelStoreOwner; without one, the review
                // screen cannot obtain its view model, so this throws.
                val localViewModelStoreOwner = c6.a_2.a(composer4) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

                val vm = oa.a_2.I(
                    vmClass,
                    localViewModelStoreOwner,
                    q0.y_2.j(reflection, WriteReviewViewModel::class.java, ViewModelInit(4), factoryLambda),
                    if (localViewModelStoreOwner is HasDefaultViewModelProviderFactory) localViewModelStoreOwner.defaultViewModelCreationExtras else b6.a_2.b,
                    composer4
                )

                ReviewScreensKt.WriteReviewScreen(
                    null,
                    vm as WriteReviewViewModel,
                    navController,
                    composer4,
                    0
                )
                unit
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            5 -> {
                val themeSource = arg1 as b4.m_2
                val themeViewModel = arg2 as y1.c_2
                val colorSchemeProvider = p1 as q0.m0_2?
                val composer5 = p2 as q1.q_2
                val changed5 = p3 as Int

                if (composer5.Q(changed5 and 1, changed5 and 0x11 != 16)) {
                    val liveValue = f3.n1_2.n.a(themeSource)
                    q1.r_2.a(liveValue, themeViewModel, composer5, 8)
                } else {
                    composer5.T()
                }
                unit
            }

            6 -> {
                val animScope = arg1 as b4.c_2
                val animationOffset = arg2 as i0.c_2
                val layoutScope = p1 as l2.j_2
                val phaseStep1 = p2 as k2.e_2
                val phaseStep2 = p3 as b4.m_2?

                val target = (1 - (animationOffset.d() as Number).toFloat()) * m1.g7_2.a
                val offset = animScope.X(target)
                val raw = td.t_2.d(0L, phaseStep1.a)
                // The offset is packed into both 32-bit halves of one Long and then unpacked
                // again, so x and y receive the same radius. For offset 8f, both decodedX and
                // decodedY equal 8f.
                val encoded = (offset.toRawBits().toLong() shl 32) or (offset.toRawBits().toLong() and 0xFFFFFFFFL)
                val decodedX = Float.fromBits((encoded shr 32).toInt())
                val decodedY = Float.fromBits((encoded and 0xFFFFFFFFL).toInt())
                // The same corner radius is used for all four corners
                val corner = (decodedX.toRawBits().toLong() shl 32) or (decodedY.toRawBits().toLong() and 0xFFFFFFFFL)
                l2.j_2.c(
                    layoutScope,
                    k2.d_2(raw.a, raw.b, raw.c, raw.d, corner, corner, corner, corner),
                )
                unit
            }

            7 -> {
                val stateList = arg1 as ReviewsState?
                val items = arg2 as List<*>
                val itemScope = p1 as s0.b_2
                val composer = p2 as q1.q_2
                val changed = p3 as Int

                if (composer.Q(changed and 1, changed and 0x11 != 16)) {
                    // stateList must be non-null here; a null ReviewsState throws before the
                    // header is drawn.
                    WordDetailsKt.ReviewsCountHeader(stateList!!, items.size, composer, 0)
                } else {
                    composer.T()
                }
                unit
            }

            8 -> {
                val wordText = arg1 as String
                val onAddToListClick = arg2 as zm.a_2
                val itemScope = p1 as s0.b_2
                val composer = p2 as q1.q_2
                val changed = p3 as Int

                if (composer.Q(changed and 1, changed and 0x11 != 16)) {
                    val containerColor = (composer.k(m1.j7_2.a) as m1.i7_2).c
                    val contentColor = (composer.k(m1.r1_2.a) as m1.q1_2).r
                    m1.z8_2.a(
                        h0.f0_2.a(q0.t1_2.d(modifier, 1.0f)),
                        containerColor,
                        contentColor,
                        0L, 0, 0.0f,
                        null,
                        y1.h_2.c(
                            1204662308,
                            ItemContentLambda(wordText, onAddToListClick, 24),
                            composer,
                        ),
                        composer, 12607488, 104,
                    )
                } else {
                    composer.T()
                }
                unit
            }

            9 -> {
                val state = arg1 as OverlayState
                val navController = arg2 as AppNavigator
                val innerPadding = p1 as q0.h1_2
                val composer9 = p2 as q1.q_2
                var changed9 = p3 as Int

                val dirty = changed9
                // When the caller did not report innerPadding's state, it is compared here. Value
                // 4 marks it changed and 2 marks it unchanged, so the skip test below uses the
                // 0x13 mask with 18.
                if (dirty and 6 == 0) {
                    changed9 = dirty or if (composer9.g(innerPadding)) 4 else 2
                }
                if (composer9.Q(changed9 and 1, changed9 and 0x13 != 18)) {
                    val fillModifier = q0.t1_2.c
                    val policy = q0.m_2.d(e2.c_2.a, false)
                    val keyHash = composer9.T
                    val co = composer9.m()
                    val cq = e2.a_2.c(fillModifier, composer9)
                    val applier = e3.f_2.b
                    composer9.d0()
                    if (composer9.S) {
                        composer9.l(applier)
                    } else {
                        composer9.n0()
                    }
                    q1.r_2.D(policy, composer9, e3.f_2.f)
                    q1.r_2.D(co, composer9, e3.f_2.e)
                    q1.r_2.v(composer9, keyHash.hashCode(), e3.f_2.g)
                    q1.r_2.z(composer9, e3.f_2.h)
                    q1.r_2.D(cq, composer9, e3.f_2.d)

                    val definition = state.content.data.value
                    composer9.Z(-1144405859)
                    val entries = Kind.values()
                    composer9.Z(454655589)
                    composer9.q(false)

                    val layoutDirection = b4.m_2.Ltr

                    val lvWeak = q0.e2_2.w
                    val leftInsets = q0.p_2.f(composer9).l
                    val rightInsets = q0.p_2.f(composer9).p
                    val currentTheme = q0.x1_2(leftInsets, rightInsets)
                    val sides = q0.b_2.i
                    val insets = q0.b_2.j(q0.c1_2(currentTheme, 48), composer9)
                    val offsetY = insets.b()
                    val offsetX = insets.a()
                    // Padding is resolved for left-to-right layout regardless of the actual
                    // direction.
                    val paddingStart = q0.b_2.m(innerPadding, layoutDirection)
                    val paddingEnd = q0.b_2.l(innerPadding, layoutDirection)
                    val safePadding = q0.j1_2(paddingStart, offsetY, paddingEnd, offsetX)
                    composer9.q(false)

                    DictionaryScreens.DictionarySection(state, navController, safePadding, composer9, 0)

                    WordDetailsKt.WordDetailsSection(state, navController, composer9, 0)

                    PlayerScreens.PlayerSection(state, navController, safePadding, composer9, 6)

                    val dirtyDismiss = composer9.i(navController)
                    var dismissSpeed = composer9.N()
                    if (dirtyDismiss || dismissSpeed == empty) {
                        dismissSpeed = ViewModelAction0(navController, 18)
                        composer9.k0(dismissSpeed)
                    }
                    WordDetailsKt.WordDetailsDialog(state, dismissSpeed as zm.a_2, composer9, 0)

                    composer9.q(true)
                } else {
                    composer9.T()
                }
                unit
            }

*/
            // Kinds 1 to 17 but 10 and 15 are in this file's comment blocks (out of the build).
            10 -> {
                val example = arg1 as String
                val navController = arg2 as AppNavigator
                val elevatedScope = p1 as ColumnScope
                val composer10 = p2 as Composer
                val changed10 = p3 as Int

                if (composer10.Q(changed10 and 1, changed10 and 0x11 != 16)) {
                    val cqCard = q0.t1_2.d(modifier, 1.0f)
                    val policyCard = q0.m_2.d(e2.c_2.a, false)
                    val hashCard = composer10.T.hashCode()
                    val coCard = composer10.m()
                    val modifierCard = e2.a_2.c(cqCard, composer10)
                    val applierCard = e3.f_2.b
                    composer10.d0()
                    if (composer10.S) composer10.l(applierCard) else composer10.n0()
                    val measurePolicySetter = e3.f_2.f
                    q1.r_2.D(policyCard, composer10, measurePolicySetter)
                    val localMapSetter = e3.f_2.e
                    q1.r_2.D(coCard, composer10, localMapSetter)
                    val keyHashSetter = e3.f_2.g
                    q1.r_2.v(composer10, hashCard, keyHashSetter)
                    val nodeUpdate = e3.f_2.h
                    q1.r_2.z(composer10, nodeUpdate)
                    val modifierSetter = e3.f_2.d
                    q1.r_2.D(modifierCard, composer10, modifierSetter)

                    val cqPadding = q0.t1_2.d(modifier, 0.9f)
                    val margins = k0.p_2.q(composer10)
                    val modifierPadding = k0.p_2.r(cqPadding, margins, true)
                    val handler = e2.c_2.e
                    val modifierAlign = q0.p_2.b.e(modifierPadding, handler)
                    val policyRow = q0.r_2.a(q0.g_2.e, e2.c_2.z, composer10, 54)
                    val hashRow = composer10.T.hashCode()
                    val coRow = composer10.m()
                    val modifierRow = e2.a_2.c(modifierAlign, composer10)
                    composer10.d0()
                    if (composer10.S) composer10.l(applierCard) else composer10.n0()

                    q1.r_2.D(policyRow, composer10, measurePolicySetter)
                    q1.r_2.D(coRow, composer10, localMapSetter)
                    // The row node reuses the setters from the outer box. Both nodes are closed by
                    // the two q(true) calls at the end of this case.
                    NodeUpdaters.updateKeyHash(hashRow, composer10, keyHashSetter, composer10, nodeUpdate)
                    q1.r_2.D(modifierRow, composer10, modifierSetter)

                    q0.b_2.h(q0.t1_2.e(modifier, 30f), composer10)

                    val typography = composer10.k(m1.ga.a) as Typography
                    val primaryColor = typography.k
                    m1.m9_2.b(
                        example,
                        null, 0L, 0L, null,
                        null, null, 0L,
                        a4.k(3),
                        0L, 0, false,
                        0, 0,
                        primaryColor,
                        composer10, 0, 0, 130046,
                    )

                    q0.b_2.h(q0.t1_2.e(modifier, 15f), composer10)

                    val dirtyToast = composer10.i(navController)
                    var dismissToast = composer10.N()
                    if (dirtyToast || dismissToast == empty) {
                        dismissToast = ViewModelAction0(navController, 21)
                        composer10.k0(dismissToast)
                    }
                    m1.y_2.b(
                        dismissToast as Function0<Any?>,
                        null, false, null, null,
                        null, null, null,
                        DialogComposables.buttonContent, composer10,
                        805306368, 510
                    )

                    q0.b_2.h(q0.t1_2.e(modifier, 15f), composer10)

                    composer10.q(true)
                    // One close for the row and one for the outer box. Removing either one
                    // unbalances the composer's group stack.
                    composer10.q(true)
                } else {
                    composer10.T()
                }
                unit
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.

            11 -> {
                val vm = arg1 as y1.c_2
                val inputContent = arg2 as zm.n_2
                val sheetScope = p1 as q0.u_2
                val composer11 = p2 as q1.q_2
                val changed11 = p3 as Int

                if (composer11.Q(changed11 and 1, changed11 and 0x11 != 16)) {
                    val cqSheet = q0.t1_2.d(modifier, 1.0f)
                    val policy = q0.r_2.a(q0.g_2.c, e2.c_2.y, composer11, 0)
                    val keyHash = composer11.T
                    val co = composer11.m()
                    val cqInner = e2.a_2.c(cqSheet, composer11)
                    val applier = e3.f_2.b
                    composer11.d0()
                    if (composer11.S) {
                        composer11.l(applier)
                    } else {
                        composer11.n0()
                    }
                    q1.r_2.D(policy, composer11, e3.f_2.f)
                    q1.r_2.D(co, composer11, e3.f_2.e)
                    q1.r_2.v(composer11, keyHash.hashCode(), e3.f_2.g)
                    q1.r_2.z(composer11, e3.f_2.h)
                    q1.r_2.D(cqInner, composer11, e3.f_2.d)

                    inputContent.invoke(composer11, 0)
                    q0.b_2.h(q0.t1_2.e(modifier, 16f), composer11)

                    m1.z8_2.a(
                        q0.t1_2.d(q0.t1_2.e(modifier, 1f), 1.0f),
                        null,
                        l2.u_2.b(0.5f, (composer11.k(m1.r1_2.a) as m1.q1_2).B),
                        0L,
                        0f,
                        0f,
                        null,
                        ComposableLambdas.dividerContent,
                        composer11,
                        12582918,
                        122
                    )

                    // The column is closed before the dismiss handler, so that call is emitted as
                    // a sibling of the column rather than a child.
                    composer11.q(true)
                    val dirtySheet = composer11.g(vm)
                    var dismissSheet = composer11.N()
                    if (dirtySheet || dismissSheet == empty) {
                        dismissSheet = m0.w_2(vm, 12)
                        composer11.k0(dismissSheet)
                    }
                    a.a_2.c(
                        null, null, null, null, null,
                        null, false, null,
                        dismissSheet as zm.k, composer11, 0, 511
                    )
                } else {
                    composer11.T()
                }
                unit
            }

            12 -> {
                val state = arg1 as q1.q2_2
                val navController = arg2 as AppNavigator
                val lazyItemScope = p1 as s0.b_2
                val composer12 = p2 as q1.q_2
                val changed12 = p3 as Int

                if (composer12.Q(changed12 and 1, changed12 and 0x11 != 16)) {
                    val policy = q0.r_2.a(q0.g_2.c, e2.c_2.y, composer12, 0)
                    val keyHash = composer12.T
                    val co = composer12.m()
                    val cqItem = e2.a_2.c(modifier, composer12)
                    val applier = e3.f_2.b
                    composer12.d0()
                    if (composer12.S) {
                        composer12.l(applier)
                    } else {
                        composer12.n0()
                    }
                    q1.r_2.D(policy, composer12, e3.f_2.f)
                    q1.r_2.D(co, composer12, e3.f_2.e)
                    q1.r_2.v(composer12, keyHash.hashCode(), e3.f_2.g)
                    q1.r_2.z(composer12, e3.f_2.h)
                    q1.r_2.D(cqItem, composer12, e3.f_2.d)

                    // The form state is read three times from state.value. A concurrent write
                    // between reads could mix fields from two states.
                    val currentAction = (state.value as ReviewFormState).body
                    val currentMethod = (state.value as ReviewFormState).score
                    val currentProtocol = (state.value as ReviewFormState).label

                    ReviewItemsKt.ReviewItem(
                        null,
                        state,
                        ReviewData(currentMethod, currentAction, currentProtocol, true),
                        navController,
                        composer12,
                        0
                    )

                    q0.b_2.h(q0.t1_2.e(modifier, 12f), composer12)

                    composer12.q(true)
                } else {
                    composer12.T()
                }
                unit
            }

            13 -> {
                val state = arg1 as v0.b_2
                val density = arg2 as b4.m_2
                val offset = p1 as Float
                val velocity = p2 as Float
                var target = p3 as Float

                var active = l9.a_2.C(state, offset)
                if (state.j().e != m0.k1_2.Vertical && density != b4.m_2.Ltr) {
                    active = !active
                }
                val controlled = state.j().b
                // A zero divisor yields range 0 rather than a NaN or infinite fraction. partial is
                // the fractional part of the progress, so range 2.7 gives partial 0.7 and range
                // -1.3 gives partial -0.3.
                val range = if (controlled == 0) 0f else l9.a_2.u(state) / controlled
                val partial = range - range.toInt()

                // 0: below the velocity threshold, 1: positive direction, 2: negative direction
                var direction = 0
                val threshold = state.n
                // An offset whose magnitude reaches the threshold picks a direction from its sign.
                // A smaller offset keeps direction 0 and falls through to the position-based
                // decision below.
                if (!(abs(offset) < threshold.X(n0.l_2.a))) {
                    direction = if (offset > 0.0f) 1 else 2
                }

                if (direction == 0) {
                    // The position-based decision runs in order. More than halfway into the next
                    // item flips to the opposite of active. Past the minimum-distance fraction
                    // keeps active. Otherwise the smaller-magnitude value wins.
                    val useVelocity = if (abs(partial) > 0.5f) {
                        !active
                    } else if (abs(range) >= abs(min(state.n.X(v0.b0_2.a), state.l() / 2.0f) / state.l())) {
                        active
                    } else {
                        abs(velocity) < abs(target)
                    }
                    if (useVelocity) {
                        target = velocity
                    }
                } else if (direction != 1) {
                    // Direction 1 leaves target untouched, direction 2 replaces it with velocity,
                    // and any other value would give 0.
                    target = if (direction == 2) velocity else 0.0f
                }
                target
            }

            14 -> {
                val argMap = arg1 as Map<*, *>
                val routeBuilder = arg2 as hj.t_2
                val typeToParseSensitiveValueMap = p1 as Int
                val entry = p2 as String
                val type = p3 as s8.h0_2

                // The map must hold the entry; the !! throws a NullPointerException when the
                // argument name is absent.
                val obj = argMap[entry]!!
                val list = obj as List<*>
                // Ordinal 0 means PATH and ordinal 1 means QUERY. A QUERY is chosen for an s8.e_2
                // type, or when the route builder's set contains this index. Anything else throws.
                val ordinal = (if (type !is s8.e_2 && !(routeBuilder.b as sq.b_2).a().i(typeToParseSensitiveValueMap)) w8.f_2.PATH else w8.f_2.QUERY).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw androidx.car.app.i_2(0)
                    }
                    // Query arguments may repeat. Each list element becomes its own query
                    // parameter under the same name, and an empty list adds none.
                    for (item in list) {
                        routeBuilder.j(entry, item as String)
                    }
                } else {
                    // A path segment takes exactly one value. An empty list or a list of two or
                    // more is rejected before the route string is touched.
                    if (list.size != 1) {
                        throw IllegalArgumentException(ek.b_2.s("Expected one value for argument ", entry, ", found ").append(list.size).append("values instead.").toString().toString())
                    }
                    // The single value is appended as a new path segment, for example "books" plus
                    // "42" gives "books/42".
                    routeBuilder.c = "${routeBuilder.c as String}/${lm.p_2.l0(list) as String}"
                }
                unit
            }

*/
            15 -> {
                val currentData = arg1 as List<*>
                val navController = arg2 as AppNavigator
                val flowRowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.Q(1 and changed, changed and 0x11 != 16)) {
                    // Every item opens a group, visible or not, and closes it with q(false). This
                    // keeps the slot layout stable when visibility toggles.
                    for (item in currentData) {
                        val category = item as BookCategoryProcessed
                        if (category.visible) {
                            composer.Z(-201660241)
                            val name = category.name
                            val icon = category.icon
                            val name2 = category.selected
                            // The click action is rebuilt when either the category or the
                            // navController changes.
                            val dirty0 = composer.g(category)
                            val hasChanged = dirty0 or composer.i(navController)
                            var objectValue = composer.N()
                            if (hasChanged || objectValue == empty) {
                                objectValue = CaseInvoker(category, navController, 14)
                                composer.k0(objectValue)
                            }
                            WriteReviewStyles.CategoryChip(name, icon, name2, objectValue as Function0<Any?>, composer, 0)
                        } else {
                            composer.Z(-216102056)
                        }
                        composer.q(false)
                    }
                } else {
                    composer.T()
                }
                unit
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            16 -> {
                val spannable = arg1 as Spannable
                val fontResolver = arg2 as SwitchedFunction4
                val layoutNode = p1 as p3.g0_2
                val startIndex = p2 as Int
                val endIndex = p3 as Int
                val family = layoutNode.f
                val fontFamily = layoutNode.c
                val fontFamily2 = fontFamily ?: t3.v_2.e
                val fontWeight = layoutNode.d
                val fontWeight2 = if (fontWeight != null) fontWeight.a else 0
                val fontStyle = layoutNode.e
                // A missing weight becomes 0 and a missing style becomes 65535. These sentinel
                // values are passed unchanged into the resolver.
                val fontStyle2 = if (fontStyle != null) fontStyle.a else 65535

                val itemHolder = fontResolver.target as x3.c_2
                val typefaceResult = (itemHolder.e as t3.k).b(family, fontFamily2, fontWeight2, fontStyle2)
                // A t3.f0_2 result already carries its typeface. Any other result is wrapped
                // together with the previous cache entry, and the wrapper is stored back on the
                // holder before its typeface is read.
                val storage = if (typefaceResult !is t3.f0_2) {
                    val prev = itemHolder.v
                    val newCache = ab.p0_2(typefaceResult, prev)
                    itemHolder.v = newCache
                    newCache.d
                } else {
                    typefaceResult.a
                }
                val currentContext = storage as Typeface
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of the range
                // does not inherit the typeface.
                spannable.setSpan(s3.b_2(currentContext, 1), startIndex, endIndex, 33)
                unit
            }

            else -> {
                val loader = arg1 as zm.k
                val block = arg2 as o0.l_2
                val holderC4 = p1 as e2.r_2?
                val composer = p2 as q1.q_2
                val changed = p3 as Int

                composer.Z(-102778667)
                var objectValue = composer.N()
                if (objectValue == empty) {
                    objectValue = q1.r_2.p(composer)
                    composer.k0(objectValue)
                }
                val number = objectValue as vp.d0_2
                var objectValue2 = composer.N()
                if (objectValue2 == empty) {
                    objectValue2 = q1.r_2.x(null)
                    composer.k0(objectValue2)
                }
                val state = objectValue2 as q1.v0_2
                // The latest loader is tracked as state, so the pointer handler always calls the
                // current loader without being recreated for it.
                val depSemaphoreEntries = q1.r_2.B(loader, composer)
                val hasChanged = composer.g(block)
                var objectValue3 = composer.N()
                if (hasChanged || objectValue3 == empty) {
                    objectValue3 = ChangeObserverHolder(state, block, 8)
                    composer.k0(objectValue3)
                }
                q1.r_2.d(block, objectValue3 as zm.k, composer)
                val dirty = composer.i(number)
                val dirty3 = composer.g(block)
                val hasChanged2 = composer.g(depSemaphoreEntries) or dirty3
                val hasChanged3 = hasChanged2 or dirty
                var objectValue4 = composer.N()
                // The pointer handler is rebuilt when number, block or the loader state holder
                // changes; otherwise the cached instance is reused.
                if (hasChanged3 || objectValue4 == empty) {
                    objectValue4 = z0.f1_2(number, state, block, depSemaphoreEntries)
                    composer.k0(objectValue4)
                }
                val typingHolder = y2.d0_2.a(modifier, block, objectValue4 as PointerInputEventHandler)
                composer.q(false)
                typingHolder
            }
*/
            else -> unit
        }
    }
}
