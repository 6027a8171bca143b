/*
 * Holds the shared fixtures of the media tests: a temporary folder served over HTTP for generated
 * WAV tones, a way to start the media library service much as Android would, and polling loops
 * that drive Robolectric's main looper. The folder and server are made once per JVM, when the
 * object is first used, and serve every test. startMediaService resets the download service's
 * static state and remembers the started service so that the next call can stop it first. The two
 * polling loops differ in whether they move the looper's clock.
 */
package com.welnorio.services

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media3.session.MediaSessionService
import hosts.FileServer
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import java.time.Duration
import kotlin.math.sin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A book's audio for the media tests: a WAV tone written by the test, served by the file server. */
object MediaTestKit {
    /**
     * Every tone lands in this one folder, so equal names overwrite each other.
     */
    val folder: File = Files.createTempDirectory("audio").toFile()
    /**
     * Serves the folder at its root, so a file's URL is baseUrl followed by its name.
     */
    val server: FileServer = FileServer(folder, "/").start()
    /**
     * The service from the last start, kept so the next start can destroy it.
     */
    private var running: FMediaLibraryService? = null

    /** Writes [seconds] of a 16-bit mono 8 kHz tone as [name] and answers its URL. */
    fun wav(name: String, seconds: Int): String {
        val rate = 8000
        val samples = rate * seconds
        // A WAV file is a 44-byte header then 2 bytes per sample: 6 seconds gives 48000 samples,
        // 96000 data bytes and a 96044-byte buffer.
        val data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size counts every byte after its own field, 36 more header bytes plus the data:
        // 96036 for 6 seconds.
        data.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        // The fmt chunk: 16 bytes long, PCM, one channel, the sample rate, a byte rate of rate
        // times 2, 2-byte frames and 16 bits per sample.
        data.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        data.put("data".toByteArray()).putInt(samples * 2)
        // A 440 Hz sine at an amplitude of 8000 out of the 16-bit range of 32767, written
        // little-endian as the buffer's order sets.
        for (i in 0 until samples) data.putShort((sin(i * 2 * Math.PI * 440 / rate) * 8000).toInt().toShort())
        File(folder, name).writeBytes(data.array())
        return server.baseUrl + name
    }

    /** Starts the media service as Android does and lets controllers bind to it. */
    fun startMediaService(): FMediaLibraryService {
        // One session at a time, as on a device: the service a test left running is stopped first.
        running?.let { if (it.player != null) it.onDestroy() }
        // Each test is a new process (one JVM runs them all): the services' shared parts start empty.
        FDownloadService.downloadCache?.release()
        // The helpers map is a private static field of media3's DownloadService, read by
        // reflection with a null receiver; clearing it drops the helpers made for an earlier
        // test's download service.
        androidx.media3.exoplayer.offline.DownloadService::class.java.getDeclaredField("downloadManagerHelpers")
            .apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        FDownloadService.downloadController = null
        FDownloadService.downloadCache = null
        FDownloadService.downloadDatabase = null
        FDownloadService.downloadDirectory = null
        app.billing.reflect.AppRuntime.readerViewModel = null
        app.bookdata.TestBucket.baseUrl
        // The service is known before its start (whose looper run may fail), so the next start stops it.
        val controller = Robolectric.buildService(FMediaLibraryService::class.java)
        // get() returns the instance before create() runs onCreate.
        running = controller.get()
        val app = RuntimeEnvironment.getApplication()
        // A bind that an earlier test's controller makes while the service starts gets no binder, which
        // media3 drops, and not a connection without a component.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, FMediaLibraryService::class.java), null)
        val service = controller.create().get()
        // The binder media3 answers for the session interface is the one controllers bind to.
        val binder = service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        // Registering it makes later binds to the service class receive this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, FMediaLibraryService::class.java), binder)
        return service
    }

    /**
     * Runs the main looper (and the clock) until [done] holds, for at most [timeoutMs] of real time:
     * the player's own threads run in real time, however slow the machine.
     */
    fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val until = System.currentTimeMillis() + timeoutMs
        // The condition is checked first, so one that already holds returns without idling.
        while (!done()) {
            // Throws IllegalStateException with "timed out" once real time passes the limit, 20000
            // ms by default.
            check(System.currentTimeMillis() < until) { "timed out" }
            // Moves the looper's clock on by 10 ms and runs what falls due, so posted delays and
            // timers progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // A short real sleep gives the player's own threads time between passes.
            Thread.sleep(2)
        }
    }

    /**
     * Runs the main looper, without moving its clock, until [done] holds, for twenty seconds of real
     * time at most: the repositories' work on IO and on Main.
     */
    fun idleMainUntil(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "Timed out waiting for $what" }
            // idle() runs only what is due now, leaving scheduled delays waiting.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
