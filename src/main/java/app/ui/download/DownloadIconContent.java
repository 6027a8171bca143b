/*
 * Draws download-related icons from a kind and one float value. Kind 0 shows the premium mark
 * sized by value, and kind 1 hands off to a private overload that centers a rounded card holding
 * ReviewScreensKt.cardContent. Any other kind treats value as download progress and picks the
 * progress ring with a stop icon, the download icon or the done icon. Each branch uses the same
 * composer.Q skip test, calling composer.T() when it returns false.
 */
package app.ui.download;

import app.provider.AppResources;

import app.reviews.ui.ReviewScreensKt;

import c3.b1_2;

import e2.j_2;
import e2.o_2;
import e2.r_2;

import e3.f_2;
import e3.g_2;

import app.player.session.e_2;
import app.player.session.l_2;

import app.premium.ui.p_2;

import km.e0_2;

import app.ui2.d6_2;
import app.ui2.la_2;
import app.ui2.q1_2;
import app.ui2.q2_2;
import app.ui2.r1_2;
import app.ui2.w2_2;
import app.ui2.z8_2;

import q0.c0_2;
import q0.m_2;
import q0.t1_2;

import q1.k1_2;
import q1.q_2;

import zm.n_2;

/**
 * The meaning of value depends on kind: a size for kinds 0 and 1, a progress figure for the rest.
 */
public final class DownloadIconContent implements n_2 {
    public final int kind;
    public final float value;

    public DownloadIconContent(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        e0_2 unit = e0_2.a;
        switch (this.kind) {
            case 0: {
                q_2 composer = (q_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Size value from t1_2.m on the base modifier, then q0.b_2.k with 1.0f.
                    r_2 modifier = q0.b_2.k(t1_2.m(o_2.b, this.value), 1.0f);
                    p_2.c(l_2.b((e_2) AppResources.premiumIconMark.getValue(), composer, 0), "Acme premium icon mark", modifier, null, null, 0.0f, null, composer, 56, 120);
                } else {
                    composer.T();
                }
                break;
            }
            case 1:
                // Casts the arguments and returns the private overload's result, skipping the
                // shared return below.
                return this.invoke((q_2) composerObj, ((Integer) changedObj).intValue());
            default: {
                q_2 composer = (q_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    float progress = this.value;
                    o_2 modifierCompanion = o_2.b;
                    // In progress: a progress ring with a stop icon on top
                    if (1.0f <= progress && progress <= 99.0f) {
                        composer.Z(1383292621);
                        float iconSize = q2_2.a;
                        r_2 ringModifier = t1_2.h(modifierCompanion, iconSize);
                        // The progress lambda is rebuilt only when composer.d reports a changed
                        // progress or nothing is stored yet, then saved with k0 so later runs
                        // reuse it.
                        boolean progressChanged = composer.d(progress);
                        Object progressLambda = composer.N();
                        if (progressChanged || progressLambda == q1.m_2.a) {
                            progressLambda = new d6_2(3, progress);
                            composer.k0(progressLambda);
                        }
                        la_2.a((zm.a_2) progressLambda, ringModifier, 0L, 0L, null, null, 0.0f, null, 0.0f, 0.0f, composer, 0);
                        // The stop icon is two thirds of the ring size; a q2_2.a of 24 would give
                        // 16.
                        r_2 stopModifier = t1_2.h(modifierCompanion, 2 * iconSize / 3);
                        w2_2.a(l_2.b((e_2) AppResources.stopIcon.getValue(), composer, 0), "Stop", stopModifier, 0L, composer, 56, 8);
                        composer.q(false);
                    } else if (progress == 0.0f) {
                        composer.Z(1383770455);
                        r_2 iconModifier = t1_2.h(modifierCompanion, q2_2.a);
                        w2_2.a(l_2.b((e_2) AppResources.downloadIcon.getValue(), composer, 0), "Downloading Icon", iconModifier, 0L, composer, 56, 8);
                        composer.q(false);
                    } else {
                        // Values above 99 and below 100, negatives and NaN fail every test and
                        // draw nothing, though the group opened by Z is still closed by q(false).
                        if (progress >= 100.0f) {
                            composer.Z(1384069884);
                            r_2 iconModifier = t1_2.h(modifierCompanion, q2_2.a);
                            w2_2.a(l_2.b((e_2) AppResources.downloadDoneIcon.getValue(), composer, 0), "Downloading Icon", iconModifier, 0L, composer, 56, 8);
                        } else {
                            composer.Z(1381246435);
                        }
                        composer.q(false);
                    }
                } else {
                    composer.T();
                }
                break;
            }
        }
        return unit;
    }

    /**
     * Emits one filling layout node with measure policy m_2.d(e2.c_2.a, false), then a card inside
     * it, and closes the node with q(true).
     */
    private Object invoke(q_2 composer, int changed) {
        if (composer.Q(changed & 1, (changed & 3) != 2)) {
            c0_2 fillModifier = t1_2.c;
            b1_2 measurePolicy = m_2.d(e2.c_2.a, false);
            int keyHash = Long.hashCode(composer.T);
            k1_2 locals = composer.m();
            r_2 materialized = e2.a_2.c(fillModifier, composer);
            g_2.j.getClass();
            e3.e_2 nodeFactory = f_2.b;
            composer.d0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.n0();
            }
            q1.r_2.D(measurePolicy, composer, f_2.f);
            q1.r_2.D(locals, composer, f_2.e);
            q1.r_2.v(composer, keyHash, f_2.g);
            q1.r_2.z(composer, f_2.h);
            q1.r_2.D(materialized, composer, f_2.d);
            // Fills width and sets size value through t1_2.d, then aligns the card with e2.c_2.d
            // inside the parent.
            r_2 sizedModifier = t1_2.d(t1_2.c(o_2.b, 1.0f), this.value);
            j_2 alignment = e2.c_2.d;
            r_2 alignedModifier = q0.p_2.b.e(sizedModifier, alignment);
            long containerColor = ((q1_2) composer.k(r1_2.a)).a;
            y0.f_2 shapes = y0.g_2.a;
            // All four corners use the same y0.b_2(40), and the container color comes from the
            // current r1_2.a value's a field.
            y0.b_2 cornerSize = new y0.b_2(40);
            shapes.getClass();
            z8_2.a(alignedModifier, new y0.f_2(cornerSize, cornerSize, cornerSize, cornerSize), containerColor, 0L, 0.0f, 0.0f, null, ReviewScreensKt.cardContent, composer, 12582912, 120);
            composer.q(true);
        } else {
            composer.T();
        }
        return e0_2.a;
    }
}
