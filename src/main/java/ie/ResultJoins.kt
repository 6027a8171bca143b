// Joins kotlin's result check that the coroutine bodies of the screens call by its shrunk name
// (ie.b_2.U) to the served kotlin-stdlib.
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ie

object b_2 {
    /** Result.throwOnFailure: a coroutine body rethrows the failure that it was resumed with. */
    @JvmStatic fun U(result: Any?) {
        // Any other value, null included, passes through with no effect. Only a Result.Failure's
        // stored exception is thrown, and the suppressions at the file's top give access to that
        // internal class.
        if (result is Result.Failure) throw result.exception
    }
}
