package app.audiobook.ui;
// ComposableContent kinds 0 (showCategory's restart) and 1 (SheetContent.show), moved here unchanged
// from ComposableContent.java: this file stays out of the build (see the README).

import app.navigation.AppNavigator;
import app.ui2.SheetContent;
import app.ui2.SheetState;

import composition.ComposeComposer;
import composition.ComposerHelpers;

import functions.Continuation2;
import functions.Function2;
import functions.SheetContentFunction;

import java.util.List;
import java.util.Map;

import lambdas.Settings2;

import layout.LayoutModifier;

import modifiers.ComposeModifier;

import playback.PlaybackState;

import runtime.Unit;

import theme.TabColors;
import theme.TabTextStyle;

/**
 * Deferred call to one of two screens. The constructor chosen sets kind: 0 runs showCategory and 1
 * runs SheetContent.show.
 */
public final class ComposableContent implements Function2 {
    public final int kind;
    public final Object styleConfig;
    public final boolean enabled;
    public final Object text;
    public final Object items;
    public final Object colors;
    public final Object shape;
    public final Object onClick;
    public final Object onLongClick;
    public final Object textStyles;
    public final Object typography;
    public final Object fontFamily;
    public final Object label;
    public final Object modifier;
    /**
     * width and height hold the caller's changed bit masks, not sizes.
     */
    public final int width;
    public final int height;

    public ComposableContent(ComposeModifier styleConfig, boolean enabled, String text, List items, Map colors, Map shape, Continuation2 onClick, Continuation2 onLongClick, Map textStyles, TabTextStyle typography, TabColors fontFamily, String label, AppNavigator modifier, int width, int height) {
        this.kind = 0;
        this.styleConfig = styleConfig;
        this.enabled = enabled;
        this.text = text;
        this.items = items;
        this.colors = colors;
        this.shape = shape;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.textStyles = textStyles;
        this.typography = typography;
        this.fontFamily = fontFamily;
        this.label = label;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
    }

    /**
     * In this form the fields hold sheet slots and state under unrelated names. invoke casts them
     * back in constructor order.
     */
    public ComposableContent(Function2 styleConfig, Function2 text, SheetContentFunction label, Function2 items, Function2 colors, Function2 shape, Function2 textStyles, boolean enabled, SheetState onClick, PlaybackState onLongClick, Settings2 typography, Function2 fontFamily, LayoutModifier modifier, int width, int height) {
        this.kind = 1;
        this.styleConfig = styleConfig;
        this.text = text;
        this.label = label;
        this.items = items;
        this.colors = colors;
        this.shape = shape;
        this.textStyles = textStyles;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.typography = typography;
        this.fontFamily = fontFamily;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        switch (i2) {
            case 0: {
                final ComposeModifier composeModifier = (ComposeModifier) this.styleConfig;
                final String text = (String) this.text;
                final List items = (List) this.items;
                final Map colors = (Map) this.colors;
                final Map shape = (Map) this.shape;
                final Continuation2 onClick = (Continuation2) this.onClick;
                final Continuation2 onLongClick = (Continuation2) this.onLongClick;
                final Map textStyles = (Map) this.textStyles;
                final TabTextStyle typography = (TabTextStyle) this.typography;
                final TabColors fontFamily = (TabColors) this.fontFamily;
                final String label = (String) this.label;
                final AppNavigator modifier = (AppNavigator) this.modifier;
                ComposeComposer composer = (ComposeComposer) obj;
                // Setting bit 1 forces the retried call to recompose, not skip.
                int changedFlags = ComposerHelpers.updateChangedFlags(this.width | 0x1);
                int changedFlags2 = ComposerHelpers.updateChangedFlags(this.height);
                BookScreens.showCategory(composeModifier, this.enabled, text, items, colors, shape, onClick, onLongClick, textStyles, typography, fontFamily, label, modifier, composer, changedFlags, changedFlags2);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 is treated as the sheet form.
            default:
                SheetContent.show((Function2) this.styleConfig, (Function2) this.text, (SheetContentFunction) this.label, (Function2) this.items, (Function2) this.colors, (Function2) this.shape, (Function2) this.textStyles, this.enabled, (SheetState) this.onClick, (PlaybackState) this.onLongClick, (Settings2) this.typography, (Function2) this.fontFamily, (LayoutModifier) this.modifier, (ComposeComposer) obj, ComposerHelpers.updateChangedFlags(this.width | 0x1), ComposerHelpers.updateChangedFlags(this.height));
                return Unit.INSTANCE;
        }
    }
}
