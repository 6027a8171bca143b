package app.util

/** The initials shown in a reviewer's avatar: the first letter of each of the name's first two words. */
fun nameInitials(name: String): String =
    name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }
