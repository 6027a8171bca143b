/*
 * Runs one of three suspendable bodies, chosen by variant, as a resumable state machine whose
 * label field records where to continue after a suspension. Variant 0 waits on a screen node and
 * then animates it to 0f, unless flag is set. Variant 1 opens a book in the reader view model and
 * loads its full text and saved progress into the UI state. Variant 2 writes one boolean setting
 * into a stored document. Each constructor fills only the fields its variant reads, and create
 * copies them into a fresh instance. invoke runs that copy from label 0 through
 * invokeSuspend(Unit).
 */
package app.ui2

import bookmodels.BookProgress
import app.common.LoadTask
import app.common.ScopedTask
import app.common.SettingField
import app.keys.KeyNames
import app.log.Logs
import app.model.Section
import app.position.PositionResolver
import app.reader.ReaderFlagTask
import app.reader.ReaderJob
import app.reader.ReaderPositions
import app.reader.ReaderTask
import app.reader.ReaderViewModel
import app.state.ReaderUiState
import app.sync.SettingsUpdater
import app.text.FullText
import app.util.StringUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope

class ChapterLoader : qm.i_2, Function2<Any?, Any?, Any?> {
    /**
     * Resume point, starting at 0. Before each call that may return COROUTINE_SUSPENDED, a body
     * stores its next state here, so the next invokeSuspend continues after that call.
     */
    @JvmField var label: Int = 0
    // Selects which of the three coroutine bodies this instance runs
    @JvmField val variant: Int
    /**
     * Holds the scope for variant 0 or the SettingField for variant 2. Variant 1 reuses it to keep
     * the loaded FullText across its progress-loading suspension.
     */
    @JvmField var captured: Any? = null
    @JvmField val receiver: Any?
    @JvmField var flag: Boolean = false

    constructor(field: SettingField, updater: SettingsUpdater, value: Boolean, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 2
        captured = field
        receiver = updater
        flag = value
    }

    constructor(viewModel: ReaderViewModel, value: Boolean, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 1
        receiver = viewModel
        flag = value
    }

    constructor(scope: CoroutineScope, node: ScreenModel, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 0
        captured = scope
        receiver = node
    }

    /**
     * Variant 0 takes value as its new flag, so its invoke argument must be a Boolean. Variants 1
     * and 2 ignore value and copy the stored flag.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (variant) {
            0 -> {
                val loader = ChapterLoader(captured as CoroutineScope, receiver as ScreenModel, completion)
                loader.flag = value as Boolean
                return loader
            }
            1 -> return ChapterLoader(receiver as ReaderViewModel, flag, completion)
            else -> return ChapterLoader(captured as SettingField, receiver as SettingsUpdater, flag, completion)
        }
    }

    /**
     * For variants 1 and 2 the first argument is cast to CoroutineScope, so any other type throws
     * ClassCastException, but create never uses it.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (variant) {
            0 -> {
                val enabled = value as Boolean
                return (create(enabled, completion as Continuation<Any?>) as ChapterLoader).invokeSuspend(Unit)
            }
            1 -> return (create(value as CoroutineScope, completion as Continuation<Any?>) as ChapterLoader).invokeSuspend(Unit)
            else -> return (create(value as CoroutineScope, completion as Continuation<Any?>) as ChapterLoader).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val node = receiver as ScreenModel
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ie.b_2.U(result)
                        // With flag set, the body hands a ScopedTask for the node to vp.f0_2.z on
                        // the captured scope and finishes at once, without waiting or animating.
                        if (flag) {
                            vp.f0_2.z(captured as CoroutineScope, null, ScopedTask(node, null, 17), 3)
                            return Unit
                        }
                        val condition = androidx.lifecycle.s0_2(node, 27)
                        // label is set before the wait so that a suspended wait resumes in state 1
                        // and goes on to the animation.
                        label = 1
                        if (SnapshotWaits.awaitChange(condition, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ie.b_2.U(result)
                    2 -> {
                        ie.b_2.U(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val animatable = node.animatable
                val targetValue = 0.0f
                val spec = node.spec
                // State 2 means the animation toward 0f has started, so a resume there just
                // returns Unit.
                label = 2
                // If i0.c_2.b completes without suspending, the body ends with Unit; otherwise
                // COROUTINE_SUSPENDED goes back to the caller.
                if (i0.c_2.b(animatable, targetValue, spec, null, this, 12) !== suspended) {
                    return Unit
                }
                return suspended
            }
            1 -> {
                val viewModel = receiver as ReaderViewModel
                val book = viewModel.book
                val services = viewModel.services
                val uiState = viewModel.uiState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val fullText: FullText
                val progressResult: Any?
                if (label == 4) {
                    fullText = captured as FullText
                    ie.b_2.U(result)
                    progressResult = result
                } else {
                    val textResult: Any?
                    if (label == 2) {
                        ie.b_2.U(result)
                        textResult = result
                    } else {
                        when (label) {
                            0 -> {
                                ie.b_2.U(result)
                                // State 0 first waits until services.initializer is ready; nothing
                                // below runs before that.
                                val initializer = services.initializer
                                label = 1
                                if (initializer.awaitReady(this) === suspended) {
                                    return suspended
                                }
                            }
                            1 -> ie.b_2.U(result)
                            3 -> {
                                ie.b_2.U(result)
                                return Unit
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Once the initializer is ready, three tasks are handed to vp.f0_2.z
                        // without waiting for them, and only then is the full text requested.
                        vp.f0_2.z(androidx.lifecycle.r0_2.g(viewModel), null, ReaderTask(viewModel, null, 2), 3)
                        vp.f0_2.z(androidx.lifecycle.r0_2.g(viewModel), null, ReaderFlagTask(flag, viewModel, null), 3)
                        vp.f0_2.z(androidx.lifecycle.r0_2.g(viewModel), null, ReaderJob(viewModel, null, 14), 3)
                        Logs.debug(viewModel, "Full text - Before getting full text.")
                        val repository = services.fullTextRepository
                        label = 2
                        textResult = repository.load(book, this)
                        if (textResult === suspended) {
                            return suspended
                        }
                    }
                    val loadedText = textResult as FullText?
                    Logs.debug(viewModel, "Full text - After getting full text. Is it null? " + (loadedText == null))
                    // The result is stored on the view model even when it is null, so a failed
                    // load also replaces any earlier text.
                    viewModel.fullText = loadedText
                    // A missing text or table of contents ends the load. A ReaderTask built with 3
                    // runs through vp.f0_2.J, captured is cleared, and label 3 makes any later
                    // resume return Unit.
                    if (loadedText == null || loadedText.tableOfContents == null) {
                        Logs.debug(viewModel, "Full text is null, going back.")
                        val task = ReaderTask(viewModel, null, 3)
                        captured = null
                        label = 3
                        if (vp.f0_2.J(bq.o_2.a, task, this) !== suspended) {
                            return Unit
                        }
                        return suspended
                    }
                    // Reads uiState.value and offers a copy with the book's title and author,
                    // repeating until uiState.i accepts it.
                    while (true) {
                        val current = uiState.value as ReaderUiState
                        val info = loadedText.details.info
                        if (uiState.i(current, current.copy(bookTitle = info.title, bookAuthor = info.author))) {
                            break
                        }
                    }
                    Logs.debug(viewModel, "Before loading book progress")
                    // Saved in captured before the suspension because locals are lost across it;
                    // state 4 reads it back.
                    captured = loadedText
                    label = 4
                    val progressStore = services.progressStore
                    // Progress comes from a LoadTask run through vp.f0_2.J with dq.d_2.c. Its
                    // result must be a BookProgress, or the cast below throws.
                    progressResult = vp.f0_2.J(dq.d_2.c, LoadTask(progressStore, book, null, 0), this)
                    if (progressResult === suspended) {
                        return suspended
                    }
                    fullText = loadedText
                }
                val progress = progressResult as BookProgress
                Logs.debug(viewModel, "Book progress from init " + progress)
                Logs.debug(viewModel, "after loading book progress")
                val chapter = progress.chapter
                val offset = progress.offset
                // A missing offset counts as 0. For example, chapter 3 with no offset is resolved
                // as chapter 3, offset 0, against the current page metrics and text.
                val position = PositionResolver.resolve(chapter, offset ?: 0, ReaderPositions.pageMetrics(viewModel), fullText)
                val toc = fullText.tableOfContents
                // If no position resolves, the reader position, section titles and audio flags are
                // all left unchanged and the load simply returns.
                if (position != null) {
                    ReaderPositions.applyPosition(viewModel, position, true, viewModel.pageConfig, viewModel.textConfig)
                    Logs.debug(viewModel, "currentChapterIndex is: " + (uiState.value as ReaderUiState).currentChapterIndex)
                    Logs.debug(viewModel, "sections:: " + (uiState.value as ReaderUiState).currentChapterIndex)
                    val sections = toc.sections
                    val section = lm.p_2.o0((uiState.value as ReaderUiState).currentChapterIndex, sections) as Section?
                    val message = StringUtils.concat("Setting section title to: ", section?.title)
                    Logs.debug(viewModel, message ?: "")
                    while (true) {
                        val current = uiState.value as ReaderUiState
                        // Section titles are taken from the table of contents in order, using the
                        // same retry loop as the title update.
                        val titles = toc.sections.map { it.title }
                        if (uiState.i(current, current.copy(sectionTitles = titles))) {
                            break
                        }
                    }
                    val info = fullText.details.info
                    // Download is offered only for books that have audio not yet stored. For
                    // example, hasAudio true with isDownloaded true gives canDownloadAudio false.
                    val canDownload = info.hasAudio && !services.audioStore.isDownloaded(book)
                    while (true) {
                        val current = uiState.value as ReaderUiState
                        if (uiState.i(current, current.copy(hasAudio = info.hasAudio, canDownloadAudio = canDownload))) {
                            break
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Variant 2 has only states 0 and 1; any other label throws.
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    val key = KeyNames.keyFor(captured as SettingField)
                    val updater = receiver as SettingsUpdater
                    val store = updater.documentStore
                    val value = flag
                    val documentId = updater.session.documentId()
                    // label becomes 1 before the update, so a suspended update resumes in state 1,
                    // which just returns Unit.
                    label = 1
                    val document = store.documentFor(documentId)
                    var updateResult: Any?
                    if (document != null) {
                        updateResult = document.update(mapOf(key to value), this)
                        // Any result other than COROUTINE_SUSPENDED is turned into Unit, so only a
                        // suspension changes outcome.
                        if (updateResult !== suspended) {
                            updateResult = Unit
                        }
                    } else {
                        updateResult = Unit
                    }
                    if (updateResult === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
