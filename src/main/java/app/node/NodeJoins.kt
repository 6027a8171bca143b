/*
 * Gives fields of e3.f_2 readable names. Each field is read once when NodeSetters is first used
 * and exposed to Java as a static field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package app.node

/** A layout node's factory and setters (ComposeUiNode's companion, as e3.f_2 holds them), under the names the player's control icons read. */
object NodeSetters {
    @JvmField val FACTORY = e3.f_2.b
    @JvmField val SET_MEASURE_POLICY = e3.f_2.f
    @JvmField val SET_LOCAL_VALUES = e3.f_2.e
    @JvmField val SET_KEY_HASH = e3.f_2.g
    @JvmField val RECONCILE = e3.f_2.h
    @JvmField val SET_MODIFIER = e3.f_2.d
}
