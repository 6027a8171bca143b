/*
 * Calls ProgressButton again with the captured view model and navigator each time it is invoked
 * with a composer. The second argument must be a non-null Integer, but its value is not passed on.
 * The flags come from updateChangedFlags(1) instead.
 */
package app.player;

import app.navigation.AppNavigator;

import km.Unit;

import q1.Composer;
import q1.ComposerHelpers;

import zm.Function2;

public final class ComposeLambda implements Function2 {

    public final ReaderViewModel owner;

    public final AppNavigator action;

    public final int mode;

    public ComposeLambda(ReaderViewModel owner, AppNavigator action, int flags, int mode) {

        this.mode = mode;

        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {

        // Both branches make the same call, so mode does not change what is drawn.
        switch (mode) {

            case 0 -> {

                Composer composer = (Composer) o1;

                ((Integer) o2).getClass();

                int changedFlags = ComposerHelpers.updateChangedFlags(1);

                PlayerScreenKt.ProgressButton(owner, action, composer, changedFlags);

                return Unit.INSTANCE;
            }

            default -> {

                Composer composer = (Composer) o1;

                ((Integer) o2).getClass();

                int changedFlags = ComposerHelpers.updateChangedFlags(1);

                PlayerScreenKt.ProgressButton(owner, action, composer, changedFlags);

                return Unit.INSTANCE;
            }
        }
    }

}
