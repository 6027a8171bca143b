// lifecycle's CreationExtras.Empty under R8's name (package b6), as app/audiobook/ui/ComposeLambda2
// kind 4 gives it to an owner without default extras.
@file:Suppress("ClassName")

package b6

import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    /**
     * CreationExtras.Empty holds no keys, so a factory reading any extra from it gets null.
     */
    @JvmField val b: CreationExtras = CreationExtras.Empty
}
