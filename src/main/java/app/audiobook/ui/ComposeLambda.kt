package app.audiobook.ui

import DS.SessionViewModel3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import common.BookCallbacks
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import dialogs.Dialogs
*/
import helpers.ComposeHelpers

class ComposeLambda : (Composer, Int) -> Unit {
    @JvmField val variant: Int
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val state: Any?
    @JvmField val extra: Any?
    @JvmField val block: Any?
    @JvmField val payload: Any?

    constructor(
        primary: Any?,
        secondary: Any?,
        state: Any?,
        extra: Any?,
        block: Any?,
        payload: Any?,
        mask: Int,
        variant: Int,
    ) {
        // This constructor's mask argument is not stored. The given variant selects the branch: 0
        // is the book row, 1 is nested boxes, and anything else is the action dialog.
        this.variant = variant
        this.primary = primary
        this.secondary = secondary
        this.state = state
        this.extra = extra
        this.block = block
        this.payload = payload
    }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    constructor(
        sizeState: q1.v0_2,
        firstState: i0.q1_2,
        secondState: i0.q1_2,
        countState: q1.q2_2,
        content: y1.c_2,
        contentArg: m1.x9_2,
    ) {
        variant = 1
        this.state = sizeState
        this.primary = firstState
        this.secondary = secondState
        this.extra = countState
        this.block = content
        this.payload = contentArg
    }
*/

    override fun invoke(composer: Composer, changed: Int) {
        when (this.variant) {
            0 -> {
                val modifier = primary as Modifier
                val model = secondary as SessionViewModel3
                val rowState = state as MutableState<*>
                val map = extra as Map<*, *>
                val onItem = block as (Any?) -> Unit
                val callbacks = payload as BookCallbacks
                BookRowComposables.BookRow(modifier, model, rowState, map, onItem, callbacks, composer, q1.r_2.G(1))
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            1 -> {
                val sizeState = state as q1.v0_2
                val firstState = primary as q1.q2_2
                val secondState = secondary as q1.q2_2
                val countState = extra as q1.q2_2
                val content = block as y1.c_2
                val contentArg = payload as m1.x9_2
                // The mask here is 3 with 2 as the skip value. This differs from the 0x11 and 16
                // used where there is an extra scope parameter, because this lambda has no scope
                // argument.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    var positionCallback = composer.N()
                    val empty = q1.m_2.a
                    // The position callback depends only on sizeState, so it is created once and
                    // then remembered.
                    if (positionCallback == empty) {
                        positionCallback = e1.l_2(sizeState, 4)
                        composer.k0(positionCallback)
                    }
                    val onPositioned = positionCallback as (Any?) -> Unit
                    val base = e2.o_2.b
                    val outerModifier = c3.g0_2.n(base, onPositioned)
                    val alignment = e2.c_2.a
                    val outerPolicy = q0.m_2.d(alignment, false)
                    val outerKeyHash = composer.T.hashCode()
                    val outerLocals = composer.m()
                    val outerMaterialized = e2.a_2.c(outerModifier, composer)
                    val constructor = e3.f_2.b
                    // The node is created when the composer is inserting, or reused otherwise.
                    // Measure policy, locals, key hash and modifier are then written onto it in
                    // that order.
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = e3.f_2.f
                    q1.r_2.D(outerPolicy, composer, setMeasurePolicy)
                    val setLocals = e3.f_2.e
                    q1.r_2.D(outerLocals, composer, setLocals)
                    val setKeyHash = e3.f_2.g
                    // The key hash is written only when inserting or when the remembered value
                    // differs from it. This avoids redundant writes.
                    if (composer.S || composer.N() != outerKeyHash) {
                        ComposeHelpers.setKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = e3.f_2.d
                    q1.r_2.D(outerMaterialized, composer, setModifier)
                    // The group key includes the count value. A change of count therefore replaces
                    // the inner box and its remembered state instead of updating them.
                    composer.X(-1350495383, (countState.getValue() as Number).toInt())
                    val invalid = composer.g(firstState) or composer.g(secondState)
                    var layerBlock = composer.N()
                    if (invalid || layerBlock == empty) {
                        layerBlock = m1.r6_2(firstState, secondState, 1)
                        composer.k0(layerBlock)
                    }
                    // The layer block reads both states, so it is rebuilt when either of them
                    // changes.
                    val innerModifier = l2.f0_2.o(base, layerBlock as (Any?) -> Unit)
                    val innerPolicy = q0.m_2.d(alignment, false)
                    val innerKeyHash = composer.T.hashCode()
                    val innerLocals = composer.m()
                    val innerMaterialized = e2.a_2.c(innerModifier, composer)
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    q1.r_2.D(innerPolicy, composer, setMeasurePolicy)
                    q1.r_2.D(innerLocals, composer, setLocals)
                    if (composer.S || composer.N() != innerKeyHash) {
                        ComposeHelpers.setKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    q1.r_2.D(innerMaterialized, composer, setModifier)
                    content.d(contentArg, composer, 6)
                    // These three calls close, in order, the outer node, the count group and the
                    // inner node. The opening and closing must stay balanced.
                    composer.q(true)
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
            else -> {
                val onConfirm = primary as () -> Unit
                val onDismiss = secondary as () -> Unit
                val title = state as String
                val message = extra as String
                val confirmText = block as String
                val dismissText = payload as String
                Dialogs.ActionDialog(
                    onConfirm, onDismiss, title, message, confirmText, dismissText,
                    composer, q1.r_2.G(3463),
                )
            }
*/
        }
    }
}
