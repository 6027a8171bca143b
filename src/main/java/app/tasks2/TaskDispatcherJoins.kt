package app.tasks2

import androidx.lifecycle.ViewModelLazy
import com.welnorio.activity.FabulyActivity

/** The activity's app view model (its `viewModel` field), under the name the splash condition reads. */
val FabulyActivity.appViewModel: ViewModelLazy<*> get() = viewModel

/** A lazy's value, as the splash condition reads it (Java's getter name). */
fun <T> Lazy<T>.getValue(): T = value
