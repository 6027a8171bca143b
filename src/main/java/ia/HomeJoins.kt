// Coil's request extras keys (coil3.request's Android file, imageRequests.android.kt) under R8's
// names: the files read i_2.b as the bitmap-config key, i_2.f and i_2.g as the allow-hardware and
// allow-RGB565 keys, so i_2.a, the first key of that file, is the transition-factory key.
@file:JvmName("HomeJoins")

package ia

import coil3.Extras
import coil3.request.transitionFactory
import coil3.transition.Transition

object i_2 {
    /** Extras.Key.transitionFactory: the transition shown when the image arrives. */
    @JvmField
    val a: Extras.Key<Transition.Factory> = Extras.Key.transitionFactory
}
