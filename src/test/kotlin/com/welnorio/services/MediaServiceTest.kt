/*
 * Drives the media library service end to end under Robolectric: a connected controller or browser
 * sends commands, and each test polls the service's own player or session layout until the
 * expected state appears. Every test starts the service through MediaTestKit.startMediaService,
 * which stops any earlier one, and ends with onDestroy so the next start has the only session. The
 * Android Auto tests share autoBrowser, which fills TestBucket with a one-book catalogue, saves
 * progress in a data layer and then binds a MediaBrowser. The children helper polls the browse
 * tree, since the tree fills only after the data layer has loaded, and the service field is set by
 * those helpers before the tests read it.
 */
package com.welnorio.services

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import android.content.ComponentName
import androidx.media3.session.MediaBrowser
import androidx.media3.session.SessionToken
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.androidauto.AndroidAutoBrowser
import app.ui.TestScreen
import com.welnorio.activity.FabulyActivity
import app.bookdata.TestBucket
import app.coroutine.BookCollection
import app.coroutine.BookType
import app.billing.reflect.AppRuntime
import app.fetch.ReaderViewModel
import app.fetch.testDataLayer
import com.welnorio.application.FabulyApplication
import bookmodels.BookIdId
import cymeria.models.AnnotatedBook
import cymeria.models.AnnotatedSection
import java.io.File
import kotlinx.coroutines.cancel
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import app.search.SearchManager
import com.welnorio.services.MediaTestKit.idleUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class MediaServiceTest {

    /** Play, seek and speed: the media controller (SearchManager) drives the service's session and player. */
    @Test
    fun playSeekAndSpeedThroughTheSession() {
        // A 6-second tone is long enough that the seek to 3000 ms below lands inside the track.
        val url = MediaTestKit.wav("book1.wav", 6)
        val service = MediaTestKit.startMediaService()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val manager = SearchManager(RuntimeEnvironment.getApplication(), scope)
        // getConnectedPlayer suspends, so it runs on the Main scope and completes only while
        // idleUntil turns the main looper.
        val connecting = scope.async { manager.getConnectedPlayer() }
        idleUntil { connecting.isCompleted }
        val controller: MediaController = connecting.getCompleted()!!

        // The item carries only a media id and its URI in the request metadata, the form in which
        // a controller asks the session for media.
        controller.setMediaItem(
            MediaItem.Builder().setMediaId("book1")
                .setRequestMetadata(MediaItem.RequestMetadata.Builder().setMediaUri(Uri.parse(url)).build()).build(),
        )
        controller.prepare()
        controller.play()
        // Both conditions are awaited because a ready player may not yet report playing.
        idleUntil { controller.playbackState == Player.STATE_READY && controller.isPlaying }
        // Checks the service's own player, not just the controller's mirror of it.
        assertTrue(service.player!!.player.isPlaying)

        controller.seekTo(3000)
        // The check is >= rather than == because the player keeps playing past the seek target
        // between polls.
        idleUntil { service.player!!.player.currentPosition >= 3000 }

        // The session's speed button carries the speed it shows (1x) and moves on to the next one.
        controller.sendCustomCommand(AndroidAutoBrowser.playbackSpeed100, Bundle.EMPTY)
        idleUntil { controller.playbackParameters.speed == 1.2f }
        // The button's label is awaited on its own, since the layout and the playback parameters
        // reach the controller as separate updates.
        idleUntil { controller.customLayout.any { it.displayName == "1.2x" } }

        // Sections: with more than one, the session offers "Next section", and skipping moves on.
        assertTrue(controller.customLayout.none { it.displayName == "Next section" })
        controller.addMediaItem(
            MediaItem.Builder().setMediaId("book1-2")
                .setRequestMetadata(MediaItem.RequestMetadata.Builder().setMediaUri(Uri.parse(MediaTestKit.wav("book1-2.wav", 6))).build()).build(),
        )
        idleUntil { controller.customLayout.any { it.displayName == "Next section" } }
        controller.seekToNextMediaItem()
        // Index 1 is the added book1-2 item.
        idleUntil { service.player!!.player.currentMediaItemIndex == 1 }

        controller.pause()
        idleUntil { !service.player!!.player.isPlaying }
        // Ends the session so that the next test's service is the only one.
        service.onDestroy()
    }

    /** A car connects and disconnects: the service follows the connection, and on disconnect the session's buttons are cleared. */
    @Test
    fun carConnectionClearsTheSessionButtonsOnDisconnect() {
        val service = MediaTestKit.startMediaService()
        // The cast exposes the connection type's LiveData so the test can set it as a car would.
        val connection = service.carConnection.type as androidx.lifecycle.MutableLiveData<Int>
        // Waiting for a non-empty layout first means the later empty layout proves that the
        // disconnect cleared it.
        idleUntil { service.player!!.customLayout.isNotEmpty() }
        // Type 2 is expected to read as connected and type 0, below, as disconnected; the
        // assertions follow without idling, so the service's state must follow the value at once.
        connection.value = 2
        assertEquals(true, service.carConnectedState.value)
        connection.value = 0
        assertEquals(false, service.carConnectedState.value)
        idleUntil { service.player!!.customLayout.isEmpty() }
        service.onDestroy()
    }

    /**
     * Declared after the tests but built for each test, since JUnit makes a fresh instance of the
     * class per test.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Set by autoBrowser or by autoForYouListsTheRecommendations; the tests read it only after one
     * of them has run.
     */
    private lateinit var service: FMediaLibraryService

    /**
     * Android Auto's browse tree from the data layer, as the service's library session serves it:
     * the root, its "My books" tab, the user's book in progress under "Continue listening".
     */
    @Test
    fun autoBrowseTreeRootAndChildren() {
        val browser = autoBrowser()
        // getLibraryRoot answers a future, which is idled until done so that get() does not wait
        // on work only the idled looper can run.
        val root = browser.getLibraryRoot(null)
        idleUntil { root.isDone }
        assertEquals("root", root.get().value!!.mediaId)
        // single() fails unless the root has exactly one tab; with this one-book catalogue no
        // second tab is expected.
        val tab = children(browser, "root").single()
        assertEquals("My books", tab.mediaMetadata.title.toString())
        assertTrue(tab.mediaMetadata.isBrowsable!!)
        val book = children(browser, tab.mediaId).single()
        assertEquals("a1", book.mediaId)
        assertEquals("Harbour", book.mediaMetadata.title.toString())
        assertTrue(book.mediaMetadata.isPlayable!!)
        // The group title hint is the extra under which Android Auto groups items beneath a
        // heading.
        assertEquals("Continue listening", book.mediaMetadata.extras!!.getString("android.media.browse.CONTENT_STYLE_GROUP_TITLE_HINT"))
        browser.release()
        // Cancelling the field scope stops the coroutines of the data layer built on it.
        scope.cancel()
        service.onDestroy()
    }

    /** Auto's play command for a browsed book (its media id only): the session plays the book's track from its saved position. */
    @Test
    fun autoPlaysABrowsedBook() {
        val browser = autoBrowser()
        val book = children(browser, children(browser, "root").single().mediaId).single()
        browser.setMediaItem(book)
        browser.prepare()
        val player = { service.player!!.player }
        // Under Robolectric the player plays what it has loaded at once, maybe to the tone's end
        // before a look finds it playing: its track and start are seen once it is ready, before play.
        idleUntil { player().playbackState == Player.STATE_READY }
        // The progress autoBrowser saved (0, then 4000) is expected to pick the track a1/a1_0.m4a
        // and start it at 4000 ms.
        assertTrue(player().currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("a1/a1_0.m4a"))
        assertEquals(4000, player().currentPosition)
        browser.play()
        // The 30-second tone may already have ended, which counts as played.
        idleUntil { player().isPlaying || player().playbackState == Player.STATE_ENDED }
        // Whether playing or ended, the position is expected at or past the saved start.
        assertTrue(player().currentPosition >= 4000)
        browser.release()
        scope.cancel()
        service.onDestroy()
    }

    /**
     * Android Auto starts the media service while the app's activity has never run: the service has
     * the data layer built by the application's RefreshCoordinator, and Auto browses the user's book
     * and plays it (its media id only) from its saved position.
     */
    @Test
    @Config(application = FabulyApplication::class)
    fun autoBrowsesAndPlaysWithoutTheActivity() {
        // Instead of building a layer, the factory waits for the application to publish
        // AppRuntime.dataLayer, so the saved progress goes into the layer the service reads.
        val browser = autoBrowser { idleUntil { AppRuntime.dataLayer.value != null }; AppRuntime.dataLayer.value!! }
        val coordinator = (context as FabulyApplication).services.value.core.refreshCoordinator
        val built = scope.async { coordinator.awaitDataLayer() }
        idleUntil { built.isCompleted }
        // assertSame checks identity: the coordinator hands out the very instance the runtime
        // holds, not a second layer.
        assertSame(built.getCompleted(), AppRuntime.dataLayer.value)
        val book = children(browser, children(browser, "root").single().mediaId).single()
        assertEquals("Harbour", book.mediaMetadata.title.toString())
        browser.setMediaItem(book)
        browser.prepare()
        idleUntil { service.player!!.player.playbackState == Player.STATE_READY }
        assertTrue(service.player!!.player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("a1/a1_0.m4a"))
        // 4000 is the position autoBrowser saved for a1.
        assertEquals(4000, service.player!!.player.currentPosition)
        browser.release()
        scope.cancel()
        service.onDestroy()
    }

    /**
     * Android Auto's "For you" tab over the catalogue of stubs/catalogue: once the user has put b1 in
     * My books on the phone (its page's button), the browse tree's second tab lists the other books
     * that the recommendations rank, the nearest first (b2, at sea as b1 is, then b3, in the woods).
     */
    @Test
    @Config(application = FabulyApplication::class)
    fun autoForYouListsTheRecommendations() {
        // Copies every catalogue file into the bucket keyed by its path relative to
        // stubs/catalogue, for example b1/b1_high_res.webp.
        File("stubs/catalogue").walkTopDown().filter { it.isFile }.forEach { TestBucket.put(it.relativeTo(File("stubs/catalogue")).path, it.readBytes()) }
        service = MediaTestKit.startMediaService()
        // The deep link nests b1's page address, percent-encoded, in its _dl parameter.
        val link = "https://app.links.example/s?_dl=" + Uri.encode("https://app.links.example/books/b1")
        // The activity opens from this VIEW intent, aimed explicitly at FabulyActivity.
        val screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(context, FabulyActivity::class.java.name))
        // A lambda, evaluated afresh on each call because the semantics tree changes as the page
        // loads, that finds the clickable node with a child whose text includes "Add to My books".
        val add = { screen.nodes().firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { "Add to My books" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } } }
        screen.waitFor("b1's page") { add() != null }
        // Invokes the node's click action directly, as a tap would.
        add()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The label turning to "Remove from My books" is the sign that the book was saved.
        screen.waitFor("b1 in My books") { "Remove from My books" in screen.texts() }
        val building = MediaBrowser.Builder(context, SessionToken(context, ComponentName(context, FMediaLibraryService::class.java))).buildAsync()
        idleUntil { building.isDone }
        val browser = building.get()
        var tabs = emptyList<MediaItem>()
        // children already waits for a non-empty list; this outer loop waits further for the
        // second tab, which appears only once recommendations exist.
        idleUntil { tabs = children(browser, "root"); tabs.size == 2 }
        assertEquals(listOf("My books", "For you"), tabs.map { it.mediaMetadata.title.toString() })
        val books = children(browser, tabs[1].mediaId)
        assertEquals(listOf("Red Harbour", "A Walk in the Woods"), books.map { it.mediaMetadata.title.toString() })
        // b2 ranks before b3 as the nearer match to b1.
        assertEquals(listOf("b2", "b3"), books.map { it.mediaId })
        browser.release()
        screen.close()
        service.onDestroy()
    }

    /**
     * A catalogue book of one section (its audio a WAV tone) on the user's My books shelf, a quarter
     * listened, in the data layer that the app runs ([dataLayer]: by default one built beside the
     * media service), and a browser of the service.
     */
    private fun autoBrowser(dataLayer: () -> ReaderViewModel = { testDataLayer(context, scope) }): MediaBrowser {
        // A catalogue of one book, a1, for the browse tree.
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"a1","title":"Harbour","author":"Lee"}]}""")
        TestBucket.put("a1/metadata.json", """{"summary":"S","reviews":[],"numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":0,"numberOfFiveStars":0}""")
        TestBucket.put("a1/a1.bin", ar.a_2.b.b(serializer<AnnotatedBook>(), AnnotatedBook("a1", "Harbour", "Lee", listOf(AnnotatedSection("Chapter 1", "Text", emptyList())))))
        // The tone is 30 seconds, so the saved 4000 ms lies well inside it.
        MediaTestKit.wav("a1.wav", 30)
        // The WAV bytes are stored under the track's .m4a name, the path the session is expected
        // to play.
        TestBucket.put("a1/a1_0.m4a", File(MediaTestKit.folder, "a1.wav").readBytes())
        // The service starts after the bucket is filled and before the data layer is built, and
        // sets the field the tests read.
        service = MediaTestKit.startMediaService()
        val layer = dataLayer()
        // runBlocking waits for the progress index to load before the entry is written: a1 in My
        // books at 4000 with 0.25 done.
        kotlinx.coroutines.runBlocking { layer.progressCoordinator.loadIndex() }.insertOrReplace("a1", 0, 4000, null, 0.25, 1, BookType.FABULY, BookCollection.MY_BOOKS)
        // The browse tree stays empty until both the book's processed metadata and the library
        // shelf are in, so the browser is built only after both.
        idleUntil { BookIdId("a1") in layer.staticDataRepository.processedMetadata.value && layer.staticDataRepository.store.libraryBooks.value.isNotEmpty() }
        // The token names the service class, so the browser binds through the binder that
        // startMediaService registered.
        val building = MediaBrowser.Builder(context, SessionToken(context, ComponentName(context, FMediaLibraryService::class.java))).buildAsync()
        idleUntil { building.isDone }
        return building.get()
    }

    /** The children of [parentId] in the browse tree, once the data layer has filled it. */
    private fun children(browser: MediaBrowser, parentId: String): List<MediaItem> {
        var items = emptyList<MediaItem>()
        // Retries until the tree answers with items, since an empty answer means the data layer
        // has not filled it yet; a parent that stays empty ends in idleUntil's timeout.
        idleUntil {
            // Asks for page 0 with at most 10 children.
            val answer = browser.getChildren(parentId, 0, 10, null)
            // The nested wait turns the looper until this request's future is done.
            idleUntil { answer.isDone }
            items = answer.get().value.orEmpty()
            items.isNotEmpty()
        }
        return items
    }
}
