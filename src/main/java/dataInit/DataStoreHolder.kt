/*
 * Gives access to one Preferences DataStore per name. The first holder for a name creates the
 * store, and later holders reuse it. withDataStore applies a synchronous edit to that store.
 */
package dataInit

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.runBlocking

class DataStoreHolder(context: Context, val name: String) {

    val threadLocal = ThreadLocal<Any?>()

    /**
     * If the file is corrupt, it is replaced with empty preferences. On first access, values are
     * migrated from the SharedPreferences file of the same name.
     */
    private val Context.dataStore by preferencesDataStore(
        name = name,
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = { applicationContext ->
            listOf(SharedPreferencesMigration(applicationContext, name))
        }
    )

    /**
     * A holder whose name is already in the map reuses that store, since DataStore rejects two
     * active instances on one file.
     */
    private val dataStore: DataStore<Preferences> =
        synchronized(stores) { stores.getOrPut(name) { context.dataStore } }

    private companion object {
        private val stores = HashMap<String, DataStore<Preferences>>()
    }

    fun withDataStore(k: (MutablePreferences) -> Unit) {
        // Blocks the caller until the edit is written to disk. If k throws, the edit is discarded
        // and the exception propagates.
        runBlocking {
            dataStore.edit { k(it) }
        }
    }
}
