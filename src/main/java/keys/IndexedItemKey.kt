/*
 * Turns a row index into a key by handing the index and its item to the caller's key function.
 */
package keys

/** A section's row key (SectionListContent, kind 3): [key] of the row's index and its item. */
class IndexedItemKey(val key: (Any?, Any?) -> Any?, val items: List<*>, val kind: Int) : (Int) -> Any {
    /**
     * An index outside items throws, and a null key throws on the cast to Any.
     */
    override fun invoke(index: Int): Any = key(index, items[index]) as Any
}
