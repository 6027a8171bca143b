/*
 * Builds the app's data layer in one constructor: preferences and account, the library store and
 * its loaders, the catalogue, creators, genres, playback, search, billing and config, each built
 * from parts made before it. Screens read these parts through its fields, and the alias getters
 * return the same instances. loadBookPlayback turns a book id into a track list and a clamped
 * resume point, and settles the book's remaster choice the first time the book is opened.
 * persistProgress writes progress on the IO dispatcher. saveProgressThrottled wraps it so that the
 * direct non-immediate save runs at most once per save interval. The file opt-in covers the
 * experimental kotlin.time.Clock used for that timing.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.fetch

import a6.Coordinator
import app.viewmodel.dao
import app.bridge.StorageHolder
import app.coroutine.ActionHandler
import app.coroutine.BookPreference
import app.coroutine.catalogueMapping
import app.coroutine.BooleanPreference
import app.coroutine.FetchDataCallback
import app.coroutine.IntPreference
import app.coroutine.LibrivoxDbInitializer
import app.coroutine.MediaData
import app.coroutine.MediaDataMapper
import app.coroutine.PlayerSettings as PlaybackPosition
import app.player.SleepTimer as PlayerSettings
import app.coroutine.SaveProgressAction
import app.coroutine.TaggedHolder
import app.coroutine.MPMediaItem as TrackData
import app.bookdata.BookUrls
import app.bookdata.BookRepository as LibrarySource
import cache.CacheDirectory
import compose.trace.DelegatingTask
import ed.LogCategory
import app.keys.bookFlagKey
import hj.AudioRoutingListener
import i1.TaskRequest
import bookmodels.BookId
import bookmodels.BookProgress as BookPosition
import bookmodels.BookProgressWithAdditionalData as BookProgress
import bookmodels.BookIdId as CatalogBookId
import bookmodels.BookIdLibrivoxId as LibrivoxBookId
import app.measurement.RemasterManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.navigation.Tab
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Clock
import app.playback.DeferredTask
import app.dispatch3.MultiTypeHandler
import app.dispatch4.DispatchHolder
import app.billing.reflect.AppRuntime
import app.book2.BookStaticDataRepository
import logging.Logger
import app.account.LibraryStore
import app.account.LibraryStoreTask
import app.account.ProgressMap
import bookmodels.BookListState
import cymeria.models.BookStoreConfig
import cymeria.models.FeaturedToday
import app.account.PlaybackDependencies
import app.account.PreferencesRepository
import app.account.getBoolean
import app.account.getInt
import app.account.setInt
import app.account.refresh
import app.account.ProfileLoader
import app.account.UserRepository
import app.account.FetchInput
import app.account.GenresRepository
import app.flow3.PremiumChecker
import app.library.ReviewRepository
import app.search.SearchManager
import nh.ProfileObserver
import r8.MediaLibrary
import app.sources.ConnectivityProvider
import app.sources.LibrivoxClient
import app.account.BookFileCheck
import app.account.BookStorage
import app.account.ConfigRepository
import app.flow3.PremiumState
import app.flow3.loadStaticData
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import im.ServiceProvider
import oh.EventTracker
import yi.Registry
import app.flow3.PlaybackSession
import app.tasks.LaunchTask

class ReaderViewModel(
    basePath: String,
    @JvmField val librivoxDbInitializer: LibrivoxDbInitializer,
    searchManagerFactory: DelegatingTask,
    taskRequest: TaskRequest,
    audioRoutingListener: AudioRoutingListener,
    serviceProvider: ServiceProvider,
    registry: Registry,
    eventTracker: EventTracker,
    appScope: CoroutineScope
) {

    /**
     * The pending deferred save started by saveProgressThrottled, or null when there is none; it
     * is cancelled and cleared whenever a later call supersedes it.
     */
    var persistJob: Job? = null
    /**
     * Epoch milliseconds of the last direct non-immediate save. It starts at 0, so the first
     * throttled save always finds the interval elapsed and saves directly.
     */
    var lastSavedAt: Long = 0L
    // The deep link that the main content last opened (dataInit.SuspendWork kind 4).
    var currentBookId: String? = null
    val audioRoutingListener: AudioRoutingListener
    val appScope: CoroutineScope
    /**
     * Starts as null; nothing in this class writes to it afterwards.
     */
    val state: MutableStateFlow<Any?>
    val eventHandler: MultiTypeHandler
    val profileLoader: ProfileLoader
    val progressCoordinator: Coordinator
    val userRepository: UserRepository
    val playerSettings: PlayerSettings
    val dispatchHolder: DispatchHolder
    val preferences: PreferencesRepository
    val staticDataRepository: BookStaticDataRepository
    val remasterManager: RemasterManager
    val playbackSession: PlaybackSession
    val mediaLibrary: MediaLibrary
    val playbackDependencies: PlaybackDependencies
    /** The translation repository (app.data.BookViewModel kind 23): Firebase Functions' translate_text (app.firebase.TaskRequest kind 1). */
    val requestCoordinator: Coordinator
    /** The recommendations coordinator (app.data.BookViewModel kind 22): the suggestions for My books from the catalogue's embeddings. */
    val codecCoordinator: Coordinator
    val accountRepository: PremiumChecker
    val genresRepository: GenresRepository
    /** The creators file's creators by id (ActionHandler kind 17), read by a creator's page. */
    val creators: app.account.Token
    val searchManager: SearchManager
    var currentText: String
    val saveIntervalMillis: Long

    // The same parts under the names the review screens read them by (app.data.DataLayer): the
    // user's ratings and reviews, the signed-in account, the catalogue's books, the premium check.
    val userBookData: PreferencesRepository get() = preferences
    val ratingStore: PreferencesRepository get() = preferences
    val accountStore: ProfileLoader get() = profileLoader
    val bookRepository: BookStaticDataRepository get() = staticDataRepository
    val premiumChecker: PremiumChecker get() = accountRepository
    val services: ReaderViewModel get() = this
    /**
     * Built only on first access, from the same static-data repository and preferences the rest of
     * the layer uses.
     */
    val reviewRepository: ReviewRepository by lazy { ReviewRepository(staticDataRepository, preferences) }
    val playbackController: app.account.PlaybackController
    /** The reader's dictionary (ReaderMetaLoader's): WordNet's files, downloaded from the bucket into the books' folder. */
    val dictionaryRepository: app.account.WordNetDictionary by lazy { app.account.WordNetDictionary("$basePath/dictionary", TaggedHolder(appScope), appScope) }

    /** The main screen's first route, null until billing has answered (app.navigation.Tab.startTab). */
    val startTab: StateFlow<Tab?> by lazy {
        (accountRepository.premiumState as StateFlow<PremiumState>).map { premium ->
            Tab.startTab(preferences.getBoolean(BooleanPreference.SHOW_ONBOARDING, true), premium, preferences.getInt(IntPreference.VISIT_COUNTER, 0))
        }.stateIn(appScope, SharingStarted.Eagerly, null)
    }

    init {
        this.audioRoutingListener = audioRoutingListener
        this.appScope = appScope
        state = MutableStateFlow(null)
        eventHandler = MultiTypeHandler(eventTracker, 23)
        profileLoader = ProfileLoader(taskRequest)
        progressCoordinator = Coordinator(librivoxDbInitializer, app.account.FirebaseAnalyticsWrapper(taskRequest), appScope)
        // This SearchManager comes from the factory and goes only to the PlaybackSession. The
        // searchManager field is a separate instance built later from mediaLibrary.
        val sessionSearchManager = searchManagerFactory.invoke() as SearchManager
        val storageHolder = StorageHolder(librivoxDbInitializer.context, 2)
        playerSettings = PlayerSettings(appScope)
        val profileObserver = ProfileObserver(profileLoader)
        val registryHolder = TaggedHolder(profileLoader)
        dispatchHolder = DispatchHolder(20)
        val cacheDirectory = CacheDirectory(basePath, 1)
        // Needs profileLoader, dispatchHolder, the holder wrapping profileLoader and the storage
        // holder, so these must be built before this line.
        preferences = PreferencesRepository(profileLoader, dispatchHolder, registryHolder, storageHolder, appScope)
        // The user repository is the settings repository, which also knows the signed-in user.
        userRepository = preferences
        val scopeHolder = TaggedHolder(appScope)
        val librarySource = LibrarySource(cacheDirectory, scopeHolder, appScope)
        // runBlocking holds the constructing thread until the coordinator returns its dao, so the
        // store never starts without one.
        val libraryStore = LibraryStore(runBlocking { progressCoordinator.dao() }, appScope)
        libraryStore.source = librarySource
        libraryStore.preferences = preferences
        libraryStore.scope = appScope
        libraryStore.progress = MutableStateFlow(ProgressMap(HashMap()))
        libraryStore.isLoading = MutableStateFlow(false)
        libraryStore.storeConfig = MutableStateFlow(BookStoreConfig())
        libraryStore.bookLists = MutableStateFlow(BookListState())
        libraryStore.featured = MutableStateFlow(FeaturedToday())
        LibraryStore::class.simpleName
        // The library store's background jobs all run on the IO dispatcher.
        appScope.launch(Dispatchers.IO, block = LibraryStoreTask(libraryStore, null, 0))
        appScope.launch(Dispatchers.IO, block = LibraryStoreTask(libraryStore, null, 1))
        appScope.launch(Dispatchers.IO, block = LibraryStoreTask(libraryStore, null, 2))
        appScope.launch(Dispatchers.IO, block = LibraryStoreTask(libraryStore, null, 3))
        appScope.launch(Dispatchers.IO, block = LibraryStoreTask(libraryStore, null, 4))
        playbackDependencies = PlaybackDependencies(basePath, scopeHolder, appScope)
        // Takes the library source, the library store and the playback dependencies created above,
        // so it must come after them.
        staticDataRepository = BookStaticDataRepository(
            ConnectivityProvider(librivoxDbInitializer.context),
            librarySource,
            LibrivoxClient(TaggedHolder.catalogueClient()),
            BookFileCheck(BookStorage(basePath), "", null, 1),
            libraryStore,
            playbackDependencies,
            basePath,
            appScope
        )
        // The creators file, as loaded, keyed by id: AsyncSuspendLambda kind 0 collects it into ActionHandler kind 17.
        creators = app.account.Token(app.state.FocusArtPacResult(librarySource.creatorsState))
        // The collection runs on IO after creators is constructed, so the page reads creators
        // through a field that is already set.
        appScope.launch(Dispatchers.IO) { app.account.AsyncSuspendLambda(0, creators).invokeSuspend() }
        // The store's mapping of the catalogue's books and the creators by id become the repository's processed metadata (kind 14).
        appScope.launch(Dispatchers.IO) { catalogueMapping(libraryStore.progress, creators.creatorsById).collect(ActionHandler(staticDataRepository, 14)) }
        // The home rows, a book's genres and a category's chips over the catalogue's genres.
        val catalog = libraryStore.progress
        // The catalogue flow is the store's progress flow, wrapped as the repository's input.
        genresRepository = GenresRepository(librarySource, FetchInput(catalog), preferences, appScope)
        // loadBookPlayback later casts this manager's preferences back to PreferencesRepository to
        // look up per-book flags.
        remasterManager = RemasterManager(preferences)
        // Gets the factory-made search manager, the sleep-timer settings, the remaster manager and
        // the progress coordinator, so it must follow all of them.
        playbackSession = PlaybackSession(
            sessionSearchManager,
            playerSettings,
            remasterManager,
            staticDataRepository,
            progressCoordinator,
            appScope
        )
        mediaLibrary = MediaLibrary(scopeHolder)
        // Built with the data layer, so the opened book's progress is saved from the first start on.
        playbackController = app.account.PlaybackController(this)
        requestCoordinator = Coordinator(userRepository, taskRequest, preferences)
        // This is the third Coordinator; each one is built from a different argument list, and
        // this one receives the static-data repository twice.
        codecCoordinator = Coordinator(staticDataRepository, staticDataRepository, appScope)
        // The paywall's offers come from the remote config (DictionaryLoader kind 0).
        val config = ConfigRepository()
        // The loader and the premium checker below receive the same ConfigRepository instance.
        appScope.launch(Dispatchers.IO, block = app.account.DictionaryLoader(config))
        accountRepository = PremiumChecker(profileLoader, config, audioRoutingListener.billingRepository, appScope)
        searchManager = SearchManager(mediaLibrary, profileObserver)
        // Set before the background jobs below are launched.
        AppRuntime.readerViewModel = this
        // Mode 3 takes the default branch of ReaderLoopTask: it refreshes preferences only when a
        // user is signed in.
        appScope.launch(block = ReaderLoopTask(this, 3))
        val visitCounter = IntPreference.VISIT_COUNTER
        // Counts one visit per construction: a stored 4 becomes 5, and a missing value reads as 0
        // and becomes 1. startTab reads the value after this increment.
        preferences.setInt(visitCounter, preferences.getInt(visitCounter, 0) + 1)
        appScope.launch(block = LaunchTask(this, null, 27))
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
   ReaderLoopTask's modes 0 and 1 (another version's player state and remaster countdown) are out.
        appScope.launch(block = ReaderLoopTask(this, 0))
        appScope.launch(block = ReaderLoopTask(this, 1))
*/
        currentText = ""
        // Ten seconds, the window saveProgressThrottled measures from lastSavedAt.
        saveIntervalMillis = 10000L
    }


    /**
     * A missing ban flag reads as false, so a signed-in user with no stored flag can see ratings.
     */
    fun canShowRatings(): Boolean {
        return userRepository.isSignedIn() &&
            !preferences.getBoolean(BooleanPreference.IS_USER_BANNED_FOR_RATINGS, false)
    }

    /** The same check under the name the reviews screen calls. */
    fun isRatingEnabled(): Boolean = canShowRatings()


    /**
     * Returns null when the static data, the content or the track list cannot be produced.
     * Otherwise it returns the media data and the speed, section and offset to resume from.
     */
    suspend fun loadBookPlayback(book: BookId): Pair<MediaData, PlaybackPosition>? {
        staticDataRepository.markRequested(book)
        val staticData = staticDataRepository.loadStaticData(book) ?: return null
        @Suppress("UNCHECKED_CAST")
        val isPremium = android.support.v4.media.session.b_2.O(
            (accountRepository.premiumState as StateFlow<PremiumState>).value
        )
        val hasEnhancedAudio = staticData.book.details.hasEnhancedAudio
        val settings = remasterManager.preferences as PreferencesRepository
        val key = bookFlagKey(BookPreference.USE_ENHANCED, book.idString())
        // The remaster choice is made once per book, the first time it is opened.
        if (!settings.store.target.preferences.contains(key)) {
            // Availability is checked before premium, so a premium user still gets remaster
            // disabled for a book without enhanced audio.
            if (!hasEnhancedAudio) {
                AppRuntime.logEvent(
                    "First time use. Disabling remaster for book: " + book +
                        " because enhanced audio is not available.",
                    LogCategory.REMASTERED_AUDIO
                )
                remasterManager.disableRemaster(book)
            } else if (isPremium) {
                AppRuntime.logEvent(
                    "First time use. Enabling remaster for book: " + book + " because user is Premium.",
                    LogCategory.REMASTERED_AUDIO
                )
                remasterManager.enableRemaster(book)
            } else {
                AppRuntime.logEvent(
                    "First time use. Disabling remaster for book: " + book + " because user is not Premium.",
                    LogCategory.REMASTERED_AUDIO
                )
                remasterManager.disableRemaster(book)
            }
        }
        // Returning here means the book's position is never read when the book has no content.
        val content = staticData.content ?: return null
        val position: BookPosition = withContext(
            Dispatchers.IO,
            FetchDataCallback(progressCoordinator, book, null, 0)
        )
        // Read after the first-open decision, so a choice just made applies to the URLs and track
        // ids below.
        val remasterEnabled = remasterManager.isRemasterEnabled(book)
        val mediaData = when (book) {
            is CatalogBookId -> {
                val artworkUrl = BookUrls.artworkUrl(book)
                val bookContent = staticData.content
                if (bookContent == null) {
                    null
                } else {
                    val sections = bookContent.sections
                    val details = staticData.book.details
                    val author = details.author
                    val title = details.title
                    // One track per section, indices 0 to size−1. Section 2 gets the id
                    // "<book>_2_enhanced" when remastered and "<book>_2" otherwise, which keeps
                    // the two audio variants' ids apart.
                    val tracks = (0 until sections.size).map { index ->
                        val sectionTitle = sections[index].title
                        val audioUrl = BookUrls.sectionUrl(book, index, remasterEnabled)
                        val trackId = if (remasterEnabled) {
                            "${book}_${index}_enhanced"
                        } else {
                            "${book}_$index"
                        }
                        TrackData(sectionTitle, audioUrl, trackId)
                    }
                    MediaData(book, author, title, ArrayList(tracks), artworkUrl)
                }
            }
            is LibrivoxBookId -> {
                val librivoxId = book.librivoxId
                val details = staticData.book.details
                val bookContent = staticData.content
                if (bookContent != null) {
                    val sections = bookContent.sections
                    val audioUrls = bookContent.audioUrls
                    // Sections and URLs are paired by index, so a mismatch, such as 5 sections
                    // with 4 URLs, yields no media data.
                    if (sections.size == audioUrls.size) {
                        val librivoxBook = LibrivoxBookId(librivoxId)
                        val author = details.author
                        val title = details.title
                        val tracks = (0 until sections.size).map { index ->
                            val sectionTitle = sections[index].title
                            val audioUrl = audioUrls[index]
                            // These ids use the raw LibriVox id, not the book's string form, and
                            // have no remaster variant.
                            val trackId = "${librivoxId}_$index"
                            TrackData(sectionTitle, audioUrl, trackId)
                        }
                        // A book whose cover URL is not loaded yet has no artwork.
                        val artworkUrl = staticDataRepository.librivoxCoverUrls.value[librivoxBook]
                        MediaData(librivoxBook, author, title, ArrayList(tracks), artworkUrl)
                    } else {
                        Logger.debug(
                            MediaDataMapper,
                            "Sections size different then librivox urls size. This should never happen."
                        )
                        null
                    }
                } else {
                    null
                }
            }
        } ?: return null
        // The upper bound is the last section's index, so the index never points past the last
        // section.
        val sectionIndex = position.sectionIndex.coerceIn(0, maxOf(content.sections.size - 1, 0))
        val offset = position.offset
        // Speed is looked up per book from the playback session.
        val speed = playbackSession.getPlaybackSpeed(book)
        return Pair(mediaData, PlaybackPosition(speed, sectionIndex, offset))
    }

    suspend fun persistProgress(book: BookId, progress: BookProgress, immediate: Boolean) {
        Logger.debug(this, "[$book] ReaderViewModel - PERSISTING BOOK PROGRESS: $progress.")
        // Converts a percent into a fraction: 45 becomes 0.45.
        val percentage = progress.completion.percent / 100.0
        val position = progress.position
        // The write runs on the IO dispatcher, and the immediate flag is passed to
        // SaveProgressAction unchanged.
        withContext(
            Dispatchers.IO,
            SaveProgressAction(book, progressCoordinator, position, percentage, immediate)
        )
    }

    suspend fun saveProgressThrottled(book: BookId, progress: BookProgress) {
        // Every call first saves with immediate set to true, whatever the throttle decides next.
        persistProgress(book, progress, true)
        val now = Clock.System.now().toEpochMilliseconds()
        // Within the save interval the final save is handed to a background job instead of running now.
        if (now - lastSavedAt < saveIntervalMillis) {
            val job = persistJob
            if (job != null && job.isActive) {
                persistJob?.cancel()
                persistJob = null
                return
            }
            persistJob = appScope.launch(Dispatchers.Default, block = DeferredTask(this, book, progress, null, 11))
            return
        }
        persistJob?.cancel()
        persistJob = null
        persistProgress(book, progress, false)
        // Only the direct save moves the timestamp, so deferred jobs and cancellations do not
        // restart the window.
        lastSavedAt = now
    }

}
