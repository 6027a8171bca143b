/*
 * Has one static, a, that always throws IllegalArgumentException with the given message; its
 * Nothing type lets a call stand in any expression.
 */
@file:Suppress("ClassName")

package r0

/** Compose's inline-class helper: a failed argument check (a weight not above zero) throws with its message. */
object a_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
