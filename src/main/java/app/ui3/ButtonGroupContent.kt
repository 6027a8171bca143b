/*
 * Builds the content lambda for a three-item Material 3 expressive button group: start, center and
 * end. Each item supplies its inline button and a menu entry for the group's menu. Each button's
 * width animates with its own interaction source.
 */
package app.ui3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ButtonGroupScope
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.ui.Modifier

/**
 * Weights 1, 1.6 and 1 give each side button about 28% of the row and the center about 44%.
 * isCenterEnabled reaches both the center button and its menu item, but isCenterActive reaches
 * only the button.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
internal fun playbackButtonGroupContent(
    startInteractionSource: MutableInteractionSource,
    centerInteractionSource: MutableInteractionSource,
    endInteractionSource: MutableInteractionSource,
    onStartClick: () -> Unit,
    onCenterClick: () -> Unit,
    onEndClick: () -> Unit,
    isCenterActive: Boolean,
    isCenterEnabled: Boolean,
): ButtonGroupScope.() -> Unit = {
    val startModifier = Modifier.animateWidth(startInteractionSource).weight(1f)
    // The center button is wider than the side buttons
    val centerModifier = Modifier.animateWidth(centerInteractionSource).weight(1.6f)
    val endModifier = Modifier.animateWidth(endInteractionSource).weight(1f)

    customItem(
        buttonGroupContent = { StartButton(onStartClick, startModifier, startInteractionSource) },
        menuContent = { StartMenuItem(onStartClick) }
    )
    customItem(
        buttonGroupContent = {
            CenterButton(isCenterActive, isCenterEnabled, onCenterClick, centerModifier, centerInteractionSource)
        },
        menuContent = { CenterMenuItem(onCenterClick, isCenterEnabled) }
    )
    customItem(
        buttonGroupContent = { EndButton(onEndClick, endModifier, endInteractionSource) },
        menuContent = { EndMenuItem(onEndClick) }
    )
}
