package app.components

import app.theme.FabulyFont

// The names that the font sheet's picker (optionRow's content, BoxWithConstraintsContent) and its
// item (ItemContent, CardContent) call, over the classes that hold them.

/** The picker's centred index (derivedStateOf over the list's layout): the first commit's NearestIndexProvider, kind 0. */
typealias ListStateIndexCalculation = NearestIndexProvider

/** A font's display name (FabulyFont's first field, `name`). */
val FabulyFont.a: String get() = name
