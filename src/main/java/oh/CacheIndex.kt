package oh

/**
 * The data layer's event tracker (app.fetch.ReaderViewModel's eventTracker), built by the start-up
 * as CacheIndex(16). What it tracks is not in the source: no built class reads it.
 */
class CacheIndex(val kind: Int)

/** The same class under the name the data layer imports it by. */
typealias EventTracker = CacheIndex
