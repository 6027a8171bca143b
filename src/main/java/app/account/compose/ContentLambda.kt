package app.account.compose

import q1.Q
import q1.T

import q1.q_2

/**
 * Shared implementation of several composable, fold and mapping lambdas, chosen by [caseIndex].
 */
class ContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects which branch of invoke runs. Fixed at construction, so one instance always behaves
     * as the same lambda.
     */
    @JvmField
    val caseIndex: Int

    // Restart lambda of ConnectSection; the passed flags are not stored.
    constructor(changed: Int) {
        // Case 1 calls ConnectSection with a fresh value from q1.r_2.G(1) instead of the flags
        // given here. The restart then does not depend on the changed value captured when the
        // scope was registered.
        caseIndex = 1
    }

    /**
     * The Byte marker is never read. It only keeps this constructor's signature apart from the
     * single Int constructor, which always picks case 1.
     */
    constructor(caseIndex: Int, marker: Byte) {
        this.caseIndex = caseIndex
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch casts p1 and p2 to the types it expects. Invoking an instance with the
        // wrong argument kinds for its caseIndex throws ClassCastException instead of returning a
        // value.
        when (caseIndex) {
            0 -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                // Bit 0 of changed forces execution, and (changed and 3) != 2 means something may
                // have changed. When Q refuses, T skips the group, so an empty case costs nothing
                // on recomposition.
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }

            1 -> {
                val composer = p1 as q_2
                p2 as Int
                ConnectSection(q1.r_2.G(1), composer)
                return Unit
            }

            // Kinds 2 to 28 and the last one are in ContentLambdaKinds.kt (out of the build).
            else -> return Unit
        }
    }
}
