/*
 * Provides the zero-argument initializer for a PropertyImpl's lazy values, choosing by index
 * between a new getter and the property's computed delegate.
 */
package reflect

import kotlin.jvm.internal.Lambda

class LazyInitializer(
    val owner: PropertyImpl, val index: Int
) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> PropertyGetter(owner)
            else -> owner.computeDelegate()
        }
    }
}
