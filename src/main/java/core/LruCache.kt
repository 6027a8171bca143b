package core

/** Android's LruCache under the name the dictionary uses. */
typealias LruCache<K, V> = android.util.LruCache<K, V>
