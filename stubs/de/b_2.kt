// Stand-in for a Facebook SDK internal (not served): the kind of an instrumentation report,
// as app.belvera.BelveRa (the crash shield) names it.
package de

enum class b_2 {
    CrashShield
}
