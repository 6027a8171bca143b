// The lazy list's key by index (c2.a_2(key, items, defaults)), as LazyListScope.items(list, key)
// builds it: the key of the item at the index.
@file:Suppress("ClassName")

package c2

class a_2(@JvmField val key: (Any?) -> Any?, @JvmField val items: List<*>, @JvmField val defaults: Int) : (Int) -> Any {
    /**
     * Example: index 2 gives key(items[2]). An index outside items throws, and a null key fails
     * the cast to Any.
     */
    override fun invoke(index: Int): Any = key(items[index]) as Any
}
