/*
 * Wraps l_2 construction as a two-argument function; the companion keeps one shared instance of
 * arity 2 named createSegment.
 */
package fq


class g_2(arity: Int, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    kotlin.jvm.internal.j_2(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(
        o: Any?,
        o1: Any?
    ): Any? {
        // Any Number works here, converted by toLong; null or another type throws
        // ClassCastException.
        val index = (o as Number).toLong()
        val previous = o1 as l_2
        k.a
        return l_2(index, previous, 0)
    }

    companion object {
        @JvmField
        val a = g_2(2, k::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
