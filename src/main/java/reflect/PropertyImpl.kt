/*
 * Exposes a property whose getter is built once, on first use, through a lazy value. Reading the
 * property for a receiver, directly or by invoking it, goes through that getter.
 */
package reflect

import descriptors.PropertyDescription
import reflection.PropertyAccessor

open class PropertyImpl : PropertyBase, PropertyAccessor {
    constructor(container: DeclarationContainer, descriptor: PropertyDescription) : super(container, descriptor)

    constructor(container: DeclarationContainer, name: String, signature: String, boundReceiver: Any?) :
        super(container, name, signature, boundReceiver)

    /**
     * PUBLICATION mode lets racing threads each build a PropertyGetter, but only the first one is
     * published, so getter and get always share one instance.
     */
    val lazyDelegate: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, LazyInitializer(this, 0))

    init {
        // The second lazy value is created but not kept.
        lazy(LazyThreadSafetyMode.PUBLICATION, LazyInitializer(this, 1))
    }

    override val getter: PropertyGetter
        get() = lazyDelegate.value as PropertyGetter

    override operator fun get(receiver: Any?): Any? {
        return (lazyDelegate.value as PropertyGetter).call(receiver)
    }

    override operator fun invoke(receiver: Any?): Any? = get(receiver)

}
