package app.ui4;

import app.billing.reflect.PerfLog;

import app.network.AppHelpers;

import app.provider.AppResources;

import app.player.session.e_2;
import app.player.session.l_2;

import km.Unit;

import app.ui2.m9_2;
import app.ui2.w2_2;

import q1.Composer;

import t3.v_2;

import zm.Function2;

/**
 * Shows the formatted name as text, or the user icon when the name is empty or showText is false.
 */
public final class UserIconContent implements Function2 {
    public final String name;
    public final boolean showText;
    public final long textColor;

    public UserIconContent(long textColor, String name, boolean showText) {
        this.name = name;
        this.showText = showText;
        this.textColor = textColor;
    }

    @Override // zm.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Skips the whole group when nothing has changed.
        if (composer.Q(changed & 1, (changed & 3) != 2)) {
            String str = this.name;
            if (str.length() <= 0 || !this.showText) {
                // Each branch opens and closes its own group keyed by a distinct constant, so
                // switching branches replaces the content instead of reusing it.
                composer.Z(1762542420);
                w2_2.a(l_2.b((e_2) AppResources.userIcon.getValue(), composer, 0), "User Icon", null, 0L, composer, 56, 12);
                composer.q(false);
            } else {
                composer.Z(1762300868);
                m9_2.b(PerfLog.formatName(str), null, 0L, this.textColor, null, v_2.u, null, 0L, null, AppHelpers.textUnitOf(1.0F, 4294967296L), 0, false, 0, 0, null, composer, 1572864, 0, 260014);
                composer.q(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
