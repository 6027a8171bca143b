package yi

/**
 * The data layer's registry (app.fetch.ReaderViewModel's registry), built by the start-up as
 * Registry(5). What it registers is not in the source: no built class reads it.
 */
class Registry(val kind: Int)
