@file:Suppress("ClassName")

package app.premium.ui

/** The clickable modifier's joins (k0.p_2: `j` is Modifier.clickable) under the name that the account status section calls them by. */
typealias p_2 = k0.p_2
