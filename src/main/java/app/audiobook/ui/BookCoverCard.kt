/*
 * Draws one tappable book card: a box that runs onClick, holding a row with the cover image on the
 * left and a column with the title, the subtitle and a time-left line. BookCoverCard keeps all its
 * inputs as fields, and invoke emits this tree into the Composer only when composer.Q returns
 * true. Each of the box, row and column nodes is set up the same way: measure policy, then locals,
 * then key hash, then modifier. The highlighted state is read to choose the cover's shadow and is
 * also handed, through a remembered toggle, to CoverImages.BookCover.
 */
package app.audiobook.ui

import actions.InvokeAction
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import common.BookCallbacks
import covers.CoverImages
import display.CoverOptions
import helpers.ComposeHelpers
import media.CoverSource
import text.TextUnits
import app.ui2.k
import app.ui2.l
import i2.i
import q1.*
import e2.e
import p3.a

/**
 * highlighted must hold a Boolean, because invoke casts its value to Boolean when it builds the
 * cover modifier.
 */
class BookCoverCard(
    @JvmField val onClick: () -> Unit,
    @JvmField val highlighted: MutableState<*>,
    @JvmField val title: String,
    @JvmField val cover: CoverSource,
    @JvmField val coverFlag: Boolean,
    @JvmField val coverOptions: CoverOptions,
    @JvmField val coverTag: String,
    @JvmField val callbacks: BookCallbacks,
    @JvmField val subtitle: String,
    @JvmField val progressPercent: Int,
    @JvmField val durationSeconds: Long,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Worked example of the second argument: changed = 16 gives 16 and 0x11 = 16, so false;
        // changed = 17 gives 17, so true. columnScope is never read.
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            val onClick = this.onClick
            val clickChanged = composer.g(onClick)
            var clickAction = composer.N()
            val empty = q1.m_2.a
            // The InvokeAction wrapping onClick is rebuilt only when clickChanged is true or the
            // value from composer.N equals q1.m_2.a. Otherwise the earlier action is reused, so an
            // unchanged onClick keeps the same action.
            if (clickChanged || clickAction == empty) {
                clickAction = InvokeAction(1, onClick)
                composer.k0(clickAction)
            }
            val action = clickAction as () -> Unit
            val base = e2.o_2.b
            val clickableModifier = k0.p_2.j(base, false, null, null, action, 15)
            val boxPolicy = q0.m_2.d(e2.c_2.a, false)
            val boxKeyHash = composer.T.hashCode()
            val boxLocals = composer.m()
            val boxModifier = e2.a_2.c(clickableModifier, composer)
            val constructor = e3.f_2.b
            composer.d0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = e3.f_2.f
            q1.r_2.D(boxPolicy, composer, setMeasurePolicy)
            val setLocals = e3.f_2.e
            q1.r_2.D(boxLocals, composer, setLocals)
            val boxKeyHashValue: Int = boxKeyHash
            val setKeyHash = e3.f_2.g
            q1.r_2.v(composer, boxKeyHashValue, setKeyHash)
            val applyModifier = e3.f_2.h
            q1.r_2.z(composer, applyModifier)
            val setModifier = e3.f_2.d
            q1.r_2.D(boxModifier, composer, setModifier)
            // Spacing (12) is used both as a padding value here and as the size of the spacer
            // between the cover and the text column, so changing it moves both.
            val sizedModifier = q0.t1_2.m(q0.t1_2.e(base, 86f), 240f)
            val spacing = 12f
            val paddedModifier = q0.b_2.A(sizedModifier, 16f, spacing)
            val verticalAlignment = e2.c_2.w
            val rowPolicy = q0.n1_2.a(q0.g_2.a, verticalAlignment, composer, 48)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.m()
            val rowModifier = e2.a_2.c(paddedModifier, composer)
            composer.d0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.n0()
            }
            q1.r_2.D(rowPolicy, composer, setMeasurePolicy)
            q1.r_2.D(rowLocals, composer, setLocals)
            ComposeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, applyModifier)
            q1.r_2.D(rowModifier, composer, setModifier)
            val coverWidth = q0.t1_2.m(base, 46f)
            val highlighted = this.highlighted
            // a highlighted cover gets a rounded shadow
            val coverModifier = coverWidth.e(
                if (highlighted.getValue() as Boolean) i2.h_2.i(base, 8f, y0.g_2.a(6), 24) else base
            )
            val cornerRadius = 6f
            val title = this.title
            // The title is appended to a fixed prefix. For example, the title "Dune" gives "Book
            // cover for Dune".
            val description = "Book cover for " + title
            // Unlike clickAction, the toggle has no change check: it is built once from
            // highlighted and then reused with that first instance.
            var toggle = composer.N()
            if (toggle == empty) {
                toggle = e1.j_2(highlighted, 3)
                composer.k0(toggle)
            }
            val onToggle = toggle as () -> Unit
            CoverImages.BookCover(
                coverModifier, cover, coverFlag, false, onToggle, description, cornerRadius, coverOptions,
                coverTag, null, null, null, callbacks, composer, 1600512, 0, 3584,
            )
            q0.b_2.h(q0.t1_2.m(base, spacing), composer)
            val columnPolicy = q0.r_2.a(q0.g_2.e, e2.c_2.y, composer, 6)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.m()
            val columnModifier = e2.a_2.c(base, composer)
            composer.d0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.n0()
            }
            q1.r_2.D(columnPolicy, composer, setMeasurePolicy)
            q1.r_2.D(columnLocals, composer, setLocals)
            ComposeHelpers.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, applyModifier)
            q1.r_2.D(columnModifier, composer, setModifier)
            val typographyLocal = m1.ga.a
            // Title and subtitle use identical arguments except for their text and the t3.v_2
            // value in their style. Both use Typography field k at 13 sp.
            m1.m9_2.b(
                title, null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0,
                TextStyle.a(
                    (composer.k(typographyLocal) as Typography).k, 0L, TextUnits.sp(13), t3.v_2.t,
                    null, 0L, null, 0, 0L, null, null, 16777209,
                ),
                composer, 0, 24960, 110590,
            )
            val subtitleStyle = TextStyle.a(
                (composer.k(typographyLocal) as Typography).k, 0L, TextUnits.sp(13), t3.v_2.f,
                null, 0L, null, 0, 0L, null, null, 16777209,
            )
            m1.m9_2.b(
                subtitle, null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0,
                subtitleStyle, composer, 0, 24960, 110590,
            )
            q0.b_2.h(q0.t1_2.e(base, 2f), composer)
            // The remaining time is the unplayed share of durationSeconds, truncated to whole
            // seconds. For example, 25 percent of 7200 gives 0.75 × 7200 = 5400, which is at least
            // 3600, so the line reads "1h left". 50 percent of 600 gives 300, shown as "5 min
            // left".
            val secondsLeft = ((1 - progressPercent / 100.0f) * durationSeconds).toInt()
            m1.m9_2.b(
                if (secondsLeft < 60) "$secondsLeft sec left"
                else if (secondsLeft < 3600) "${secondsLeft / 60} min left"
                else "${secondsLeft / 3600}h left",
                null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.k(typographyLocal) as Typography).l, composer, 0, 0, 131070,
            )
            // There is one call for each node opened above (box, row and column), so the calls
            // stay balanced with them.
            composer.q(true)
            composer.q(true)
            composer.q(true)
        } else {
            // Reached when composer.Q returns false; nothing inside the box is emitted.
            composer.T()
        }
    }
}
