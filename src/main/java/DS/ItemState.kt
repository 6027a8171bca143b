package DS

import app.ui.ScreenRenderer

/** The app's state as ActionHandler reads it: kind 11 (Android Auto's tree) takes its renderer's mode, the premium state. */
class ItemState(@JvmField val renderer: ScreenRenderer)
