package app.logging

/** An error line of the app's one logger, under the name GenresRepository calls. */
fun printError(tag: String, message: String) = logging.Logger.error(tag, message)
