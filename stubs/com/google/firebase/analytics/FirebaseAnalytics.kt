// Stand-in for Firebase Analytics (not served): a local replacement with only the members the
// code calls. Events are kept in memory for the life of the process and written to the log;
// nothing reaches a server. `a` is the measurement object under the name the code reads it by:
// zzh logs an event, zzq turns collection on or off.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    @JvmField
    val a = Measurement()

    /** One logged event: its name and its parameters. */
    class Event(val name: String, val params: Bundle)

    class Measurement {
        @Volatile
        var collectionEnabled = true
            private set

        /** The events logged while collection was on, oldest first. */
        val events: MutableList<Event> = java.util.Collections.synchronizedList(ArrayList())

        fun zzh(name: String, params: Bundle?) {
            if (!collectionEnabled) return
            val event = Event(name, Bundle(params ?: Bundle()))
            events.add(event)
            Log.d("FA", "Logging event: $name, ${event.params}")
        }

        fun zzq(enabled: Boolean) {
            collectionEnabled = enabled
        }
    }

    companion object {
        private val default by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = default
    }
}
