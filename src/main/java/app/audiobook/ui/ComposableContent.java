/*
 * Stores every argument for a BookScreens.showCategory call so the call can run later, when
 * Compose invokes this with a Composer. The constructor packs fifteen values into loosely typed
 * fields, and invoke casts them back in the same order. Field names follow slot position, not
 * content: colors holds the book-state map, shape holds the static-data map, textStyles holds the
 * cover URL map and modifier holds the navigator. The constructor and the case 0 casts therefore
 * have to change together.
 */
package app.audiobook.ui;

import app.navigation.AppNavigator;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import q1.r_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Deferred call to one of two screens. The constructor chosen sets kind: 0 runs showCategory and 1
 * runs SheetContent.show (kind 1 is in ComposableContentKinds.java, out of the build). BookScreens'
 * `ComposableContent(kind, byte)` is unnamed.ScreenLambda (app/audiobook/ui/HomeScreenJoins.kt).
 */
public final class ComposableContent implements Function2 {
    /**
     * Chooses the branch in invoke; the constructor shown here always sets it to 0.
     */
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
     * This is a changed-flag word for showCategory, not a size; invoke ORs bit 0 into it before
     * passing it on.
     */
    public final int width;
    /**
     * Second changed-flag word; unlike width, it is passed to updateChangedFlags without extra
     * bits.
     */
    public final int height;

    public ComposableContent(Modifier styleConfig, boolean enabled, String text, List items, Map bookStates, Map bookStaticDataMapping, Function1 onClick, Function1 onLongClick, Map librivoxCoverJpgUrlMapping, SharedTransitionScope sharedTransitionScope, AnimatedVisibilityScope animatedVisibilityScope, String label, AppNavigator navigator, int width, int height) {
        this.kind = 0;
        this.styleConfig = styleConfig;
        this.enabled = enabled;
        this.text = text;
        this.items = items;
        this.colors = bookStates;
        this.shape = bookStaticDataMapping;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.textStyles = librivoxCoverJpgUrlMapping;
        this.typography = sharedTransitionScope;
        this.fontFamily = animatedVisibilityScope;
        this.label = label;
        this.modifier = navigator;
        this.width = width;
        this.height = height;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only kind picks the branch; the second argument obj2 is never read.
        int i2 = this.kind;
        switch (i2) {
            case 0: {
                // Each cast must match the type stored in the matching constructor slot, or it
                // fails with ClassCastException when Compose invokes this.
                final Modifier composeModifier = (Modifier) this.styleConfig;
                final String text = (String) this.text;
                final List items = (List) this.items;
                final Map bookStates = (Map) this.colors;
                final Map bookStaticDataMapping = (Map) this.shape;
                final Function1 onClick = (Function1) this.onClick;
                final Function1 onLongClick = (Function1) this.onLongClick;
                final Map librivoxCoverJpgUrlMapping = (Map) this.textStyles;
                final SharedTransitionScope sharedTransitionScope = (SharedTransitionScope) this.typography;
                final AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) this.fontFamily;
                final String label = (String) this.label;
                final AppNavigator navigator = (AppNavigator) this.modifier;
                Composer composer = (Composer) obj;
                // Bit 0 is forced on here only, so a stored width of 6 reaches updateChangedFlags
                // as 7, while height goes through unchanged.
                int changedFlags = r_2.updateChangedFlags(this.width | 0x1);
                int changedFlags2 = r_2.updateChangedFlags(this.height);
                BookScreens.showCategory(composeModifier, this.enabled, text, items, bookStates, bookStaticDataMapping, onClick, onLongClick, librivoxCoverJpgUrlMapping, sharedTransitionScope, animatedVisibilityScope, label, navigator, composer, changedFlags, changedFlags2);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 draws nothing and just returns Unit.
            default:
                return Unit.INSTANCE;
        }
    }
}
