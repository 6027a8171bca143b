/*
 * Adapts kotlin functions of three and four arguments: an implementor writes d or i, and any
 * caller using invoke, as every Function3 or Function4 user does, reaches that method with the
 * same arguments and gets its result back unchanged.
 */
package zm

// kotlin's function types that the files import from zm (kotlin.jvm.functions under R8's names).

/**
 * Function3 whose invoke R8 renamed to d: the files implement and call d, and every caller that
 * holds it as a kotlin Function3 (Compose among them) reaches d through invoke.
 */
interface o_2 : Function3<Any?, Any?, Any?, Any?> {
    fun d(p1: Any?, p2: Any?, p3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = d(p1, p2, p3)
}

/** Function4 whose invoke R8 renamed to i; kotlin callers reach i through invoke. */
interface p_2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    fun i(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = i(p1, p2, p3, p4)
}
