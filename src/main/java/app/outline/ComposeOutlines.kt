/*
 * Joins two r_2 calls into one static call, so the plans screen's header row makes them in a fixed
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.outline

import androidx.compose.runtime.Composer
import e3.c_2
import e3.d_2
import q1.r_2
import q1.v

/**
 * The layout node's key-hash update, as the plans screen's header row calls it after the column's
 * own two calls (q1.r_2.v, then z): writes the compound key hash into the node and runs the block
 * for a new node.
 */
object ComposeOutlines {
    @JvmStatic fun updateCompositeKeyHash(hash: Int, composer: Composer, setKeyHash: d_2, applyComposer: Composer, apply: c_2) {
        // The hash and its setter go to v on the first composer.
        r_2.v(composer, hash, setKeyHash)
        // z then gets the apply block on the second composer, which may be the same one.
        r_2.z(applyComposer, apply)
    }
}
