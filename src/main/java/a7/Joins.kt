package a7

import com.google.android.gms.tasks.OnFailureListener
import listeners.FailureListener
import kotlin.coroutines.Continuation

/** The failure listener that resumes a waiting Firestore call with the task's failure. */
fun f_2(continuation: Continuation<Any?>): OnFailureListener = FailureListener(continuation, 5)
