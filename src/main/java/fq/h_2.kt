/*
 * Builds a new l_2 from a numeric index and a previous l_2, exposed through one shared companion
 * instance of arity 2 named createSegment.
 */
package fq


class h_2(arity: Int, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    kotlin.jvm.internal.j_2(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(
        o: Any?,
        o1: Any?
    ): Any? {
        val index = (o as Number).toLong()
        // A null second argument fails this cast.
        val previous = o1 as l_2
        k.a
        return l_2(index, previous, 0)
    }

    companion object {
        @JvmField
        val a: h_2 =
            h_2(2, k::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
