/*
 * An immutable holder that gives the app state its single ReaderViewModel data layer.
 */
package app.viewmodel

import app.data.ReaderViewModel

data class AppState(val dataLayer: ReaderViewModel)
