package navigation

/** A route given by its path (BookActionHandler kind 1: a path and an empty second part). */
data class PathRoute(val path: String, val query: String)
