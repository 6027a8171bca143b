/*
 * Holds shared content objects and two composable functions for the write-review screen.
 * writeReviewScreen keeps the rating, display name, review text and two flags in composer slots.
 * It builds a kind-0 CallbackDispatcher for q4_2.f, which answers false for SheetValue.Hidden
 * while allowHide is false and sets showDiscardDialog instead. It also passes those states to
 * ReviewSheetContent inside q4_2.a, and while showDiscardDialog is true it adds y_2.a with
 * dialogTitle and dialogText. sectionContent lays out a row holding the content callback, the view
 * model's title in a weighted column, and the body callback gated by useBody.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.review

import DS.ComposableLambdaSet
import actions.ComposableActions
import actions.ScopeActions
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import e2.o_2
import app.events.util.v_2
import kotlinx.coroutines.CoroutineScope
import lambdas.ComposableLambdaGroup
import app.ui2.f0_2
import app.ui2.ga
import app.ui2.i
import app.ui2.l_2
import app.ui2.m9_2
import app.ui2.q4_2
import app.ui2.y_2
import q0.a1_2
import q0.n1_2
import q0.t1_2
import q1.r_2
import restart.SectionContentRestart
import u0.b0_2
import unnamed.DismissCallbacks
import q1.Q
import q1.T
import q1.N
import q1.k0
import q1.i
import q1.h
import q1.g
import q1.b0
import q1.s
import q1.d
import q1.Z
import q1.q
import q1.d0
import q1.S
import q1.l
import q1.n0
import q1.m
import q1.k

object ScreenStyles {
    /**
     * Every field is built once, when the object is initialised, and every call of the two
     * functions below shares it.
     */
    @JvmField
    val firstContent = y1.c_2(648421256, false, ComposableLambdaGroup(15, 0.toByte()))

    @JvmField
    val secondContent = y1.c_2(-65224537, false, ComposableLambdaGroup(16, 0.toByte()))

    @JvmField
    val thirdContent = y1.c_2(-1088912738, false, ComposableLambdaGroup(17, 0.toByte()))

    @JvmField
    val fourthContent = y1.c_2(-1951103111, false, ComposableLambdaSet(6))

    @JvmField
    val fifthContent = y1.c_2(-231868270, false, ComposableLambdaSet(7))

    @JvmField
    val sixthContent = y1.c_2(266688532, false, ComposableLambdaSet(8))

    /**
     * dialogTitle and dialogText go to the y_2.a call in writeReviewScreen, which runs only while
     * showDiscardDialog is true.
     */
    @JvmField
    val dialogTitle = y1.c_2(-1648094375, false, ComposableLambdaGroup(18, 0.toByte()))

    @JvmField
    val dialogText = y1.c_2(-1398815974, false, ComposableLambdaGroup(19, 0.toByte()))

    /**
     * sectionContent passes leadingButtonContent to y_2.t with content, and trailingButtonContent
     * to y_2.b with body.
     */
    @JvmField
    val leadingButtonContent = y1.c_2(-611279890, false, ComposableLambdaSet(9))

    @JvmField
    val trailingButtonContent = y1.c_2(882623003, false, ComposableLambdaSet(10))

    /**
     * Builds a row, then a nested column, each through the same fixed node-setup sequence. It ends
     * by registering a SectionContentRestart that carries the original arguments.
     */
    @JvmStatic
    fun sectionContent(
        viewModel: WriteReviewViewModel,
        useBody: Boolean,
        content: () -> Unit,
        body: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(-285025553)
        // viewModel sets 4 when changed and 2 otherwise, useBody sets 32 or 16, and body sets 2048
        // or 1024. content gets no check, so its 128 bit can come only from changed.
        val dirty = changed or (if (composer.i(viewModel)) 4 else 2) or
            (if (composer.h(useBody)) 32 else 16) or
            (if (composer.i(body)) 2048 else 1024)
        // The second argument is false only when the 0x493 mask gives 1170, meaning bit 1 is clear
        // and bits 2, 16, 128 and 1024 are set. For example, changed = 128 with nothing reported
        // changed gives 2|16|128|1024 = 1170.
        if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
            val uiState = r_2.n(viewModel.stateFlow, composer)
            val defaultSize = f0_2.g
            val modifier = o_2.b
            val rowModifier = t1_2.d(modifier, 1.0f)
            val rowPolicy = n1_2.a(q0.g_2.f, e2.c_2.w, composer, 54)
            val rowKeyHash = composer.T
            val rowLocals = composer.m()
            val rowMaterialized = e2.a_2.c(rowModifier, composer)
            val nodeFactory = e3.f_2.b
            // The row and the column repeat the same order: d0, then l(nodeFactory) when S is true
            // or n0 otherwise, then measure policy, locals, key hash and modifier. A change to one
            // sequence must be mirrored in the other.
            composer.d0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = e3.f_2.f
            r_2.D(rowPolicy, composer, setMeasurePolicy)
            val setLocals = e3.f_2.e
            r_2.D(rowLocals, composer, setLocals)
            val setKeyHash = e3.f_2.g
            r_2.v(composer, rowKeyHash, setKeyHash)
            val applyKeyHash = e3.f_2.h
            r_2.z(composer, applyKeyHash)
            val setModifier = e3.f_2.d
            r_2.D(rowMaterialized, composer, setModifier)
            y_2.t(content, null, false, null, null, f0_2.c(defaultSize), leadingButtonContent, composer, 805306374, 382)
            // The same 16 spacing sits before the column and again after it.
            val spacing = 16f
            q0.b_2.h(t1_2.m(modifier, spacing), composer)
            // The weight given to a1_2 below must stay above zero, otherwise this call reports the
            // message.
            if (!(1.0f > 0.0)) {
                r0.a_2.a("invalid weight; must be greater than zero")
            }
            val columnModifier = t1_2.o(a1_2(1.0f, true))
            val startAlignment = e2.c_2.z
            val columnPolicy = q0.r_2.a(q0.g_2.e, startAlignment, composer, 54)
            val columnKeyHash = composer.T
            val columnLocals = composer.m()
            val columnMaterialized = e2.a_2.c(columnModifier, composer)
            composer.d0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.n0()
            }
            r_2.D(columnPolicy, composer, setMeasurePolicy)
            r_2.D(columnLocals, composer, setLocals)
            v_2.p(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
            r_2.D(columnMaterialized, composer, setModifier)
            m9_2.b(
                uiState.value.title, null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0,
                (composer.k(ga.a) as Typography).i, composer, 0, 24960, 110590
            )
            // Each d0 call is paired with one q(true). The column's pairing comes here and the
            // row's at the end of this branch.
            composer.Z(-565088307)
            composer.q(false)
            composer.q(true)
            q0.b_2.h(t1_2.m(modifier, spacing), composer)
            // The shifts move body's 1024 or 2048 bit down to 2 or 4, and useBody's 16 or 32 bit
            // up to 128 or 256. For example, a changed body gives 2048 shr 9 = 4.
            y_2.b(
                body, null, useBody, null, null, null, null, f0_2.c(defaultSize), trailingButtonContent, composer,
                (dirty shr 9 and 0xe) or 0x30000000 or (dirty shl 3 and 0x380),
                378
            )
            composer.q(true)
        } else {
            composer.T()
        }
        val scope = composer.s()
        if (scope != null) {
            // The restart gets the caller's changed value, not dirty.
            scope.d = SectionContentRestart(viewModel, useBody, content, body, changed)
        }
    }

    /**
     * Remembers the screen's state across recompositions and then composes the sheet and, when
     * needed, the discard dialog.
     */
    @JvmStatic
    fun writeReviewScreen(
        modifier: Modifier?,
        viewModel: WriteReviewViewModel,
        navController: kb.c_2,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(2054649608)
        // The 6 for modifier is always set, so those bits never depend on the argument. viewModel
        // sets 32 or 16 and navController 256 or 128.
        val dirty = changed or 6 or (if (composer.i(viewModel)) 32 else 16) or
            (if (composer.i(navController)) 256 else 128)
        val usedModifier: Modifier?
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            val uiState = r_2.n(viewModel.stateFlow, composer)
            val empty = q1.m_2.a
            // Each slot is built only when N() returns the empty marker, and is then stored with
            // k0. Later passes reuse the stored object, so the initial values come from uiState
            // just once.
            var ratingSlot = composer.N()
            if (ratingSlot === empty) {
                ratingSlot = r_2.x(uiState.value.rating)
                composer.k0(ratingSlot)
            }
            val rating = ratingSlot as MutableState<Double>
            var displayNameSlot = composer.N()
            if (displayNameSlot === empty) {
                displayNameSlot = r_2.x(uiState.value.displayName)
                composer.k0(displayNameSlot)
            }
            val displayName = displayNameSlot as MutableState<String>
            var showDialogSlot = composer.N()
            if (showDialogSlot === empty) {
                showDialogSlot = r_2.x(false)
                composer.k0(showDialogSlot)
            }
            val showDiscardDialog = showDialogSlot as MutableState<Boolean>
            var allowHideSlot = composer.N()
            if (allowHideSlot === empty) {
                allowHideSlot = r_2.x(false)
                composer.k0(allowHideSlot)
            }
            val allowHide = allowHideSlot as MutableState<Boolean>
            var reviewTextSlot = composer.N()
            if (reviewTextSlot === empty) {
                reviewTextSlot = r_2.x(uiState.value.reviewText)
                composer.k0(reviewTextSlot)
            }
            val reviewText = reviewTextSlot as MutableState<String>
            var confirmSlot = composer.N()
            if (confirmSlot === empty) {
                // Kind 0 reads allowHide as first and showDiscardDialog as second, so the argument
                // order matters.
                confirmSlot = CallbackDispatcher(allowHide, showDiscardDialog, 0)
                composer.k0(confirmSlot)
            }
            val sheetState = q4_2.f(true, confirmSlot as (Any?) -> Any?, composer, 54, 0)
            var scopeSlot = composer.N()
            if (scopeSlot === empty) {
                scopeSlot = r_2.p(composer)
                composer.k0(scopeSlot)
            }
            val coroutineScope = scopeSlot as CoroutineScope
            // The non-short-circuit or runs all three checks on every pass.
            val invalid = composer.i(coroutineScope) or composer.g(sheetState) or composer.i(navController)
            var closeSlot = composer.N()
            // The close action is rebuilt whenever the scope, sheet state or navController check
            // reports a change, not only on first use.
            if (invalid || closeSlot === empty) {
                val close = ScopeActions(coroutineScope, allowHide, sheetState, navController, 7)
                composer.k0(close)
                closeSlot = close
            }
            val closeSheet = closeSlot as () -> Unit
            var dismissSlot = composer.N()
            if (dismissSlot === empty) {
                dismissSlot = DismissCallbacks(0)
                composer.k0(dismissSlot)
            }
            val onDismissRequest = dismissSlot as () -> Unit
            // ReviewSheetContent shares the very state objects held in the slots above, so its
            // writes are what this function reads back.
            val sheetContent = y1.h_2.c(
                -1773626006,
                ReviewSheetContent(reviewText, viewModel, closeSheet, showDiscardDialog, displayName, rating, uiState, 0),
                composer
            )
            val modifierCompanion = o_2.b
            q4_2.a(
                onDismissRequest, modifierCompanion, sheetState, 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null,
                sheetContent, composer, 54, 3072, 8184
            )
            // The two branches start groups with different keys, and both are followed by the
            // q(false) call below.
            if (showDiscardDialog.value) {
                composer.Z(-1800895490)
                var hideSlot = composer.N()
                if (hideSlot === empty) {
                    // Like the other slots, this is created once and kept for later passes.
                    hideSlot = b0_2(showDiscardDialog, 15)
                    composer.k0(hideSlot)
                }
                y_2.a(
                    hideSlot as () -> Unit,
                    y1.h_2.c(1649759317, ComposableActions(closeSheet, showDiscardDialog, 1), composer),
                    null,
                    y1.h_2.c(-2146651177, l_2(showDiscardDialog, 12), composer),
                    null, dialogTitle, dialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, composer,
                    1772598, 16276
                )
            } else {
                composer.Z(-1809763846)
            }
            composer.q(false)
            // When the branch runs, the restart gets o_2.b rather than the modifier argument. When
            // it is skipped, it gets the argument unchanged.
            usedModifier = modifierCompanion
        } else {
            composer.T()
            usedModifier = modifier
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = e1.k(usedModifier, changed, viewModel, navController, 29)
        }
    }
}
