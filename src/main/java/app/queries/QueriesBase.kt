package app.queries

/** The common base of the generated query classes. */
typealias QueriesBase = app.database.BaseQueries
