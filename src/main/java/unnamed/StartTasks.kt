package unnamed

import com.welnorio.application.FabulyApplication
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import logging.LogCategory
import logging.Logger

/**
 * The refresh that the activity starts on every resume, on the coordinator's scope. The refresh of
 * the data layer's playback status (app.viewmodel.InitAppCoroutine kind 1) needs the data layer
 * (app.fetch.ReaderViewModel), which is not in the build yet.
 */
class RefreshTask(private val coordinator: RefreshCoordinator, continuation: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logger.info("Refresh on resume.", LogCategory.STARTUP)
    }
}

/** Hands the link of an intent that Singular does not handle to the app's link resolver. */
class IntentHandlingTask(
    private val application: FabulyApplication,
    private val intent: Intent,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val link = intent.data ?: return
        application.services.value.linkResolver.handleResolvedLink(link.toString())
    }
}
