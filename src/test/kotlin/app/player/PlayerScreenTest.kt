/*
 * Drives the main screen under Robolectric against a data layer whose catalogue and audio come
 * from an in-memory bucket, and checks each player control by its effect on the media service's
 * own player. Each test builds its own book through dataLayer, which also starts the service, then
 * reaches the player through playFromBookPage or playAndListen. Controls are found by semantics:
 * clickable nodes whose direct children carry a given text or icon description. Waits poll both
 * the screen and the service's player, because playback runs on the player's threads while the UI
 * runs on the main looper. Sheets and popups are searched apart from the screen's own nodes.
 */
package app.player

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.common.Player
import app.bookdata.TestBucket
import app.fetch.ReaderViewModel
import app.fetch.testDataLayer
import app.navigation.Tab
import app.ui.TestScreen
import androidx.lifecycle.ViewModelProvider
import app.player.ReaderViewModel as PlayerViewModel
import bookmodels.BookIdId
import bookmodels.BookProgress
import bookmodels.BookProgressWithAdditionalData
import bookmodels.ProgressData
import com.welnorio.services.FMediaLibraryService
import com.welnorio.services.MediaTestKit
import cymeria.models.AnnotatedBook
import cymeria.models.AnnotatedSection
import cymeria.models.AudioTextMapping
import home.MainScreen
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.rememberNavController
import app.components.mainSection
import app.dictionary.ui.SettingsMenuState
import app.navigation.AppNavigator
import app.reader.PlayerNavigator
import app.reader.ReaderCommands
import app.reader.ReaderViewModel as TextReaderViewModel
import android.os.Looper
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.serializer
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The player on screen: a book played from its page in the main screen, over the data layer and the media service. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that listening mode shows whole.
@Config(application = android.app.Application::class, sdk = [35], qualifiers = "h1200dp")
class PlayerScreenTest {
    /**
     * On the main dispatcher, so the data layer's timers and collectors run on the main looper
     * that the tests advance through shadowOf; cancelled in tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val screen = TestScreen()
    /**
     * Set by dataLayer, which every test calls, so tearDown always finds it set.
     */
    private lateinit var service: FMediaLibraryService

    init {
        // The icons are Compose resources, read through the app's context provider.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
    }

    @After
    fun tearDown() {
        // Cancelling the scope first stops the data layer's coroutines before the screen and the
        // service they act on are taken down.
        scope.cancel()
        screen.close()
        service.onDestroy()
    }

    /**
     * A catalogue book [id] with two chapters of audio (WAV tones), and the data layer once it is
     * in; each test plays its own book (a book's saved progress outlives the test).
     */
    private fun dataLayer(id: String, mappings: List<AudioTextMapping> = emptyList(), audio: Boolean = true): ReaderViewModel {
        // The catalogue index entry that the search on the Search tab must find by the title Wave.
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"$id","title":"Wave","author":"Ann"}]}""")
        TestBucket.put("$id/metadata.json", """{"summary":"S","reviews":[],"numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":0,"numberOfFiveStars":0}""")
        // Two sections: only the first carries the given mappings and the second has none, which
        // gives the player two media items to move between.
        TestBucket.put("$id/$id.bin", ar.a_2.b.b(serializer<AnnotatedBook>(), AnnotatedBook(id, "Wave", "Ann", listOf(AnnotatedSection("Chapter 1", "Text", mappings), AnnotatedSection("Chapter 2", "More", emptyList())))))
        MediaTestKit.wav("wave.wav", 120)
        // Both chapters get the same tone, at keys built from the id and the section index (w1_0
        // and w1_1 for w1); with audio false neither key exists, which is what the error popup
        // test needs.
        if (audio) for (i in 0..1) TestBucket.put("$id/${id}_$i.m4a", File(MediaTestKit.folder, "wave.wav").readBytes())
        service = MediaTestKit.startMediaService()
        // Under Robolectric the player plays what it has loaded at once, maybe to the book's end before
        // a look finds it playing: the tone plays on, repeated.
        service.player!!.player.repeatMode = Player.REPEAT_MODE_ONE
        // A fresh temporary directory for each layer, handed to the data layer along with this
        // test's scope.
        val layer = testDataLayer(RuntimeEnvironment.getApplication(), scope, Files.createTempDirectory("books").toFile().path)
        // Waits until the processed metadata holds the book before any screen that looks it up is
        // shown.
        MediaTestKit.idleUntil { BookIdId(id) in layer.staticDataRepository.processedMetadata.value }
        return layer
    }

    /** The clickable node among [nodes] (the screen's) that holds [text]. */
    private fun clickable(text: String, nodes: List<SemanticsNode> = screen.nodes()) =
        nodes.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && text in node.children.flatMap { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }

    /**
     * Throws a NullPointerException when no clickable node holds the text, so a missing control
     * fails the test at the click itself.
     */
    private fun click(text: String, nodes: List<SemanticsNode> = screen.nodes()) = clickable(text, nodes)!!.config[SemanticsActions.OnClick].action!!.invoke()

    /** The nodes of the player's sheet that is open. */
    private fun sheetNodes() = screen.sheetNodes()

    /** The main screen; the book found on the Search tab opens its page. */
    private fun openBookPage(layer: ReaderViewModel) {
        // Starts on the Search tab with an empty query; the search field is the first node that
        // accepts SetText.
        screen.show { MainScreen.content(layer, null, Tab.Search, "") }
        screen.waitFor("the search field") { screen.nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // Types the title through the field's SetText action, the way text input reaches it.
        screen.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Wave"))
        screen.waitFor("the search result") { "Wave" in screen.texts() }
        // The result row is clickable and holds the title among its direct children, which
        // clickable requires.
        click("Wave")
    }

    /** The book's page, whose Play plays it and opens the player. */
    private fun playFromBookPage(layer: ReaderViewModel) {
        openBookPage(layer)
        // Waits for Play to appear before clicking, since click fails outright on a missing node.
        screen.waitFor("the Play button") { "Play" in screen.texts() }
        click("Play")
    }

    /** The mini player: the clickable bar in the bottom bar with the book's title and its progress. */
    private fun miniPlayer() = screen.nodes().firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
    }

    /** The clickable node whose icon is described as [description]. */
    private fun described(description: String) = screen.nodes().firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
    }

    /** Plays the book from its page and waits for listening mode over it. */
    private fun playAndListen(layer: ReaderViewModel) {
        playFromBookPage(layer)
        // isPlaying is read from the service's player itself, not from any view model, so this
        // waits on playback having actually started.
        screen.waitFor("the book playing") { service.player!!.player.isPlaying }
        // The player's view model of the main screen (the activity's) has opened the book.
        val player = ViewModelProvider(screen.activity)[PlayerViewModel::class.java]
        // Three conditions: the view model's load job has finished, the first chapter's title
        // shows, and a Pause control exists.
        screen.waitFor("listening mode") { player.loadJob?.isCompleted == true && "Chapter 1" in screen.texts() && described("Pause") != null }
    }

    /**
     * Play on the book's page plays the book and opens listening mode; the mini player shows the
     * book's title and progress; the pause control pauses the media service's player, and the mini
     * player opens the player again, playing.
     */
    @Test
    fun playShowsTheMiniPlayerAndPauses() {
        playAndListen(dataLayer("w1"))
        // The bar counts as the mini player once one of its direct children shows the title.
        screen.waitFor("the mini player") { miniPlayer()?.children?.any { "Wave" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } == true }
        // described compares whole descriptions, so this is the control labelled exactly Pause.
        described("Pause")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Both sides must agree: the service's player has stopped and the control has switched to
        // Play.
        screen.waitFor("the book paused") { !service.player!!.player.isPlaying && described("Play") != null }
        miniPlayer()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Under Robolectric the player plays what it has loaded at once, maybe to the chapter's end
        // before a look finds it playing: the play command has reached it.
        screen.waitFor("the book playing again") { service.player!!.player.playWhenReady }
    }

    /** A speed chosen in listening mode is the media service player's speed; a sleep timer's end pauses it. */
    @Test
    fun chosenSpeedAndSleepTimerReachThePlayer() {
        playAndListen(dataLayer("w2"))
        // The speed label 1.0x opens the speed sheet; its options are then looked up among the
        // sheet's nodes, not the screen's.
        click("1.0x")
        screen.waitFor("the speed sheet") { clickable("1.5x", sheetNodes()) != null }
        click("1.5x", sheetNodes())
        // The speed picked on the sheet must reach the service's player, compared exactly as a
        // float.
        screen.waitFor("the player at 1.5x") { service.player!!.player.playbackParameters.speed == 1.5f }
        click("Sleep timer")
        screen.waitFor("the sleep timer sheet") { clickable("in 5 minutes", sheetNodes()) != null }
        click("in 5 minutes", sheetNodes())
        // The timer runs on the data layer's scope, on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        screen.waitFor("the book paused by the timer") { !service.player!!.player.isPlaying }
    }

    /** A sleep timer set in listening mode "at the end of the chapter" pauses the player when it moves on to the next chapter. */
    @Test
    fun sleepTimerAtTheEndOfTheChapterPausesTheNextChapter() {
        playAndListen(dataLayer("w8"))
        click("Sleep timer")
        screen.waitFor("the sleep timer sheet") { clickable("at the end of the chapter", sheetNodes()) != null }
        click("at the end of the chapter", sheetNodes())
        // Runs the pending main-looper work so the chosen timer is in place before the chapter
        // changes.
        shadowOf(Looper.getMainLooper()).idle()
        // The player moves on to the next chapter.
        service.player!!.player.seekToNextMediaItem()
        // Index 1 is the second chapter; playWhenReady false shows the pause request itself, even
        // if playback had already stopped on its own.
        screen.waitFor("the next chapter paused") { service.player!!.player.currentMediaItemIndex == 1 && !service.player!!.player.playWhenReady }
    }

    /** The speed sheet's slider plays at the speed it is set to, in steps of 0.05. */
    @Test
    fun speedSliderStepsByFiveHundredths() {
        playAndListen(dataLayer("w7"))
        click("1.0x")
        screen.waitFor("the speed sheet's slider") { sheetNodes().any { SemanticsActions.SetProgress in it.config } }
        // Worked example: 1.23 sent through SetProgress lands on the 0.05 grid at 1.25, since 1.23
        // / 0.05 = 24.6 rounds to 25 steps; the player must then run at exactly 1.25.
        sheetNodes().first { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!.invoke(1.23f)
        screen.waitFor("the player at 1.25x") { service.player!!.player.playbackParameters.speed == 1.25f }
    }

    /** A book with a saved position shows Resume on its page. */
    @Test
    fun aSavedPositionShowsResume() {
        // The check is the helper's own wait for Resume; nothing more is asserted.
        openPageWithSavedPlace("w5", chapter = 1)
    }

    /** Resume on the page of a book with a saved place starts the media service's player at its chapter and position. */
    @Test
    fun resumePlaysFromTheSavedChapterAndPosition() {
        openPageWithSavedPlace("w11", chapter = 1)
        click("Resume")
        screen.waitFor("the saved chapter playing from its position") {
            // Both chapters are loaded, the saved chapter 1 (the second, counting from 0) is
            // current, and playback is at or past the saved 5,000 ms.
            service.player!!.player.mediaItemCount == 2 && service.player!!.player.currentMediaItemIndex == 1 && service.player!!.player.currentPosition >= 5_000
        }
    }

    /** Resume with a saved chapter past the book's last (its chapters fewer now) plays the last chapter. */
    @Test
    fun resumePastTheLastChapterPlaysTheLastChapter() {
        // Chapter 2 is saved, but the book has only chapters 0 and 1.
        openPageWithSavedPlace("w15", chapter = 2)
        click("Resume")
        // So the player is expected at index 1, the last of its two items.
        screen.waitFor("the last chapter playing") { service.player!!.player.mediaItemCount == 2 && service.player!!.player.currentMediaItemIndex == 1 }
    }

    /** Opens the page of a book saved at 5 s into [chapter], once it shows Resume. */
    private fun openPageWithSavedPlace(id: String, chapter: Int) {
        val layer = dataLayer(id)
        // Saved to completion before the page opens, so the page finds the place from the start:
        // 5,000 ms into the given chapter.
        runBlocking { layer.persistProgress(BookIdId(id), BookProgressWithAdditionalData(BookProgress(chapter, 5_000), ProgressData(40, 0)), false) }
        openBookPage(layer)
        screen.waitFor("the Resume button") { clickable("Resume") != null }
    }

    /** The book's saved place: its chapter and position. */
    private fun savedPlace(layer: ReaderViewModel, id: String) = runBlocking { layer.progressCoordinator.loadIndex() }.selectById(id).executeAsOneOrNull()
        ?.let { it.current_section_id to it.current_position_in_milliseconds }

    /**
     * A chapter tapped in the chapters sheet (ActionRunner variant 1): the sheet closes and the
     * reader goes to that chapter; for a catalogue book the player pauses (SectionNavigator).
     */
    @Test
    fun chosenChapterClosesTheSheetAndPausesTheBook() {
        playAndListen(dataLayer("w3"))
        click("Chapters")
        screen.waitFor("the chapters sheet") { clickable("Chapter 2", sheetNodes()) != null }
        click("Chapter 2", sheetNodes())
        // An empty sheetNodes means no sheet is open; playWhenReady false shows that the pause was
        // requested.
        screen.waitFor("the sheet closed and the book paused") { sheetNodes().isEmpty() && !service.player!!.player.playWhenReady }
    }

    /** Pause and Play once the player has moved on to the next chapter go on in that chapter: the saved place follows the player's chapter. */
    @Test
    fun pauseAndPlayGoOnInTheChapterReached() {
        val layer = dataLayer("w13")
        playAndListen(layer)
        // The player moves on to the next chapter, as at a chapter's end.
        service.player!!.player.seekToNextMediaItem()
        // Waits until the stored section id reads 1 and the Pause control is back before pausing,
        // so the pause acts on the new chapter.
        screen.waitFor("the next chapter saved") { savedPlace(layer, "w13")?.first == 1L && described("Pause") != null }
        described("Pause")!!.config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the book paused") { !service.player!!.player.playWhenReady && described("Play") != null }
        described("Play")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Play must go on at index 1, not return to chapter 0.
        screen.waitFor("the next chapter playing again") { service.player!!.player.playWhenReady && service.player!!.player.currentMediaItemIndex == 1 }
    }

    /** The forward skip moves the paused player 15 seconds on from the position the player's state holds. */
    @Test
    fun forwardSkipIsFifteenSecondsOn() {
        // Chapter 1 gets one mapping, so this skip runs through a chapter that has mappings,
        // unlike the next test.
        val layer = dataLayer("w4", listOf(AudioTextMapping(0.0, 0)))
        playAndListen(layer)
        described("Pause")!!.config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the book paused") { !service.player!!.player.isPlaying && described("Play") != null }
        // A known place well inside the tone (Robolectric's player may have played it to near its end).
        service.player!!.player.seekTo(10_000)
        // The skip starts from the controller's position data, so the seek must have reached it
        // first.
        screen.waitFor("the seek in the player's state") { layer.playbackController.getCurrentPositionData()!!.bookProgress.positionInMilliseconds == 10_000L }
        // Kept so the wait below can tell when the skip has moved the player.
        val position = service.player!!.player.currentPosition
        val from = layer.playbackController.getCurrentPositionData()!!.bookProgress.positionInMilliseconds
        described("Forward 15 seconds")!!.config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the skip") { service.player!!.player.currentPosition != position }
        // Worked example: from 10,000 ms the player must land between 25,000 and 25,500 ms, the
        // bound allowing half a second over the 15-second step.
        assertTrue(service.player!!.player.currentPosition in from + 15_000..from + 15_500)
    }

    /** The forward skip in a chapter without audio-text mappings moves the paused player 15 seconds on too. */
    @Test
    fun forwardSkipInAChapterWithoutTextMappingsMovesOn() {
        val layer = dataLayer("w14")
        playAndListen(layer)
        described("Pause")!!.config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the book paused") { !service.player!!.player.isPlaying && described("Play") != null }
        service.player!!.player.seekTo(10_000)
        screen.waitFor("the seek in the player's state") { layer.playbackController.getCurrentPositionData()!!.bookProgress.positionInMilliseconds == 10_000L }
        described("Forward 15 seconds")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The same range as above, written out: 10,000 ms plus 15 seconds, with half a second of
        // slack.
        screen.waitFor("the skip") { service.player!!.player.currentPosition in 25_000L..25_500L }
    }

    /** The main sheet's header (ToolbarContent kind 2) shows the reader's book, over the playing player's state. */
    @Test
    fun mainSheetHeaderShowsTheBook() {
        val layer = dataLayer("w6")
        playAndListen(layer)
        // The text reader is built directly, with a PlayerNavigator over the same activity-scoped
        // player view model the main screen uses, so both go through one player view model.
        val reader = TextReaderViewModel(layer, BookIdId("w6"), PlayerNavigator(ViewModelProvider(screen.activity)[PlayerViewModel::class.java]))
        screen.show {
            // LaunchedEffect(Unit) runs once, on first composition: the reader state starts, then
            // the settings menu is set to MAIN, which brings up the main sheet.
            LaunchedEffect(Unit) { ReaderCommands(reader).startReaderState(); reader.setPlayerState(SettingsMenuState.MAIN) }
            mainSection(BookIdId("w6"), reader, AppNavigator(rememberNavController(), ViewModelProvider(screen.activity)[PlayerViewModel::class.java]), currentComposer, 0)
        }
        // The title, the author and the Sleep timer entry must all be among the sheet's texts, in
        // any order.
        screen.waitFor("the header and the body") { sheetNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.containsAll(listOf("Wave", "Ann", "Sleep timer")) }
    }

    /** The texts of the popups that are open (a popup is a window of its own, beside the screen's). */
    private fun popupTexts(): List<String> {
        // The window manager's list of root views is private, so it is read by reflection; each
        // popup is one of these roots.
        val views = android.view.WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(android.view.WindowManagerGlobal.getInstance()) as List<android.view.View>
        // Popups are told apart by their view's class name, and each popup's views are searched
        // breadth-first for its first Compose root; a popup with no Compose root under it adds no
        // texts.
        return views.filter { it.javaClass.name.contains("PopupLayout") }.flatMap { popup ->
            val root = generateSequence(listOf(popup)) { level -> level.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }
                .flatten().filterIsInstance<androidx.compose.ui.platform.ViewRootForTest>().firstOrNull() ?: return@flatMap emptyList()
            // Walks the unmerged semantics tree level by level; generateSequence stops at a level
            // with no children, because ifEmpty turns the empty list into null.
            generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }
                .flatten().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.toList()
        }
    }

    /** The mini player's control whose icon is described as [description]. */
    private fun miniPlayerControl(description: String): SemanticsNode? {
        // With no mini player yet this gives null, so waits can keep polling it.
        val bar = miniPlayer() ?: return null
        // Searches every descendant breadth-first; the bar itself is skipped because it is
        // clickable too and could otherwise match before its own controls.
        return generateSequence(listOf(bar)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().firstOrNull { node ->
            node !== bar && node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        }
    }

    /** The mini player's Pause pauses the media service's player and its Play plays it again. */
    @Test
    fun miniPlayerPausesAndPlays() {
        playAndListen(dataLayer("w9"))
        screen.waitFor("the mini player's Pause") { miniPlayerControl("Pause") != null }
        miniPlayerControl("Pause")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The mini player's own control must have switched to Play, not only the one in listening
        // mode.
        screen.waitFor("the book paused") { !service.player!!.player.playWhenReady && miniPlayerControl("Play") != null }
        miniPlayerControl("Play")!!.config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the book playing again") { service.player!!.player.playWhenReady }
    }

    /** Play on the page of a book whose audio the server lacks shows the player's error popup with the error's code. */
    @Test
    fun aBookWithoutAudioShowsTheErrorPopup() {
        // Only the page's Play is used rather than playAndListen, since this book never starts
        // playing.
        playFromBookPage(dataLayer("w10", audio = false))
        screen.waitFor("the error popup") { "ERROR_CODE_IO_BAD_HTTP_STATUS" in popupTexts() }
    }
}
