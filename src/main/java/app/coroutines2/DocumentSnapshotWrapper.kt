package app.coroutines2

import li.a

class DocumentSnapshotWrapper(val documentSnapshot: li.h_2) {

    public fun getString(param: String): String? {

        // Reads the field named param as a String; the result may be null.
        return documentSnapshot.a(String::class.java, param)
    }
}
