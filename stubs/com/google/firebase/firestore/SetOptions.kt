// Stand-in for Firebase Firestore (not served): a local, in-memory replacement with only the
// members the built code calls.
package com.google.firebase.firestore

class SetOptions private constructor(val merge: Boolean) {
    companion object {
        private val MERGE = SetOptions(true)

        /** Merge the given fields into the document instead of replacing it. */
        @JvmStatic
        fun merge(): SetOptions = MERGE
    }
}
