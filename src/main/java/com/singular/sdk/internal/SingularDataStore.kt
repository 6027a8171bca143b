package com.singular.sdk.internal

import android.content.Context
import android.content.Context.MODE_PRIVATE
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

/**
 * Concurrency-safe key-value persistence backed by Jetpack DataStore Preferences.
 *
 * Drop-in replacement for `SharedPreferences` with the same get/put/remove/contains API.
 * Reads are served from an in-memory snapshot; writes update that snapshot and are
 * persisted asynchronously.
 *
 * ## Migration strategy
 * Values in a legacy SharedPreferences file of the same name are migrated into
 * DataStore when the store is first opened. If DataStore cannot be opened, the store
 * falls back to reading and writing that SharedPreferences file.
 *
 * ## File naming
 * Each logical SharedPreferences store maps 1:1 to a DataStore file:
 * `"name"` -> `name.preferences_pb`
 *
 * Usage pattern:
 * ```kotlin
 * // OLD: context.getSharedPreferences("name", MODE_PRIVATE)
 * // NEW: SingularDataStore[context, "name"]
 * SingularDataStore[context, "name"].getString("key", null)
 * SingularDataStore[context, "name"].putString("key", value)
 * ```
 *
 * **Important:** Call [preload] early (e.g. in SDK init) to avoid blocking the main
 * thread on first read. Without preload, the first `getX()` call triggers synchronous
 * DataStore init.
 */
internal class SingularDataStore private constructor(
    context: Context,
    private val name: String,
) {
    private val appContext = context.applicationContext
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * limitedParallelism(1) runs queued edits one at a time in launch order, so two quick puts to
     * the same key reach the file in the order they were made to the cache.
     */
    private val writeScope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    /**
     * The SharedPreferencesMigration copies the same-named legacy file into DataStore on the first
     * read of dataStore.data, so that first read in loadInitialSnapshot also runs the migration.
     */
    private val dataStore: DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            migrations = listOf(SharedPreferencesMigration(appContext, name)),
            scope = scope,
            produceFile = { appContext.preferencesDataStoreFile(name) },
        )

    // In-memory cache; populated on demand, replaced on write/remove.
    @Volatile
    private var cache: Preferences? = null

    // Set to true if DataStore init fails and we fall back to SharedPreferences.
    @Volatile
    private var usingLegacyPrefs: Boolean = false

    /**
     * Reads the initial snapshot the first time. Catches errors so a DataStore init failure
     * (e.g. a corrupted file) doesn't propagate -- falls back to SharedPreferences.
     */
    private fun loadInitialSnapshot(): Preferences {
        return try {
            // runBlocking blocks the calling thread until DataStore yields its first snapshot, so
            // an unpreloaded first read on the main thread waits for file I/O and migration.
            val snapshot = runBlocking { dataStore.data.first() }
            usingLegacyPrefs = false
            snapshot
        } catch (it: Throwable) {
            logger.error("SingularDataStore init failed for '$name'; falling back to SharedPreferences", it)
            // Once set, every later write and remove for this instance goes to SharedPreferences;
            // the flag is not rechecked because the cache is never null again.
            usingLegacyPrefs = true
            // Return a non-null value so the fallback sticks
            readLegacyPreferences(name)
        }
    }

    /** Returns the in-memory snapshot, loading from DataStore (or SP fallback) if needed. */
    private fun loadedCache(): Preferences =
        cache ?: synchronized(this) {
            // Double-checked under the instance lock: only one thread runs the blocking load, and
            // the volatile cache makes its result visible to readers that skip the lock.
            cache ?: loadInitialSnapshot().also { cache = it }
        }

    private fun readLegacyPreferences(key: String): Preferences {
        return try {
            val prefs = appContext.getSharedPreferences(key, MODE_PRIVATE)
            return mutablePreferencesOf().apply {
                for ((k, v) in prefs.all) {
                    // Only String, Long, Int and Boolean are copied; values of other types, such
                    // as Float or string sets, are silently dropped from the snapshot.
                    when (v) {
                        is String -> this[stringPreferencesKey(k)] = v
                        is Long -> this[longPreferencesKey(k)] = v
                        is Int -> this[intPreferencesKey(k)] = v
                        is Boolean -> this[booleanPreferencesKey(k)] = v
                    }
                }
            }
        } catch (it: Throwable) {
            logger.error("Reading legacy SharedPreferences failed for '$key'", it)
            // An empty snapshot is still non-null, so it is cached and the instance keeps working
            // with no stored values instead of retrying.
            emptyPreferences()
        }
    }

    private fun removeLegacyPreferences(keys: List<String>) {
        try {
            val prefs = appContext.getSharedPreferences(name, MODE_PRIVATE)
            prefs.edit().apply {
                for (key in keys) {
                    remove(key)
                }
                apply()
            }
        } catch (it: Throwable) {
            logger.error("SharedPreferences remove failed for '$name'", it)
        }
    }

    // --- Writes (non-blocking) ---

    @Synchronized
    private fun <T : Any> write(
        key: Preferences.Key<T>,
        value: T,
    ) {
        // The cache is replaced with a fresh copy rather than changed in place, so a reader
        // holding the old snapshot never sees a half-applied edit.
        val mutable = loadedCache().toMutablePreferences()
        mutable[key] = value
        cache = mutable

        // In fallback mode the write goes through SharedPreferences apply(), which also returns
        // before the disk write finishes.
        if (usingLegacyPrefs) {
            writeLegacyPreference(key.name, value)
        } else {
            // Persist asynchronously; failures are only logged
            writeScope.launch {
                try {
                    // Only this one key is set in the edit, so a failed write leaves the cache
                    // ahead of the file until the process restarts and reloads.
                    dataStore.edit { prefs -> prefs[key] = value }
                } catch (it: Throwable) {
                    logger.error("DataStore write failed", it)
                }
            }
        }
    }

    private fun writeLegacyPreference(
        key: String,
        value: Any,
    ) {
        try {
            val prefs = appContext.getSharedPreferences(name, MODE_PRIVATE)
            prefs.edit().apply {
                when (value) {
                    is String -> putString(key, value)
                    is Long -> putLong(key, value)
                    is Int -> putInt(key, value)
                    is Boolean -> putBoolean(key, value)
                }
                apply()
            }
        } catch (it: Throwable) {
            logger.error("SharedPreferences write failed for '$name'", it)
        }
    }

    // --- Reads (fast, from memory) ---

    fun getBoolean(
        key: String,
        default: Boolean,
    ): Boolean = loadedCache()[booleanPreferencesKey(key)] ?: default

    fun getInt(
        key: String,
        default: Int,
    ): Int = loadedCache()[intPreferencesKey(key)] ?: default

    fun getString(
        key: String,
        default: String?,
    ): String? = loadedCache()[stringPreferencesKey(key)] ?: default

    fun getLong(
        key: String,
        default: Long,
    ): Long = loadedCache()[longPreferencesKey(key)] ?: default

    /**
     * This matches by name alone, so it returns true no matter which type the value was stored as.
     */
    operator fun contains(key: String): Boolean = loadedCache().asMap().keys.any { it.name == key }

    // --- Preload ---

    /**
     * Warms the in-memory cache from DataStore (or the legacy SharedPreferences fallback).
     * Call early -- e.g. in SDK init -- so later `getX()` calls are non-blocking.
     */
    fun preload() {
        // The load runs off the caller's thread; a getX() that arrives before it finishes blocks
        // on the same lock instead of loading twice.
        scope.launch {
            try {
                loadedCache()
            } catch (it: Throwable) {
                logger.error("SingularDataStore preload failed for '$name'", it)
            }
        }
    }

    // --- Writes ---

    fun putString(
        key: String,
        value: String,
    ) = write(stringPreferencesKey(key), value)

    fun putLong(
        key: String,
        value: Long,
    ) = write(longPreferencesKey(key), value)

    fun putInt(
        key: String,
        value: Int,
    ) = write(intPreferencesKey(key), value)

    fun putBoolean(
        key: String,
        value: Boolean,
    ) = write(booleanPreferencesKey(key), value)

    @Synchronized
    fun remove(key: String) {
        // One name can sit under several typed keys, such as a string and a long both called "id";
        // every match is dropped so contains() and each getX() agree afterwards.
        val keysToRemove = loadedCache().asMap().keys.filter { it.name == key }
        // Returning early skips the cache copy and any disk work when nothing matches.
        if (keysToRemove.isEmpty()) return

        val mutable = loadedCache().toMutablePreferences()
        keysToRemove.forEach { mutable.remove(it) }
        cache = mutable

        if (usingLegacyPrefs) {
            removeLegacyPreferences(keysToRemove.map { it.name })
        } else {
            writeScope.launch {
                try {
                    dataStore.edit { prefs ->
                        for (k in keysToRemove) {
                            prefs.remove(k)
                        }
                    }
                } catch (it: Throwable) {
                    logger.error("DataStore remove failed", it)
                }
            }
        }
    }

    companion object {
        /**
         * One instance per name keeps a single DataStore per file, which matters because DataStore
         * does not allow two active instances on the same file in a process.
         */
        private val instances = ConcurrentHashMap<String, SingularDataStore>()

        /**
         * Returns a cached instance for the given name -- safe to call repeatedly
         * with the same name without re-creating the DataStore.
         *
         * @param context Context; its application context is used
         * @param name    SharedPreferences-style name (maps to a DataStore file)
         */
        @JvmStatic
        operator fun get(
            context: Context,
            name: String,
        ): SingularDataStore =
            instances[name]
                ?: synchronized(instances) {
                    // The map is keyed by name alone, so a later call with a different Context
                    // gets the instance built from the first one.
                    instances[name] ?: SingularDataStore(context, name).also { instances[name] = it }
                }
    }
}
