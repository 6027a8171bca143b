package app.store

import events.EventKey
import maps.EmptyMap
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Looks values up in the map snapshot held by [current].
 */
class ValueStore {
    /**
     * Written through an atomic field updater created by name in the companion object, so the
     * field name and the volatile modifier must stay as they are.
     */
    @Volatile
    private var current: Any? = EmptyMap.EMPTY

    @Suppress("UNCHECKED_CAST")
    operator fun get(key: EventKey): Any? = (current as Map<Any?, Any?>)[key]

    companion object {
        init {
            // Throws at class load if the field is renamed, not volatile, or not of reference
            // type.
            AtomicReferenceFieldUpdater.newUpdater(ValueStore::class.java, Any::class.java, "current")
        }
    }
}
