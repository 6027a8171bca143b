/*
 * Renders one of several composable bodies chosen by index, each built around the single stored
 * action. The first argument is taken as the composer and the second as an Integer of changed
 * flags. Indexes 2, 3, 5, 6 and 9 hand the action straight to another screen function with flags
 * from q1.r_2.G(1). The remaining indexes, when composer.Q accepts the flags, wrap the action in
 * an ActionWrapper or BannerAction, store it through composer.k0 and reuse it on later calls, then
 * pass it to a button call. Index 0 also lays out the offline message text above a try-again
 * button.
 */
package app.screens;

import DS.ButtonContent;
import DS.account.AccountScreensKt;

import app.actions.BookDetailScreenKt;

import banners.BannerAction;
import banners.BannerView;

import app.ui.contact.ContactFieldsKt;

import e2.o_2;
import e2.r_2;

import e3.e_2;

import java.util.WeakHashMap;

import app.premium.ui.z;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui2.fa_2;
import app.ui2.ga;
import app.ui2.m9_2;
import app.ui2.q1_2;
import app.ui2.r1_2;
import app.ui2.y_2;

import p3.p0_2;

import app.plans.PlansScreenKt;

import app.premium.PremiumScreens;

import q0.e2_2;
import q0.g_2;
import q0.p_2;
import q0.t1_2;
import q0.t_2;

import q1.f_2;
import q1.k1_2;
import q1.m_2;
import q1.q_2;

import y1.h_2;

/** Composable content lambdas that take a single action, selected by index. */
public final class ContentLambda implements Function2 {
    /**
     * Indexes 0 to 11 have their own branches; every other value, negatives included, reaches the
     * default branch.
     */
    public final int index;
    public final Function0 action;

    public ContentLambda(int index, Function0 action) {
        this.index = index;
        this.action = action;
    }

    /**
     * This single-argument form always selects index 0, the offline message with its try-again
     * button.
     */
    public ContentLambda(Function0 action) {
        this.index = 0;
        this.action = action;
    }

    /**
     * changed is accepted but not stored, so only the action and index affect later calls.
     */
    public ContentLambda(Function0 action, int changed, int index) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int index = this.index;
        f_2 empty = m_2.a;
        // Never reassigned, so the conditions ending in "? true : fallback" in branches 1 and 10
        // give the same result as the plain flag test used in the other branches.
        boolean fallback = false;
        Unit unit = Unit.INSTANCE;
        Function0 action = this.action;
        switch (index) {
            case 0:
                {
                    q_2 composer = (q_2) o1;
                    int changed = (Integer) o2;
                    // The second argument is true unless the low two bits of changed are exactly
                    // 2. For example, changed 2 gives false, while 0, 1 and 3 give true. When
                    // composer.Q returns false, the branch calls only composer.T and emits
                    // nothing.
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        float padLg = 20;
                        WeakHashMap insets = e2_2.w;
                        // Top padding is the value read through q0.b_2.j plus 20; if that value is
                        // 24, the top padding is 44. Left and right stay 20 and bottom is 0.
                        float topPadding = q0.b_2.j(p_2.f(composer).l, composer).b() + padLg;
                        o_2 companion = o_2.b;
                        r_2 screenModifier = q0.b_2.D(companion, padLg, topPadding, padLg, 0.0F, 8).e(t1_2.c);
                        t_2 measurePolicy = q0.r_2.a(g_2.c, e2.c_2.y, composer, 0);
                        int keyHash = Long.hashCode(composer.T);
                        k1_2 localMap = composer.m();
                        r_2 materialized = e2.a_2.c(screenModifier, composer);
                        e3.g_2.j.getClass();
                        e_2 factory = e3.f_2.b;
                        composer.d0();
                        // composer.S chooses between passing factory to composer.l and calling
                        // composer.n0. After that, measurePolicy, localMap, keyHash and
                        // materialized each go to a q1.r_2 call with their matching e3.f_2 value,
                        // in this order, before the text is emitted.
                        if (composer.S) {
                            composer.l(factory);
                        } else {
                            composer.n0();
                        }
                        q1.r_2.D(measurePolicy, composer, e3.f_2.f);
                        q1.r_2.D(localMap, composer, e3.f_2.e);
                        q1.r_2.v(composer, keyHash, e3.f_2.g);
                        q1.r_2.z(composer, e3.f_2.h);
                        q1.r_2.D(materialized, composer, e3.f_2.d);
                        p0_2 textStyle = ((fa_2) composer.k(ga.a)).j;
                        // The message text takes its style from the j field of the ga.a value and
                        // its colour argument from the o field of the r1_2.a value; the other
                        // arguments are passed as empty or zero.
                        m9_2.b("Unable to connect to Pagevale.\n\nPagevale requires an internet connection to work. Please make sure your device is online and try again.\n\nWith Pagevale Premium, you can access downloaded titles in 'My books'.",
                                null, ((q1_2) composer.k(r1_2.a)).o, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
                                composer, 0, 0, 131066);
                        q0.b_2.h(t1_2.e(companion, padLg), composer);
                        // A new wrapper is built only when composer.g(action) returns true or
                        // composer.N() returns the m_2.a value. Otherwise the stored object is
                        // reused, so the button receives the same instance across calls.
                        boolean changedAction = composer.g(action);
                        Object onTryAgain = composer.N();
                        if (changedAction || onTryAgain == empty) {
                            // ActionWrapper index 0 only runs the action and returns Unit, so the
                            // try-again button calls the stored action directly.
                            onTryAgain = new ActionWrapper(0, action);
                            composer.k0(onTryAgain);
                        }
                        y_2.b((Function0) onTryAgain, null, false, null, null, null, null, null, SearchResult.buttonContent, composer, 805306368, 510);
                        // Runs only in this executing branch, after composer.d0 earlier in it;
                        // when composer.Q returns false, both are skipped and composer.T runs
                        // instead.
                        composer.q(true);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 1:
                {
                    q_2 composer = (q_2) o1;
                    int changed = (Integer) o2;
                    if (composer.Q(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        r_2 screenModifier = t1_2.n(t1_2.d(o_2.b, 1.0F), 0.0F, 400, 1);
                        y0.f_2 shapes = y0.g_2.a;
                        // A single y0.b_2(16) instance is used for all four corners, so every
                        // corner gets the same value. The action reaches the inner content only
                        // through z(1, action).
                        y0.b_2 corner = new y0.b_2(16);
                        shapes.getClass();
                        y_2.g(screenModifier, new y0.f_2(corner, corner, corner, corner), null, null, h_2.c(-1231028458, new z(1, action), composer), composer,
                                24582, 12);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 2:
                {
                    q_2 composer = (q_2) o1;
                    ((Integer) o2).getClass();
                    // The flags Integer is only checked for null, and a null second argument
                    // throws NullPointerException. The callee always receives q1.r_2.G(1), as in
                    // indexes 3, 5, 6 and 9.
                    PlansScreenKt.showPlansAction(action, composer, q1.r_2.G(1));
                    return unit;
                }
            case 3:
                {
                    q_2 composer = (q_2) o1;
                    ((Integer) o2).getClass();
                    PremiumScreens.showPremiumAction(action, composer, q1.r_2.G(1));
                    return unit;
                }
            case 4:
                {
                    q_2 composer = (q_2) o1;
                    int changed = (Integer) o2;
                    if (composer.Q(1 & changed, (changed & 3) != 2)) {
                        boolean changedAction = composer.g(action);
                        Object onClick = composer.N();
                        if (changedAction || onClick == empty) {
                            // ActionWrapper index 24 runs the action and returns Unit. The wrapper
                            // is rebuilt under the same test as in index 0.
                            onClick = new ActionWrapper(24, action);
                            composer.k0(onClick);
                        }
                        BookDetailScreenKt.ActionButton(null, (Function0) onClick, composer, 0);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 5:
                {
                    q_2 composer = (q_2) o1;
                    ((Integer) o2).getClass();
                    ContactFieldsKt.showContactFields(action, composer, q1.r_2.G(1));
                    return unit;
                }
            case 6:
                {
                    q_2 composer = (q_2) o1;
                    ((Integer) o2).getClass();
                    AccountScreensKt.showAccount(action, composer, q1.r_2.G(1));
                    return unit;
                }
            case 7:
                {
                    q_2 composer = (q_2) o1;
                    int changed = (Integer) o2;
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        boolean changedAction = composer.g(action);
                        Object onClick = composer.N();
                        if (changedAction || onClick == empty) {
                            // Index 29 lies beyond ActionWrapper's numbered cases, so its default
                            // branch runs the action and returns Unit.
                            onClick = new ActionWrapper(29, action);
                            composer.k0(onClick);
                        }
                        y_2.t((Function0) onClick, null, false, null, null, null, h_2.c(-1934028808, new ButtonContent(0), composer), composer,
                                805306368, 510);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 8:
                {
                    q_2 composer = (q_2) o1;
                    int changed = (Integer) o2;
                    if (composer.Q(1 & changed, (changed & 3) != 2)) {
                        boolean changedAction = composer.g(action);
                        Object onClick = composer.N();
                        if (changedAction || onClick == empty) {
                            // BannerAction is given index 0 here, and 5, 6 and 7 in the later
                            // branches. The same build-or-reuse test applies each time.
                            onClick = new BannerAction(0, action);
                            composer.k0(onClick);
                        }
                        BookDetailScreenKt.ActionButton(null, (Function0) onClick, composer, 0);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 9:
                {
                    q_2 composer = (q_2) o1;
                    ((Integer) o2).getClass();
                    BannerView.showBanner(action, composer, q1.r_2.G(1));
                    return unit;
                }
            case 10:
                {
                    q_2 composer = (q_2) o1;
                    int changed = (Integer) o2;
                    if (composer.Q(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        boolean changedAction = composer.g(action);
                        Object onClick = composer.N();
                        if (changedAction || onClick == empty) {
                            onClick = new BannerAction(5, action);
                            composer.k0(onClick);
                        }
                        y_2.t((Function0) onClick, null, false, null, null, null, h_2.c(169853502, new ButtonContent(13), composer), composer,
                                805306368, 510);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 11:
                {
                    q_2 composer = (q_2) o1;
                    int changed = (Integer) o2;
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        // composer.Z with this key runs before the wrapper lookup, and
                        // composer.q(false) runs after the button. Both are skipped when
                        // composer.T runs instead.
                        composer.Z(520793745);
                        boolean changedAction = composer.g(action);
                        Object onClick = composer.N();
                        if (changedAction || onClick == empty) {
                            onClick = new BannerAction(6, action);
                            composer.k0(onClick);
                        }
                        y_2.t((Function0) onClick, null, false, null, null, null, h_2.c(1133628865, new ButtonContent(12), composer), composer,
                                805306368, 510);
                        composer.q(false);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            // Reached by index 12 and above and by negative indexes. It shows the same
            // ActionButton as indexes 4 and 8, with BannerAction index 7 as its click handler.
            default:
                {
                    q_2 composer = (q_2) o1;
                    int changed = (Integer) o2;
                    if (composer.Q(1 & changed, (changed & 3) != 2)) {
                        boolean changedAction = composer.g(action);
                        Object onClick = composer.N();
                        if (changedAction || onClick == empty) {
                            onClick = new BannerAction(7, action);
                            composer.k0(onClick);
                        }
                        BookDetailScreenKt.ActionButton(null, (Function0) onClick, composer, 0);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
        }
    }
}
