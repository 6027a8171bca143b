/*
 * Calls into the activity on each invoke: kind 0 picks createPrimary, 1 picks createSecondary, and
 * any other kind picks createFallback.
 */
package app.viewmodel

import com.welnorio.activity.FabulyActivity

class ActivityLambda ( private val activity : FabulyActivity, private val kind : Int ) : () -> Any? {
    override fun invoke(): Any? {
        return when ( kind ) {
            0 -> activity.createPrimary()

            1 -> activity.createSecondary()

            else -> activity.createFallback()
        }
    }
}
