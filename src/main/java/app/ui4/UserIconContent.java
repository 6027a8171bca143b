/*
 * Chooses between a formatted name and a user icon. If q1.r_2.Q rejects the changed flags, the
 * group is skipped. Otherwise, a non-empty name with showText set goes through PerfLog.formatName
 * to m9_2.b in the stored text color. Every other case passes the userIcon drawable resource,
 * resolved through l_2.b, to w2_2.a with the description "User Icon". Each branch runs inside its
 * own replaceable group with a distinct key.
 */
package app.ui4;

import app.billing.reflect.PerfLog;

import app.network.AppHelpers;

import app.provider.AppResources;

import org.jetbrains.compose.resources.DrawableResource;
import gr.l_2;

import kotlin.Unit;

import app.ui2.m9_2;
import app.ui2.w2_2;

import androidx.compose.runtime.Composer;

import t3.v_2;

import kotlin.jvm.functions.Function2;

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
        if (q1.r_2.Q(composer, changed & 1, (changed & 3) != 2)) {
            String str = this.name;
            // An empty name falls back to the icon even when showText is true, and a false
            // showText always gives the icon.
            if (str.length() <= 0 || !this.showText) {
                // The two branches use different group keys, so Compose keeps their slots apart
                // when the choice flips between recompositions.
                composer.startReplaceableGroup(1762542420);
                w2_2.a(l_2.b((DrawableResource) AppResources.userIcon.getValue(), composer, 0), "User Icon", null, 0L, composer, 56, 12);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1762300868);
                m9_2.b(PerfLog.formatName(str), null, 0L, this.textColor, null, v_2.u, null, 0L, null, AppHelpers.textUnitOf(1.0F, 4294967296L), 0, false, 0, 0, null, composer, 1572864, 0, 260014);
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
