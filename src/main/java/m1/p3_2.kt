/*
 * Function object that takes a c3.a1_2 and an Int and returns that object's r of the Int; a is the
 * shared instance.
 */
package m1

class p3_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.j_2(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? = (o as c3.a1_2).r((o1 as Number).toInt())

    companion object {
        @JvmField
        val a = p3_2(2, c3.a1_2::class.java, "minIntrinsicWidth", "minIntrinsicWidth(I)I", 0)
    }
}
