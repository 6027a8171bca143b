/*
 * Builds the browse tree that is served to Android Auto. children() reads the current tree: it
 * turns the tabs into browsable root items and turns a tab's section books into media items
 * through toMediaItem. tree starts with no tabs, so until it is replaced the root lists nothing
 * and every tab id gives null. The companion holds the item builders and a set of fixed session
 * commands, each of which carries one playback-speed float.
 */
package app.androidauto

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.SessionCommand
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import viewmodel.BookViewModel

class AndroidAutoBrowser(
    val session: BookViewModel,
    serviceScope: CoroutineScope,
) {
    val serviceScope: CoroutineScope = serviceScope
    /**
     * children() reads whatever tree holds when it is called, so assigning a new state changes
     * every later listing without further calls.
     */
    var tree: AndroidAutoState = AndroidAutoState(emptyList<AndroidAutoTab>())
    val job: CompletableJob = SupervisorJob()
    val rootId = "root"
    /**
     * Tab media ids are this prefix followed by the tab's index in the list, for example "tab2"
     * for the third tab; children() parses that index back out.
     */
    val tabsId = "tab"

    /**
     * The children of [parentId] in the browse tree: the root holds the tabs, a tab the books of
     * its sections in order; null for an id the tree does not have.
     */
    @Suppress("UNCHECKED_CAST")
    fun children(parentId: String): List<MediaItem>? {
        val tabs = tree.tabs as List<AndroidAutoTab>
        if (parentId == rootId) return tabs.mapIndexed { i, tab -> buildPlayableItem(tab.icon, tabsId + i, tab.title) }
        // For "tab1", removePrefix leaves "1" and the result is tabs[1]. "tabx" fails toIntOrNull
        // and returns null. "tab9" with three tabs misses getOrNull and also returns null.
        val tab = tabs.getOrNull(parentId.removePrefix(tabsId).toIntOrNull() ?: return null) ?: return null
        // Books keep the order of their sections and of their lists. Each book's item is built
        // with the title of the section it came from.
        return tab.sections.flatMap { section -> section.books.map { it.toMediaItem(section.title) } }
    }

    companion object {
        /**
         * Builds a tab entry as browsable and not playable, uses the tab icon as artwork and puts
         * the content-style hint in the item's extras.
         */
        private fun buildPlayableItem(uri: Uri, mediaId: String, title: String): MediaItem {
            val extras = Bundle().apply {
                putInt(
                    "android.media.browse.CONTENT_STYLE_SINGLE_ITEM_HINT",
                    4
                )
            }
            return MediaItem.Builder()
                .setMediaId(mediaId)
                .setMediaMetadata(
                    MediaMetadata.Builder().apply {
                        setTitle(title)
                        setIsPlayable(false)
                        setIsBrowsable(true)
                        setMediaType(20)
                        setArtworkUri(uri)
                        setExtras(extras)
                    }.build(),
                )
                .build()
        }

        /**
         * Every speed command uses the same custom action name and differs only in the float
         * stored under "PLAYBACK_SPEED": 0.7, 1.0, 1.2, 1.5 or 2.0.
         */
        val playbackSpeed070 =
            SessionCommand(
                "SET_PLAYBACK_SPEED",
                Bundle().apply {
                    putFloat("PLAYBACK_SPEED", .7f)
                },
            )
        val playbackSpeed100 =
            SessionCommand(
                "SET_PLAYBACK_SPEED",
                Bundle().apply {
                    putFloat("PLAYBACK_SPEED", 1.0f)
                },
            )
        val playbackSpeed120 =
            SessionCommand(
                "SET_PLAYBACK_SPEED",
                Bundle().apply {
                    putFloat("PLAYBACK_SPEED", 1.2f)
                },
            )
        val playbackSpeed150 =
            SessionCommand(
                "SET_PLAYBACK_SPEED",
                Bundle().apply {
                    putFloat("PLAYBACK_SPEED", 1.5f)
                },
            )

        val playbackSpeed200 =
            SessionCommand(
                "SET_PLAYBACK_SPEED",
                Bundle().apply {
                    putFloat("PLAYBACK_SPEED", 2.0f)
                },
            )

        /**
         * Gives any id a browsable, non-playable item with the fixed title "Storyloom" and no
         * artwork or extras.
         */
        fun buildBrowsableItem(mediaId: String): MediaItem =
            MediaItem.Builder()
                .setMediaId(mediaId)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle("Storyloom")
                        .setIsPlayable(false)
                        .setIsBrowsable(true)
                        .build(),
                )
                .build()
    }
}
