package app.premium;

import app.compose.bridge.LambdaAdapter;

import app.compose.lambda.ComposableLambdas;

import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposerConstants;
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.compose.runtime.ComposerHelpers;
*/
import androidx.compose.runtime.CompositionLocal;

import app.compose.shape.CornerShapes;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.foundation.interaction.MutableInteractionSource;
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.dialog.DialogState;

import app.dictionary.ui.WordDetailsKt;
*/

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.graphics.Shape;
*/

import androidx.compose.material3.ColorScheme;
import app.ui2.AppColorValues;
import app.ui2.AppColorsProvider;
import app.ui2.DialogColors;
import app.ui2.DialogDefaults;
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.ui2.DialogHost;
import app.ui2.DialogProperties;
*/
import app.ui2.DialogShapes;
import app.ui2.ToggleButtons;

import app.ui3.PlayPauseButton;

/**
 * One Function2 class for four composable bodies. kind is fixed by whichever constructor ran, and
 * first, second and action hold different types per kind. The casts in invoke rely on that
 * pairing, so a new constructor must keep them in step.
 */
public final class ScreenLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final int kind;
    public final boolean enabled;
    public final boolean selected;
    public final Object action;

    /**
     * Fills kind 0, the action button. The trailing int is ignored.
     */
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    public ScreenLambda(ComposeModifier modifier, String label, boolean enabled, boolean selected, Function0 action, int i) {
        this.kind = 0;
        this.first = modifier;
        this.second = label;
        this.enabled = enabled;
        this.selected = selected;
        this.action = action;
    }
*/

    /**
     * Fills kind 2, the definition content. The title goes in second and the body in first, the
     * reverse of kind 0.
     */
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    public ScreenLambda(String title, boolean enabled, boolean selected, String body, Function0 action, int i) {
        this.kind = 2;
        this.second = title;
        this.enabled = enabled;
        this.selected = selected;
        this.first = body;
        this.action = action;
    }

    public ScreenLambda(boolean enabled, boolean selected, DialogState dialog, DialogProperties properties, Shape shape) {
        this.kind = 1;
        this.enabled = enabled;
        this.selected = selected;
        this.first = dialog;
        this.second = properties;
        this.action = shape;
    }

*/
    public ScreenLambda(boolean enabled, boolean selected, Function0 action, Modifier modifier, MutableInteractionSource interactionSource) {
        this.kind = 3;
        this.enabled = enabled;
        this.selected = selected;
        this.action = action;
        this.first = modifier;
        this.second = interactionSource;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Object unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        Object action = this.action;
        switch (kind) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            case 0: {
                Composer composer = (Composer) o;
                // Passes fresh changed flags of 1 instead of the incoming bits, so the callee
                // always recomposes.
                PremiumScreens.ActionButton((ComposeModifier) first, (String) second, this.enabled, this.selected, (Function0) action, composer,
                        ComposerHelpers.changedFlags(1));
                break;
            }
            case 1: {
                Composer composer = (Composer) o;
                int changed = (Integer) o1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    DialogHost.INSTANCE.show(
                        this.enabled,
                        this.selected,
                        (DialogState) first,
                        (DialogProperties) second,
                        (Shape) action,
                        composer,
                        114822144);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                Composer composer = (Composer) o;
                WordDetailsKt.DefinitionContent(
                    (String) second,
                    this.enabled,
                    this.selected,
                    (String) first,
                    (Function0) action,
                    composer,
                    ComposerHelpers.changedFlags(1));
                break;
            }
*/
            default: {
                Function0 onClick = (Function0) action;
                Modifier modifier = (Modifier) first;
                MutableInteractionSource interactionSource = (MutableInteractionSource) second;
                Composer composer = (Composer) o;
                int changed = (Integer) o1;
                if (q1.r_2.Q(composer, changed & 1, (changed & 3) != 2)) {
                    float elevation = DialogDefaults.Elevation;
                    DialogColors defaults = DialogDefaults.colors(composer);
                    CompositionLocal colorsLocal = AppColorsProvider.local;
                    long container = AppColorValues.primary((ColorScheme) composer.consume(colorsLocal));
                    long content = AppColorValues.onPrimary((ColorScheme) composer.consume(colorsLocal));
                    long header = AppColorValues.primary((ColorScheme) composer.consume(colorsLocal));
                    long footer = AppColorValues.onPrimary((ColorScheme) composer.consume(colorsLocal));
                    long borderColor = defaults.borderColor;
                    long scrimColor = defaults.scrimColor;
                    // 16L marks an unspecified color, which falls back to the default
                    long containerColor = container == 16L ? defaults.defaultContainer : container;
                    long contentColor = content == 16L ? defaults.defaultContent : content;
                    long headerColor = header == 16L ? defaults.defaultHeader : header;
                    long footerColor = footer != 16L ? footer : defaults.defaultFooter;
                    DialogColors colors = new DialogColors(
                        containerColor,
                        contentColor,
                        borderColor,
                        scrimColor,
                        headerColor,
                        footerColor);
                    boolean enabled = this.enabled;
                    // The toggle takes a disabled flag, so enabled is inverted here.
                    boolean disabled = !enabled;
                    Shape outerShape = CornerShapes.rounded(28);
                    Shape innerShape = CornerShapes.rounded(24);
                    // The outer 28 shape is used for both the first and third slots, with the 24
                    // shape between them.
                    DialogShapes shapes = new DialogShapes(outerShape, innerShape, outerShape);
                    boolean actionChanged = composer.changed(onClick);
                    Object slot = composer.rememberedValue();
                    // The click wrapper is remembered in the composer slot and rebuilt only when
                    // onClick changes. This keeps the toggle from seeing a new callback on every
                    // recomposition.
                    if (actionChanged || slot == ComposerConstants.Empty) {
                        slot = new LambdaAdapter(12, onClick);
                        composer.updateRememberedValue(slot);
                    }
                    Function1 onCheckedChange = (Function1) slot;
                    boolean selected = this.selected;
                    ToggleButtons.toggleButton(selected, onCheckedChange, shapes, modifier, disabled, colors, interactionSource,
                            ComposableLambdas.lambda(-1187029892, new PlayPauseButton(enabled, selected), composer), composer, 14155776, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return unit;
    }
}
