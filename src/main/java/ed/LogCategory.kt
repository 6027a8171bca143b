package ed

/** The log areas, under the name this package's callers use. */
typealias LogCategory = logging.LogCategory
