/*
 * Reads the app's provider entries from the package manager and creates each one through
 * Robolectric, so that the providers exist before a test builds any activity.
 */
package start

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Creates each content provider that the manifest declares, as Android does when it starts the
 * app's process, before any activity (Robolectric creates none by itself): Compose resources'
 * AndroidContextProvider among them.
 */
fun createManifestProviders() {
    val application = RuntimeEnvironment.getApplication()
    // orEmpty gives an empty list when the package declares no providers, so the loop then creates
    // nothing.
    val providers = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
    for (info in providers) {
        // Class.forName returns Class<*>, hence the cast. create(info) passes the declared
        // provider info, authority included.
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
    }
}
