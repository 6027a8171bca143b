package app.statement

/** The result of an INSERT/UPDATE/DELETE: the number of rows changed. */
typealias StatementResult = app.cash.sqldelight.db.QueryResult<Long>
