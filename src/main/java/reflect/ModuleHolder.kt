package reflect

import providers.ValueSupplier
import softref.SoftProperties

/**
 * The container is held only by the supplier that computes moduleData.
 */
abstract class ModuleHolder(container: DeclarationContainer) {
    /** Module data of the container, computed on first use. */
    val moduleData by SoftProperties.softLazy(null, ValueSupplier(container, 19))
}
