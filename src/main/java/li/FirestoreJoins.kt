package li

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.firestore.model.ResourcePath

// Firestore names that app/coroutines2 (FirestoreHelper and its callbacks) imports from li, joined
// to the in-memory Firestore stand-in in stubs/ (Firebase is not served).

/** DocumentReference's key. */
val DocumentReference.a: DocumentKey get() = key

/** DocumentReference.delete(). */
fun DocumentReference.b(): Task<Void> = delete()

/** DocumentReference.get(). */
fun DocumentReference.c(): Task<DocumentSnapshot> = get()

/** DocumentKey's path. */
val DocumentKey.a: ResourcePath get() = path

/** ResourcePath.canonicalString(). */
fun ResourcePath.c(): String = canonicalString()

/** DocumentSnapshot's firestore. */
val DocumentSnapshot.a: FirebaseFirestore get() = firestore

/** DocumentSnapshot's key. */
val DocumentSnapshot.b: DocumentKey get() = key

/** DocumentSnapshot's document: null when none exists at the key. */
val DocumentSnapshot.c: Map<String, Any?>? get() = data

/** DocumentSnapshot.get(field, valueType). */
fun <T> DocumentSnapshot.a(valueType: Class<T>, field: String): T? = get(field, valueType)

/** QuerySnapshot.getDocuments(). */
fun QuerySnapshot.c(): List<DocumentSnapshot> = documents
