package datalayer

/** The data layer under the name the player's view model takes it by. */
typealias BillingViewModel = app.fetch.ReaderViewModel
