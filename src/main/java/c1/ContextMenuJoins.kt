package c1

// Foundation's text context menu under the R8 name that the selection chip's tap (app.ui2.DispatchingLambda
// kind 3) reads: the menu session that an item's click closes.
typealias g_2 = androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
