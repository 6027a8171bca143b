package app.account.compose

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import bookmodels.BookId
import e2.o_2
import app.player.session.e_2
import app.player.session.l_2
import icons.AppIcons
import m0.k1_2
import app.ui2.fa_2
import app.ui2.ga
import app.ui2.m9_2
import app.ui2.q1_2
import app.ui2.q2_2
import app.ui2.r1_2
import app.ui2.w2_2
import om.g_2
import om.i_2
import q0.t1_2
*/
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import q1.Q
import q1.T
import q1.k
import app.ui2.m9_2
import app.ui2.ga
import app.ui2.r1_2
import app.ui2.f
import app.ui2.k
import app.graphics.b


/**
 * Shared implementation of several composable, fold and mapping lambdas, chosen by [caseIndex].
 */
class ContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects which branch of invoke runs. Fixed at construction, so one instance always behaves
     * as the same lambda.
     */
    @JvmField
    val caseIndex: Int

    // Restart lambda of ConnectSection; the passed flags are not stored.
    constructor(changed: Int) {
        // Case 1 calls ConnectSection with a fresh value from q1.r_2.G(1) instead of the flags
        // given here. The restart then does not depend on the changed value captured when the
        // scope was registered.
        caseIndex = 1
    }

    /**
     * The Byte marker is never read. It only keeps this constructor's signature apart from the
     * single Int constructor, which always picks case 1.
     */
    constructor(caseIndex: Int, marker: Byte) {
        this.caseIndex = caseIndex
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch casts p1 and p2 to the types it expects. Invoking an instance with the
        // wrong argument kinds for its caseIndex throws ClassCastException instead of returning a
        // value.
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Bit 0 of changed forces execution, and (changed and 3) != 2 means something may
                // have changed. When Q refuses, T skips the group, so an empty case costs nothing
                // on recomposition.
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                p2 as Int
                ConnectSection(q1.r_2.G(1), composer)
                return Unit
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            // A fold step that ignores the element. The accumulator passes through unchanged, so
            // the result is always the initial Boolean, even when the element is null.
            2 -> {
                val accumulated = p1 as Boolean
                p2 as g_2?
                return accumulated
            }

            // Cases 3 and 4 both combine an i_2 with a g_2 through plus. They are kept as separate
            // indices even though they share this body.
            3 -> return (p1 as i_2).plus(p2 as g_2)

            4 -> return (p1 as i_2).plus(p2 as g_2)

            5 -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // The trailing 56 and 12 are the flag and default masks for w2_2.a. They must
                    // match which positional arguments are passed as real values and which are
                    // left at their defaults.
                    w2_2.a(l_2.b(AppIcons.remasteredAudio(), composer, 0), "Remastered audio", null, 0L, composer, 56, 12)
                } else {
                    composer.T()
                }
                return Unit
            }

            6 -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // 262142 marks every parameter after the text as defaulted. Only the string
                    // and composer are meaningful, and the 6 flags the text as a static argument.
                    m9_2.b(
                        "Remastered audio", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            7 -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    m9_2.b(
                        "Experience higher-quality audio for free! Get 15-minute daily or go Premium for unlimited listening.",
                        null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            8 -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Cases 8 and 14 build their modifier inside the Q branch, so it is created
                    // only when the icon actually emits.
                    val modifier = t1_2.h(o_2.b, q2_2.a)
                    w2_2.a(l_2.b(AppIcons.share.value as e_2, composer, 0), "Share Icon", modifier, 0L, composer, 56, 8)
                } else {
                    composer.T()
                }
                return Unit
            }

            9 -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    m9_2.b(
                        "Remove the download first", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 6, 0, 262142
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            10 -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    m9_2.b(
                        "In order to remove this book from your bookmarks, you need to delete the download first. Downloaded books always appear in the Library tab.",
                        null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            11 -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }

            12 -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }

            13 -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    w2_2.a(l_2.b(AppIcons.back.value as e_2, composer, 0), "Back", o_2.b, 0L, composer, 440, 8)
                } else {
                    composer.T()
                }
                return Unit
            }

            14 -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // The mask 11 leaves only the third padding value, 2f, as explicit. The other
                    // three arguments fall back to their defaults.
                    val modifier = q0.b_2.D(o_2.b, 0.0f, 0.0f, 2f, 0.0f, 11)
                    w2_2.a(l_2.b(AppIcons.backArrow.value as e_2, composer, 0), "Back", modifier, 0L, composer, 440, 8)
                } else {
                    composer.T()
                }
                return Unit
            }

*/
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    m9_2.b(
                        "Display name", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // The text style and the colour are both read from composition locals. A theme
                    // change therefore recomposes this text.
                    val style = (composer.k(ga.a) as Typography).k
                    m9_2.b(
                        "Enter your display name", null, Color.b(0.5f, (composer.k(r1_2.a) as ColorScheme).f), 0L, null, null,
                        null, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 131066
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val style = (composer.k(ga.a) as Typography).k
                    m9_2.b(
                        "What did you enjoy most about the narration or story?", null,
                        Color.b(0.5f, (composer.k(r1_2.a) as ColorScheme).f), 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, style, composer, 6, 0, 131066
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    m9_2.b(
                        "Discard review?", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    m9_2.b(
                        "Are you sure you want to discard your review? Your changes will be lost.", null, 0L, 0L,
                        null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            20 -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }

            21 -> {
                p1 as Int
                val bookId = p2 as BookId
                // The Int in p1 is ignored, so two books with the same id always produce the same
                // result whatever their position. This fits use as a list key from index and item.
                return bookId.value()
            }

            22 -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }

            23 -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    m9_2.b(
                        "Error", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            24 -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // An empty replaceable group. The Z call and its matching q(false) must stay
                    // paired, or group bookkeeping in the composer goes out of balance.
                    composer.Z(-365791894)
                    composer.q(false)
                } else {
                    composer.T()
                }
                return Unit
            }

            25 -> {
                p1 as b2.c_2?
                val layoutState = p2 as i1_2
                // Passes true for the second argument only when the orientation held in
                // layoutState.f equals Vertical; any other value gives false.
                return zg.b_2.F(layoutState.a.f(), (layoutState.f.value as k1_2) == k1_2.Vertical)
            }

            26 -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }

            27 -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }

            28 -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }

            else -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }
*/
            // Kinds 2 to 28 and the last one are in this file's comment blocks (out of the build).
            else -> return Unit
        }
    }
}
