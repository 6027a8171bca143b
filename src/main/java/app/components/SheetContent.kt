/*
 * Draws the content of one of two reader settings sheets, chosen by arity. Arity 0 draws a column
 * with a font type selector and a font size selector. Any other arity draws a reading speed label,
 * a slider and a row of five preset buttons. Every value shown is read again from state as a
 * ReaderState on each pass. Callbacks are SettingChangeHandler instances with arities 0, 1 and 2,
 * or SpeedPresetClick instances with indices 0 to 4. Each is kept through the composer and built
 * again only when composer.i reports a change for its inputs.
 */
package app.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextStyle
import app.ui2.ga
import app.ui2.m9_2
import q0.n0_2
import q0.n1_2
import app.components.RowWeight as q1_2
import q0.t1_2
import app.reader.ReaderViewModel
import app.dictionary.ui.ReaderState
import q1.*
import p3.a
import app.ui2.j
import e2.e

/**
 * state must hold a ReaderState, because every read casts state.value to that type and a wrong
 * type throws during composition.
 */
class SheetContent(
    val arity: Int,
    val viewModel: ReaderViewModel,
    val state: State<*>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p2 is cast to Composer and p3 to Int. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (arity) {
            0 -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // composer.Q gets changed and 1, plus whether changed and 0x11 differs from 16.
                // For changed = 16 the second argument is false, since 16 and 0x11 is 16. For
                // changed = 0 or 17 it is true. When composer.Q returns false, nothing is built
                // and composer.T() runs instead.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = e2.o_2.b
                    val columnModifier = q0.b_2.z(t1_2.d(modifier, 1.0f), 16f)
                    val columnPolicy = q0.r_2.a(q0.g_2.c, e2.c_2.y, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val columnMaterialized = e2.a_2.c(columnModifier, composer)
                    val nodeFactory = e3.f_2.b
                    // Emit the column layout node
                    composer.d0()
                    // Whichever call composer.S selects, the q1.r_2 calls after it pass the
                    // policy, locals, key hash and materialized modifier worked out above. Each
                    // value is paired with a different e3.f_2 field.
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    q1.r_2.D(columnPolicy, composer, e3.f_2.f)
                    q1.r_2.D(columnLocals, composer, e3.f_2.e)
                    q1.r_2.v(composer, columnKeyHash, e3.f_2.g)
                    q1.r_2.z(composer, e3.f_2.h)
                    q1.r_2.D(columnMaterialized, composer, e3.f_2.d)
                    q0.b_2.h(t1_2.e(modifier, 0f), composer)
                    // The selector shows the font type from state, not from the preference store.
                    // A change is displayed once SettingChangeHandler has copied it into uiState.
                    val fontType = (state.value as ReaderState).fontType
                    val fontTypeChanged = composer.i(viewModel)
                    var fontTypeCallback = composer.N()
                    val empty = q1.m_2.a
                    // Remembered callbacks are recreated when the view model changes
                    if (fontTypeChanged || fontTypeCallback === empty) {
                        // Arity 0 makes the handler cast its argument to String, which matches the
                        // (String) -> Unit cast the selector receives.
                        fontTypeCallback = SettingChangeHandler(viewModel, 0)
                        composer.k0(fontTypeCallback)
                    }
                    FontTypeSelector(fontType, fontTypeCallback as (String) -> Unit, composer, 0)
                    val fontSize = (state.value as ReaderState).fontSize
                    val fontSizeChanged = composer.i(viewModel)
                    var fontSizeCallback = composer.N()
                    if (fontSizeChanged || fontSizeCallback === empty) {
                        // Arity 1 casts the argument to Int. Besides storing the size, the handler
                        // sets lineHeight to the size times 1.75, rounded with rint.
                        fontSizeCallback = SettingChangeHandler(viewModel, 1)
                        composer.k0(fontSizeCallback)
                    }
                    FontSizeSelector(fontSize, fontSizeCallback as (Int) -> Unit, composer, 0)
                    // This branch has one composer.d0() call and one matching composer.q(true)
                    // call.
                    composer.q(true)
                } else {
                    composer.T()
                }
            }

            else -> {
                // Every arity other than 0 lands here, including 2 and negative values.
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = e2.o_2.b
                    val columnModifier = q0.b_2.z(t1_2.d(modifier, 1.0f), 16f)
                    val columnPolicy = q0.r_2.a(q0.g_2.c, e2.c_2.y, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val columnMaterialized = e2.a_2.c(columnModifier, composer)
                    val nodeFactory = e3.f_2.b
                    // Emit the column layout node
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    // The e3.f_2 fields are held in locals here because the row below passes them
                    // again with its own policy, locals, key hash and modifier.
                    val setMeasurePolicy = e3.f_2.f
                    q1.r_2.D(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = e3.f_2.e
                    q1.r_2.D(columnLocals, composer, setLocals)
                    val setKeyHash = e3.f_2.g
                    q1.r_2.v(composer, columnKeyHash, setKeyHash)
                    val applyKeyHash = e3.f_2.h
                    q1.r_2.z(composer, applyKeyHash)
                    val setModifier = e3.f_2.d
                    q1.r_2.D(columnMaterialized, composer, setModifier)
                    // The label concatenates a Float, so a speed of 1.0f shows as "Reading speed:
                    // 1.0x" and 0.75f shows as "Reading speed: 0.75x".
                    m9_2.b(
                        "Reading speed: " + (state.value as ReaderState).readingSpeed + "x",
                        null, 0L, 0L, null, null, null, 0L,
                        null, 0L, 0, false, 0, 0,
                        TextStyle.a(
                            (composer.k(ga.a) as Typography).j, 0L, 0L, t3.v_2.t, null, 0L, null, 0,
                            ea.g_2.O(1.0f, 4294967296L), null, null, 16646139
                        ),
                        composer, 0, 0, 131070
                    )
                    val spacing = 20f
                    q0.b_2.h(t1_2.e(modifier, spacing), composer)
                    // All five preset values, from 0.75 to 2.0, lie inside this slider range.
                    val speedRange = 0.5f..3.0f
                    // The slider starts from the current readingSpeed in state.
                    val sliderState = rememberSpeedSliderState(
                        (state.value as ReaderState).readingSpeed,
                        speedRange,
                        composer,
                        0,
                        6
                    )
                    val sliderChanged = composer.i(viewModel)
                    var sliderCallback = composer.N()
                    val empty = q1.m_2.a
                    if (sliderChanged || sliderCallback === empty) {
                        // Arity 2 falls into the handler's last branch, which casts the argument
                        // to Float and calls viewModel.setReadingSpeed with it.
                        sliderCallback = SettingChangeHandler(viewModel, 2)
                        composer.k0(sliderCallback)
                    }
                    SpeedSlider(sliderState, sliderCallback as (Float) -> Unit, composer, 8)
                    q0.b_2.h(t1_2.e(modifier, spacing), composer)
                    // The spacing value of 20f appears here only in the fourth float slot, with 7
                    // as the last argument, after t1_2.n and t1_2.d have been applied to the base
                    // modifier.
                    val rowBaseModifier = q0.b_2.D(
                        t1_2.d(t1_2.n(modifier, 0.0f, 400f, 1), 1.0f),
                        0.0f,
                        0.0f,
                        0.0f,
                        spacing,
                        7
                    )
                    val centerVertically = e2.c_2.z
                    val rowModifier = rowBaseModifier.e(n0_2(centerVertically))
                    val rowPolicy = n1_2.a(q0.g_2.e, e2.c_2.v, composer, 6)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.m()
                    val rowMaterialized = e2.a_2.c(rowModifier, composer)
                    // Emit the row of speed presets
                    composer.d0()
                    if (composer.S) {
                        // The row reuses the column's nodeFactory.
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    q1.r_2.D(rowPolicy, composer, setMeasurePolicy)
                    q1.r_2.D(rowLocals, composer, setLocals)
                    // A single je.v_2.p call receives the key hash together with both the set and
                    // apply fields. The column instead used separate q1.r_2.v and q1.r_2.z calls.
                    je.v_2.p(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    q1.r_2.D(rowMaterialized, composer, setModifier)

                    val slowModifier = q1_2.a(modifier, 1.0f)
                    // Each preset callback depends on sliderState and viewModel. The
                    // non-short-circuit or makes both composer.i calls run on every pass, even
                    // when the first one returns true.
                    val slowChanged = composer.i(sliderState) or composer.i(viewModel)
                    var slowClick = composer.N()
                    if (slowChanged || slowClick === empty) {
                        // Preset indices follow the button labels: 0 for 0.75x, 1 for 1.0x, 2 for
                        // 1.25x, 3 for 1.5x and 4 for 2.0x.
                        slowClick = SpeedPresetClick(sliderState, viewModel, 0)
                        composer.k0(slowClick)
                    }
                    val onSlowClick = slowClick as () -> Unit
                    val slowSelected: Boolean
                    // The check uses exact float equality. All five preset values are exactly
                    // representable, so setting 0.75f selects this button, but a slider value such
                    // as 0.7500001f selects no preset at all.
                    if ((state.value as ReaderState).readingSpeed == 0.75f) {
                        slowSelected = true
                    } else {
                        slowSelected = false
                    }
                    SpeedPresetButton(slowModifier, "0.75x", onSlowClick, slowSelected, composer, 48)
                    // Each button gets q1_2.a(modifier, 1.0f) and each gap gets q1_2.a(modifier,
                    // 0.1f). The five buttons have four gaps between them and none after the last.
                    q0.b_2.h(q1_2.a(modifier, 0.1f), composer)

                    val normalModifier = q1_2.a(modifier, 1.0f)
                    val normalChanged = composer.i(sliderState) or composer.i(viewModel)
                    var normalClick = composer.N()
                    if (normalChanged || normalClick === empty) {
                        normalClick = SpeedPresetClick(sliderState, viewModel, 1)
                        composer.k0(normalClick)
                    }
                    SpeedPresetButton(
                        normalModifier,
                        "1.0x",
                        normalClick as () -> Unit,
                        (state.value as ReaderState).readingSpeed == 1.0f,
                        composer,
                        48
                    )
                    q0.b_2.h(q1_2.a(modifier, 0.1f), composer)

                    val quickModifier = q1_2.a(modifier, 1.0f)
                    val quickChanged = composer.i(sliderState) or composer.i(viewModel)
                    var quickClick = composer.N()
                    if (quickChanged || quickClick === empty) {
                        quickClick = SpeedPresetClick(sliderState, viewModel, 2)
                        composer.k0(quickClick)
                    }
                    SpeedPresetButton(
                        quickModifier,
                        "1.25x",
                        quickClick as () -> Unit,
                        (state.value as ReaderState).readingSpeed == 1.25f,
                        composer,
                        48
                    )
                    q0.b_2.h(q1_2.a(modifier, 0.1f), composer)

                    val fastModifier = q1_2.a(modifier, 1.0f)
                    val fastChanged = composer.i(sliderState) or composer.i(viewModel)
                    var fastClick = composer.N()
                    if (fastChanged || fastClick === empty) {
                        fastClick = SpeedPresetClick(sliderState, viewModel, 3)
                        composer.k0(fastClick)
                    }
                    SpeedPresetButton(
                        fastModifier,
                        "1.5x",
                        fastClick as () -> Unit,
                        (state.value as ReaderState).readingSpeed == 1.5f,
                        composer,
                        48
                    )
                    q0.b_2.h(q1_2.a(modifier, 0.1f), composer)

                    val fastestModifier = q1_2.a(modifier, 1.0f)
                    val fastestChanged = composer.i(sliderState) or composer.i(viewModel)
                    var fastestClick = composer.N()
                    if (fastestChanged || fastestClick === empty) {
                        fastestClick = SpeedPresetClick(sliderState, viewModel, 4)
                        composer.k0(fastestClick)
                    }
                    SpeedPresetButton(
                        fastestModifier,
                        "2.0x",
                        fastestClick as () -> Unit,
                        (state.value as ReaderState).readingSpeed == 2.0f,
                        composer,
                        48
                    )
                    // The first close pairs with the row's composer.d0() call and the second with
                    // the column's, in that order.
                    composer.q(true)
                    composer.q(true)
                } else {
                    // As in the first branch, a false result from composer.Q skips the whole sheet
                    // and only composer.T() runs.
                    composer.T()
                }
            }
        }
        return Unit
    }
}
