package app.net.reader

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import DS.core.user.ConfigStrings
import DS.RenderBridge
import DS.SessionViewModel2
import android.os.Bundle
import app.animation.AnimationRunner
import app.animation.AnimationRunnerFrame
import app.animation.AnimationRunnerNode
import app.animation.AnimationRunnerState
import app.animation.AnimationRunnerTimer
import app.animation.AnimationUtils
import app.callbacks.EditCommandCallback
import app.compat.ClickableIconHolder
import app.compose.ComposableLambdaInstance
*/
import app.account.Bookmark
import app.dictionary.ui.ReaderState
import app.dictionary.ui.SelectedText
import app.highlights.ReaderViewModelImpl
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.input.ImeConfig
import app.input.InputService
import app.input.InputSession
import app.input.TextFieldValue
import app.io.ResponseSource
import app.keys.PrefKeys
import app.layout.LayoutDirection
import app.layout.LayoutDirectionHolder
import app.layout.MeasureScope
import app.layout.Placeable
import app.layout.PlaceableItem
import app.list.LazyListScope
import app.lists.ListUtils
import app.measure.MeasuredRow
import app.navhost.ReviewsComposer
import app.navigation.AppNavigator
import app.navigation.AppNavigatorTwo
import app.navigation.ViewModelArgs
import app.navigation2.NavScreenContent
import app.navigation2.ReaderDestinations
import app.parcel.ParcelUtils
import app.parser.SpanCollector
import app.network.AppHelpers
import app.reader.ReaderViewModel
import app.reviews.ReviewsState
import app.scroll.ScrollConfig
import app.scrolling.ScrollState
import app.selection.SelectionUtils
import app.session.NavBackStack
import app.session.NavBackStackEntry
import app.session.NavGraphBuilder
*/
import androidx.compose.runtime.MutableState
import app.util.Logger
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * One callable that bundles up to four captured values and dispatches on state, so each state
 * value fixes both the meaning and the cast of first to fourth and of the argument passed to
 * invoke.
 */
class SuspendBlock(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val state: Int) : Function1<Any?, Any?> {

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
   Kind 11's constructor (its body is in the comment block below).
    /**
     * The argument order is shuffled on purpose: the IntRef becomes first and the list second,
     * matching the casts in branch 11; ignored never reaches the instance.
     */
    constructor(second: ArrayList<Int>?, first: Ref.IntRef, third: List<*>, ignored: Int, fourth: ScrollConfig) :
        this(first, second, third, fourth, 11)
*/
    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(li: Any?): Any? {
        when(state) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                val sf = first as Ref.IntRef
                val ch: ReadableByteChannel = second as ResponseSource
                val src = third as ChannelSource
                val ctx = fourth as CoroutineContext
                val dst = li as ByteBuffer
                try {
                    // The byte count is stored for the caller, and a negative result marks end of
                    // stream, which stops the read loop.
                    sf.element = ch.read(dst)
                } catch (e: Throwable) {
                    var cause = e
                    // a cancellation of the surrounding job takes precedence over the read failure
                    runCatching { ctx.job.getCancellationException() }.getOrNull()?.let { cause = it }
                    // Only a socket timeout is rewrapped, together with the request source; any
                    // other failure, or a cancellation cause found on the job, is rethrown
                    // unchanged.
                    throw if (cause is SocketTimeoutException) ConfigStrings.toTimeoutException(src, cause as IOException) else cause
                }
                return Unit
            }
            1 -> {
                val s1 = first as AnimationRunner
                val s2 = second as AnimationRunnerState
                val onFrame = third as ((Any?) -> Unit)?
                val cffr = fourth as Ref.BooleanRef
                val frame = li as AnimationRunnerFrame

                AnimationUtils.syncFrame(frame, s1.current)
                val frameValue = frame.value
                // When coercion changes the frame value, the value hit its allowed bounds, so both
                // states get the clamped value and the frame is cancelled.
                val cl = s1.coerce(frameValue.value)
                if (cl != frameValue.value) {
                    s1.current.valueState.value = cl
                    s2.valueState.value = cl
                    onFrame?.invoke(s1)
                    frame.cancel()
                    // Tells the caller that this animation ended by clamping instead of finishing
                    // normally.
                    cffr.element = true
                } else {
                    onFrame?.invoke(s1)
                }
                return Unit
            }
            2 -> {
                val sf = first as ReaderStateHolder
                val s1 = second as AnimationRunnerTimer
                val frameDuration = third as Ref.FloatRef
                val aa = fourth as CoroutineScope
                val frameTime = li as Long
                val sample = sf.value as StateValue?
                val frameDeadline = if (sample != null) (sample.value as Number).toLong() else frameTime
                val start = s1.startTime
                val vnd = s1.animations

                // restart every animation on the first frame or when the duration scale changed
                if (start == Long.MIN_VALUE || frameDuration.element != AnimationUtils.durationScale(aa.coroutineContext)) {
                    s1.startTime = frameTime
                    val nodes = vnd.items
                    for (i in 0 until vnd.size) {
                        (nodes[i] as AnimationRunnerNode).needsRestart = true
                    }
                    frameDuration.element = AnimationUtils.durationScale(aa.coroutineContext)
                }
                val scale = frameDuration.element
                // With a zero scale animations are off, so every node jumps to its target, and a
                // later nonzero scale restarts it from there.
                if (scale == 0f) {
                    val nodes = vnd.items
                    for (i in 0 until vnd.size) {
                        val node = nodes[i] as AnimationRunnerNode
                        node.valueState.value = node.animation.targetValue
                        node.needsRestart = true
                    }
                } else {
                    // Elapsed time is divided by the scale, so a scale of 2 makes 100 ms of wall
                    // time count as 50 ms of animation time.
                    val duration = ((frameDeadline - s1.startTime) / scale).toLong()

                    var allDone = true
                    val nodes = vnd.items
                    for (i in 0 until vnd.size) {
                        val node = nodes[i] as AnimationRunnerNode
                        if (!node.isFinished) {
                            node.playState.isPending.value = false
                            if (node.needsRestart) {
                                node.needsRestart = false
                                // A restarted node measures play time from this moment, so its
                                // playTime starts at zero.
                                node.startOffset = duration
                            }
                            val playTime = duration - node.startOffset
                            node.valueState.value = node.animation.valueAt(playTime)
                            node.isFinished = node.animation.isFinishedAt(playTime)
                        }
                        allDone = allDone && node.isFinished
                    }
                    // The runner stays running while any node is still unfinished.
                    s1.isRunning.value = !allDone
                }
                return Unit
            }
            3 ->{
                val viewState = first as StateValue
                val prevViewState = second as app.view.ViewState
                val us = third as SessionViewModel2
                val vm = fourth as ReaderStateHolder
                val scp = li as LazyListScope
                scp.item(
                    content = ComposableLambdaInstance(1553449186, true, RenderBridge(viewState, prevViewState, us, vm, 2))
                )
                return Unit
            }
            4 ->{
                val nav = first as AppNavigator
                val vm = second as ReaderViewModel
                val helpers = third as AppHelpers
                val padding = fourth as PaddingValues
                val scp = li as NavGraphBuilder
                val destContent = NavScreenContent(vm, helpers, padding, 0)
                Logger.composable(
                    scp,
                    AppNavigatorTwo::class,
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdaInstance(-1942207453, true, destContent)
                )
                ReaderDestinations.register(scp, nav, vm)
                return Unit
            }
            5 -> {
                val args = first as ViewModelArgs
                val vm = second as ReaderViewModel
                val helpers = third as AppHelpers
                val nav = fourth as AppNavigator
                return ReaderViewModelImpl(IdParser.parse(args.bookKey), args.chapter, vm, helpers, nav, args.position, args.mode)
            }
            6 -> {
                val elapsedTime = first as Ref.FloatRef
                val st = second as ScrollState
                val scope = third as ScrollScope
                val isEnough = fourth as ClickableIconHolder
                val frame = li as AnimationRunnerFrame
                // Only the part of the frame value beyond what was already applied is scrolled,
                // e.g. frame 120 with 100 applied scrolls 20.
                val fr = (frame.value.value as Number).toFloat() - elapsedTime.element
                if (!ScrollMath.isNegligible(fr)) {
                    // If the scroll could not consume the whole delta, the edge was reached and
                    // the fling stops early without recording that delta.
                    val notConsumedByScroll = fr - st.consume(scope, fr)
                    if (!ScrollMath.isNegligible(notConsumedByScroll)) {
                        frame.cancel()
                        return Unit
                    }
                    elapsedTime.element += fr
                }
                // The holder decides from the total applied distance whether scrolling has gone
                // far enough.
                if (isEnough.invoke(elapsedTime.element) as Boolean) {
                    frame.cancel()
                }
                return Unit
            }
            7->{
                val items = first as ArrayList<*>
                val ld: LayoutDirectionHolder = second as MeasureScope
                val ix = third as IntArray
                val offset = fourth as IntArray
                val placeable = li as Placeable
                items.forEachIndexed { idx, placeableItem ->
                    val cellOffset = when (ld.layoutDirection) {
                        // In left-to-right order each cell is shifted by the gap to the previous
                        // index; the first cell keeps its base offset.
                        LayoutDirection.Ltr -> if (idx > 0) (ix[idx-1] - ix[idx]) else 0
                        // In right-to-left order the next index is used instead, and the last cell
                        // keeps its base offset.
                        LayoutDirection.Rtl -> if (idx < ListUtils.lastIndex(items)) (ix[idx+1] - ix[idx]) else 0
                    }
                    Placeable.place(placeable, placeableItem as PlaceableItem, offset[idx] + cellOffset, 0)
                }
                return Unit
            }
            8 -> {
                val spanCollector = first as SpanCollector
                val onSelectionChange = second as ((SelectedText) -> Unit)
                val sta = third as ReaderStateHolder
                val stb = fourth as ReaderStateHolder
                val ts = li as TextFieldValue
                val cur = SelectionUtils.selectedText(ts).text
                val ncr = ts.selection
                val text = ts.annotated.text

                val hasSelection = cur.isNotEmpty()
                // a selection counts as a whole word only when it is bounded on both sides
                val edgeSpaceTest = if (hasSelection && SelectionRules.wordPattern.matches(cur)) {
                    // The selection is packed with its start in the high 32 bits and its end in
                    // the low 32 bits, and the end may come before the start.
                    val selStart = (ncr shr 32).toInt()
                    val selEnd = (ncr and 0xffffffffL).toInt()
                    // Bounds are ordered and clamped so the neighbour lookups below stay inside
                    // the text.
                    val start = min(selStart, selEnd).coerceIn(0, text.length)
                    val end = max(selStart, selEnd).coerceIn(0, text.length)
                    val startIsSpace = if (start == 0) true else {
                        val cc = text[start-1]
                        SelectionRules.isBoundary(cc)
                    }
                    val endIsSpace = if (end == text.length) true else {
                        val cc = text[end]
                        SelectionRules.isBoundary(cc)
                    }
                    startIsSpace && endIsSpace
                }
                else false
                val stv = SelectedText(hasSelection, cur, ncr, edgeSpaceTest)
                // The state update and callback run only when the selection really changed, which
                // stops repeated notifications for the same value.
                if (stv != sta.value) {
                    sta.value = stv
                    stb.value = TextFieldValue.withContent(ts, spanCollector.content)
                    onSelectionChange(stv)
                }
                return Unit
            }
*/
            9 -> {
                val readerState = first as ReaderState
                val vm = second as ReaderViewModelImpl
                val showCopyMenuState = third as MutableState<Boolean>
                val closeActionMode = fourth as ((Boolean) -> Unit)
                val st1 = li as SelectedText
                if (readerState.isHighlightMode) {
                    val ds = vm.state
                    if (st1.hasSelection) {
                        val bookId = (ds.value as ReaderState).bookId
                        val chapterIndex = (ds.value as ReaderState).chapterIndex
                        val chapterLines = (ds.value as ReaderState).paragraphs
                        val selectedPage = (ds.value as ReaderState).layout.chapterRanges.getOrNull(chapterIndex)
                        if (selectedPage != null) {
                            val noteStartLine = chapterLines.startOf(selectedPage.first)
                            val range = st1.range
                            // Selection offsets are relative to the chapter, so the chapter's
                            // first line offset is added before mapping to paragraph indexes.
                            val start = chapterLines.indexAt((range shr 32).toInt() + noteStartLine)
                            // The end offset is exclusive, so one is subtracted to reach the last
                            // selected character.
                            val end = chapterLines.indexAt(noteStartLine + (range and 0xffffffffL).toInt() - 1)
                            Logger.log("HIGHLIGHTS"," - ADDING BOOKMARK AT: [$start, ${end+1}).")
                            vm.dependencies.bookmarks.add(vm.session.currentUserId(),
                                Bookmark(bookId, start, end), true
                            )
                        }
                    }
                } else {
                    showCopyMenuState.value = true
                }
                // The action mode is closed in every branch, whether a bookmark was added, nothing
                // was selected, or the copy menu was shown.
                closeActionMode(false)
                return Unit
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            10 -> {
                val dsr = first as ReaderStateHolder
                val rvm = second as ReaderStateHolder
                val nav = third as AppNavigator
                val bookId = fourth as BookId
                val b = li as Double
                // A signed-out user gets the login prompt flag set, and the rating is not sent.
                if (!(dsr.value as ReviewsState).isLoggedIn) {
                    rvm.value = true
                } else {
                    nav.rateBook(bookId, b)
                }
                return Unit
            }
            11 ->{
                val lastLazyVisibleIdx = first as Ref.IntRef
                val rowSizes = second as ArrayList<Int>?
                val rows = third as List<*>
                val scrollConfig = fourth as ScrollConfig
                val sd = li as MeasuredRow
                var offset = 0
                val count = sd.layout?.count() ?: 0
                // sizes are packed as width in the high and height in the low 32 bits
                for (i in 0 until count) {
                    // A vertical list sums heights, the low 32 bits; a horizontal one sums widths,
                    // the high 32 bits.
                    val sz = if (scrollConfig.orientation == Orientation.Vertical)
                        (sd.layout?.packedSizeAt(i) ?: 0L) and 0xffffffffL
                    else
                        (sd.layout?.packedSizeAt(i) ?: 0L) shr 32
                    offset += sz.toInt()
                }
                rowSizes?.add(offset)
                // The counter never goes past the number of rows.
                if (lastLazyVisibleIdx.element != rows.size)
                    lastLazyVisibleIdx.element++
                return Unit
            }
            12 -> {
                val saveLastLazyVisibleIndex = first as Ref.BooleanRef
                val editedQuestions = second as ReviewsComposer
                val msgs = third as NavBackStack
                val bx = fourth as Bundle
                val entry = li as NavBackStackEntry
                // The flag is set before navigating, so the visible index is saved for this move.
                saveLastLazyVisibleIndex.element = true
                editedQuestions.navigate(msgs, bx, entry, emptyList<Any>())
                return Unit
            }
            13-> {
                val cachedNoteVersionsBCD = first as ParcelUtils
                val noteIdToSaveInCache = second as String
                val noteTitle = third as String
                val synchronizedNotesList = fourth as PreferenceKey
                val prefs = li as PreferenceStore
                val zero: Long = 0L
                // The same note as the last saved one only updates the cache when its title
                // changed.
                if ((PrefUtils.getOrDefault(prefs, ParcelUtils.lastIdKey, "") as String) == noteIdToSaveInCache) {
                    val note = cachedNoteVersionsBCD.findKey(prefs, noteIdToSaveInCache)
                    if (note != null && note.name != noteTitle) {
                        synchronized(cachedNoteVersionsBCD) {
                            cachedNoteVersionsBCD.removeEntry(prefs, noteIdToSaveInCache)
                            val synchronizedNotes = HashSet(PrefUtils.getOrDefault(prefs, synchronizedNotesList, HashSet<Any?>()) as Collection<Any?>)
                            synchronizedNotes.add(noteIdToSaveInCache)
                            prefs.putSet(synchronizedNotesList, synchronizedNotes)
                        }
                    }
                } else {
                    var cacheSize = PrefUtils.getOrDefault(prefs, ParcelUtils.countKey, zero) as Long
                    // when the cache is about to reach 30 entries, drop the smallest stored value
                    if (cacheSize + 1L == 30L) {
                        synchronized(cachedNoteVersionsBCD) {
                            val sCache = PrefUtils.getOrDefault(prefs, ParcelUtils.countKey, zero) as Long
                            var idxMin = ""
                            var leastAdded: Set<*> = HashSet<Any?>()
                            var minTs: String? = null
                            for (entry in prefs.asMap().entries) {
                                val se = entry.value
                                if (se is Set<*>) {
                                    for (ts in se as Set<String>) {
                                        // Timestamps are compared as strings, so the oldest one is
                                        // the lexicographic minimum across all string sets in the
                                        // store.
                                        if (minTs != null && minTs.compareTo(ts) <= 0) {
                                            continue
                                        }
                                        idxMin = (entry.key as PreferenceKey).name
                                        minTs = ts
                                        leastAdded = se
                                    }
                                }
                            }
                            // A copy is edited and written back, so the stored set is never
                            // mutated in place.
                            val newSet = HashSet<Any?>(leastAdded)
                            newSet.remove(minTs)
                            prefs.putSet(PrefKeys.stringSetKey(idxMin), newSet)
                            // The count is reread inside the lock so a concurrent writer's value
                            // is the one decreased.
                            cacheSize = sCache - 1L
                            prefs.put(ParcelUtils.countKey, cacheSize)
                        }
                    }
                    val synchronizedNotes = HashSet(PrefUtils.getOrDefault(prefs, synchronizedNotesList, HashSet<Any?>()) as Collection<Any?>)
                    synchronizedNotes.add(noteIdToSaveInCache)
                    prefs.putSet(synchronizedNotesList, synchronizedNotes)
                    // The note is counted and recorded as the last id, so saving it again at once
                    // takes the branch above.
                    prefs.put(ParcelUtils.countKey, cacheSize + 1L)
                    prefs.put(ParcelUtils.lastIdKey, noteIdToSaveInCache)
                }
                return null
            }
            else -> {
                val fieldState = first as TextFieldSessionState
                val inputService = second as InputService
                val value = third as TextFieldValue
                val imeConfig = fourth as ImeConfig
                // An input session starts only for a focused field; a result is returned in either
                // case.
                if (fieldState.hasFocus()) {
                    val processor = fieldState.processor
                    val onValueChange = fieldState.onValueChange
                    val onImeAction = fieldState.onImeAction
                    val sessionRef = Ref.ObjectRef<InputSession?>()
                    val onEditCommand = EditCommandCallback(processor, onValueChange, sessionRef, 25)
                    val backend = inputService.backend
                    backend.startInput(value, imeConfig, onEditCommand, onImeAction)
                    val session = InputSession(inputService, backend)
                    // The session is published on the service, the edit callback and the field
                    // state, so each can end or use the same session.
                    inputService.sessionRef.set(session)
                    sessionRef.element = session
                    fieldState.inputSession = session
                }
                return DisposableResult()
            }
*/
        }
        return Unit
    }
}
