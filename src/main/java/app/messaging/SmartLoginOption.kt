/*
 * Smart-login option flags, each a distinct bit so they combine with bitwise or; None is 0.
 */
package app.messaging

import java.util.EnumSet

enum class SmartLoginOption(val value: Long) {
    None(0),
    Enabled(1L shl 0),
    RequireConfirm(1L shl 1);

    companion object {
        @JvmField
        val allOptions: EnumSet<SmartLoginOption> = EnumSet.allOf(SmartLoginOption::class.java)
    }
}
