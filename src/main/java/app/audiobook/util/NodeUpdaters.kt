/*
 * The suppressions let this file name ComposeUiNode, which Compose keeps internal. updateKeyHash
 * passes both node updates to q1.r_2 in one static call: first the hash and key-hash setter go to
 * v with composer, then nodeUpdate goes to z with nodeComposer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.audiobook.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/**
 * A layout node's key hash and its first-time check, as the decompiled layouts write them in one
 * call (ComposeLambda2 kind 10; exists nowhere): q1.r_2.v then q1.r_2.z, which the other layouts
 * call one by one.
 */
object NodeUpdaters {
    @JvmStatic
    fun updateKeyHash(
        hash: Int, composer: Composer, setKeyHash: ComposeUiNode.(Int) -> Unit,
        nodeComposer: Composer, nodeUpdate: ComposeUiNode.() -> Unit,
    ) {
        q1.r_2.v(composer, hash, setKeyHash)
        q1.r_2.z(nodeComposer, nodeUpdate)
    }
}
