package r7

import androidx.compose.runtime.Composer
import links.LinkOpener

/** The link opener under R8's name (m1.p0_2 kind 3, CaseInvoker kind 11, the reader's and Auto's link lambdas). */
typealias b_2 = LinkOpener

/** LinkOpener.prepare under R8's name. */
fun LinkOpener.l0(changed: Int, composer: Composer) = prepare(changed, composer)
