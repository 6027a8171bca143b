package widgets

/**
 * The dictionary list's upsell footer (SectionListContent's name): the first commit's
 * app/compose/bridge/ScreenContent kind 1, built by its (unlocked, onClick) constructor: for a
 * user without premium, the dictionary's upgrade banner between two spacers.
 */
typealias UpsellFooter = app.compose.bridge.ScreenContent
