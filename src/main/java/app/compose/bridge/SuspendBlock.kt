/*
 * Runs one suspending job chosen by kind, casting the untyped target to what that job needs. Kind
 * 0 syncs pending prefs and may classify text, kind 1 deletes migrated preference keys, kind 2
 * invokes a session action, and any other kind parks the coroutine.
 */
package app.compose.bridge

import app.player.session.SessionAction
import app.ui2.ScopeLauncher
import app.util.LegacyFileCleaner
import app.util.LegacyPrefsMigration
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class SuspendBlock(val kind: Int, val target: Any) {
	// Only the session action hands back a result; the other kinds yield Unit.
	suspend fun run(): Any? {
		return when (kind) {
			// A target that doesn't match its kind throws ClassCastException here.
			0 -> syncPrefs(target as PrefsSyncer)
			1 -> migrate(target as LegacyPrefsMigration)
			2 -> (target as SessionAction).invoke()
			else -> launch(target as ScopeLauncher)
		}
	}

	private suspend fun syncPrefs(c: PrefsSyncer) {
		c.syncPending()
		val pr = PrefsSyncer.pendingEntry(c)
		if (pr != null) {
			val text = pr.first; val timeout = pr.second
			val ctx = c.bookText
			if (ctx != null && text.isNotEmpty() && !timeout.isZero()) {
				withContext(ctx.dispatcher,
					ServiceCall(ctx, TextClassify(timeout, text, ctx, null), null))
			}
		}
		// done is set even when no classification call was made.
		c.done = true
	}

	private suspend fun migrate(c: LegacyPrefsMigration) {
		val e = c.prefs.value.edit()
		val keys = c.keys
		when (keys) {
			// A null key list wipes every preference, not only migrated ones.
			null -> e.clear()
			else -> for (key in keys) e.remove(key)
		}
		if (!e.commit())
			throw IOException("Unable to delete migrated keys from SharedPreferences.")
		// Legacy files are cleaned only once no preferences remain at all.
		if (c.prefs.value.all.isEmpty())
			c.context?.let { ctx -> c.dir?.let { LegacyFileCleaner.clean(ctx, it) } }
		keys?.clear()
	}

	// Suspends until the stored continuation is resumed elsewhere.
	private suspend fun launch(c: ScopeLauncher) =
		suspendCancellableCoroutine<Unit> { k ->
			c.state.target = true
			c.cancellation = k
		}
}
