package app.ui2

import DS.FirebaseSignInCoroutine
import DS.SignInViewModel
import androidx.lifecycle.r0_2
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
            // Kinds 0 to 16, 18 on and the last one are in CaptureLambdaDispatcherKinds.kt (out of the build).
            else -> Unit
        }
    }
}
