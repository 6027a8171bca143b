// The window insets under their R8 names (package q0), as app/plans/PlanLambda's last kind reads
// them: q0.p_2.f(composer) the window's insets as composition reads them, its `l` the
// system bars (as app/screens/ContentLambda's top padding reads it too), and c1_2(insets, sides)
// the insets limited to the sides' bits (48: Top and Bottom).
@file:Suppress("ClassName", "UNCHECKED_CAST")

package q0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The window's insets as composition reads them; `l`: the system bars. */
class WindowInsetsNow(@JvmField val l: WindowInsets)

/**
 * Each bit pattern counts only when all its bits are present in sides, and the matching sides are
 * joined with plus. For 48, the patterns 16 and 32 match, while 9 and 6 share no bits with 48, so
 * the insets keep Top and Bottom. When nothing matches, as with sides 0, the list is empty and
 * reduce throws.
 */
fun c1_2(insets: WindowInsets, sides: Int): WindowInsets =
    insets.only(sideBits.filter { (bits, _) -> sides and bits == bits }.map { it.second }.reduce(WindowInsetsSides::plus))

/** WindowInsetsSides' bits: Start, End, Top, Bottom. */
private val sideBits = listOf(9 to WindowInsetsSides.Start, 6 to WindowInsetsSides.End, 16 to WindowInsetsSides.Top, 32 to WindowInsetsSides.Bottom)
