package im

/**
 * The data layer's service provider (app.fetch.ReaderViewModel's serviceProvider), built by the
 * start-up as CacheStore(16). What it provides is not in the source: no built class reads it.
 */
class CacheStore(val kind: Int)

/** The same class under the name the data layer imports it by. */
typealias ServiceProvider = CacheStore
