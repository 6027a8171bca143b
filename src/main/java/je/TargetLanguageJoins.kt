package je

import androidx.compose.runtime.Composer

/** The node's key-hash update (p) under the name PremiumContentLambda kind 3 calls (its AppEventUtils is v_2). */
fun v_2.updateCompositeKeyHash(hash: Int, composer: Composer, setHash: Function2<*, *, *>, updater: Composer, reconcile: Function1<*, *>) =
    v_2.p(hash, composer, setHash, updater, reconcile)
