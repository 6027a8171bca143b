package app.ui2

import DS.FirebaseSignInCoroutine
import DS.SignInViewModel
import androidx.lifecycle.r0_2
import app.coroutines.IoScheduler
import app.coroutines.Launchers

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
            // Kinds 0 to 16, 18 on and the last one are in CaptureLambdaDispatcherKinds.kt (out of the build).
            else -> Unit
        }
    }
}
