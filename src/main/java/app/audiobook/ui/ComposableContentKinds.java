/*
 * Kind 1 of ComposableContent shows a player sheet. The constructor records fifteen
 * SheetContent.show arguments and sets the kind, and invoke's default branch passes them, with the
 * caller's composer, on to show. A value stored under the wrong type fails only at its cast, as a
 * ClassCastException when the sheet is composed, so any new argument must be added in both places
 * at the same position.
 */
package app.audiobook.ui;

// ComposableContent kind 1 (SheetContent.show), moved here unchanged from ComposableContent.java:
// its constructor and its branch of invoke; this file stays out of the build (see the README).

import app.ui2.SheetContent;
import app.ui2.SheetState;
import composition.ComposeComposer;
import composition.ComposerHelpers;
import functions.Function2;
import functions.SheetContentFunction;
import lambdas.Settings2;
import layout.LayoutModifier;
import playback.PlaybackState;
import runtime.Unit;

// public final class ComposableContent implements Function2 { ...
    /**
     * In this form the fields hold sheet slots and state under unrelated names. invoke casts them
     * back in constructor order.
     */
    public ComposableContent(Function2 styleConfig, Function2 text, SheetContentFunction label, Function2 items, Function2 colors, Function2 shape, Function2 textStyles, boolean enabled, SheetState onClick, PlaybackState onLongClick, Settings2 typography, Function2 fontFamily, LayoutModifier modifier, int width, int height) {
        // invoke switches on kind; 1 is not 0, so it reaches the default sheet branch.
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
        // width and height hold show's two change masks, not sizes.
        this.width = width;
        this.height = height;
    }

    // public final Object invoke(Object obj, Object obj2) { ... switch (i2) { ...
            // Any kind other than 0 is treated as the sheet form.
            default:
                /**
                 * OR-ing 1 into the first mask sets the bit Compose uses to force recomposition,
                 * so a stored 0 goes in as updateChangedFlags(1).
                 */
                SheetContent.show((Function2) this.styleConfig, (Function2) this.text, (SheetContentFunction) this.label, (Function2) this.items, (Function2) this.colors, (Function2) this.shape, (Function2) this.textStyles, this.enabled, (SheetState) this.onClick, (PlaybackState) this.onLongClick, (Settings2) this.typography, (Function2) this.fontFamily, (LayoutModifier) this.modifier, (ComposeComposer) obj, ComposerHelpers.updateChangedFlags(this.width | 0x1), ComposerHelpers.updateChangedFlags(this.height));
                return Unit.INSTANCE;
