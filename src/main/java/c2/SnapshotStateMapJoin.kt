// Compose's SnapshotStateMap under R8's name (c2.z), as the dictionary's lists hold a section's
// expanded flag in one.
@file:Suppress("ClassName")

package c2

typealias z<K, V> = androidx.compose.runtime.snapshots.SnapshotStateMap<K, V>
