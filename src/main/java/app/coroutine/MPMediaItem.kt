/*
 * Holds one playable track: its display title, URI and track id.
 */
package app.coroutine

data class MPMediaItem(val secondTitleForDisplay: String,
                     val uri: String,
                     val trackId:String)
