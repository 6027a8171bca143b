/*
 * Holds several ClassCache instances, each built from a BookItem factory, and turns a Java class
 * into a KClassImpl by looking it up in the primitive cache.
 */
package reflect

import shared.ClassCache

object KClassCache {
    init {
        // Reading this field makes sure CacheSettings is initialized before the caches.
        CacheSettings.value
    }

    val primitiveCache =
        ClassCache(BookItem.primitiveFactory)

    val stringCache =
        ClassCache(BookItem.stringFactory)

    val booleanCache =
        ClassCache(BookItem.booleanFactory)

    val intCache =
        ClassCache(BookItem.intFactory)

    val arrayCache = ClassCache(BookItem.arrayFactory)

    /**
     * Only primitiveCache is consulted, whatever jClass is, and any cached value that is not a
     * KClassImpl fails the cast with ClassCastException.
     */
    fun getOrCreateKotlinClass(jClass: Class<*>): KClassImpl<*> {
        val cached = primitiveCache.get(jClass)
        return cached as KClassImpl<*>
    }
}
