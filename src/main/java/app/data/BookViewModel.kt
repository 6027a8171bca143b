package app.data

import android.content.Context
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
*/
import android.net.Uri
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.lifecycle.ViewModel
import appcore.ApiException
import appcore.AppInstance
import appcore.Searching
*/
import books.BookIndex
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import books.BookSummary
*/
import books.CatalogSource
import books.CatalogWatcher
import books.LibraryExtras
import books.LoadReport
import books.LoadedLibrary
import books.extras
import books.index
import books.ModelProvider
import books.RecommendationData
import books.RecommendationJob
import books.SettingsStore
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import books.StateLoader
import books.SummaryFetch
import books.WorkScheduler
import buffers.ItemBuffer
*/
import catalog.BookItem
import catalog.BookRecord
import catalog.book
import catalog.entry
import catalog.id
import catalog.status
import catalog.subtitle
import catalog.LibraryStore
import catalog.timestamp
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import checks.Requirements
import codes.CodeMapping
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuthRegistrar
import com.google.firebase.iid.FirebaseInstanceId
*/
import common.KeyFunctions
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import components.AppVersionInfo
import components.ComponentFactory
import components.QualifiedKey
import components.ServiceBundle
*/
import core.LibraryFetch
import core.LibraryRepository
import core.LoaderStartup
import core.SettingKey
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import flows.BlockFlow
import flows.EntryEmitter
import fonts.FontResolver
import heartbeat.HeartbeatComponent
import heartbeat.HeartbeatInfo
import heartbeat.HeartbeatManager
import heartbeat.HeartbeatSource
import heartbeat.RetryState
import heartbeat.UserAgentSource
import iid.IidExecutors
import iid.PendingToken
import iid.RpcClient
import iid.RpcResultHandler
import iid.TokenListener
import iid.TokenStoreStep
import imageload.ComponentSet
import imageload.DecoderFactory
import imageload.SourceFetcherFactory
import imageload.ValueMapper
import inject.InstanceProvider
import inject.LazyProvider
import installations.InstallationsClient
import installations.InstallationsApi
import installations.TokenResult
import javaresolve.ResolutionContext
import javaresolve.TypeParameterLookup
import lambdas.PairThunk
import lambdas.RangeFilter
import lambdas.SubscriberRemoval
import lambdas.TypedThunk
import lambdas.ValueThunk
import layouthelper.BidiRun
import layouthelper.LayoutLines
*/
import logging.DebugLog
import media.BookCard
import media.BrowseState
import media.CoverArtLinks
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import media.SearchUtil
import metadata.AnnotationConstant
import metadata.AnnotationInfo
import metadata.ArgumentCollector
import metadata.ArgumentVisitor
import metadata.ArrayArgumentVisitor
import metadata.ClassIdentifier
import metadata.ClassLiteral
import metadata.SimpleName
import org.json.JSONException
import org.json.JSONObject
*/
import prefs.PreferenceBackend
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import resources.ResourceAccess
import security.SignatureUtil
*/
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import sessionconfig.ConfigFetcher
import sessionconfig.ConfigStore
import sessionconfig.RemoteConfigSource
import sessionconfig.SettingsResolver
import sessions.AppHolder
import sessions.ApplicationDetails
import sessions.SessionContextSource
import sessions.SessionEventPublisher
import sessions.SessionFactory
import sessions.SessionGenerator
import sessions.ValueSource
import snapshot.CallbackHandle
import snapshot.ObserverHandle
import snapshot.ObserverHandles
import snapshot.Subscriber
import snapshot.VersionCounter
import storage.DataLayer
import subtitle.CueEntry
import subtitle.CueEntryBuilder
import subtitle.CueNode
import subtitle.CueTimeline
import subtitle.DeletionSpan
import subtitle.RegionLayout
*/
import support.DeferredValue
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import text.AndroidParagraphMeasure
import text.IntrinsicsEntry
import text.ParagraphMeasure
import text.ParagraphSpec
import text.Range
import text.RangeOrder
import text.StyledText
import text.StyledTextUtil
import text.TextStyleSpec
import text.WidthCalculation
*/
import translation.TranslationClient
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import transport.PayloadEncoding
import transport.PayloadTransformer
import transport.ScheduleCallback
import transport.TransportEvent
import transport.TransportFactory
import transportimpl.BackendLookup
import transportimpl.DefaultEventScheduler
import transportimpl.Destination
import transportimpl.EncodedPayload
import transportimpl.EventRecordBuilder
import transportimpl.EventStore
import transportimpl.RuntimeCore
import transportimpl.SyncGuard
import units.DensityInfo
import viewmodel.OwnerProducer
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.Bidi
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
*/
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import kotlinx.coroutines.flow.Flow
*/
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import kotlinx.coroutines.flow.flowOn
*/
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * One class serves many roles, chosen by the constructor. Each constructor fixes `variant` and
 * fills the five untyped slots, and the methods for that role cast the slots back. A method called
 * on an instance built by another constructor fails with ClassCastException or
 * NullPointerException.
 */
class BookViewModel(
  @JvmField val variant: Int
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
) : Lazy<Any?>, ArgumentVisitor, CueTimeline, ComponentFactory, SessionFactory, ParagraphMeasure, TransportFactory {
*/
) {

  @JvmField var primary: Any? = null
  @JvmField var tertiary: Any? = null
  @JvmField var quaternary: Any? = null
  @JvmField var quinary: Any? = null
  @JvmField var secondary: Any? = null
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.

  /**
   * Subscriber registry. `primary` is the lock, `tertiary` packs the subscriber count and
   * generation, `quaternary` is the live buffer and `quinary` the spare buffer that
   * drainSubscribers swaps in.
   */
  constructor() : this(24) {
    primary = Any()
    tertiary = VersionCounter(0)
    quaternary = ItemBuffer()
    quinary = ItemBuffer()
  }

  /**
   * `secondary` and `tertiary` are the same summaries map, as a writable flow and as its read-only
   * view. ensureLoaded fills `quinary` under the `quaternary` mutex.
   */
  constructor(repository: LibraryRepository, appScope: CoroutineScope) : this(21) {
    primary = repository
    val summaries = MutableStateFlow<Any?>(HashMap<Any?, Any?>())
    secondary = summaries
    tertiary = summaries.asStateFlow()
    quaternary = Mutex()
    appScope.launch(block = StateLoader(this, null, 1))
  }

*/
  /**
   * `tertiary` (index) and `quaternary` (extras) stay null until ensureLoaded, which fills them
   * once under the `quinary` mutex.
   */
  constructor(repository: LibraryRepository, catalogSource: CatalogSource, appScope: CoroutineScope) : this(1) {
    primary = repository
    secondary = catalogSource
    quinary = Mutex()
    appScope.launch(block = LoaderStartup(this, null, 0))
  }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.

  /**
   * Persistent queue. Items are stored in `prefs` under the `secondary` key, joined by the
   * `tertiary` separator. Use create() so the stored items are loaded.
   */
  constructor(prefs: SharedPreferences, executor: ScheduledThreadPoolExecutor) : this(5) {
    this.quaternary = java.util.ArrayDeque<String>()
    this.primary = prefs
    this.secondary = "topic_operation_queue"
    this.tertiary = ","
    this.quinary = executor
  }

  /**
   * `secondary` holds paragraph end offsets. `tertiary` and `quaternary` hold a Bidi cache and
   * computed flags, one per paragraph, filled on demand by bidiForParagraph. `quinary` is a
   * reusable char buffer.
   */
  constructor(layout: Layout) : this(12) {
    this.primary = layout
    // End offset of every paragraph, each one just past its '\n' (or the text end).
    val lineEndOffsets = ArrayList<Int>()
    var index = 0
    var offset = 0
    do {
      // The do-while always records at least one end. "ab\ncd" gives [3, 5], "ab\n" gives [3] and
      // an empty text gives [0], so every text has one or more paragraphs.
      offset = (primary as Layout).text.indexOf('\n', offset)
      offset = if (offset < 0) (primary as Layout).text.length else offset + 1
      lineEndOffsets.add(offset)
    } while (offset < (primary as Layout).text.length)
    secondary = lineEndOffsets
    val size = lineEndOffsets.size
    val bidiCache = ArrayList<Bidi?>(size)
    while (index < size) {
      bidiCache.add(null)
      index++
    }
    tertiary = bidiCache
    quaternary = BooleanArray((secondary as ArrayList<*>).size)
  }

  constructor(
    components: ResolutionContext,
    typeParameterResolver: TypeParameterLookup,
    lazyValue: Lazy<Any?>
  ) : this(3) {
    primary = components
    secondary = typeParameterResolver
    tertiary = lazyValue
    quaternary = lazyValue
    quinary = DeferredValue(this, typeParameterResolver)
  }

  constructor(
    viewModelClass: KClass<*>,
    storeProducer: OwnerProducer,
    factoryProducer: OwnerProducer,
    extrasProducer: OwnerProducer
  ) : this(2) {
    primary = viewModelClass
    secondary = storeProducer
    tertiary = factoryProducer
    quaternary = extrasProducer
  }

  /**
   * Event times come from a TreeSet, so `secondary` is sorted ascending with no duplicates.
   * findIndexForTime and getTimestamp rely on that.
   */
  constructor(
    root: CueNode,
    globalStyles: HashMap<*, *>,
    regions: HashMap<*, *>,
    images: HashMap<*, *>
  ) : this(7) {
    primary = root
    quaternary = regions
    quinary = images
    tertiary = Collections.unmodifiableMap(globalStyles)
    val times = TreeSet<Long>()
    var index = 0
    root.collectTimes(times, false)
    val eventTimes = LongArray(times.size)
    val iterator = times.iterator()
    while (iterator.hasNext()) {
      eventTimes[index] = iterator.next()
      index++
    }
    secondary = eventTimes
  }

*/
  constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, variant: Int) : this(variant) {
    primary = first
    secondary = second
    tertiary = third
    quaternary = fourth
    quinary = fifth
  }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
  /**
   * `primary` is a private copy of the state. `tertiary` and `quaternary` map the same keys to
   * flows that putAndNotify keeps in step.
   */
  constructor(initialState: Map<String, Any?>) : this(0) {
    primary = initialState.toMutableMap()
    secondary = LinkedHashMap<String, Any?>()
    tertiary = LinkedHashMap<String, Any?>()
    quaternary = LinkedHashMap<String, Any?>()
    quinary = StateSnapshotProvider(this, 0)
  }

  constructor(
    delegate: ArgumentCollector,
    owner: ArgumentCollector,
    name: SimpleName,
    elements: ArrayList<*>
  ) : this(6) {
    secondary = delegate
    tertiary = owner
    quaternary = name
    quinary = elements
    primary = delegate
  }

  /**
   * Each paragraph style is first merged onto the default style. Nested styles are then merged
   * onto their enclosing style. Example with text length 10, A on [0,10) and B on [2,5): the
   * result is A[0,2), A+B[2,5), A[5,10).
   */
  constructor(
    styledText: StyledText,
    style: TextStyleSpec,
    placeholders: List<*>,
    density: DensityInfo,
    fontResolver: FontResolver
  ) : this(11) {
    primary = styledText
    secondary = placeholders
    tertiary = lazy(LazyThreadSafetyMode.NONE, WidthCalculation(this, 0))
    quaternary = lazy(LazyThreadSafetyMode.NONE, WidthCalculation(this, 1))
    val defaultParagraphStyle = style.paragraphStyle
    val paragraphStyles = styledText.paragraphStyles
    val text = styledText.text
    val empty = emptyList<Any?>()
    val sorted: List<*> = if (paragraphStyles != null) {
      paragraphStyles.sortedWith(RangeOrder(1))
    } else {
      empty
    }
    // Flatten nested paragraph styles into consecutive, non-overlapping ranges.
    val normalized = ArrayList<Range>()
    val stack = ArrayDeque<Range>()
    var cursor = 0
    for (index in 0 until sorted.size) {
      val original = sorted[index] as Range
      val range = original.copy(item = defaultParagraphStyle.merge(original.item as ParagraphSpec))
      val item = range.item
      val end = range.end
      val start = range.start
      while (cursor < start && !stack.isEmpty()) {
        val top = stack.last()
        val topEnd = top.end
        val topItem = top.item
        if (start < topEnd) {
          normalized.add(Range(topItem, cursor, start))
          cursor = start
          continue
        }
        normalized.add(Range(topItem, cursor, topEnd))
        cursor = top.end
        while (!stack.isEmpty() && cursor == stack.last().end) {
          stack.removeLast()
        }
      }
      if (cursor < start) {
        normalized.add(Range(defaultParagraphStyle, cursor, start))
        cursor = start
      }
      val top = stack.lastOrNull()
      if (top != null) {
        val topEnd = top.end
        val topItem = top.item
        val topStart = top.start
        // Two styles with identical bounds collapse into one merged entry instead of nesting.
        if (topStart == start && topEnd == end) {
          stack.removeLast()
          val merged = (topItem as ParagraphSpec).merge(item as ParagraphSpec)
          stack.addLast(Range(merged, start, end))
        } else if (topStart == topEnd) {
          normalized.add(Range(topItem, topStart, topEnd))
          stack.removeLast()
          stack.addLast(Range(item, start, end))
        } else {
          if (topEnd < end) {
            // Styles must nest. A later range that starts inside the enclosing one but ends past
            // it is rejected.
            throw IllegalArgumentException()
          }
          val merged = (topItem as ParagraphSpec).merge(item as ParagraphSpec)
          stack.addLast(Range(merged, start, end))
        }
      } else {
        stack.addLast(Range(item, start, end))
      }
    }
    while (cursor <= text.length && !stack.isEmpty()) {
      val top = stack.last()
      val topItem = top.item
      val topEnd = top.end
      normalized.add(Range(topItem, cursor, topEnd))
      while (!stack.isEmpty() && topEnd == stack.last().end) {
        stack.removeLast()
      }
      cursor = topEnd
    }
    if (cursor < text.length) {
      normalized.add(Range(defaultParagraphStyle, cursor, text.length))
    }
    // A text with no styles and no characters still yields one empty paragraph, so `quinary` is
    // never empty.
    if (normalized.isEmpty()) {
      normalized.add(Range(defaultParagraphStyle, 0, 0))
    }
    val entries = ArrayList<IntrinsicsEntry>(normalized.size)
    for (index in 0 until normalized.size) {
      val range = normalized[index]
      val start = range.start
      val end = range.end
      val paragraphText = if (start != end) text.substring(start, end) else ""
      val spans = StyledTextUtil.rangesIn(styledText, start, end, RangeFilter(18)) ?: empty
      val paragraph = StyledText(paragraphText, spans)
      var paragraphStyle = range.item as ParagraphSpec
      // A paragraph direction of 0 is replaced by the default style's direction before measuring.
      if (paragraphStyle.direction == 0) {
        paragraphStyle = ParagraphSpec(
          paragraphStyle.alignment,
          defaultParagraphStyle.direction,
          paragraphStyle.lineHeight,
          paragraphStyle.indent,
          paragraphStyle.platformStyle,
          paragraphStyle.lineSpacing,
          paragraphStyle.lineBreak,
          paragraphStyle.hyphens,
          paragraphStyle.motion
        )
      }
      val paragraphTextStyle = TextStyleSpec(style.spanStyle, defaultParagraphStyle.merge(paragraphStyle))
      val spanStyles = paragraph.spanStyles ?: empty
      val allPlaceholders = secondary as List<*>
      val localPlaceholders = ArrayList<Range>(allPlaceholders.size)
      for (placeholderIndex in 0 until allPlaceholders.size) {
        val placeholder = allPlaceholders[placeholderIndex] as Range
        val placeholderStart = placeholder.start
        val placeholderEnd = placeholder.end
        // A placeholder touching a paragraph must lie wholly inside it. Offsets are rebased to the
        // paragraph start: paragraph [5,12) with placeholder [7,8) gives [2,3).
        if (StyledTextUtil.intersects(start, end, placeholderStart, placeholderEnd)) {
          if (start > placeholderStart || placeholderEnd > end) {
            Requirements.fail("placeholder can not overlap with paragraph.")
          }
          localPlaceholders.add(Range(placeholder.item, placeholderStart - start, placeholderEnd - start))
        }
      }
      val measure = AndroidParagraphMeasure(
        paragraphText,
        paragraphTextStyle,
        spanStyles,
        localPlaceholders,
        fontResolver,
        density
      )
      entries.add(IntrinsicsEntry(measure, start, end))
    }
    quinary = entries
  }

*/
  constructor(serviceScope: CoroutineScope, context: Context) : this(15) {
    primary = serviceScope
    secondary = context
    val state = MutableStateFlow(BrowseState(emptyList<Any?>()))
    tertiary = state
    quaternary = state.asStateFlow()
  }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.

  /**
   * Fetcher and decoder factories are wrapped in thunks here. The lists are mutable copies, so
   * addMapper and addFetcherFactory do not touch `components`.
   */
  constructor(components: ComponentSet) : this(18) {
    primary = components.interceptors.toMutableList()
    secondary = components.mappers.toMutableList()
    tertiary = components.keyers.toMutableList()
    val fetchers = ArrayList<Any?>()
    for (pair in components.fetcherFactories.value as List<Pair<*, *>>) {
      fetchers.add(PairThunk(pair, 15))
    }
    quaternary = fetchers
    val decoders = ArrayList<Any?>()
    for (factory in components.decoderFactories.value as List<DecoderFactory>) {
      decoders.add(ValueThunk(factory, 1))
    }
    quinary = decoders
  }

*/
  constructor(store: LibraryStore, deferred: DeferredValue, appScope: CoroutineScope) : this(22) {
    primary = store
    secondary = deferred
    tertiary = MutableStateFlow<Any?>(emptyList<Any?>())
    quinary = ""
    appScope.launch(Dispatchers.IO, block = CatalogWatcher(this, null, 23))
  }

  constructor(provider: ModelProvider, translator: TranslationClient, settings: SettingsStore) : this(23) {
    primary = provider
    secondary = translator
    tertiary = settings
    var language = ""
    val target = MutableStateFlow<String?>("")
    quaternary = target
    quinary = target.asStateFlow()
    val setting = SettingKey.TRANSLATION_TARGET_LANGUAGE_CODE
    val backend = settings.holder.backend as PreferenceBackend
    val key = KeyFunctions.preferenceKey(setting)
    val stored = backend.preferences.getString(key, "")
    if (stored != null) {
      language = stored
    }
    // A stored "none" means no target language and becomes null. A missing setting stays "".
    target.value = if (language == "none") null else language
  }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
  /**
   * A null project id is rejected at construction. Api key and app id are stored even when null.
   */
  constructor(app: AppInstance) : this(4) {
    app.checkUsable()
    val context = app.context
    app.checkUsable()
    val options = app.options
    val heartbeatProvider = (app.getComponent(HeartbeatComponent::class.java) as HeartbeatComponent).provider
    Preconditions.checkNotNull(context)
    Preconditions.checkNotNull(options)
    Preconditions.checkNotNull(heartbeatProvider)
    primary = context
    secondary = options.apiKey
    tertiary = options.appId
    quaternary = options.projectId
    if (quaternary == null) {
      throw IllegalArgumentException("FirebaseOptions#getProjectId cannot be null.")
    }
    quinary = heartbeatProvider
  }

*/
  companion object {
    @JvmStatic
    suspend fun loadExtras(model: BookViewModel): LibraryExtras {
      model.ensureLoaded()
      return model.quaternary as LibraryExtras
    }

    /**
     * Null recommendation data leaves the suggestions untouched. An empty book list clears them.
     */
    @JvmStatic
    suspend fun refreshRecommendations(
      model: BookViewModel,
      records: LinkedHashMap<*, *>,
      extra: Map<*, *>,
      books: List<*>
    ) {
      val suggestions = model.tertiary as MutableStateFlow<Any?>
      DebugLog.debug(model, "Inside refresh suggestions")
      val data = model.quaternary as RecommendationData?
      if (data == null) {
        DebugLog.debug(model, "Current recommendations data is null, giving up.")
        return
      }
      if (books.isEmpty()) {
        suggestions.value = emptyList<Any?>()
        DebugLog.debug(model, "My books is empty, no need for recommendations.")
        return
      }
      val timestamps = records.mapValues { (it.value as BookRecord).entry.book.timestamp }
      withContext(Dispatchers.Default, RecommendationJob(books, extra, model, timestamps, data, null))
      DebugLog.debug(model, "New recommendations: " + suggestions.value)
    }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.

    /**
     * The deque is locked while it is rebuilt from preferences. A stored string without the
     * separator leaves the queue empty, and empty pieces from adjacent separators are skipped.
     */
    @JvmStatic
    fun create(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): BookViewModel {
      val queue = BookViewModel(preferences, executor)
      synchronized(queue.quaternary as java.util.ArrayDeque<String>) {
        (queue.quaternary as java.util.ArrayDeque<String>).clear()
        val stored = (queue.primary as SharedPreferences).getString(queue.secondary as String, "")
        if (TextUtils.isEmpty(stored) || !stored!!.contains(queue.tertiary as String)) {
          return queue
        }
        val items = stored.split(queue.tertiary as String)
        if (items.isEmpty()) {
          Log.e(
            "FirebaseMessaging",
            "Corrupted queue. Please check the queue contents and item separator provided"
          )
        }
        for (item in items) {
          if (!TextUtils.isEmpty(item)) {
            (queue.quaternary as java.util.ArrayDeque<String>).add(item)
          }
        }
      }
      return queue
    }
*/
  }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.

  override fun visitClassLiteral(name: SimpleName, value: ClassLiteral) {
    (primary as ArgumentCollector).visitClassLiteral(name, value)
  }

  /**
   * Throws rather than returning null when no data layer has been set.
   */
  fun getDataLayer(): DataLayer {
    return quinary as DataLayer?
      ?: throw UninitializedPropertyAccessException("lateinit property dataLayer has not been initialized")
  }

  /**
   * Offsets past the end of their line are clamped to the line end before asking for a horizontal
   * position.
   */
  fun getCaretX(offset: Int, leading: Boolean): Float {
    val layout = primary as Layout
    val line = layout.getLineForOffset(offset)
    val lineEnd = layout.getLineEnd(line)
    val safeOffset = if (offset > lineEnd) lineEnd else offset
    return if (leading)
      layout.getPrimaryHorizontal(safeOffset)
    else
      layout.getSecondaryHorizontal(safeOffset)
  }

  /**
   * Returns null when no signing digest is available or the package is unknown. postJson then
   * sends the cert header with a null value.
   */
  fun getAppFingerprint(): String? {
    val context = primary as Context
    return try {
      val digest = SignatureUtil.fingerprintOf(context, context.packageName) ?: run {
        Log.e("a6.b", "Could not get fingerprint hash for package: ${context.packageName}")
        return null
      }
      SignatureUtil.toHex(digest)
    } catch (e: PackageManager.NameNotFoundException) {
      Log.e("a6.b", "No such package: ${context.packageName}", e)
      null
    }
  }

  /**
   * Only a forward query at a line boundary inside the text gets special handling. At the boundary
   * of a mixed-direction line, the x comes from the visually neighbouring run, not the logical
   * offset.
   */
  fun getCursorX(offset: Int, leading: Boolean, forward: Boolean): Float {
    var position = offset
    val layout = primary as Layout
    if (!forward) {
      return getCaretX(position, leading)
    }
    val line = LayoutLines.lineForOffset(layout, position, forward)
    val lineStart = layout.getLineStart(line)
    val lineEnd = layout.getLineEnd(line)
    if (position != lineStart && position != lineEnd) {
      return getCaretX(position, leading)
    }
    if (position != 0 && position != layout.text.length) {
      val paragraph = findParagraphIndex(position, forward)
      var isRtl = layout.getParagraphDirection(layout.getLineForOffset(getLineStartOffset(paragraph))) == -1
      val trimmedEnd = skipTrailingSpaces(lineEnd, lineStart)
      val paragraphStart = getLineStartOffset(paragraph)
      // The Bidi covers the whole paragraph, so the line is cut out with offsets relative to the
      // paragraph start. Run offsets come back relative to the line start, hence `+ lineStart`.
      val runStart = lineStart - paragraphStart
      val runEnd = trimmedEnd - paragraphStart
      val paragraphBidi = bidiForParagraph(paragraph)
      val lineBidi = paragraphBidi?.createLineBidi(runStart, runEnd)
      if (lineBidi != null && lineBidi.runCount != 1) {
        val runCount = lineBidi.runCount
        val runs = Array(runCount) { i ->
          BidiRun(
            lineBidi.getRunStart(i) + lineStart,
            lineBidi.getRunLimit(i) + lineStart,
            lineBidi.getRunLevel(i) % 2 == 1
          )
        }
        val levelCount = lineBidi.runCount
        val levels = ByteArray(levelCount)
        for (i in 0 until levelCount) {
          levels[i] = lineBidi.getRunLevel(i).toByte()
        }
        // After reordering, `runs` is in visual order. Index 0 is the leftmost run and the last
        // index the rightmost, which decides the getLineLeft and getLineRight cases below.
        Bidi.reorderVisually(levels, 0, runs, 0, runCount)
        if (position == lineStart) {
          var runIndex = 0
          while (true) {
            if (runIndex >= runCount) {
              runIndex = -1
              break
            }
            if (runs[runIndex].start == position) {
              break
            }
            runIndex++
          }
          val run = runs[runIndex]
          if (leading || isRtl == run.isRtl) {
            isRtl = !isRtl
          }
          if (runIndex == 0 && isRtl) {
            return layout.getLineLeft(line)
          }
          if (runIndex == runCount - 1 && !isRtl) {
            return layout.getLineRight(line)
          }
          if (isRtl) {
            return layout.getPrimaryHorizontal(runs[runIndex - 1].start)
          }
          return layout.getPrimaryHorizontal(runs[runIndex + 1].start)
        }
        // The line Bidi stops at the trimmed end, so an offset inside trailing whitespace is moved
        // back to it to match a run end.
        if (position > trimmedEnd) {
          position = skipTrailingSpaces(position, lineStart)
        }
        var runIndex = 0
        while (true) {
          if (runIndex >= runCount) {
            runIndex = -1
            break
          }
          if (runs[runIndex].end == position) {
            break
          }
          runIndex++
        }
        val run = runs[runIndex]
        if (!leading && isRtl != run.isRtl) {
          isRtl = !isRtl
        }
        if (runIndex == 0 && isRtl) {
          return layout.getLineLeft(line)
        }
        if (runIndex == runCount - 1 && !isRtl) {
          return layout.getLineRight(line)
        }
        if (isRtl) {
          return layout.getPrimaryHorizontal(runs[runIndex - 1].end)
        }
        return layout.getPrimaryHorizontal(runs[runIndex + 1].end)
      }
      // With a single visual run, the line's direction is taken from its first character.
      val rtlCharAt = layout.isRtlCharAt(lineStart)
      if (leading || isRtl == rtlCharAt) {
        isRtl = !isRtl
      }
      return if (if (position == lineStart) isRtl else !isRtl) {
        layout.getLineLeft(line)
      } else {
        layout.getLineRight(line)
      }
    }
    return getCaretX(position, leading)
  }

  /**
   * Maps an offset to its paragraph using the sorted end offsets. A negative search result is
   * turned into the insertion point -(r + 1).
   */
  fun findParagraphIndex(offset: Int, forward: Boolean): Int {
    val lineEndOffsets = secondary as ArrayList<Int>
    var targetIndex = Searching.binarySearch(lineEndOffsets, offset)
    if (targetIndex < 0) {
      targetIndex++
      targetIndex = -targetIndex
    } else {
      targetIndex++
    }
    // An offset equal to a paragraph end belongs to the next paragraph, unless `forward` is set.
    // With ends [3, 5], offset 3 gives 1, or 0 when forward.
    if (forward && targetIndex > 0) {
      val previousIndex = targetIndex - 1
      if (offset == lineEndOffsets[previousIndex]) {
        return previousIndex
      }
    }
    return targetIndex
  }

  fun getLineStartOffset(line: Int): Int {
    return if (line == 0) 0 else (secondary as ArrayList<Int>)[line - 1]
  }

  /**
   * Returns the offset with trailing whitespace removed, never below `minOffset`. U+2007 (figure
   * space) is kept because it is non-breaking.
   */
  fun skipTrailingSpaces(offset: Int, minOffset: Int): Int {
    var index = offset
    while (index > minOffset) {
      val ch = (primary as Layout).text[index - 1]
      val isWhitespace = ch == ' '
        || ch == '\n'
        || ch == '\u1680'
        || (ch in '\u2000'..'\u200a' && ch != '\u2007')
        || ch == '\u205f'
        || ch == '\u3000'

      if (!isWhitespace) {
        return index
      }
      index--
    }
    return index
  }

  suspend fun loadRecommendationsData(): String {
    val file = ResourceAccess.reader.readBytes(
      "composeResources/com.welnorio.generated.resources/files/allRecommendationsData.json"
    )
    return file.decodeToString()
  }

  /**
   * `timestampState.primary` counts consecutive failures and `secondary` holds the earliest time
   * of the next attempt in epoch ms. Only a successful call with `allowRetry` resets them to 0 and
   * -1.
   */
  @Throws(IOException::class, JSONException::class, ApiException::class)
  fun postJson(
    url: URL,
    body: ByteArray,
    timestampState: RetryState,
    allowRetry: Boolean
  ): String {
    val conn = url.openConnection() as HttpURLConnection
    try {
      conn.setDoOutput(true)
      // Fixed-length streaming requires writing exactly `body.size` bytes.
      conn.setFixedLengthStreamingMode(body.size)
      conn.setRequestProperty("Content-Type", "application/json")

      val heartbeats = (quinary as LazyProvider).get() as HeartbeatSource?
      var heartbeatHeader: String? = null
      if (heartbeats != null) {
        try {
          heartbeatHeader = Tasks.await((heartbeats as HeartbeatManager).headerTask()) as String?
        } catch (err: Exception) {
          Log.w("a6.b", "Unable to get heartbeats!")
        }
      }
      if (heartbeatHeader != null) {
        conn.setRequestProperty("X-Firebase-Client", heartbeatHeader)
      }

      conn.setRequestProperty("X-Android-Package", (primary as Context).packageName)
      conn.setRequestProperty("X-Android-Cert", getAppFingerprint())

      BufferedOutputStream(conn.getOutputStream(), body.size).use { out ->
        out.write(body, 0, body.size)
      }

      val status = conn.getResponseCode()
      // Non-2xx responses are read from the error stream so the error JSON can be parsed below.
      val source = if (status in 200..299) {
        conn.getInputStream()
      } else {
        conn.getErrorStream()
      }
      val response = StringBuilder()
      BufferedReader(InputStreamReader(source, StandardCharsets.UTF_8)).use { reader ->
        var next = reader.readLine()
        while ((next) != null) {
          response.append(next)
          next = reader.readLine()
        }
      }

      val body = response.toString()
      if (status !in 200..299) {
        timestampState.primary += 1L
        // 400 and 404 wait a full day. Other failures wait 2^(n·m) seconds with m in [1, 1.5). For
        // n = 3 that is 8 to about 22.6 s, and the wait never exceeds 4 hours.
        if (status == 400 || status == 404) {
          timestampState.secondary = System.currentTimeMillis() + 24 * 60 * 60 * 1000L
        } else {
          // Exponential backoff with jitter, capped at four hours.
          val multiplier = Math.random() * 0.5 + 1.0
          val delayMillis = (Math.pow(
            2.0,
            timestampState.primary * multiplier
          ) * 1000.0).toLong()
          timestampState.secondary = delayMillis.coerceAtMost(4L * 60 * 60 * 1000L) + System.currentTimeMillis()
        }

        // The "error" member is read as text and parsed again. A response body that is not JSON
        // makes this throw JSONException instead of ApiException.
        val errorBody = JSONObject(body).optString("error")
        val errorJson = JSONObject(errorBody)
        throw ApiException(
          "Error returned from API. code: ${errorJson.optInt("code")} body: ${errorJson.optString("message")}"
        )
      }

      if (allowRetry) {
        timestampState.primary = 0L
        timestampState.secondary = -1L
      }

      return body
    } finally {
      conn.disconnect()
    }
  }

  suspend fun entryFlow(book: BookItem): Flow<Any?> {
    val index = loadIndex()
    val entry = index.entryFor(book.id())
    return BlockFlow(EntryEmitter(entry, null)).flowOn(Dispatchers.IO)
  }

  /**
   * A missing transformer fails here, before anything is scheduled. Event and uptime stamps come
   * from the runtime's clocks at the moment of the call.
   */
  fun send(event: TransportEvent, callback: ScheduleCallback) {
    val runtime = quinary as RuntimeCore
    val destination = primary as Destination
    val transportName = secondary as String
    val transformer = quaternary as PayloadTransformer? ?: throw NullPointerException("Null transformer")
    val encoding = tertiary as PayloadEncoding
    val scheduler = runtime.scheduler
    val prioritized = destination.withPriority(event.priority)
    val builder = EventRecordBuilder()
    builder.metadata = HashMap<Any?, Any?>()
    builder.eventMillis = runtime.eventClock.time()
    builder.uptimeMillis = runtime.uptimeClock.time()
    builder.transportName = transportName
    builder.payload = EncodedPayload(encoding, transformer.apply(event.payload) as ByteArray)
    builder.code = null
    val productData = event.productData
    if (productData != null) {
      builder.productId = productData.productId
    }
    val pending = builder.build()
    val defaultScheduler = scheduler as DefaultEventScheduler
    defaultScheduler.executor.execute(
      androidx.car.app.utils.c_2(defaultScheduler, prioritized, callback, pending, 17)
    )
  }

  /**
   * The value is stored before either flow is updated. Keys with no flow in a map are only stored.
   */
  fun putAndNotify(obj: Any?, k: String) {
    (primary as LinkedHashMap<String, Any?>)[k] = obj
    (tertiary as LinkedHashMap<String, Any?>)[k]?.let { (it as MutableStateFlow<Any?>).value = obj }
    (quaternary as LinkedHashMap<String, Any?>)[k]?.let { (it as MutableStateFlow<Any?>).value = obj }
  }

  /**
   * Builds the registration request, waits for the installations token, sends it, then stores the
   * token and notifies `pending` on success. It blocks on Tasks.await, so it must not run on the
   * main thread.
   */
  fun getToken(): Task<*> {
    val instanceId = primary as FirebaseInstanceId
    val appId = secondary as String
    val senderId = tertiary as String
    val scope = quaternary as String
    val pending = quinary as PendingToken
    val services = instanceId.d
    val bundle = Bundle()
    bundle.putString("scope", scope)
    bundle.putString("sender", senderId)
    bundle.putString("subtype", senderId)
    bundle.putString("appid", appId)
    val app = services.app as AppInstance
    app.checkUsable()
    bundle.putString("gmp_app_id", app.options.appId)
    val versionInfo = services.metadata as AppVersionInfo
    val gmsVersion = synchronized(versionInfo) {
      // A version code of 0 means not looked up yet. If the package is not found it stays 0 and
      // the lookup repeats on the next call.
      if (versionInfo.gmsVersionCode == 0) {
        val info = versionInfo.packageInfo("com.google.android.gms")
        if (info != null) {
          versionInfo.gmsVersionCode = info.versionCode
        }
      }
      versionInfo.gmsVersionCode
    }
    bundle.putString("gmsv", Integer.toString(gmsVersion))
    bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT))
    bundle.putString("app_ver", (services.metadata as AppVersionInfo).versionCode())
    val nameInfo = services.metadata as AppVersionInfo
    val versionName = synchronized(nameInfo) {
      if (nameInfo.versionName == null) {
        nameInfo.refresh()
      }
      nameInfo.versionName
    }
    bundle.putString("app_ver_name", versionName)
    val namedApp = services.app as AppInstance
    namedApp.checkUsable()
    val appName = namedApp.name
    // Placeholder kept when SHA-1 is unavailable.
    var nameHash = "[HASH-ERROR]"
    try {
      nameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.toByteArray()), 11)
    } catch (e: NoSuchAlgorithmException) {
    }
    bundle.putString("firebase-app-name-hash", nameHash)
    // A missing or failed installations token is only logged, and the request is still sent
    // without it.
    try {
      val installations = services.installations as InstallationsApi
      val authToken = (Tasks.await((installations as InstallationsClient).fetchToken()) as TokenResult).token
      if (!TextUtils.isEmpty(authToken)) {
        bundle.putString("Goog-Firebase-Installations-Auth", authToken)
      } else {
        Log.w("FirebaseInstanceId", "FIS auth token is empty")
      }
    } catch (e: ExecutionException) {
      Log.e("FirebaseInstanceId", "Failed to get FIS auth token", e)
    } catch (e: InterruptedException) {
      Log.e("FirebaseInstanceId", "Failed to get FIS auth token", e)
    }
    bundle.putString("cliv", "fiid-21.1.0")
    val heartbeatInfo = (services.heartbeatProvider as LazyProvider).get() as HeartbeatInfo?
    val userAgent = (services.userAgentProvider as LazyProvider).get() as UserAgentSource?
    if (heartbeatInfo != null && userAgent != null) {
      val code = (heartbeatInfo as HeartbeatManager).heartbeatCode()
      // Heartbeat headers are added only when the code is not 1.
      if (code != 1) {
        bundle.putString("Firebase-Client-Log-Type", Integer.toString(CodeMapping.codeOf(code)))
        bundle.putString("Firebase-Client", userAgent.userAgent())
      }
    }
    val task = (services.rpc as RpcClient).send(bundle)
      .continueWith(IidExecutors.continuationExecutor, RpcResultHandler(services, 23))
    val executor = instanceId.a
    val storeStep = TokenStoreStep()
    storeStep.instanceId = instanceId
    storeStep.senderId = senderId
    storeStep.scope = scope
    return task.onSuccessTask(executor, storeStep)
      .addOnSuccessListener(IidExecutors.listenerExecutor, TokenListener(instanceId, pending, 9))
  }

*/
  /**
   * Status ordinals 0 and 3 are kept, 1 only with `includeOpened` and 2 never. Any other ordinal
   * throws. Items without a record are dropped.
   */
  fun filterItems(list: List<*>, pref: Map<*, *>, includeOpened: Boolean): List<BookCard> {
    val matching = ArrayList<Any?>()
    val iterator = list.iterator()
    while (iterator.hasNext()) {
      val item = iterator.next()
      val record = pref[(item as BookItem).id()] as BookRecord?
      var include = false
      if (record != null) {
        val ordinal = record.entry.book.status.ordinal
        if (ordinal != 0) {
          if (ordinal == 1) {
            include = includeOpened
          } else if (ordinal != 2) {
            if (ordinal != 3) {
              throw androidx.car.app.i_2(0)
            }
            include = true
          }
        } else {
          include = true
        }
      }
      if (include) {
        matching.add(item)
      }
    }
    // A card is made only when both title and subtitle are present. Input order is kept.
    val cards = ArrayList<BookCard>()
    for (book in matching as ArrayList<BookItem>) {
      val record = pref[book.id()] as BookRecord?
      var card: BookCard? = null
      if (record != null) {
        val info = record.entry.book
        if (info != null) {
          val title = info.title
          if (title != null) {
            val sameRecord = pref[book.id()] as BookRecord?
            if (sameRecord != null) {
              val sameInfo = sameRecord.entry.book
              if (sameInfo != null) {
                val subtitle = sameInfo.subtitle
                if (subtitle != null) {
                  val uri = CoverArtLinks.coverUri(secondary as Context, book.id())
                  card = BookCard(uri, book.id(), title, subtitle)
                }
              }
            }
          }
        }
      }
      if (card != null) {
        cards.add(card)
      }
    }
    return cards.toList()
  }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
  /**
   * Returns -1 when the search lands past the last event time.
   */
  override fun findIndexForTime(targetTimeMs: Long): Int {
    val eventTimes = secondary as LongArray
    val idx = SearchUtil.ceilIndex(eventTimes, targetTimeMs, false)
    return if (idx < eventTimes.size) idx else -1
  }

  override fun anyLineHasFlag(): Boolean {
    val items = quinary as ArrayList<IntrinsicsEntry>
    val size = items.size
    for (index in 0 until size) {
      if (items[index].intrinsics.anyLineHasFlag()) {
        return true
      }
    }
    return false
  }

  override fun getTimestamp(index: Int): Long {
    return (secondary as LongArray)[index]
  }

  /**
   * Image cues come first, then text cues in region key order from the TreeMap. Images with no
   * encoded data are skipped.
   */
  override fun buildCues(targetTimeMs: Long): List<Any?> {
    val root = primary as CueNode
    val globalStyles = tertiary as Map<*, *>
    val regions = quaternary as HashMap<*, *>
    val images = quinary as HashMap<*, *>
    val imageRegions = ArrayList<android.util.Pair<*, *>>()
    root.collectImages(targetTimeMs, root.rootRegion, imageRegions)
    val regionOutputs = TreeMap<Any?, Any?>()
    root.collectText(targetTimeMs, false, root.rootRegion, regionOutputs)
    root.applyRegions(targetTimeMs, globalStyles, regions, root.rootRegion, regionOutputs)
    val cues = ArrayList<Any?>()
    for (pair in imageRegions) {
      val encoded = images[pair.second] as String? ?: continue
      val bytes = Base64.decode(encoded, 0)
      val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
      val region = regions[pair.first] as RegionLayout
      cues.add(
        CueEntry(
          null, null, null, bitmap, region.line, 0, region.lineAnchor, region.position, 0,
          Int.MIN_VALUE, -3.4028235E38f, region.width, region.height, false, -16777216,
          region.verticalType, 0.0f, 0
        )
      )
    }
    for (entry in regionOutputs.entries) {
      val region = regions[entry.key] as RegionLayout
      val cueBuilder = entry.value as CueEntryBuilder
      val text = cueBuilder.text as SpannableStringBuilder
      // Span positions are read just before each deletion, so earlier deletions do not shift later
      // ones.
      for (span in text.getSpans(0, text.length, DeletionSpan::class.java)) {
        text.replace(text.getSpanStart(span), text.getSpanEnd(span), "")
      }
      // Collapse runs of spaces into a single space.
      var i = 0
      while (i < text.length) {
        if (text[i] == ' ') {
          val next = i + 1
          var j = next
          while (j < text.length && text[j] == ' ') {
            j++
          }
          val count = j - next
          if (count > 0) {
            text.delete(i, count + i)
          }
        }
        i++
      }
      // Cleanup removes spaces at the start, after '\n', at the end and before '\n', plus one
      // trailing '\n'. "  a  \n  b " becomes "a\nb".
      if (text.length > 0 && text[0] == ' ') {
        text.delete(0, 1)
      }
      i = 0
      while (i < text.length - 1) {
        if (text[i] == '\n') {
          val next = i + 1
          if (text[next] == ' ') {
            text.delete(next, i + 2)
          }
        }
        i++
      }
      if (text.length > 0 && text[text.length - 1] == ' ') {
        text.delete(text.length - 1, text.length)
      }
      i = 0
      while (i < text.length - 1) {
        if (text[i] == ' ') {
          val next = i + 1
          if (text[next] == '\n') {
            text.delete(i, next)
          }
        }
        i++
      }
      if (text.length > 0 && text[text.length - 1] == '\n') {
        text.delete(text.length - 1, text.length)
      }
      cueBuilder.line = region.line
      cueBuilder.lineType = region.lineType
      cueBuilder.lineAnchor = region.lineAnchor
      cueBuilder.position = region.position
      cueBuilder.size = region.width
      cueBuilder.textSize = region.textSize
      cueBuilder.textSizeType = region.textSizeType
      cueBuilder.verticalType = region.verticalType
      cues.add(cueBuilder.build())
    }
    return cues
  }

  /**
   * `quinary` must hold exactly one element; single() throws otherwise.
   */
  override fun commit() {
    (secondary as ArgumentCollector).commit()
    val owner = tertiary as ArgumentCollector
    val name = quaternary as SimpleName
    val constant = AnnotationConstant((quinary as ArrayList<*>).single() as AnnotationInfo)
    (owner.arguments as HashMap<Any?, Any?>).put(name, constant)
  }

  override fun visitAnnotation(classId: ClassIdentifier, name: SimpleName): ArgumentVisitor? {
    return (primary as ArgumentCollector).visitAnnotation(classId, name)
  }

  override fun getCount(): Int {
    return (secondary as LongArray).size
  }

  /**
   * Variant 9 builds a session publisher, 10 a remote config source, and any other variant the
   * event scheduler. Each call resolves its providers and returns a new instance.
   */
  override fun get(): Any? {
    when (variant) {
      9 -> {
        val app = (primary as AppHolder).app
        val installations = (secondary as InstanceProvider).get() as InstallationsApi
        val settings = (tertiary as InstanceProvider).get() as SettingsResolver
        val generator = (quaternary as ValueSource).get() as SessionGenerator
        val context = (quinary as InstanceProvider).get() as CoroutineContext
        return SessionEventPublisher(app, installations, settings, generator, context)
      }
      10 -> {
        val sessionContext = (primary as InstanceProvider).get() as SessionContextSource
        val installations = (secondary as InstanceProvider).get() as InstallationsApi
        val appDetails = (tertiary as InstanceProvider).get() as ApplicationDetails
        val fetcher = (quaternary as InstanceProvider).get() as ConfigFetcher
        val store = (quinary as ValueSource).get() as ConfigStore
        return RemoteConfigSource(sessionContext, installations, appDetails, fetcher, store)
      }
      else -> {
        val executor = (primary as InstanceProvider).get() as Executor
        val backends = (secondary as InstanceProvider).get() as BackendLookup
        val workScheduler = (tertiary as DeferredValue).get() as WorkScheduler
        val store = (quaternary as InstanceProvider).get() as EventStore
        val guard = (quinary as InstanceProvider).get() as SyncGuard
        return DefaultEventScheduler(executor, backends, workScheduler, store, guard)
      }
    }
  }

  /**
   * The ViewModel is created once through the owner's store, factory and extras, then cached in
   * `quinary`. The key is the default-key prefix plus the class's qualified name.
   */
  override val value: Any?
    get() {
      val cached = quinary as ViewModel?
      if (cached == null) {
        val store = (secondary as OwnerProducer).owner.viewModelStore()
        val factory = (tertiary as OwnerProducer).owner.defaultFactory()
        val extras = (quaternary as OwnerProducer).owner.defaultExtras()
        val provider = ModelProvider(store, factory, extras)
        val modelClass = primary as KClass<*>
        val qualifiedName = modelClass.qualifiedName
          ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val created = provider.getModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName)
        quinary = created
        return created
      }
      return cached
    }

  override fun visit(name: SimpleName, value: Any?) {
    (primary as ArgumentCollector).visit(name, value)
  }

  override fun getStartScale(): Float = ((tertiary as Lazy<*>).value as Number).toFloat()

  override fun isInitialized(): Boolean = quinary as ViewModel? != null

  override fun visitArray(name: SimpleName): ArrayArgumentVisitor? {
    return (primary as ArgumentCollector).visitArray(name)
  }

  override fun getEndScale(): Float = ((quaternary as Lazy<*>).value as Number).toFloat()

  override fun visitEnum(name: SimpleName, classId: ClassIdentifier, enumName: SimpleName) {
    (primary as ArgumentCollector).visitEnum(name, classId, enumName)
  }

  override fun create(container: ServiceBundle): Any? {
    return FirebaseAuthRegistrar.`_lambda$getComponents$0`(
      primary as QualifiedKey,
      secondary as QualifiedKey,
      tertiary as QualifiedKey,
      quaternary as QualifiedKey,
      quinary as QualifiedKey,
      container
    )
  }

  fun addMapper(mapper: ValueMapper, type: KClass<*>) {
    (secondary as ArrayList<Any?>).add(Pair(mapper, type))
  }

  fun addFetcherFactory(factory: SourceFetcherFactory, type: KClass<*>) {
    (quaternary as ArrayList<Any?>).add(TypedThunk(factory, type, 7))
  }

  /**
   * After a recorded failure, new subscribers get the error immediately and an empty handle.
   * `onFirstSubscriber` runs outside the lock, only for the subscriber that brings the count to 1.
   */
  fun subscribe(subscriber: Subscriber, onFirstSubscriber: (() -> Unit)?): ObserverHandle {
    val version = Ref.IntRef()
    version.element = -1
    var index = 0
    // The low 27 bits count subscribers, the upper bits hold a 4-bit generation.
    val isFirst = synchronized(primary!!) {
      val failure = secondary as Throwable?
      if (failure != null) {
        subscriber.onError(failure)
        return ObserverHandles.empty
      }
      val counter = tertiary as AtomicInteger
      var current: Int
      var updated: Int
      do {
        current = counter.get()
        updated = current + 1
      } while (!counter.compareAndSet(current, updated))
      // The generation at registration is handed to the removal handle.
      version.element = (updated ushr 27) and 0xf
      (quaternary as ItemBuffer).add(subscriber)
      (0x7ffffff and updated) == 1
    }
    if (isFirst && onFirstSubscriber != null) {
      try {
        onFirstSubscriber.invoke()
      } catch (error: Throwable) {
        synchronized(primary!!) {
          if (secondary as Throwable? == null) {
            secondary = error
            val subscribers = quaternary as ItemBuffer
            val items = subscribers.content
            val count = subscribers.size
            while (index < count) {
              (items[index] as Subscriber).onError(error)
              index++
            }
            (quaternary as ItemBuffer).clear()
            // Only the first failure is kept. All current subscribers get it, the buffer is
            // emptied, and the counter is reset to count 0 with the next generation. Generation 15
            // wraps to 0, so (2 shl 27) + 3 becomes 3 shl 27.
            val counter = tertiary as AtomicInteger
            var current: Int
            do {
              current = counter.get()
            } while (!counter.compareAndSet(current, ((((current ushr 27) and 0xf) + 1) and 0xf) shl 27))
          }
        }
      }
    }
    return CallbackHandle(SubscriberRemoval(subscriber, this, version, 16))
  }

  /**
   * The result is cached per paragraph, including null. Null means the paragraph needs no
   * reordering or has a single run.
   */
  fun bidiForParagraph(paragraph: Int): Bidi? {
    val layout = primary as Layout
    val lineEndOffsets = secondary as ArrayList<Int>
    val bidiCache = tertiary as ArrayList<Bidi?>
    val computed = quaternary as BooleanArray
    if (computed[paragraph]) {
      return bidiCache[paragraph]
    }
    val start = if (paragraph == 0) 0 else lineEndOffsets[paragraph - 1]
    val end = lineEndOffsets[paragraph]
    val length = end - start
    val buffer = quinary as CharArray?
    var chars: CharArray? = if (buffer == null || buffer.size < length) CharArray(length) else buffer
    TextUtils.getChars(layout.text, start, end, chars, 0)
    var bidi: Bidi?
    if (Bidi.requiresBidi(chars, 0, length)) {
      // The paragraph's base direction follows the layout, where -1 is right-to-left.
      val flags = if (layout.getParagraphDirection(layout.getLineForOffset(getLineStartOffset(paragraph))) == -1) 1 else 0
      bidi = Bidi(chars, 0, null, 0, length, flags)
      if (bidi.runCount == 1) {
        bidi = null
      }
    } else {
      bidi = null
    }
    bidiCache[paragraph] = bidi
    computed[paragraph] = true
    if (bidi != null) {
      // The Bidi keeps the array, so it can no longer serve as the shared buffer.
      val held = quinary as CharArray?
      chars = if (chars === held) null else held
    }
    // If a new array went to the Bidi, the old shared buffer stays. If the shared buffer itself
    // went to the Bidi, the slot is emptied.
    quinary = chars
    return bidi
  }

  override fun toString(): String {
    return when (variant) {
      17 -> "RemoteEvent{snapshotVersion=" + primary + ", targetChanges=" + secondary +
        ", targetMismatches=" + tertiary + ", documentUpdates=" + quaternary +
        ", resolvedLimboDocuments=" + quinary + "}"
      else -> super.toString()
    }
  }

*/
  fun resourceUri(resId: Int): Uri {
    val resources = (secondary as Context).resources
    return Uri.Builder()
      .scheme("android.resource")
      .authority(resources.getResourcePackageName(resId))
      .appendPath(resources.getResourceTypeName(resId))
      .appendPath(resources.getResourceEntryName(resId))
      .build()
  }

  /**
   * Loads at most once per instance. The null check is repeated inside the mutex so concurrent
   * callers do not fetch twice.
   */
  suspend fun ensureLoaded() {
    when (variant) {
      1 -> {
        if (tertiary as BookIndex? != null) {
          return
        }
        (quinary as Mutex).withLock {
          if (tertiary as BookIndex? != null) {
            return@withLock
          }
          val repository = primary as LibraryRepository
          val (loaded, _) = withContext(Dispatchers.IO, LibraryFetch(repository, null, 1))
            as Pair<LoadedLibrary, LoadReport>
          tertiary = loaded.index
          quaternary = loaded.extras
        }
      }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
      else -> {
        if (quinary as List<*>? != null) {
          return
        }
        (quaternary as Mutex).withLock {
          if (quinary as List<*>? != null) {
            return@withLock
          }
          val result = Ref.ObjectRef<Any?>()
          // The fetched list is kept in `quinary` and also published by id; a repeated id keeps
          // the last summary.
          withContext(Dispatchers.IO, SummaryFetch(this, result, null, 3))
          val summaries = result.element
          quinary = summaries as List<*>
          val byId = (summaries as Iterable<*>).associateBy { (it as BookSummary).id }
          (secondary as MutableStateFlow<Any?>).value = byId
        }
      }
*/
    }
  }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.

  /**
   * The live and spare buffers are swapped and the generation bumped before `action` runs. The
   * action then sees a fixed snapshot, and the counter restarts at 0. `action` runs while the lock
   * is held.
   */
  fun drainSubscribers(action: (Any?) -> Unit) {
    synchronized(primary!!) {
      val current = quaternary as ItemBuffer
      quaternary = quinary as ItemBuffer
      quinary = current
      val counter = tertiary as AtomicInteger
      var value: Int
      do {
        value = counter.get()
      } while (!counter.compareAndSet(value, ((((value ushr 27) and 0xf) + 1) and 0xf) shl 27))
      val count = current.size
      for (i in 0 until count) {
        action(current.get(i))
      }
      current.clear()
    }
  }

  suspend fun loadSummaries(): List<*> {
    ensureLoaded()
    return quinary as List<*>
  }

*/
  suspend fun loadIndex(): BookIndex {
    ensureLoaded()
    return tertiary as BookIndex
  }
}
