// Stand-in for Firebase Remote Config (not served): only the members the code calls. The
// parameters' values are kept in memory for the life of the process; there are none unless a
// test's own call puts them in `values`, so a read gives Remote Config's default for a missing
// parameter (""). Fetching reaches no server and activates nothing new.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig private constructor() {
    /** The active parameters' values by key. */
    val values: MutableMap<String, String> = ConcurrentHashMap()

    /** Fetches and activates the config: no server is asked, so nothing new is activated (false). */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = values[key] ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
