// Stand-in for Play Billing's internal helpers (com.google.android.gms.internal.play_billing),
// which are not served: the immutable-list helpers and the error-reason enum that R8 inlined into
// the app's billing code. Only the members that code calls are here.
package com.google.android.gms.internal.play_billing

object zzbw {
    /** An unchangeable copy of [items]. */
    @JvmStatic
    fun <E> zzj(items: Collection<E>): List<E> = java.util.Collections.unmodifiableList(ArrayList(items))

    /** The empty list. */
    @JvmStatic
    fun <E> zzk(): List<E> = emptyList()
}

/** Why a billing call failed, as billing's diagnostics name it. */
enum class zzje { MISSING_RESULT_FROM_EXECUTE_ASYNC }
