// Kotlin's empty map under its R8 name (lm.v_2.a), as the featured card's click (ActionLambda kind 0) logs its event with no parameters.
@file:Suppress("ClassName")

package lm

object v_2 {
    /**
     * Read-only empty map, the same value on every read.
     */
    @JvmField val a: Map<String, String> = emptyMap()
}
