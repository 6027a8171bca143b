// The mini player's content (app/player/ControlsLambda) writes its nodes' key hash through
// NodeHelpers.applyKeyHash: the composer's key-hash setter (je.v_2.p).
package app.events.util

import androidx.compose.runtime.Composer

object NodeHelpers {
    @JvmStatic fun applyKeyHash(hash: Int, composer: Composer, setHash: Function2<*, *, *>, updater: Composer, reconcile: Function1<*, *>) =
        je.v_2.p(hash, composer, setHash, updater, reconcile)
}
