/*
 * Defines one runtime exception that carries a kind: the kind constructor leaves the message null,
 * and the message constructor sets kind to -1.
 */
package androidx.car.app

/**
 * The exception class that R8 merged into this name: built with kind 0 it is the exception of a
 * `when` with no matching branch (kotlin.NoWhenBranchMatchedException); built with a message it
 * is the timeout that the player reports when its release does not finish in time. Written from
 * its callers (app/flow/StateCollector, fq/f_2, app/render/TransformImpl,
 * app/diagnostics/ActionHandler ...).
 */
class i_2 : RuntimeException {
    /** The kind picks the message; kind 0 is "no when-branch matched", which has none. */
    constructor(kind: Int) : super(null as String?) {
        this.kind = kind
    }

    constructor(message: String?) : super(message) {
        this.kind = -1
    }

    /**
     * Set once by whichever constructor runs; -1 tells an exception built from a message apart
     * from one built from a kind.
     */
    @JvmField val kind: Int
}
