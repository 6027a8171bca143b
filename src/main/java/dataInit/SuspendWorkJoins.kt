package dataInit

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope

/** The start-up's data layer work (kind 5) over a context, Firebase Analytics and the app scope. */
fun SuspendWork(context: Context, analytics: FirebaseAnalytics, scope: CoroutineScope): SuspendWork =
    SuspendWork(5, context, analytics, scope)

/** Runs the work, which takes no input value (the data layer's kind 5 answers the data layer). */
suspend fun SuspendWork.run(): Any? = invoke(null)
