/*
 * Adapts kotlin's lazy to the LazyValue interface by delegation.
 */
package lazyinit

import lazyvalue.LazyValue

/** kotlin's lazy() as app/provider/AppResources calls it: a holder that runs the factory once. */
object LazyValues {
    /**
     * Uses lazy's default synchronized mode, so concurrent first reads still run the factory once.
     */
    @JvmStatic
    fun create(initializer: () -> Any?): LazyValue = object : LazyValue, Lazy<Any?> by lazy(initializer) {}
}
