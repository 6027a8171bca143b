/*
 * Forwards a launch intent's data URI, as text, to the application's LinkResolver.
 */
package unnamed

import com.welnorio.application.FabulyApplication
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Hands the link of an intent that Singular does not handle to the app's link resolver. */
class IntentHandlingTask(
    private val application: FabulyApplication,
    private val intent: Intent,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An intent without data ends the task quietly.
        val link = intent.data ?: return
        // The link is published at once if the resolver is ready, and otherwise queued until its
        // flush.
        application.services.value.linkResolver.handleResolvedLink(link.toString())
    }
}
