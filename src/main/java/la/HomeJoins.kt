// Coil's transition factory (coil3.transition.Transition.Factory) under R8's names: its one static
// field is NONE, the factory that shows the image without a crossfade.
@file:JvmName("HomeJoins")

package la

import coil3.transition.Transition

object b_2 {
    @JvmField
    val a: Transition.Factory = Transition.Factory.NONE
}
