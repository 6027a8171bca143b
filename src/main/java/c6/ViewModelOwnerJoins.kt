// lifecycle-viewmodel-compose's LocalViewModelStoreOwner.current under R8's name (package c6), as
// app/audiobook/ui/ComposeLambda2 kind 4 reads it with its composer.
@file:Suppress("ClassName")

package c6

import androidx.compose.runtime.Composer
import app.lifecycle.currentViewModelStoreOwner

object a_2 {
    /**
     * Returns whatever currentViewModelStoreOwner gives for this composer, so it must be called
     * during composition with the live composer.
     */
    @JvmStatic fun a(composer: Composer) = currentViewModelStoreOwner(composer)
}
