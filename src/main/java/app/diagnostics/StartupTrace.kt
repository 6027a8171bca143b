package app.diagnostics

/** The area a startup log line belongs to. */
enum class StartupTrace { CONNECTIVITY }
