// play-services-basement's Preconditions under R8's name (i0_2), with the member called.
@file:Suppress("ClassName")

package com.google.android.gms.common.internal

object i0_2 {
    /** Preconditions.checkNotNull(reference, message). */
    @JvmStatic
    fun <T : Any> h(reference: T, message: Any): T = Preconditions.checkNotNull(reference, message)
}
