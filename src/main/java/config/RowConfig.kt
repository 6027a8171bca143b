// Exists nowhere: written from its reader, the home screen's category row
// (app.audiobook.ui.LazyRowContent), which cuts a row to its first five books while rows are
// truncated and then offers a trailing more card; BookScreens.showCategory offers "show all" above
// five books too. The value is chosen: rows are truncated.
package config

object RowConfig {
    /**
     * A plain var, not Compose state, so a change is not observed by itself; readers see the new
     * value only when they next run.
     */
    @JvmField
    var truncateRows: Boolean = true
}
