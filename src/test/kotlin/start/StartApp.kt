/*
 * Runs the whole app in one Robolectric test method and saves a screenshot, with no assertions.
 * start() builds everything in order. First comes a copy of the catalogue served over HTTP, with
 * the system properties that point at it. Then come coil's image loader, the content providers and
 * the media service binding, and only then the activity, so all of them exist when the app first
 * reads them. Its local functions share the activity, the looper and the file server: nodes reads
 * the Compose semantics tree, button finds a labelled clickable, and settle advances the main
 * looper until a condition holds and the server has been quiet. asked and quietSince outlive each
 * settle call, so quiet time counted in one call carries into the next.
 */
package start

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSessionService
import app.bookdata.featuredToday
import app.viewmodel.AppViewModel
import coil3.ImageLoader
import coil3.SingletonImageLoader
import com.welnorio.activity.FabulyActivity
import hosts.FileServer
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/**
 * The start command (README, "Starting the app"), not a test: serves the catalogue of
 * stubs/catalogue from the stub file server, points the app's settings at it, creates the
 * manifest's content providers, starts the activity that the manifest resolves for the launcher
 * intent (or for a link, -Dfabuly.link=URI) under the manifest's application, lets the main
 * looper run until the app has settled, goes through a first start's onboarding as a user does
 * (its continue, then the paywall's skip) and writes a PNG of the screen (-Dfabuly.png=FILE,
 * target/screen.png by default).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        // A temporary copy, so the dated featured file can be added without writing into
        // stubs/catalogue.
        val folder = Files.createTempDirectory("catalogue").toFile()
        File("stubs/catalogue").copyRecursively(folder)
        // Serves the copy from its root: a file at folder/x is reached at the base URL plus x.
        val server = FileServer(folder, "/").start()
        System.setProperty("fabuly.bucketUrl", server.baseUrl)
        // LibriVox requests go to the same server, so they are answered from the copy's librivox
        // folder.
        System.setProperty("fabuly.librivoxUrl", server.baseUrl + "librivox/")
        // Today's featured file is named by the date.
        File(folder, "featured_today/featured_today.json").copyTo(File(folder, featuredToday.cloudUrl.removePrefix(server.baseUrl)), true)

        val application = RuntimeEnvironment.getApplication()
        // The app's image loader (coil's default) decoding on one thread: Robolectric's native graphics
        // can abort the run when the first images decode at once ("Class not found: java/nio/FloatBuffer").
        SingletonImageLoader.setUnsafe(ImageLoader.Builder(application).decoderCoroutineContext(Dispatchers.IO.limitedParallelism(1)).build())
        // The manifest's content providers, created as Android creates them at the process start.
        createManifestProviders()
        // The media service that the manifest declares, bound as Android binds it when the data
        // layer's media controller asks for it.
        val serviceInfo = application.packageManager.resolveService(Intent(MediaLibraryService.SERVICE_INTERFACE).setPackage(application.packageName), 0)!!.serviceInfo
        // The service class is named only at run time by the manifest entry, hence the unchecked
        // cast; create() runs its onCreate before onBind is asked for a binder.
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(serviceInfo.name) as Class<MediaSessionService>).create().get()
        // Robolectric's bindService hands this binder to whatever binds that component, so the
        // data layer's controller connects to this service instance.
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, serviceInfo.name), service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE))
        )
        // An unset property gives an empty string, which chooses the launcher intent.
        val link = System.getProperty("fabuly.link").orEmpty()
        val intent = if (link.isEmpty()) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        } else {
            // For example, -Dfabuly.link=URI gives a VIEW intent for that URI, marked browsable as
            // a link opened from outside the app is.
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        }
        // Limits resolution to this app's own activities.
        intent.setPackage(application.packageName)
        val target = application.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: error("No activity of the manifest takes $intent")
        // Makes the intent explicit, so the activity's getIntent carries the resolved class.
        intent.setClassName(application, target.name)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(target.name) as Class<android.app.Activity>
        // The lifecycle calls are made in the order Android makes them for a launch.
        val activity = Robolectric.buildActivity(activityClass, intent).create().start().postCreate(null).resume().get()
        // Shown as the system shows it after the resume.
        activity.window.attributes.type = android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION
        // makeVisible works on mDecor, so mDecor is set to the window's decor view first. The
        // decor is then added to the window manager and laid out, which gives it the size that the
        // bitmap below takes.
        ReflectionHelpers.setField(activity, "mDecor", activity.window.decorView)
        ReflectionHelpers.callInstanceMethod<Any>(activity, "makeVisible")
        // The main looper's shadow, through which the settle loop runs tasks and frames.
        val looper = shadowOf(Looper.getMainLooper())
        // The app is settled once it shows what is waited for and the file server has been asked
        // for nothing new for a second (the screen's own fetches are done); two minutes at most.
        // While the splash screen is kept on, every frame asks for the next, so the looper is
        // never idle: it runs a frame's time at a time (frames, layout passes and the tasks due),
        // while the app's own threads run in real time.
        var asked = -1
        // asked starts at -1, below any hit total, so the first pass always counts as a change and
        // starts the quiet timer.
        var quietSince = 0L
        fun settle(shown: () -> Boolean) {
            // A wall-clock deadline; on timeout the loop just ends, and start goes on with
            // whatever is shown.
            val end = System.currentTimeMillis() + 120_000
            while (System.currentTimeMillis() < end) {
                // 16 ms is about one frame at 60 frames a second: the looper's clock moves on by
                // that much and runs what falls due.
                looper.idleFor(Duration.ofMillis(16))
                // Gives the app's own threads and the server real time to get on.
                Thread.sleep(5)
                if (server.hits.values.sum() != asked) {
                    // Any new hit restarts the quiet period: totals of 12 then 13 reset
                    // quietSince, while 13 then 13 leave it.
                    asked = server.hits.values.sum()
                    quietSince = System.currentTimeMillis()
                }
                // Both are needed: the condition shown, and over a second since the hit total last
                // changed.
                if (shown() && System.currentTimeMillis() - quietSince > 1000) break
            }
        }
        // The screen's semantics nodes, as a user reads and taps them.
        fun nodes(): List<SemanticsNode> {
            // The content view's first child is taken as the Compose host, and its first child as
            // the Compose root; before those exist, the result is an empty list.
            val compose = activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ViewGroup
            val root = (compose?.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode ?: return emptyList()
            // Level by level: the root, then all its children, then theirs, ending at the first
            // empty level (ifEmpty gives null, which ends generateSequence).
            return generateSequence(listOf(root)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        }
        // The first node whose text is exactly the label, then the nearest node with a click
        // action, starting from that node itself and walking up its parents.
        fun button(text: String): SemanticsNode? = nodes()
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?.let { generateSequence(it) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
        // First the main screen over the catalogue's books.
        val viewModel = (activity as FabulyActivity).viewModel.value as AppViewModel
        // == true turns a missing state or data layer (null) into false, so settle keeps running
        // until the start tab and the processed metadata exist.
        settle { viewModel._state.value?.dataLayer?.let { it.startTab.value != null && it.staticDataRepository.processedMetadata.value.isNotEmpty() } == true }
        // A first start shows onboarding: the user taps its continue, then closes the paywall that
        // it opens (its skip; billing answers unpaid), which leads Home. A link shows its page.
        if (link.isEmpty()) button("Continue")?.let { onboarding ->
            onboarding.config[SemanticsActions.OnClick].action!!.invoke()
            // Waits for the paywall that Continue opens.
            settle { button("Skip") != null }
            // Safe calls: if Skip never showed within the time limit, nothing is tapped and the
            // run goes on.
            button("Skip")?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
            // Home selected and its category carousel loaded mark the end of onboarding.
            settle { button("Home")?.config?.getOrNull(SemanticsProperties.Selected) == true && viewModel._state.value!!.dataLayer.genresRepository.carouselState.value.categories.isNotEmpty() }
        }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Draws the decor view's hierarchy into the bitmap; under the NATIVE graphics mode this
        // produces real pixels.
        view.draw(Canvas(bitmap))
        // The relative default path is resolved against the working directory and made absolute,
        // so the printed path is exact.
        val png = File(System.getProperty("fabuly.png") ?: "target/screen.png").absoluteFile
        png.parentFile.mkdirs()
        // The quality argument has no effect on PNG, which is lossless.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The printed hit counts show what the app asked the server for.
        println("Wrote $png (${bitmap.width}x${bitmap.height}); the catalogue at ${server.baseUrl} was asked for ${server.hits}")
        server.close()
    }
}
