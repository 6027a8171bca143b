@file:Suppress("ClassName")

package r0

/** Compose's precondition failure (throwIllegalArgumentException), as the plans card's weight check calls it. */
object a_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
