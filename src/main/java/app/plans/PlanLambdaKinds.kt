// app.plans.PlanLambda's constructor for kind 3 and its kinds 3, 4 and 5, moved unchanged out of
// app/plans/PlanLambda.kt, which keeps the plans screen's kinds: they are a retry backoff over a
// time source, a request hook and a lookup (app.ui.RetryPolicy, DelayScope, RequestScope,
// app.request.Request, app.time.TimeSource, b2.c_2, app.premium.ui.a2_2: names that exist nowhere)
// that nothing here constructs. This file stays out of the build (README).

package app.plans

import app.request.Request
import app.time.TimeSource
import app.ui.DelayScope
import app.ui.RequestScope
import app.ui.RetryPolicy
import app.premium.ui.a2_2


    /**
     * The policy is ignored, and this constructor always selects the backoff body, index 3.
     */
    constructor(policy: RetryPolicy) {
        index = 3
    }

// PlanLambda.invoke's when (index):

            3 -> {
                p1 as DelayScope
                val attempt = p2 as Int
                // Exponential backoff, capped at one minute
                val delay = Math.min((Math.pow(2.0, (attempt - 1).toDouble()) * 1000L).toLong(), 60000L)
                // The result is an absolute time taken from TimeSource, not a duration, so callers
                // compare it against the same clock.
                return TimeSource.instance.now() + delay
            }
            4 -> {
                p1 as RequestScope
                p2 as Request
                return Unit
            }
            5 -> {
                p1 as b2.c_2
                return (p2 as a2_2).a.f()
            }
