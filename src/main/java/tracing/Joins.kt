package tracing

/** The app's logger under the name app.coroutine.StatefulCollector logs through (Trace.log with an area). */
typealias Trace = logging.Logger
