package dd

import app.coroutines2.FirestoreHelper
import com.google.firebase.firestore.DocumentReference

// FirestoreHelper's names that its merge-set (app.coroutines2.CoroutineBody case 0) imports from dd.

/** The Firestore document helper. */
typealias f_2 = FirestoreHelper

/** The helper's document reference. */
val FirestoreHelper.a: DocumentReference get() = reference

/** The task success callback that resumes the waiting call (kind 3: with Unit). */
typealias c_2 = app.coroutines2.TaskSuccessCallback

/** Play services' success listener over that callback. */
typealias h_2 = app.coroutines2.SuccessCallback
