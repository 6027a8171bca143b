// Stand-in for a Facebook SDK internal (not served): the instrumentation report that the crash
// shield (app.belvera.BelveRa) builds for a throwable and saves. With no Facebook SDK nothing is
// saved.
package jd

import de.b_2

object j_2 {
    @JvmStatic
    fun i(@Suppress("UNUSED_PARAMETER") exception: Throwable?, @Suppress("UNUSED_PARAMETER") kind: b_2): Report = Report

    object Report {
        fun b() {
        }
    }
}
