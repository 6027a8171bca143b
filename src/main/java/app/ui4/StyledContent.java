/*
 * Replays one AppHelpers.ClickableIcon call with the stored color, width, content and modifier on
 * the composer given to invoke. The changed value passed on is always r_2.updateChangedFlags(433),
 * and the second argument of invoke is ignored.
 */
package app.ui4;

import app.network.AppHelpers;

import e2.Modifier;

import km.Unit;

import q1.Composer;
import q1.r_2;

import zm.Function0;
import zm.Function2;

public final class StyledContent implements Function2 {
    public final long color;
    public final Function0 content;
    public final Modifier style;
    public final float width;

    public StyledContent(long color, float width, Function0 content, Modifier modifier, int flags) {
        this.color = color;
        this.width = width;
        this.content = content;
        this.style = modifier;
    }

    @Override // zm.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        AppHelpers.ClickableIcon(this.color, this.width, this.content, this.style, composer, r_2.updateChangedFlags(433));
        return Unit.INSTANCE;
    }
}
