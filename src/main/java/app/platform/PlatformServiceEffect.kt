package app.platform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import links.LinkOpener

/** The paywall's platform effect is the settings' link opener over the URI handler (f3.n1_2.r). */
typealias PlatformServiceEffect = LinkOpener

/** Composes the opener's part, as the settings sections do (LinkOpener.prepare). */
@Composable
fun LinkOpener.Apply() = prepare(0, currentComposer)
