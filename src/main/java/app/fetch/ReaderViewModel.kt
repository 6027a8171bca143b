package app.fetch

import a6.Coordinator
import app.bridge.StorageHolder
import app.coroutine.BookPreference
import app.coroutine.BooleanPreference
import app.coroutine.FetchDataCallback
import app.coroutine.IntPreference
import app.coroutine.LibrivoxDbInitializer
import app.coroutine.MediaData
import app.coroutine.MediaDataMapper
import app.coroutine.PlaybackPosition
import app.coroutine.PlayerSettings
import app.coroutine.SaveProgressAction
import app.coroutine.TaggedHolder
import app.coroutine.TrackData
import app.bookdata.BookUrls
import app.bookdata.LibrarySource
import cymeria.models.BookStoreConfig
import cymeria.models.FeaturedToday
import cm.CacheDirectory
import compose.trace.DelegatingTask
import ed.LogCategory
import fn.SettingKeys
import hj.AudioRoutingListener
import i1.TaskRequest
import app.image2.SharedPrefs
import im.ServiceProvider
import bookmodels.BookId
import bookmodels.BookListState
import bookmodels.BookPosition
import bookmodels.BookProgress
import bookmodels.CatalogBookId
import bookmodels.LibrivoxBookId
import app.measurement.RemasterManager
import kl.CodecRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import app.tasks.LaunchTask
import mf.ServiceCall
import app.playback.DeferredTask
import app.dispatch3.MultiTypeHandler
import nh.ProfileObserver
import oh.EventTracker
import app.dispatch4.DispatchHolder
import r8.MediaLibrary
import app.billing.reflect.AppRuntime
import app.book2.BookStaticDataRepository
import vd.Logger
import app.account.BookProgressTracker
import app.account.ContentUpdateCollector
import app.account.LibraryStore
import app.account.LibraryStoreTask
import app.account.PlaybackController
import app.account.PlaybackDependencies
import app.account.PreferencesRepository
import app.account.ProfileLoader
import app.account.ProgressMap
import app.account.UserRepository
import app.search.SearchManager
import yi.Registry
import app.flow3.PlaybackSession

/**
 * Builds the reader's repositories and managers and starts their background jobs on the app scope.
 * The construction order follows the dependencies, since each object is passed the ones created
 * before it.
 */
class ReaderViewModel(
    basePath: String,
    librivoxDbInitializer: LibrivoxDbInitializer,
    searchManagerFactory: DelegatingTask,
    taskRequest: TaskRequest,
    audioRoutingListener: AudioRoutingListener,
    serviceProvider: ServiceProvider,
    registry: Registry,
    eventTracker: EventTracker,
    appScope: CoroutineScope
) {

    var persistJob: Job? = null
    var lastSavedAt: Long = 0L
    val audioRoutingListener: AudioRoutingListener
    val appScope: CoroutineScope
    val state: MutableStateFlow<Any?>
    val eventHandler: MultiTypeHandler
    val profileLoader: ProfileLoader
    val progressCoordinator: Coordinator
    val userRepository: UserRepository
    val playerSettings: PlayerSettings
    val dispatchHolder: DispatchHolder
    val preferences: PreferencesRepository
    val progressTracker: BookProgressTracker
    val staticDataRepository: BookStaticDataRepository
    val remasterManager: RemasterManager
    val playbackSession: PlaybackSession
    val mediaLibrary: MediaLibrary
    val playbackDependencies: PlaybackDependencies
    val requestCoordinator: Coordinator
    val contentUpdates: ContentUpdateCollector
    val playbackController: PlaybackController
    val codecRegistry: CodecRegistry
    val codecCoordinator: Coordinator
    val accountRepository: UserRepository
    val searchManager: SearchManager
    var currentText: String
    val saveIntervalMillis: Long

    init {
        this.audioRoutingListener = audioRoutingListener
        this.appScope = appScope
        state = MutableStateFlow(null)
        eventHandler = MultiTypeHandler(eventTracker, 23)
        profileLoader = ProfileLoader(taskRequest)
        progressCoordinator = Coordinator(librivoxDbInitializer, profileLoader, appScope)
        val sessionSearchManager = searchManagerFactory.invoke() as SearchManager
        val serviceCall = ServiceCall(serviceProvider, 2)
        val contentUpdateCollector = ContentUpdateCollector(serviceCall, appScope)
        userRepository = UserRepository(registry, contentUpdateCollector, appScope)
        val storageHolder = StorageHolder(2)
        playerSettings = PlayerSettings(appScope)
        val profileObserver = ProfileObserver(profileLoader)
        val registryHolder = TaggedHolder(registry, serviceProvider)
        dispatchHolder = DispatchHolder(20)
        val cacheDirectory = CacheDirectory(basePath, 1)
        preferences = PreferencesRepository(userRepository, dispatchHolder, registryHolder, storageHolder, appScope)
        val scopeHolder = TaggedHolder(appScope)
        val librarySource = LibrarySource(cacheDirectory, scopeHolder, appScope)
        val libraryStore = LibraryStore()
        libraryStore.source = librarySource
        libraryStore.preferences = preferences
        libraryStore.scope = appScope
        // The library store's flows start from empty defaults and are filled by its background
        // jobs.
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
        progressTracker = BookProgressTracker(librarySource, appScope)
        staticDataRepository = BookStaticDataRepository(
            librivoxDbInitializer,
            librarySource,
            scopeHolder,
            preferences,
            libraryStore,
            progressTracker,
            basePath,
            appScope
        )
        remasterManager = RemasterManager(preferences)
        playbackSession = PlaybackSession(
            sessionSearchManager,
            playerSettings,
            remasterManager,
            staticDataRepository,
            progressCoordinator,
            appScope
        )
        mediaLibrary = MediaLibrary(scopeHolder)
        playbackDependencies = PlaybackDependencies(basePath, scopeHolder, appScope)
        requestCoordinator = Coordinator(userRepository, taskRequest, preferences)
        contentUpdates = ContentUpdateCollector(preferences)
        playbackController = PlaybackController(
            playbackSession,
            staticDataRepository,
            storageHolder,
            progressCoordinator,
            appScope
        )
        codecRegistry = CodecRegistry(progressCoordinator, staticDataRepository, appScope)
        codecCoordinator = Coordinator(staticDataRepository, codecRegistry, appScope)
        accountRepository = UserRepository(
            userRepository,
            preferences,
            contentUpdateCollector,
            audioRoutingListener,
            appScope
        )
        searchManager = SearchManager(mediaLibrary, profileObserver)
        // Published before the loop tasks below are launched, so code reached through AppRuntime
        // can find this instance.
        AppRuntime.readerViewModel = this
        appScope.launch(block = ReaderLoopTask(this, 3))
        val visitCounter = IntPreference.VISIT_COUNTER
        // Counts each construction of this view model as one visit; the stored value starts from 0
        // when it is absent.
        preferences.setInt(visitCounter, preferences.getInt(visitCounter, 0) + 1)
        appScope.launch(block = LaunchTask(this, null, 27))
        appScope.launch(block = ReaderLoopTask(this, 0))
        appScope.launch(block = ReaderLoopTask(this, 1))
        currentText = ""
        // These two are assigned last, after the jobs above are launched; those jobs must not read
        // them before this point.
        saveIntervalMillis = 10000L
    }


    /**
     * Ratings need a signed-in user who has not been flagged as banned; a missing flag counts as
     * not banned.
     */
    fun canShowRatings(): Boolean {
        return userRepository.isSignedIn() &&
            !preferences.getBoolean(BooleanPreference.IS_USER_BANNED_FOR_RATINGS, false)
    }


    /**
     * Returns the media tracks and starting position for a book, or null when its static data,
     * content or track list is unavailable.
     */
    suspend fun loadBookPlayback(book: BookId): Pair<MediaData, PlaybackPosition>? {
        // Marked before loading so the request is recorded even if loading returns null.
        staticDataRepository.markRequested(book)
        val staticData = staticDataRepository.loadStaticData(book) ?: return null
        val isPremium = android.support.v4.media.session.b_2.O(
            accountRepository.userState.value.account.subscription
        )
        val hasEnhancedAudio = staticData.book.details.hasEnhancedAudio
        val settings = remasterManager.preferences as PreferencesRepository
        val key = SettingKeys.forBook(BookPreference.USE_ENHANCED, book.idString())
        val sharedPrefs = settings.store.backend as SharedPrefs
        // The remaster choice is made once per book, the first time it is opened.
        if (!sharedPrefs.preferences.contains(key)) {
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
        val content = staticData.content ?: return null
        val position: BookPosition = withContext(
            Dispatchers.IO,
            FetchDataCallback(progressCoordinator, book, null, 0)
        )
        // Read after the first-time choice above so a book opened for the first time uses the
        // setting just stored.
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
                    val tracks = (0 until sections.size).map { index ->
                        val sectionTitle = sections[index].title
                        // The remaster flag selects both the audio URL and the track id, so
                        // enhanced and plain tracks of one section never share an id.
                        val audioUrl = BookUrls.sectionUrl(book, index, remasterEnabled)
                        val trackId = if (remasterEnabled) {
                            "${book}_${index}_enhanced"
                        } else {
                            "${book}_$index"
                        }
                        TrackData(sectionTitle, audioUrl, trackId)
                    }
                    MediaData(book, author, title, tracks, artworkUrl)
                }
            }
            is LibrivoxBookId -> {
                val librivoxId = book.librivoxId
                val details = staticData.book.details
                val bookContent = staticData.content
                if (bookContent != null) {
                    val sections = bookContent.sections
                    val audioUrls = bookContent.audioUrls
                    // Sections and audio URLs are matched by index; when their counts differ the
                    // book yields no media.
                    if (sections.size == audioUrls.size) {
                        val librivoxBook = LibrivoxBookId(librivoxId)
                        val author = details.author
                        val title = details.title
                        val tracks = (0 until sections.size).map { index ->
                            val sectionTitle = sections[index].title
                            val audioUrl = audioUrls[index]
                            val trackId = "${librivoxId}_$index"
                            TrackData(sectionTitle, audioUrl, trackId)
                        }
                        // The cover is looked up by the id as text; a missing entry leaves the
                        // artwork null.
                        val artworkUrl = staticDataRepository.librivoxCoverUrls.value[librivoxId.toString()]
                        MediaData(librivoxBook, author, title, tracks, artworkUrl)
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
        // The upper bound is the section count itself, not count minus one, so the index can be
        // one past the last section.
        val sectionIndex = position.sectionIndex.coerceIn(0, content.sections.size)
        val offset = position.offset
        val fraction = playbackSession.loadProgressFraction(book)
        return Pair(mediaData, PlaybackPosition(fraction, sectionIndex, offset))
    }

    suspend fun persistProgress(book: BookId, progress: BookProgress, immediate: Boolean) {
        Logger.debug(this, "[$book] ReaderViewModel - PERSISTING BOOK PROGRESS: $progress.")
        // Converts a percent value to a fraction; for example 42 becomes 0.42.
        val percentage = progress.completion.percent / 100.0
        val position = progress.position
        withContext(
            Dispatchers.IO,
            SaveProgressAction(book, progressCoordinator, position, percentage, immediate, null)
        )
    }

    /**
     * Always writes an immediate save, then makes the full save at most once per interval.
     * Example: with a 10000 ms interval, a call 4000 ms after the last full save schedules a
     * deferred save. A second call while that job is still running cancels it and schedules
     * nothing, so the later progress relies only on the immediate save.
     */
    suspend fun saveProgressThrottled(book: BookId, progress: BookProgress) {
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
        // Outside the interval, any pending deferred save is dropped because the full save below
        // supersedes it.
        persistJob?.cancel()
        persistJob = null
        persistProgress(book, progress, false)
        // Updated only here, so deferred saves do not restart the interval.
        lastSavedAt = now
    }

}
