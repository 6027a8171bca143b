// Stand-in for Firebase's app registry (Firebase is not served): the default app holds the
// application context that the other Firebase stand-ins are built from. Firebase creates it at
// process start; this stand-in gives it for the running application.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        @JvmStatic
        fun getInstance(): FirebaseApp =
            FirebaseApp(Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context)
    }
}
