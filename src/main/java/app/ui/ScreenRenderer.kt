package app.ui

import app.flow3.PremiumState

/** What the screens render by: the premium state (NavigationBarViewModel builds it from one; ActionHandler kind 11 reads it as mode). */
class ScreenRenderer(@JvmField val mode: PremiumState)
