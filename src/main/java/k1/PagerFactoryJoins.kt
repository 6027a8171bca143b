// The pager state's factory under R8's name (package k1), as rememberPagerState remembers it.
@file:JvmName("PagerFactoryJoins")
@file:Suppress("ClassName", "UNCHECKED_CAST")

package k1


/** Makes the pager's state at [initialPage], with the page count that [pageCount] gives. */
class a0_2(private val initialPage: Int, private val pageCount: () -> Any?) : () -> Any? {
    /**
     * Each call passes initialPage, an offset of 0f and the pageCount function itself, uncalled,
     * so the count is not read at this point.
     */
    override fun invoke(): Any? = v0.newPagerState(initialPage, 0f, pageCount)
}
