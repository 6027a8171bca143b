// kotlin.collections' take under its R8 name (lm.p_2.O0), as the home screen's rows call it.
@file:Suppress("ClassName")

package lm

object p_2 {
    @JvmStatic
    fun O0(list: Iterable<*>, count: Int): List<Any?> = list.take(count)
}
