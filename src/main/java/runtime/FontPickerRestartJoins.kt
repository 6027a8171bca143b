// The names that the font picker's restart (app/compose/SwitchedFunction2's else kind) calls.
package runtime

object ComposeOps {
    /**
     * Passes the flags to q1.r_2.G and returns its result.
     */
    fun changedFlags(flags: Int): Int = q1.r_2.G(flags)
}
