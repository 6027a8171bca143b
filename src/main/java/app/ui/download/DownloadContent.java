/*
 * Turns one stored pair of objects plus a long value into composed UI, with the kind fixed at
 * construction picking the branch in invoke. Kind 0 draws an optional banner with a two-stop
 * gradient and an icon, then a card around stored content. Kinds 1, 2, 4 and the default pass
 * value and both objects to l3_2.c, y1_2.b, z0.a_2.a or TextChip. Kind 3 lays out an optional icon
 * and a text in a row, both tinted with value. Each layout node is opened with d0, created or
 * reused, given its policy, locals, key hash and modifier, then closed with q(true).
 */
package app.ui.download;

import app.provider.AppResources;

import chips.TextChipKt;

import cymeria.models.BookType;

import e2.h_2;
import e2.i_2;
import e2.o_2;
import e2.r_2;
import e2.w_2;

import e3.e_2;
import e3.f_2;

import app.player.session.l_2;

import java.util.Arrays;

import app.events.util.v_2;

import app.measurement.b0_2;

import app.premium.ui.p_2;

import km.e0_2;
import km.k;

import app.graphics.u_2;

import app.ui2.fa_2;
import app.ui2.ga;
import app.ui2.l3_2;
import app.ui2.m9_2;
import app.ui2.q1_2;
import app.ui2.r1_2;
import app.ui2.w2_2;
import app.ui2.y_2;

import app.playback.y1_2;

import p1.i1_2;

import p3.p0_2;

import q0.a1_2;
import q0.g_2;
import q0.j1_2;
import q0.n1_2;
import q0.p1_2;
import q0.t1_2;
import q0.t_2;

import q1.k1_2;
import q1.q_2;

import zm.n_2;

/**
 * first and second are stored as Object and cast back in invoke to the types the chosen branch
 * expects, so the constructor used must match kind or invoke throws ClassCastException.
 */
public final class DownloadContent implements n_2 {
    public final int kind;
    public final long value;
    public final Object first;
    public final Object second;

    /**
     * Kind 1: value, a style and nested content for l3_2.c; the flags argument is not stored.
     */
    public DownloadContent(long value, i1_2 first, n_2 second, int flags) {
        this.kind = 1;
        this.value = value;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 2: value, a text style and nested content for y1_2.b.
     */
    public DownloadContent(long value, p0_2 first, n_2 second) {
        this.kind = 2;
        this.value = value;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes kind as given, the only way to build kinds 0 and 3; kind 0 needs a BookType and a
     * y1.c_2, kind 3 a q2.b_2 (or null) and a String, and any value outside 0 to 4 goes to the
     * default branch, which casts first to String.
     */
    public DownloadContent(Object first, long value, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.value = value;
        this.second = second;
    }

    /**
     * Kind 5 has no case of its own and is handled by the default branch as a text chip.
     */
    public DownloadContent(String first, long value, zm.a_2 second, int flags) {
        this.kind = 5;
        this.first = first;
        this.value = value;
        this.second = second;
    }

    /**
     * Kind 4: an image, a modifier and value for z0.a_2.a.
     */
    public DownloadContent(k1.n_2 first, r_2 second, long value, int flags) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        e0_2 unit = e0_2.a;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                BookType bookType = (BookType) this.first;
                y1.c_2 content = (y1.c_2) this.second;
                q_2 composer = (q_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                // changed & 1 and whether the low two bits differ from 2 go to composer.Q; for
                // changed = 2 the second argument is false, and when Q returns false only
                // composer.T() runs and nothing is emitted.
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Only these two book types get the banner; every type still gets the card
                    // drawn after this if.
                    if (bookType == BookType.ORIGINAL || bookType == BookType.COMING_SOON) {
                        composer.Z(-1827135248);
                        // Two color stops at positions 0.0 and 1.0, the second built from u_2.b
                        // with 0.5f; they feed the inner node's modifier.
                        k[] colorStops = {new k(Float.valueOf(0.0f), new u_2(u_2.g)), new k(Float.valueOf(1.0f), new u_2(u_2.b(0.5f, u_2.b)))};
                        r_2 outerModifier = t1_2.c.e(new w_2(1.0f));
                        q0.c_2 verticalArrangement = g_2.c;
                        h_2 horizontalAlignment = e2.c_2.y;
                        t_2 outerPolicy = q0.r_2.a(verticalArrangement, horizontalAlignment, composer, 0);
                        int outerKeyHash = Long.hashCode(composer.T);
                        k1_2 outerLocals = composer.m();
                        r_2 outerMaterialized = e2.a_2.c(outerModifier, composer);
                        e3.g_2.j.getClass();
                        e_2 nodeFactory = f_2.b;
                        // Node set-up order: d0, then l(nodeFactory) when composer.S is true or n0
                        // otherwise, then measure policy, locals, key hash and modifier; the inner
                        // node repeats the same steps with its own policy and modifier.
                        composer.d0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        e3.d_2 setMeasurePolicy = f_2.f;
                        q1.r_2.D(outerPolicy, composer, setMeasurePolicy);
                        e3.d_2 setLocals = f_2.e;
                        q1.r_2.D(outerLocals, composer, setLocals);
                        e3.d_2 setKeyHash = f_2.g;
                        q1.r_2.v(composer, Integer.valueOf(outerKeyHash), setKeyHash);
                        e3.c_2 keyHashUpdater = f_2.h;
                        q1.r_2.z(composer, keyHashUpdater);
                        e3.d_2 setModifier = f_2.d;
                        q1.r_2.D(outerMaterialized, composer, setModifier);
                        final float weight = 1.0f;
                        if (!(weight > 0.0d)) {
                            r0.a_2.a("invalid weight; must be greater than zero");
                        }
                        q0.b_2.h(new a1_2(1.0f, true), composer);
                        // Padding grows with the width kept in the upper 32 bits
                        j1_2 padding = new j1_2(32, 8, 32, 8);
                        // Only the upper 32 bits of value are compared; for example an upper half
                        // of 300 fails the first test and passes the second, giving padding 12, 6,
                        // 12, 6, while 502 or more keeps the 32, 8, 32, 8 default and a negative
                        // upper half gets the smallest padding.
                        if (((int) (this.value >> 32)) < 144) {
                            padding = new j1_2(4, 2, 4, 2);
                        } else if (((int) (this.value >> 32)) < 356) {
                            padding = new j1_2(12, 6, 12, 6);
                        } else if (((int) (this.value >> 32)) < 502) {
                            padding = new j1_2(24, 8, 24, 8);
                        }
                        o_2 modifierCompanion = o_2.b;
                        // Fills width, sets the size 60 through t1_2.e, applies the gradient from
                        // the color stops through p_2.e and b0_2.i, then adds the chosen padding.
                        r_2 innerModifier = q0.b_2.y(p_2.e(t1_2.e(t1_2.d(modifierCompanion, 1.0f), 60), b0_2.i(Arrays.copyOf(colorStops, 2))), padding);
                        t_2 innerPolicy = q0.r_2.a(verticalArrangement, horizontalAlignment, composer, 0);
                        int innerKeyHash = Long.hashCode(composer.T);
                        k1_2 innerLocals = composer.m();
                        r_2 innerMaterialized = e2.a_2.c(innerModifier, composer);
                        composer.d0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        q1.r_2.D(innerPolicy, composer, setMeasurePolicy);
                        q1.r_2.D(innerLocals, composer, setLocals);
                        // Passes the inner key hash with both key-hash updaters in one call.
                        v_2.p(innerKeyHash, composer, setKeyHash, composer, keyHashUpdater);
                        q1.r_2.D(innerMaterialized, composer, setModifier);
                        if (!(weight > 0.0d)) {
                            r0.a_2.a("invalid weight; must be greater than zero");
                        }
                        q0.b_2.h(new a1_2(1.0f, true), composer);
                        w2_2.a(l_2.b((gr.e_2) AppResources.originalIcon.getValue(), composer, 0), "Acme original icon", modifierCompanion, u_2.d, composer, 3512, 0);
                        // The two q(true) calls close the inner and then the outer node, and
                        // q(false) closes the group opened by Z at the start of this branch.
                        composer.q(true);
                        composer.q(true);
                        composer.q(false);
                    } else {
                        // The non-banner branch still opens and closes its own group so both
                        // branches leave the composer balanced.
                        composer.Z(-1830289653);
                        composer.q(false);
                    }
                    y0.f_2 cardShape = y0.g_2.a(0);
                    m1.a1_2 cardColors = y_2.D((q1_2) composer.k(r1_2.a));
                    // Card with shape y0.g_2.a(0), colors derived from the current r1_2.a value
                    // with container color replaced by u_2.g, and the stored content wrapped in
                    // SettingsContentLambda.
                    y_2.e(null, cardShape, cardColors.a(u_2.g, cardColors.b, cardColors.c, cardColors.d), null, y1.h_2.c(-1573026907, new SettingsContentLambda(content, 0), composer), composer, 196608, 25);
                } else {
                    composer.T();
                }
                break;
            }
            case 1: {
                i1_2 style = (i1_2) this.first;
                n_2 content = (n_2) this.second;
                q_2 composer = (q_2) composerObj;
                ((Integer) changedObj).intValue();
                // The incoming changed value is read and dropped; the fixed G(49) value is passed
                // in its place, so this branch has no skip check.
                l3_2.c(this.value, style, content, composer, q1.r_2.G(49));
                break;
            }
            case 2: {
                p0_2 textStyle = (p0_2) this.first;
                n_2 content = (n_2) this.second;
                q_2 composer = (q_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Same skip test as kind 0; the last argument passes 0 instead of forwarding
                    // changed.
                    y1_2.b(this.value, textStyle, content, composer, 0);
                } else {
                    composer.T();
                }
                break;
            }
            case 3: {
                q2.b_2 icon = (q2.b_2) this.first;
                String text = (String) this.second;
                q_2 composer = (q_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Row with padding 16 from q0.b_2.z, spacing 12 between children and vertical
                    // alignment e2.c_2.w.
                    r_2 rowModifier = q0.b_2.z(o_2.b, 16);
                    i_2 verticalAlignment = e2.c_2.w;
                    p1_2 rowPolicy = n1_2.a(g_2.g(12), verticalAlignment, composer, 54);
                    int keyHash = Long.hashCode(composer.T);
                    k1_2 locals = composer.m();
                    r_2 materialized = e2.a_2.c(rowModifier, composer);
                    e3.g_2.j.getClass();
                    e_2 nodeFactory = f_2.b;
                    composer.d0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    q1.r_2.D(rowPolicy, composer, f_2.f);
                    q1.r_2.D(locals, composer, f_2.e);
                    q1.r_2.v(composer, keyHash, f_2.g);
                    q1.r_2.z(composer, f_2.h);
                    q1.r_2.D(materialized, composer, f_2.d);
                    long color = this.value;
                    // A null icon leaves only the text in the row; both branches open a group with
                    // Z that the q(false) below closes.
                    if (icon != null) {
                        composer.Z(-565306299);
                        // The content description is the icon's string form followed by " icon",
                        // and value is used as the tint for both icon and text.
                        w2_2.a(icon, icon + " icon", null, color, composer, 8, 4);
                    } else {
                        composer.Z(-569610587);
                    }
                    composer.q(false);
                    // Text style is copied from the current ga.a value's k field with t3.v_2.f
                    // changed; q(true) after it closes the row node.
                    m9_2.b(text, null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, p0_2.a(((fa_2) composer.k(ga.a)).k, 0L, 0L, t3.v_2.f, null, 0L, null, 0, 0L, null, null, 16777211), composer, 0, 0, 131066);
                    composer.q(true);
                } else {
                    composer.T();
                }
                break;
            }
            case 4: {
                k1.n_2 image = (k1.n_2) this.first;
                r_2 modifier = (r_2) this.second;
                q_2 composer = (q_2) composerObj;
                ((Integer) changedObj).intValue();
                // Like kind 1, changed is ignored and the fixed G(1) value is passed.
                z0.a_2.a(image, modifier, this.value, composer, q1.r_2.G(1));
                break;
            }
            default: {
                String text = (String) this.first;
                zm.a_2 onClick = (zm.a_2) this.second;
                q_2 composer = (q_2) composerObj;
                ((Integer) changedObj).intValue();
                // Default branch for kind 5 or any unmatched kind: a text chip with value and the
                // click action, passing the fixed G(7) value.
                TextChipKt.TextChip(text, this.value, onClick, composer, q1.r_2.G(7));
                break;
            }
        }
        return unit;
    }
}
