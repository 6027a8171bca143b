// lifecycle-viewmodel's viewModelScope under R8's name (package androidx.lifecycle).
@file:JvmName("ViewModelScopeJoins")
@file:Suppress("ClassName")

package androidx.lifecycle

object r0_2 {
    /** The view model's coroutine scope. */
    @JvmStatic fun g(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}
