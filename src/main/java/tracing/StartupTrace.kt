package tracing

/** The area a startup log line belongs to. */
enum class StartupTrace { CONNECTIVITY }
