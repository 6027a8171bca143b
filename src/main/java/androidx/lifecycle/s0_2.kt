/*
 * Bundles many small deferred actions into one Function0: the constructor fixes a target object
 * and a case number, and invoke casts the target to the type that case expects and runs that
 * case's action. Cases range from saved-state bundles and batch draining to class path scanning,
 * database helpers, input connections and iterators. A target of the wrong type fails with
 * ClassCastException only when invoke runs. Any case number not matched, negatives included, reads
 * a ViewModelAction payload.
 */
package androidx.lifecycle

import DS.CallContinuation
import app.network.setup.Stub
import android.app.RemoteAction
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.dispatch2.DispatchHolder
import app.dispatch2.DispatchJob
import c1.CloseableScope
import c1.EmptyResult
import app.parser.Batch
import app.parser.Entry
import app.savedstate.SavedStateCallback
import app.savedstate.SavedStateOwner
import d.ComponentActivity
import kotlinx.coroutines.dispatch.IoDispatcher
import app.ui.compose.ComposeAction
import app.ui.compose.RemoteActionSender
import e3.Wiring
import f1.ConfigInit
import f1.ConfigResults
import fr.ClassPathScan
import fr.Rooted
import g1.LayoutScope
import app.sqlite.DatabaseHelper
import app.sqlite.DatabaseSpec
import ktor.okhttp.callbacks.ChannelPump
import i0.AnimationSpecs
import i0.ScrollController
import app.firebase.ConnectionHost
import app.firebase.TaskRequest
import io.ktor.utils.io.t_2
import j1.JobFields
import j1.JobState
import app.premium.ui.ProgressInfo
import app.premium.ui.ProgressSnapshot
import app.premium.ui.ProgressSource
import app.premium.ui.SettingsKey
import app.tasks.TaskItem
import ld.Bundles
import lj.PrefsSyncer
import m0.Snapshot
import app.ui2.ClickHandler
import app.ui2.ScreenModel
import app.ui2.ViewModelAction
import oh.PathParser
import oq.ByteReader
import u9.DownloadTask
import vp.ValueSource
import app.account.TaggedWrapper
import xp.SnapshotSource
import xp.Snapshots
import y9.DownloadState
import java.io.File
import java.io.InputStream
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import java.util.UUID
import kotlin.jvm.functions.Function0

/**
 * b is the target that each case casts to its own type, and a selects the case; both are fixed at
 * construction, so every invoke repeats the same action.
 */
class s0_2(@JvmField val b: Any?, @JvmField val a: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (a) {
            0 -> {
                // Case 0 is the factory that SavedStateHandlesProvider hands to its lazy
                // viewModel.
                return r0_2.f(b as d1_2)
            }
            1 -> {
                val job = b as DispatchJob
                val dispatcher = job.dispatcher
                // A job without a value fails with IllegalArgumentException before the dispatcher
                // is called.
                val value = job.value ?: throw IllegalArgumentException("Value should be initialized")
                return dispatcher.dispatch(job, value)
            }
            2 -> {
                val token = (b as DispatchHolder).token
                // A missing token and a token that writes nothing both yield null rather than an
                // empty bundle.
                if (token != null) {
                    val bundle = Bundles.bundleOf()
                    token.saveTo(bundle)
                    if (!bundle.isEmpty) return bundle
                }
                return null
            }
            3 -> {
                val batch = b as Batch
                // Each pass drains every entry once, and the outer loop starts another pass for as
                // long as hasPending returns true afterwards.
                do {
                    synchronized(batch.lock) {
                        // The busy flag, read and set under the lock, lets only one drain run at a
                        // time; a caller that finds it set skips the pass and goes straight to the
                        // hasPending check.
                        if (!batch.busy) {
                            batch.busy = true
                            try {
                                // The backing array is read directly up to size, so any slots past
                                // size are ignored.
                                val slots = batch.entries.content
                                val count = batch.entries.size
                                for (i in 0 until count) {
                                    val entry = slots[i] as Entry
                                    val set = entry.set
                                    val callback = entry.callback
                                    val values = set.elements
                                    val controls = set.metadata
                                    // Walks the metadata words eight slots at a time and visits every occupied slot.
                                    val lastIndex = controls.size - 2
                                    if (lastIndex >= 0) {
                                        var j = 0
                                        while (true) {
                                            var word = controls[j]
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // For every word before the last, j - lastIndex is
                                                // negative, its inverse is non-negative and the
                                                // shift gives 0, so all 8 slots are checked; at j ==
                                                // lastIndex the inverse of 0 is -1, the shift gives
                                                // 1, and only 7 slots are checked.
                                                val slotCount = 8 - ((j - lastIndex).inv() ushr 31)
                                                for (k in 0 until slotCount) {
                                                    // A low byte under 128 has its top bit clear, which
                                                    // marks an occupied slot; its value sits at index j
                                                    // * 8 + k.
                                                    if ((word and 0xffL) < 128L) {
                                                        callback.invoke(values[(j shl 3) + k])
                                                    }
                                                    word = word shr 8
                                                }
                                                // Only the last word yields fewer than 8 slots, so a
                                                // short count ends the scan.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (j == lastIndex) {
                                                break
                                            }
                                            j++
                                        }
                                    }
                                    // Emptying each set after its callbacks run keeps the next
                                    // pass from repeating them.
                                    set.clear()
                                }
                            } finally {
                                // Resetting in finally keeps a throwing callback from leaving the
                                // batch marked busy.
                                batch.busy = false
                            }
                        }
                    }
                } while (batch.hasPending())
                return Unit
            }
            4 -> {
                val owner = b as SavedStateOwner
                // The saved-state callback is posted to the owner's scheduler instead of running
                // inside invoke.
                owner.scheduler().post(SavedStateCallback(owner, 0))
                return Unit
            }
            5 -> {
                (b as ComponentActivity).reportFullyDrawn()
                return null
            }
            6 -> return (b as LayoutScope).compute()
            7 -> {
                (b as CloseableScope).close()
                return Unit
            }
            8 -> {
                RemoteActionSender.send(b as RemoteAction)
                return Unit
            }
            9 -> return (b as DownloadTask).owner.state.value as DownloadState
            10 -> {
                val config = b as ConfigInit
                // A disabled config returns the shared EmptyResult.EMPTY instead of building
                // results.
                return if (config.enabled) ConfigResults.create(config) else EmptyResult.EMPTY
            }
            11 -> {
                (b as ComposeAction).invoke()
                return Unit
            }
            12 -> {
                val scan = b as ClassPathScan
                val loader = scan.classLoader
                val root = scan.fileSystem
                // Resources for the empty name are the class path roots; only those with the file
                // protocol are kept, each paired with the scan's file system.
                val rootUrls = loader.getResources("")
                val rootList = Collections.list(rootUrls)
                val list = ArrayList<Pair<*, *>>()
                for (url in rootList) {
                    val pair: Pair<*, *>? = if (url.protocol != "file") null else {
                        val uri: URI = url.toURI()
                        val s: String = File(uri).toString()
                        val path = PathParser.parse(s)
                        Pair(root, path)
                    }
                    if (pair != null) list.add(pair)
                }
                val manifests = loader.getResources("META-INF/MANIFEST.MF")
                val manifestList = Collections.list(manifests)
                val list1 = ArrayList<Pair<*, *>>()
                for (url in manifestList) {
                    val s = url.toString()
                    // A manifest URL such as jar:file:/libs/a.jar!/META-INF/MANIFEST.MF loses its
                    // 4-character jar: prefix and everything from the last '!', leaving
                    // file:/libs/a.jar, which becomes a file path opened as a zip file system; a
                    // URL with no '!' is dropped.
                    val pair: Pair<*, *>? = if (!s.startsWith("jar:file:")) null else {
                        val separator = s.lastIndexOf("!")
                        if (separator == -1) null else {
                            val jarPath = s.substring(4, separator)
                            val uri = URI.create(jarPath)
                            val filePath = File(uri).toString()
                            val zipFileSystem = Rooted.openZip(PathParser.parse(filePath), root, Stub(19))
                            val rootPath = ClassPathScan.ROOT
                            Pair(zipFileSystem, rootPath)
                        }
                    }
                    if (pair != null) list1.add(pair)
                }
                // Directory roots come first in the result, followed by the jar roots.
                return list + list1
            }
            13 -> {
                val spec = b as DatabaseSpec
                val context: Context = spec.context
                val name: String = spec.name
                val stub = TaggedWrapper(7)
                val holder = spec.callback
                val helper: SQLiteOpenHelper = DatabaseHelper(context, name, stub, holder)
                helper.setWriteAheadLoggingEnabled(false)
                return helper
            }
            14 -> {
                val cont = b as CallContinuation
                val t: t_2
                // Mode 0 takes the source as already being the expected channel type; any other
                // mode reads it as an InputStream and wraps it for the default IO dispatcher.
                if (cont.mode == 0) {
                    t = cont.source as t_2
                } else {
                    val stream = cont.source as InputStream
                    t = ChannelPump(ByteReader(stream), IoDispatcher.DEFAULT)
                }
                return t
            }
            15 -> return AnimationSpecs.fromValue((b as ValueSource).current())
            16 -> {
                val controller = b as ScrollController
                val timeout = controller.timeout
                // With no timeout the duration becomes 0; otherwise the value is truncated by
                // toLong, so 1500.9 gives 1500.
                controller.durationMillis = if (timeout != null) (timeout.duration.value as Number).toLong() else 0L
                return Unit
            }
            17 -> {
                val task = b as TaskRequest
                val systemService = (task.primary as View).getContext().getSystemService("input_method")
                return systemService as InputMethodManager
            }
            18 -> {
                val view = (b as ConnectionHost).view
                // Passing false creates the connection as a non-full editor for the host's view.
                return BaseInputConnection(view, false)
            }
            19 -> {
                val fields = b as JobFields
                // The pending field is cleared before measure, layout and draw are invalidated in
                // that order, and the case always returns true.
                fields.pending = null
                Wiring.invalidateMeasure(fields)
                Wiring.invalidateLayout(fields)
                Wiring.invalidateDraw(fields)
                return true
            }
            20 -> {
                val state = b as JobState
                state.pendingJob = null
                Wiring.invalidateMeasure(state)
                Wiring.invalidateLayout(state)
                Wiring.invalidateDraw(state)
                return true
            }
            21 -> {
                val source = b as ProgressSource
                val info = Wiring.readValue(source, SettingsKey.KEY) as ProgressInfo?
                source.progressInfo = info
                // The snapshot follows progressInfo: it is null when nothing is stored under the
                // key, and otherwise copies the info's context, metrics, extent and palette.
                source.snapshot = if (info != null) {
                    ProgressSnapshot(info.context, info.metrics, info.extent, info.palette)
                } else null
                return Unit
            }
            22 -> {
                Wiring.invalidateDraw(b as TaskItem)
                return Unit
            }
            23 -> {
                // The target is only type-checked, and each call returns a new random UUID string.
                b as PrefsSyncer
                val uuid = UUID.randomUUID()
                return uuid.toString()
            }
            24 -> return (b as Array<*>).iterator()
            25 -> return (b as Iterable<*>).iterator()
            26 -> {
                val source = b as SnapshotSource
                return Snapshots.resolve(source.capture()) as Snapshot
            }
            27 -> {
                val value = (b as ScreenModel).progress.read() as Number
                // The comparison is strict: a progress of 0.8 gives true, but exactly 0.75 gives
                // false.
                return (value.toFloat() > 0.75f)
            }
            28 -> {
                (b as ClickHandler).onClick.invoke()
                return Unit
            }
            else -> return (b as ViewModelAction).payload
        }
    }
}
