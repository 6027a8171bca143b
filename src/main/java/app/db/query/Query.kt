package app.db.query

/** SQLDelight's query under the app's name. */
typealias Query<RowType> = app.cash.sqldelight.Query<RowType>
