/*
 * Key pairing a KeyBuilder with an offset; as a data class, two keys are equal only when both
 * fields match.
 */
package app.account

data class EntryKey(val pos: KeyBuilder, val offset: Int)
