/*
 * Renders one titled piece of UI through a composer, and the kind fixed at construction picks the
 * branch; title and kind never change afterwards. Most branches share one shape: a guard built
 * from the two low bits of the change flags decides between emitting text and calling
 * composer.T(). Branches 1, 12 and 15 also place their text between composer.d0() and
 * composer.q(true), with five node writes in a fixed order in between, so those calls must stay
 * paired and ordered. Branch 2 builds a vector icon on first use and stores it in the shared field
 * j_2.c, which later calls from any instance reuse. Branches 9 and 10 hand the title to
 * TitleContent and TitleDetail without the guard.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.image2.c0_2
import app.graphics.y0_2
import app.ui2.ga
import app.ui2.m9_2
import app.ui2.r1_2
import app.ui2.w2_2
import app.ui2.y_2
import app.playback.j_2
import q0.t1_2
import r2.s_2
import t3.v_2
import titlecontent.TitleContent
import titledetail.TitleDetail

// Composable content lambdas; [kind] selects which one runs.
class SectionRenderer(
    private val title: String,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    // The middle argument is not used.
    constructor(title: String, ignored: Int, kind: Int) : this(title, kind)

    /**
     * Runs exactly one branch per call. The guard's second argument is false only when the two low
     * bits of changed equal 2. For example, changed = 6 gives 6 and 3 = 2, so the T() path runs,
     * while changed = 0, 1 or 3 gives true. Any kind outside 0 to 17 falls to the else branch,
     * which makes the same call as kinds 3, 14, 16 and 17.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Differs from the plain call of kinds 3, 14, 16 and 17 only in the values 2
                    // and 1 and in the two trailing integers.
                    m9_2.b(title, null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960,
                        241662)
                } else {
                    composer.T()
                }
            }
            1 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // The line under the heading is later built from this unpadded base, so the 16
                    // and 10 values reach only the enclosing node's modifier.
                    val modifier = e2.o_2.b
                    val padded = q0.b_2.A(modifier, 16f, 10f)
                    val measurePolicy = q0.r_2.a(q0.g_2.c, e2.c_2.y, composer, 0)
                    // Computed before the node is started and written into it afterwards under the
                    // e3.f_2.g key.
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val materialized = e2.a_2.c(padded, composer)
                    val factory = e3.f_2.b
                    // Emits the layout node that holds the heading and the line below it
                    composer.d0()
                    // composer.S chooses between l(factory) and n0(). Either way, the five writes
                    // below follow in this order.
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    q1.r_2.D(measurePolicy, composer, e3.f_2.f)
                    q1.r_2.D(locals, composer, e3.f_2.e)
                    q1.r_2.v(composer, keyHash, e3.f_2.g)
                    q1.r_2.z(composer, e3.f_2.h)
                    q1.r_2.D(materialized, composer, e3.f_2.d)
                    // Empty or whitespace-only titles such as "  " show the fixed text instead. A
                    // non-blank title is shown as it is, without trimming.
                    val text = if (title.isBlank()) "Untitled Section" else title
                    val style = (composer.k(ga.a) as Typography).i
                    val colorsLocal = r1_2.a
                    // Uses the scheme's a colour with typography style i, which no other branch
                    // uses.
                    m9_2.b(text, null, (composer.k(colorsLocal) as ColorScheme).a, 0L, null, null, null, 0L, null, 0L, 0, false,
                        0, 0, style, composer, 0, 0, 131066)
                    // Built from the unpadded base, with 8 as its only nonzero value.
                    val lineModifier = q0.b_2.D(modifier, 0f, 8f, 0f, 0f, 13)
                    // The same corner value of 50 is given to all four corners, so every corner is
                    // rounded alike.
                    val corner = y0.d_2(50)
                    y_2.f(i2.h_2.c(lineModifier, RoundedCornerShape(corner, corner, corner, corner)), 1f,
                        Color.b(0.35f, (composer.k(colorsLocal) as ColorScheme).A), composer, 48, 0)
                    // Pairs with the composer.d0() above. Dropping it or moving it before the text
                    // changes how the heading and line are grouped.
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
            2 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // j_2.c is shared by every instance. It is null only until the first kind-2
                    // call fills it, and the title is not part of the cached value.
                    var icon = j_2.c
                    // Builds the three-dot icon once and caches it
                    if (icon == null) {
                        // Each of the three subpaths starts at x 12, with y 8, 10 and 16. The end
                        // offsets of its s_2 node and its three path.d calls sum to zero, for
                        // example (2,-2)+(-2,-2)+(-2,2)+(2,2) for the first, so each subpath ends
                        // where it began.
                        val builder = r2.e_2("Filled.MoreVert", 24f, 24f, 24f, 24f, 0L, 0, false, 224)
                        val fill = y0_2(Color.b)
                        val path = c0_2(2)
                        val nodes = path.b
                        nodes.add(r2.n_2(12f, 8f))
                        nodes.add(s_2(1.1f, 0f, 2f, -0.9f, 2f, -2f))
                        path.d(-0.9f, -2f, -2f, -2f)
                        path.d(-2f, 0.9f, -2f, 2f)
                        path.d(0.9f, 2f, 2f, 2f)
                        // One shared close object is appended after each of the three subpaths.
                        val close = r2.j_2.c
                        nodes.add(close)
                        nodes.add(r2.n_2(12f, 10f))
                        nodes.add(s_2(-1.1f, 0f, -2f, 0.9f, -2f, 2f))
                        path.d(0.9f, 2f, 2f, 2f)
                        path.d(2f, -0.9f, 2f, -2f)
                        path.d(-0.9f, -2f, -2f, -2f)
                        nodes.add(close)
                        nodes.add(r2.n_2(12f, 16f))
                        nodes.add(s_2(-1.1f, 0f, -2f, 0.9f, -2f, 2f))
                        path.d(0.9f, 2f, 2f, 2f)
                        path.d(2f, -0.9f, 2f, -2f)
                        path.d(-0.9f, -2f, -2f, -2f)
                        nodes.add(close)
                        // Receives the finished node list and the fill together. builder.d() then
                        // yields the value that is cached in j_2.c.
                        builder.c(1f, 1f, 1f, 1f, 0f, 1f, 0f, 0, 0, 2, "", nodes, fill, null)
                        icon = builder.d()
                        j_2.c = icon
                    }
                    // The title goes with the cached icon, so different titles share one icon.
                    w2_2.b(icon, title, null, 0L, composer, 0)
                } else {
                    composer.T()
                }
            }
            3 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    m9_2.b(title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                } else {
                    composer.T()
                }
            }
            4 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Kinds 7 and 8 use the same call, but with padding 10 and 6 and style n
                    // instead of 8 and 4 with style o.
                    val style = (composer.k(ga.a) as Typography).o
                    val padded = q0.b_2.A(e2.o_2.b, 8f, 4f)
                    m9_2.b(title, padded, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0,
                        131068)
                } else {
                    composer.T()
                }
            }
            5 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val style = (composer.k(ga.a) as Typography).l
                    val color = (composer.k(r1_2.a) as ColorScheme).s
                    // Kind 11 uses the same style l and colour s, but without this t3.p_2(1)
                    // value, and only for non-blank titles.
                    val fontStyle = t3.p_2(1)
                    m9_2.b(title, null, color, 0L, fontStyle, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0,
                        0, 131034)
                } else {
                    composer.T()
                }
            }
            6 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Title in quotation marks, the title itself in the pushed style
                    val builder = p3.d_2()
                    builder.a("\u201c")
                    val styleIndex = builder.f(p3.g0_2(0L, 0L, null, t3.p_2(1), null, null, null, 0L, null, null, null,
                        0L, null, null, 65527))
                    // The index from builder.f is handed to builder.d in finally, so that call
                    // runs even if appending the title throws.
                    try {
                        builder.a(title)
                    } finally {
                        builder.d(styleIndex)
                    }
                    builder.a("\u201d")
                    val text = builder.g()
                    val style = (composer.k(ga.a) as Typography).k
                    // Uses m9_2.c rather than m9_2.b because the text here is the built object,
                    // not a plain String.
                    m9_2.c(text, null, (composer.k(r1_2.a) as ColorScheme).s, 0L, 0L, 0L, 0, false, 0, 0, null, null, style,
                        composer, 0, 262138)
                } else {
                    composer.T()
                }
            }
            7 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // This trim is the only difference from kind 8. For example, "  Intro " shows
                    // as "Intro".
                    val text = title.trim()
                    val style = (composer.k(ga.a) as Typography).n
                    m9_2.b(text, q0.b_2.A(e2.o_2.b, 10f, 6f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        style, composer, 48, 0, 131068)
                } else {
                    composer.T()
                }
            }
            8 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val style = (composer.k(ga.a) as Typography).n
                    val padded = q0.b_2.A(e2.o_2.b, 10f, 6f)
                    m9_2.b(title, padded, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0,
                        131068)
                } else {
                    composer.T()
                }
            }
            9 -> {
                // Bypasses the guard and ignores changed, passing q1.r_2.G(1) instead. Kind 10
                // does the same with TitleDetail.
                TitleContent.render(title, composer, q1.r_2.G(1))
            }
            10 -> {
                TitleDetail.render(title, composer, q1.r_2.G(1))
            }
            11 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // A blank title emits no text. composer.Z receives a different constant on
                    // each side, and composer.q(false) follows both sides.
                    if (!title.isBlank()) {
                        composer.Z(396594408)
                        val style = (composer.k(ga.a) as Typography).l
                        m9_2.b(title, null, (composer.k(r1_2.a) as ColorScheme).s, 0L, null, null, null, 0L, null, 0L, 0, false,
                            0, 0, style, composer, 0, 0, 131066)
                    } else {
                        composer.Z(387893297)
                    }
                    composer.q(false)
                } else {
                    composer.T()
                }
            }
            12 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Same node sequence as kind 1, but with the unpadded t1_2.c modifier and a
                    // measure policy from q0.m_2.d instead of q0.r_2.a.
                    val modifier = t1_2.c
                    val measurePolicy = q0.m_2.d(e2.c_2.e, false)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val materialized = e2.a_2.c(modifier, composer)
                    val factory = e3.f_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    q1.r_2.D(measurePolicy, composer, e3.f_2.f)
                    q1.r_2.D(locals, composer, e3.f_2.e)
                    q1.r_2.v(composer, keyHash, e3.f_2.g)
                    q1.r_2.z(composer, e3.f_2.h)
                    q1.r_2.D(materialized, composer, e3.f_2.d)
                    // Uses the default locale rules, so "intro" shows as "INTRO".
                    val text = title.uppercase()
                    val style = (composer.k(ga.a) as Typography).o
                    m9_2.b(text, null, 0L, 0L, null, v_2.s, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0,
                        131006)
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
            13 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // The prefix and the trailing space are part of the string, so title 5 shows
                    // as "Reviews: 5 ". The 2 and 1 values match kind 0.
                    m9_2.b("Reviews: $title ", null, 0L, 0L, null, v_2.t, null, 0L, null, 0L, 2, false, 1, 0, null,
                        composer, 1572864, 24960, 241598)
                } else {
                    composer.T()
                }
            }
            14 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    m9_2.b(title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                } else {
                    composer.T()
                }
            }
            15 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Padding is 12 and 8, and the text colour is the fixed Color.d rather than a
                    // scheme colour.
                    val padded = q0.b_2.A(e2.o_2.b, 12f, 8f)
                    val measurePolicy = q0.m_2.d(e2.c_2.a, false)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val materialized = e2.a_2.c(padded, composer)
                    val factory = e3.f_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    q1.r_2.D(measurePolicy, composer, e3.f_2.f)
                    q1.r_2.D(locals, composer, e3.f_2.e)
                    q1.r_2.v(composer, keyHash, e3.f_2.g)
                    q1.r_2.z(composer, e3.f_2.h)
                    q1.r_2.D(materialized, composer, e3.f_2.d)
                    val style = (composer.k(ga.a) as Typography).l
                    val color = Color.d
                    m9_2.b(title, null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 384, 0,
                        131066)
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
            16 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    m9_2.b(title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                } else {
                    composer.T()
                }
            }
            17 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    m9_2.b(title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                } else {
                    composer.T()
                }
            }
            else -> {
                // Covers every kind not listed above, including negative ones.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    m9_2.b(title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                } else {
                    composer.T()
                }
            }
        }
    }
}
