// The padding that app/navigation2's NavGraphContent kind 0 and NavScreenContent hand their screens,
// under the name they give it (it fills the PaddingValues slot of AppUtils.screenContent).
package app.common

typealias SharedScreenState = androidx.compose.foundation.layout.PaddingValues
