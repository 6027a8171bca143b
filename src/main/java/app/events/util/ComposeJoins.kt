@file:Suppress("ClassName")

package app.events.util

/** The composer's key-hash setter (je.v_2.p), under the name the write-review form imports it by. */
typealias v_2 = je.v_2
