// Stand-in for Firebase's app registry (Firebase is not served): the default app holds the
// application context that the other Firebase stand-ins are built from. Firebase creates it at
// process start; this stand-in gives it for the running application. Its components are the
// Functions and App Check stand-ins; its options name no project (nothing is configured).
package com.google.firebase

import android.content.Context
import com.google.firebase.appcheck.DefaultFirebaseAppCheck
import com.google.firebase.functions.FunctionsMultiResourceComponent

class FirebaseApp private constructor(val applicationContext: Context) {
    val name: String = DEFAULT_APP_NAME

    val options = FirebaseOptions(null, null, null)

    fun checkNotDeleted() {}

    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T = components.getValue(type) as T

    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"

        private val components: Map<Class<*>, Any> by lazy {
            mapOf(FunctionsMultiResourceComponent::class.java to FunctionsMultiResourceComponent(), DefaultFirebaseAppCheck::class.java to DefaultFirebaseAppCheck())
        }

        /**
         * Makes a new app on every call from the running application; Firebase returns the one
         * default app made at start, and throws if none was made.
         */
        @JvmStatic
        fun getInstance(): FirebaseApp =
            FirebaseApp(Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context)

        /** The app of [name]: only the default app exists. */
        @JvmStatic
        fun getInstance(name: String): FirebaseApp {
            check(name == DEFAULT_APP_NAME) { "FirebaseApp with name $name doesn't exist." }
            return getInstance()
        }
    }
}

class FirebaseOptions(val apiKey: String?, val applicationId: String?, val projectId: String?)
