package app.protocol

import app.navigation.AppNavigator
import app.navigation.LoginRoute
import app.ui.ChatViewModel

/** Runs one of several small actions, chosen by [kind], on the two captured values. */
class CaseInvoker(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            9 -> {
                val viewModel = first as ChatViewModel
                val appNavigator = second as AppNavigator
                viewModel.analytics.b(
                    emptyMap(),
                    "user_clicks_log_in",
                )
                s8.z.b(appNavigator.navController, LoginRoute)
                return Unit
            }

            11 -> {
                val linkOpener = first as r7.b_2
                val chatViewModel = second as ChatViewModel
                linkOpener.s0("market://details?id=com.example.app")
                chatViewModel.analytics.b(
                    emptyMap(),
                    "user_gives_review_from_settings",
                )
                return Unit
            }

            // Kinds 0 to 8, 10 and 12 on are in CaseInvokerKinds.kt (out of the build).
        }
        return Unit
    }
}
