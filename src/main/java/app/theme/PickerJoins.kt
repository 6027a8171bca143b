package app.theme

/** The reader's font choices under the name that the font sheet's picker card casts its options to. */
typealias Entry = FontType
