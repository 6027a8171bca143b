// Compose's precondition failure under R8's name (package r0).
@file:JvmName("PreconditionJoins")
@file:Suppress("ClassName")

package r0

object a_2 {
    /** requirePrecondition's failure: throws IllegalArgumentException with [message]. */
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
