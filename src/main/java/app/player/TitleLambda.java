/*
 * Four composable bodies that show the captured content in a dialog sized by one float. Modes 0
 * and 2 call DialogCompose.show, while mode 1 and any other mode call showTitled. Modes 0 and 1
 * use PlayerScreenKt's LabelStyle and CaptionStyle; mode 2 and the default take their style from
 * BookDetailScreenKt singletons. Every branch first checks the change flags and skips the group
 * when the check fails, then builds the same modifier and padding from size.
 */
package app.player;

import app.actions.BookDetailScreenKt;

import app.ui2.DialogCompose;
import app.ui2.SpacingHelper;

import e2.ComposeModifier;
import e2.ModifierCompanion;

import km.Unit;

import q0.ComposeLocalProvider;
import q0.PaddingValues;

import q1.Composer;

import y1.Settings2;

import zm.Function0;
import zm.Function2;

public final class TitleLambda implements Function2 {

    public final float size;

    public final Function0 content;

    /**
     * Selects the branch. Any value other than 0, 1 or 2 reaches the default branch.
     */
    public final int mode;

    public TitleLambda(float size, int mode, Function0 content) {

        this.mode = mode;

        this.size = size;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {

        switch (mode) {

            case 0 -> {

                Composer composer = (Composer) o1;

                int changedFlags = (Integer) o2;

                // The second argument is false only when the low two bits are exactly 2, as with
                // changedFlags 2; in that case the else branch skips the group.
                if(composer.shouldExecute((changedFlags & 1), ((changedFlags & 3) != 2))) {

                    // size sets the modifier's first dimension, and NaN, the unspecified value,
                    // leaves the second one open.
                    ComposeModifier modifier = ComposeLocalProvider.sizeModifier(ModifierCompanion.Companion, size, Float.NaN);

                    // Padding is derived from the same size, so changing size changes both the
                    // bounds and the padding.
                    PaddingValues paddingValues = SpacingHelper.padding(size);

                    DialogCompose.show(content, modifier, false, null, null, null, null, paddingValues, PlayerScreenKt.LabelStyle, composer, 805306368, 380);

                } else {

                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 1 -> {

                Composer composer = (Composer) o1;

                int changedFlags = (Integer) o2;

                if(composer.shouldExecute((changedFlags & 1), ((changedFlags & 3) != 2))) {

                    ComposeModifier modifier = ComposeLocalProvider.sizeModifier(ModifierCompanion.Companion, size, Float.NaN);

                    PaddingValues paddingValues = SpacingHelper.padding(size);

                    DialogCompose.showTitled(content, modifier, false, null, null, paddingValues, PlayerScreenKt.CaptionStyle, composer, 805306368, 380);

                } else {

                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 2 -> {

                Composer composer = (Composer) o1;

                int changedFlags = (Integer) o2;

                if (composer.shouldExecute((changedFlags & 1), ((changedFlags & 3) != 2))) {

                    ComposeModifier modifier = ComposeLocalProvider.sizeModifier(ModifierCompanion.Companion, size, Float.NaN);

                    PaddingValues paddingValues = SpacingHelper.padding(size);

                    // Mode 2 takes its style from BookDetailScreenKt's first singleton instead of
                    // LabelStyle.
                    Settings2 style = BookDetailScreenKt.lambdaSingleton01;

                    DialogCompose.show(content, modifier, false, null, null, null, null, paddingValues, style, composer, 805306368, 380);
                } else {

                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            default -> {

                Composer composer = (Composer) o1;

                int changedFlags = (Integer) o2;

                if (composer.shouldExecute((changedFlags & 1), ((changedFlags & 3) != 2))) {

                    ComposeModifier modifier = ComposeLocalProvider.sizeModifier(ModifierCompanion.Companion, size, Float.NaN);

                    PaddingValues paddingValues = SpacingHelper.padding(size);

                    // The default branch takes its style from BookDetailScreenKt's second
                    // singleton instead of CaptionStyle.
                    Settings2 style = BookDetailScreenKt.lambdaSingleton02;

                    DialogCompose.showTitled(content, modifier, false, null, null, paddingValues, style, composer, 805306368, 380);

                } else {

                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
