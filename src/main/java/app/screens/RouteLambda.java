/*
 * Re-invokes one of four composables with the stored modifier and action, chosen by index. Flags
 * come from q1.r_2.G applied to a fixed constant in each branch, and the incoming Integer is only
 * checked for null, so a null second argument throws NullPointerException.
 */
package app.screens;

import app.actions.BookDetailScreenKt;

import app.audiobook.ui.BookScreens;

import e2.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q1.q_2;

import app.compose2.SocialScreenKt;

/** Restart lambda for composables taking a modifier and an action, selected by index. */
public final class RouteLambda implements Function2 {
    public final int index;
    public final r_2 modifier;
    public final Function0 action;

    // The changed flags are not kept; each restart passes fixed flags.
    public RouteLambda(r_2 modifier, Function0 action, int changed, int index) {
        this.index = index;
        this.modifier = modifier;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object param) {
        int index = this.index;
        q_2 c = (q_2) composer;
        ((Integer) param).getClass();
        // Indexes 0, 1 and 2 select the search result, the clickable icon and the action button.
        // Index 3 and above, and negatives, reach BackNavigationBar.
        switch (index) {
            case 0:
                {
                    // Each branch passes its own constant to G: 0b110001 here, 0b110111 for the
                    // icon, and 0b000001 for the last two.
                    int flags = q1.r_2.G(0b110001);
                    SearchResult.show(modifier, this.action, c, flags);
                    break;
                }
            case 1:
                {
                    int flags = q1.r_2.G(0b110111);
                    BookScreens.showClickableIcon(modifier, this.action, c, flags);
                    break;
                }
            case 2:
                {
                    int flags = q1.r_2.G(0b000001);
                    BookDetailScreenKt.ActionButton(modifier, this.action, c, flags);
                    break;
                }
            default:
                {
                    int flags = q1.r_2.G(0b000001);
                    SocialScreenKt.BackNavigationBar(modifier, this.action, c, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
