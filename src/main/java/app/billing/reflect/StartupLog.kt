package app.billing.reflect

/** The app's log helpers (PerfLog), under the name the start-up (dataInit.SuspendWork) calls. */
typealias StartupLog = PerfLog
