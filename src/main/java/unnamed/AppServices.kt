/*
 * Wires the app's long-lived services from the Application: AppServices holds the core services
 * and a link resolver, CoreServices holds the refresh coordinator, and the coordinator builds the
 * data layer on its own scope. awaitDataLayer is the entry point: the first call starts the build,
 * and every later call awaits the same result.
 */
package unnamed

import android.app.Application
import app.fetch.ReaderViewModel
import app.viewmodel.InitAppCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import logging.LogCategory
import logging.Logger

/** The app's services, built once by the application (FabulyApplication.services). */
class AppServices(application: Application) {
    /**
     * Built in the constructor, so CoreServices and its coordinator exist as soon as AppServices
     * does.
     */
    @JvmField
    val core = CoreServices(application)

    /** Links from the launch intents, tracked through Singular for the signed-in user. */
    @JvmField
    val linkResolver = LinkResolver(UserIdProvider(0), SingularTracker(application))

    /** Called by the activity on every resume, before it starts a refresh. */
    fun onAppResumed() {
        Logger.info("App resumed.", LogCategory.STARTUP)
    }
}

/** The services that the activity reaches through AppServices.core. */
class CoreServices(application: Application) {
    @JvmField
    val refreshCoordinator = RefreshCoordinator(application)
}

/**
 * Runs the refresh on resume on a scope of its own, so it outlives a paused activity; on that scope
 * it builds the data layer once (app.viewmodel.InitAppCoroutine kind 0), for whoever awaits it.
 */
class RefreshCoordinator(@JvmField val application: Application) {
    /**
     * SupervisorJob stops one failed child from cancelling the scope's other work, and
     * Main.immediate runs work at once when already on the main thread.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * by lazy is synchronized by default, so concurrent first calls start only one async. If the
     * build fails, the Deferred stays failed and every later await rethrows that exception.
     */
    private val dataLayer: Deferred<ReaderViewModel> by lazy {
        // The result is cast to ReaderViewModel, so a result of any other type fails the Deferred
        // with ClassCastException.
        scope.async { InitAppCoroutine(this@RefreshCoordinator, 0).invoke(this) as ReaderViewModel }
    }

    /** The data layer, built on first call and awaited by every later one. */
    suspend fun awaitDataLayer(): ReaderViewModel = dataLayer.await()

    /** The log tag of the data layer's start-up (app.viewmodel.AppInitializer). */
    companion object
}
