/*
 * Reads the signed-in user from Firebase Auth and turns the uid into a Firestore document handle.
 * Helpers merge a map of fields into that document and read a typed field from a snapshot. Each
 * call reads currentUser afresh, so the results follow sign-in and sign-out without any refresh
 * step.
 */
package app.account

import app.coroutines2.FirestoreHelper
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in user as the user repository reads it: [auth] holds Firebase Auth, whose current
 * user is null while nobody is signed in.
 */
class ProfileLoader(@JvmField val source: Any?) {
    /**
     * The flow holds the one FirebaseAuth instance and is typed read-only, so its value stays the
     * same. What changes is that instance's currentUser.
     */
    val auth: StateFlow<FirebaseAuth> = MutableStateFlow(FirebaseAuth.getInstance())

    /** The signed-in user's id, "" when nobody is signed in. */
    fun userId(): String = auth.value.currentUser?.uid ?: ""

    /**
     * Like userId, this reads currentUser at the moment of the call.
     */
    fun isLoggedIn(): Boolean = auth.value.currentUser != null

    /** The signed-in user's cloud document, null when nobody is signed in. */
    fun userDocument(): FirestoreHelper? = userDocumentOf(userId())
}

/** The cloud document of the user [userId] (USERS/<id>), null for no user. */
fun userDocumentOf(userId: String): FirestoreHelper? =
    if (userId.isEmpty()) null else FirestoreHelper(FirebaseFirestore.getInstance().document("USERS/$userId"))

/** Merges the fields that [block] puts in the map into the document. */
suspend fun FirestoreHelper.updateDocument(block: (MutableMap<Any?, Any?>) -> Unit) =
    setDocument(HashMap<Any?, Any?>().also(block))

/** A read document's snapshot, under the name the user repository reads it by. */
val app.coroutines2.DocumentSnapshotWrapper.snapshot get() = documentSnapshot

/** A field of the document as [T], null when it is absent. */
inline fun <reified T : Any> com.google.firebase.firestore.DocumentSnapshot.get(field: String): T? = get(field, T::class.javaObjectType)
