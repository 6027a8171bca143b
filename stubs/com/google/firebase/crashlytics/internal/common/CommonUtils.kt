// Stand-in for Firebase Crashlytics' CommonUtils (Firebase is not served): the SHA-1 of a text, in hex.
package com.google.firebase.crashlytics.internal.common

import java.security.MessageDigest

object CommonUtils {
    @JvmStatic
    fun sha1(text: String): String =
        MessageDigest.getInstance("SHA-1").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
