package app.ui2

import DS.FirebaseSignInCoroutine
import DS.SignInViewModel
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import android.app.ActivityManager
import android.content.ContentProvider
import android.content.Context
import android.content.UriMatcher
import androidx.lifecycle.p_2
*/
import androidx.lifecycle.r0_2
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import androidx.lifecycle.z0_2
import app.actions.DeferredAction
import app.base.IndexedLambda
import app.base.ScrollSource
import app.flow3.BookRepository
import app.brush.ShaderBrushState
import app.collections.ArrayUtils
import app.core.ValueHolder
*/
import app.coroutines.IoScheduler
import app.coroutines.Launchers
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.flow.StateCell
import app.format.LiteralParser
import app.format.ParserState
import app.foundation.TextJoiner
import app.geometry.PackedSize
import app.geometry.RectBounds
import app.imagecache.ContextRef
import app.imagecache.LayeredMemoryCache
import app.imagecache.StrongEntries
import app.imagecache.WeakEntries
import app.lifecycle.ViewModelProviders
import app.lifecycle.ViewModelStoreAccess
import app.navigation.BackStackEntry
import app.navigation.NavRoute
import app.navigation.SavedStateViewModel
import app.playback.PlaybackSnapshot
import app.player.PlayerScreenModel
import app.reader.Paragraphs
import app.scroll.ScrollAdapter
import app.scroll.ScrollModel
import app.serialization.BuiltDescriptor
import app.serialization.ContextualDescriptor
import app.serialization.Descriptor
import app.serialization.DescriptorBuilders
import app.serialization.DescriptorHashing
import app.serialization.PolymorphicHandler
import app.serialization.PolymorphicKinds
import app.store.StoreHandle
import app.store.StoreOwner
import app.text.StyledText
import app.toggle.ToggleNode
import app.units.PackedDimension
import app.units.SizeSource
import com.welnorio.android.medialibraryservice.AndroidAutoCoverArtProvider
import java.io.Closeable
import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.internal._UtilCommonKt
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
*/

/**
 * A group of no-argument lambdas over one captured value; [variant] selects which one runs.
 */
class CaptureLambdaDispatcher(
    @JvmField val captured: Any?,
    @JvmField val variant: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        val captured = this.captured
        return when (variant) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                val state = captured as ActionButtonState
                // While an action is already in progress, a new tap is ignored; a null onAction is
                // ignored as well.
                if (!(state.inProgress.value as Boolean)) {
                    state.onAction?.invoke()
                }
                Unit
            }
            1 -> (captured as Paragraphs).listOfPageRanges.size
            2 -> StoreHandle(captured as StoreOwner)
            3 -> "Unexpected end of input: yet to parse " + (captured as ParserState).remainingInput()
            4 -> {
                val parser = captured as LiteralParser
                TextJoiner.join(StringBuilder("Unexpected end of input: yet to parse '"), parser.expected, '\'')
            }
            5 -> {
                val connection = captured as Http2Connection
                try {
                    // If this write fails with an IOException, the connection is failed with
                    // PROTOCOL_ERROR given as both codes, and the exception is passed along.
                    connection.J.G(2, 0, false)
                } catch (e: IOException) {
                    val code = ErrorCode.PROTOCOL_ERROR
                    connection.c(code, code, e)
                }
                Unit
            }
            6 -> {
                captured as RealWebSocket
                // This variant always throws.
                throw NullPointerException()
            }
            7 -> {
                _UtilCommonKt.b(captured as WebSocketWriter)
                Unit
            }
            8 -> {
                _UtilCommonKt.b((captured as Ref.ObjectRef<*>).element as Closeable)
                Unit
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                (captured as (String) -> Any?).invoke("")
                Unit
            }
            10 -> captured
            11 -> {
                val transcriptLoaded =
                    ((captured as PlayerScreenModel).services.repository as BookRepository).transcriptLoaded as StateCell
                transcriptLoaded.updateState(null, false)
                Unit
            }
            12 -> {
                val entryState = (captured as BackStackEntry).impl
                // The two checks run in order: first the entry must be attached to saved state,
                // then it must not be destroyed.
                if (!entryState.savedStateAttached) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entryState.lifecycle.currentState == p_2.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                val provider = ViewModelProviders.create(entryState.owner, entryState.defaultFactory.value as z0_2, 4)
                val modelClass = SavedStateViewModel::class
                val store = provider.a as ViewModelStoreAccess
                val name = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                (store.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(name))
                        as SavedStateViewModel).savedStateHandle
            }
            13 -> {
                val serializer = captured as PolymorphicHandler
                // The descriptor has no element descriptors of its own; the IndexedLambda with
                // index 24 supplies its builder.
                val descriptor = DescriptorBuilders.build(
                    "kotlinx.serialization.Polymorphic", PolymorphicKinds.OPEN, arrayOf<Descriptor>(),
                    IndexedLambda(serializer, 24)
                )
                ContextualDescriptor(descriptor, serializer.baseClass)
            }
            14 -> {
                val provider: ContentProvider = captured as AndroidAutoCoverArtProvider
                val context = requireNotNull(provider.context)
                // -1 is what non-matching URIs return. Only authority "<package>.aa.coverart" with
                // path "cover/<any>" matches, giving 1.
                val matcher = UriMatcher(-1)
                matcher.addURI(context.packageName + ".aa.coverart", "cover/*", 1)
                matcher
            }
            15 -> ArrayUtils.unwrap(captured as ValueHolder)
            16 -> {
                val context = (captured as ContextRef).value as Context
                // By default 20% of the app's memory class is used, or 15% on low-RAM devices. If
                // the device lookup fails, 20% is kept.
                var percent = 0.2
                try {
                    val manager = context.getSystemService(ActivityManager::class.java)!!
                    if (manager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (ignored: Exception) {
                }
                if (!(0.0 <= percent) || !(percent <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                val weakEntries = WeakEntries(1)
                // 256 MB is assumed if the memory class cannot be read.
                var memoryClass = 256
                try {
                    val manager = context.getSystemService(ActivityManager::class.java)!!
                    // 0x100000 is the large-heap application flag.
                    memoryClass = if ((context.applicationInfo.flags and 0x100000) != 0) {
                        manager.largeMemoryClass
                    } else {
                        manager.memoryClass
                    }
                } catch (ignored: Exception) {
                }
                // Example: 0.2 × 256 × 1,048,576 bytes ≈ 53,687,091 bytes go to the strong
                // entries.
                val strongEntries = StrongEntries((percent * (memoryClass * 1048576L)).toLong(), weakEntries)
                LayeredMemoryCache(strongEntries, weakEntries)
            }
*/
*/
            17 -> {
                val viewModel = captured as SignInViewModel
                val scope = r0_2.g(viewModel)
                Launchers.launch(scope, IoScheduler.INSTANCE, FirebaseSignInCoroutine(viewModel, null, 3), 2)
                Unit
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            18 -> {
                val descriptor = captured as BuiltDescriptor
                DescriptorHashing.hashOf(descriptor, descriptor.typeParameterDescriptors)
            }
            19 -> NavRoute(captured as String)
            20 -> captured as RectBounds
            21 -> {
                val node = captured as ToggleNode
                // This flips the value and leaves storing it to the callback; the node itself is
                // not changed here.
                node.onValueChange.invoke(!node.value)
                Unit
            }
            22 -> PlaybackSnapshot.summarize(captured as PlaybackSnapshot)
            23 -> captured as StyledText
            24 -> (captured as ScrollModel).currentValue()
            25 -> ScrollAdapter(captured as ScrollSource, 0.0F)
            26 -> PackedDimension((captured as SizeSource).packedSize())
            27 -> {
                val state = captured as ShaderBrushState
                val size = state.size
                // No shader for an unspecified or empty size.
                if ((size.value as PackedSize).packed != 9205357640488583168L &&
                    !PackedSize.isEmpty((size.value as PackedSize).packed)
                ) {
                    state.brush.createShader((size.value as PackedSize).packed)
                } else {
                    null
                }
            }
            28 -> {
                (captured as DeferredAction).invoke()
                Unit
            }
            else -> {
                (captured as DeferredAction).invoke()
                Unit
            }
*/
            // Kinds 0 to 16, 18 on and the last one are in this file's comment blocks (out of the build).
            else -> Unit
        }
    }
}
