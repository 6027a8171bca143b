package rp

/** kotlin.text's CharSequence.trim() under its shrunk name. */
fun CharSequence.M0(): CharSequence = trim()

/** kotlin.text's CharSequence.isBlank() under its shrunk name. */
fun CharSequence.p0(): Boolean = isBlank()
