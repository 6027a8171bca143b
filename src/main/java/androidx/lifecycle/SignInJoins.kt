/*
 * Exposes a view model's viewModelScope, which is cancelled when the view model is cleared.
 */
@file:Suppress("ClassName")

package androidx.lifecycle

/** viewModelScope under R8's name (`r0_2.g(viewModel)`), as the sign-in's launch (app.ui2.CaptureLambdaDispatcher kind 17) reads it. */
object r0_2 {
    @JvmStatic fun g(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}
