/*
 * Two-argument callback that takes a composer and an Integer and re-renders one of two book detail
 * sections. It passes the captured view model, navigator, map, shared-transition scope and
 * animated-visibility scope. Kind 0 renders AlsoWrittenBySection and any other kind renders
 * AlsoReadBySection.
 */
package app.actions;

import app.book.ui.BookDetailsViewModel;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;

import java.util.Map;

import kotlin.Unit;

import app.navigation.AppNavigator;

import androidx.compose.runtime.Composer;
import runtime.ComposerHelpers;

import kotlin.jvm.functions.Function2;

public final class MapCallback implements Function2 {
    public final int kind;
    public final BookDetailsViewModel owner;
    public final AppNavigator controller;
    public final Map map;
    public final SharedTransitionScope state;
    public final AnimatedVisibilityScope callback;
    public final int flags;

    /**
     * Argument order differs from field order: flags comes before kind, which is the last
     * parameter.
     */
    public MapCallback(BookDetailsViewModel bookDetailsViewModel, AppNavigator appNavigator, Map map, SharedTransitionScope sharedTransitionScope, AnimatedVisibilityScope animatedVisibilityScope, int i, int i2) {
        this.kind = i2;
        this.owner = bookDetailsViewModel;
        this.controller = appNavigator;
        this.map = map;
        this.state = sharedTransitionScope;
        this.callback = animatedVisibilityScope;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The cast of the second argument rejects a non-Integer, and its value is
                // otherwise unused.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored flags, with the lowest bit set, go through updateChangedFlags. For
                // flags 0, the mask passed on is derived from 1.
                int changedFlags = ComposerHelpers.updateChangedFlags(this.flags | 1);
                BookDetailScreenKt.AlsoWrittenBySection(this.owner, this.controller, this.map, this.state, this.callback, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = ComposerHelpers.updateChangedFlags(this.flags | 1);
                BookDetailScreenKt.AlsoReadBySection(this.owner, this.controller, this.map, this.state, this.callback, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
