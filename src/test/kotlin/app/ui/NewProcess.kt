/*
 * Resets process-wide state that one Robolectric JVM carries from test to test, so each test's
 * application starts as it would in a fresh process. As a TestEnvironmentLifecyclePlugin, its hook
 * runs once per test before the application exists. The steps run in order: the last data layer's
 * scope is cancelled before its reference is dropped. Then leftover media sessions are released,
 * and the view-model factory, in-memory Firebase data, analytics values, image loader, pagination
 * lock and auth state are cleared.
 */
package app.ui

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.cancel
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each test is a new process, but one JVM runs them all: before each test's application starts
 * (Robolectric calls this for every test), what an earlier test left in the process-wide parts goes.
 * The test bucket, whose first use needs the Android runtime, starts in [TestScreen] and
 * MediaTestKit.startMediaService, before the app reads the catalogue's URLs; here it is emptied.
 */
@OptIn(coil3.annotation.DelicateCoilApi::class)
class NewProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // An earlier test's data layer (the last one built) works on: its scope's jobs (the media
        // controller's reconnect among them) would run on this test's main looper.
        app.billing.reflect.AppRuntime.readerViewModel?.appScope?.cancel()
        // The scope is cancelled before the reference is cleared; if the reference went first,
        // nothing would be left to stop the scope's jobs.
        app.billing.reflect.AppRuntime.readerViewModel = null
        // A media session an earlier test left (one that failed before it released it) keeps its id.
        (androidx.media3.session.MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP").apply { isAccessible = true }
            .get(null) as Map<*, *>).values.toList().forEach { (it as androidx.media3.session.MediaSession).release() }
        // Lifecycle's factory of AndroidViewModels keeps the first application it was given, which
        // would hand a later test's view models the first test's application (and its data layer).
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        // The Firebase stand-ins keep their documents, user and listeners in memory.
        (FirebaseFirestore::class.java.getDeclaredField("documents").apply { isAccessible = true }
            .get(FirebaseFirestore.getInstance()) as MutableMap<*, *>).clear()
        // The analytics' rate limit counts the process's events from its start.
        app.account.FirebaseAnalyticsWrapper.dateFormat.a = System.currentTimeMillis()
        app.account.FirebaseAnalyticsWrapper.sessionConfig.a = 0
        // The books' files that earlier tests put in the test bucket; coil's image loader of an earlier
        // application (its memory cache may hold a cover this test waits for). The new one has no disk
        // cache: coil would keep one a process, in the cache folder of the first test that loaded an
        // image, which Robolectric removes after it.
        if (app.bookdata.bucketStarted) app.bookdata.TestBucket.reset()
        // reset drops the earlier application's loader. setSafe installs a factory, so the next
        // get(context) builds a loader from this test's context with diskCache(null).
        coil3.SingletonImageLoader.reset()
        coil3.SingletonImageLoader.setSafe { context -> coil3.ImageLoader.Builder(context).diskCache(null).build() }
        // The reader's pagination lock: a pagination that an earlier test's end left waiting holds it.
        if (app.reader.PaginationHelper.mutex.isLocked) app.reader.PaginationHelper.mutex.unlock()
        // The auth instance's listener list is cleared too, so an earlier test's listeners are not
        // called on this test's sign-in changes.
        val auth = FirebaseAuth.getInstance()
        auth.f = null
        (FirebaseAuth::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(auth) as MutableList<*>).clear()
    }
}
