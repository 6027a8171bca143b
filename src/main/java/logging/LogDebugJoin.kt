package logging

/** A debug line tagged with its writer, as the book details page's collector calls it. */
fun Any.logDebug(message: String) = Logger.debug(this, message)

/** A tagged debug line under the name app.firebase.TaskRequest's onFailure calls it. */
fun Logger.logDebug(tag: Any?, message: String) = debug(tag, message)
