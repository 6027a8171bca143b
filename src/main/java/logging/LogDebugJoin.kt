package logging

/** A debug line tagged with its writer, as the book details page's collector calls it. */
fun Any.logDebug(message: String) = Logger.debug(this, message)
