// Compose's internal argument check under its R8 name (r0.a_2.a), as BookScreens calls it.
@file:Suppress("ClassName")

package r0

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
