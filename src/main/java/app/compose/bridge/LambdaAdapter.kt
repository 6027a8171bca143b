package app.compose.bridge

import app.dictionary.ui.SelectedText

/**
 * Each kind is a separate single-argument lambda; every kind except the last assumes action is
 * non-null and throws otherwise.
 */
class LambdaAdapter(val kind: Int, val action: (() -> Any?)?) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
        0 -> action!!.invoke() as k2.b_2

        1 -> {
            (p as l2.t0_2).c((action!!.invoke() as Number).toFloat())
            Unit
        }

        2 -> {
            (p as l2.t0_2).c((action!!.invoke() as Number).toFloat())
            Unit
        }

*/
        3 -> {
            action!!.invoke()
            Unit
        }

        4 -> {
            action!!.invoke()
            Unit
        }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
        5 -> {
            (p as l2.t0_2).c((action!!.invoke() as Number).toFloat())
            Unit
        }

        6 -> {
            val semantics = p as m3.a0_2
            val value = action!!.invoke()
            // NaN progress is reported as 0
            val progress = (if ((value as Number).toFloat().isNaN()) null else value) as Float?
            val current = progress ?: 0.0f
            m3.y_2.c(semantics, m3.i_2(current, 0, en.d_2(0.0f, 1.0f)))
            Unit
        }

        7 -> {
            val semantics = p as m3.a0_2
            val value = action!!.invoke()
            val progress = (if ((value as Number).toFloat().isNaN()) null else value) as Float?
            val current = progress ?: 0.0f
            m3.y_2.c(semantics, m3.i_2(current, 0, en.d_2(0.0f, 1.0f)))
            Unit
        }

*/
        8 -> (action!!.invoke() as Number).toFloat()

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
        9 -> {
            val semantics = p as m3.a0_2
            // Clamping runs before the NaN test, so NaN still reaches the check and is reported as
            // 0.
            val clamped = ag.h_2.j((action!!.invoke() as Number).toFloat(), 0.0f, 1.0f)
            m3.y_2.c(semantics, m3.i_2(if (clamped.isNaN()) 0.0f else clamped, 0, en.d_2(0.0f, 1.0f)))
            Unit
        }

        10 -> {
            val semantics = p as m3.a0_2
            val value = action!!.invoke()
            val progress = (if ((value as Number).toFloat().isNaN()) null else value) as Float?
            var current = progress ?: 0.0f
            // Clamps by hand into 0..1 after the NaN check, e.g. 1.3 becomes 1.0 and -0.2 becomes
            // 0.0.
            current = if (current < 0.0f) 0.0f else current
            m3.y_2.c(semantics, m3.i_2(if (current > 1.0f) 1.0f else current, 0, en.d_2(0.0f, 1.0f)))
            Unit
        }

*/
        // A null result counts as no text selected.
        11 -> (action!!.invoke() as SelectedText?)?.hasTextSelected ?: false

        12 -> {
            action!!.invoke()
            Unit
        }

        13 -> {
            action!!.invoke()
            Unit
        }

        else -> {
            // Only this branch tolerates a null action and then does nothing.
            action?.invoke()
            Unit
        }
    }
}
