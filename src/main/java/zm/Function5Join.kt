/*
 * Lets an implementation that defines n be passed wherever a five-argument kotlin function is
 * expected, because invoke forwards all five arguments to n unchanged.
 */
package zm

/**
 * Function5 whose invoke R8 renamed to n (app/book/ui/ResultCoroutine, a combine's transform of
 * four values and the continuation); kotlin callers reach n through invoke.
 */
interface q_2 : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    fun n(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = n(p1, p2, p3, p4, p5)
}
