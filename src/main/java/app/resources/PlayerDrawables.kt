// The Compose resources' drawable accessors and painterResource that the player's control icons
// read (app.resources.Drawables, PainterResources); the generated accessors are not in the source:
// written with the members called, each a lazy DrawableResource over its file in the app's
// composeResources folder (placeholder art), as app/provider/Drawables.kt does.
@file:OptIn(InternalResourceApi::class)

package app.resources

import androidx.compose.runtime.Composer
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Each property holds a Lazy<DrawableResource>, not the resource itself; the resource is built at
 * the first read of value and reused after that.
 */
object Drawables {
    val playAudio = drawable("play_audio")
    val forward15 = drawable("forward_15")
    val next = drawable("next")
    val reading = drawable("reading")
    val settings = drawable("settings")
    val previous = drawable("previous")
    val replay15 = drawable("replay_15")

    /**
     * Example: "next" gives the id drawable:next and one ResourceItem with no qualifiers, offset
     * and size -1, at the path ending drawable/next.xml.
     */
    private fun drawable(name: String) = lazy {
        DrawableResource(
            "drawable:$name",
            setOf(ResourceItem(emptySet(), "composeResources/com.welnorio.generated.resources/drawable/$name.xml", -1, -1)),
        )
    }
}

object PainterResources {
    /**
     * Passes the resource, composer and changed bits unchanged to the player session's l_2.b and
     * returns its result; nothing is checked or cached here.
     */
    fun painterFor(resource: DrawableResource, composer: Composer, changed: Int) = app.player.session.l_2.b(resource, composer, changed)
}
