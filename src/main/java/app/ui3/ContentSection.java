/*
 * Composable callback that lays out three items, with their click handlers and two enable flags,
 * inside a modified container passed to y_2.d. On each pass it builds a ButtonGroupContent, stores
 * it in the composer with k0 and reuses it on later passes until a compared input changes.
 */
package app.ui3;

import e2.o_2;
import e2.r_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui2.f0_2;
import app.ui2.y_2;

import o0.l_2;

import q0.t1_2;

import q1.m_2;
import q1.q_2;

public final class ContentSection implements Function2 {

    public final l_2 startItem;
    public final l_2 centerItem;
    public final l_2 endItem;
    public final Function0 onStartClick;
    public final Function0 onCenterClick;
    public final Function0 onEndClick;
    public final boolean startEnabled;
    public final boolean centerEnabled;

    public ContentSection(l_2 startItem, l_2 centerItem, l_2 endItem, Function0 onStartClick, Function0 onCenterClick, Function0 onEndClick, boolean startEnabled, boolean centerEnabled) {
        this.onStartClick = onStartClick;
        this.startEnabled = startEnabled;
        this.centerEnabled = centerEnabled;
        this.onCenterClick = onCenterClick;
        this.onEndClick = onEndClick;
        this.startItem = startItem;
        this.centerItem = centerItem;
        this.endItem = endItem;
    }

    @Override
    public Object invoke(Object payload, Object payload2) {
        q_2 composer = (q_2) payload;
        int changedState = (Integer) payload2;
        if (composer.Q(changedState & 1, (changedState & 3) != 2)) {
            r_2 padding = q0.b_2.z(t1_2.e(o_2.b, f0_2.j), 8);
            // The non-short-circuit | runs every composer.g and composer.h call on each pass, so
            // all five inputs are compared even once one has changed.
            boolean changed = composer.g(onStartClick) | composer.h(startEnabled) | composer.h(centerEnabled) | composer.g(onCenterClick) | composer.g(onEndClick);
            Object rememberedValue = composer.N();
            // A new ButtonGroupContent is built on the first pass, when N returns m_2.a, or after
            // any change. Otherwise the one returned by N is cast to zm.k and reused.
            if (changed || rememberedValue == m_2.a) {
                ButtonGroupContent helpers = new ButtonGroupContent(startItem, centerItem, endItem, onStartClick, onCenterClick, onEndClick, startEnabled, centerEnabled);
                composer.k0(helpers);
                rememberedValue = helpers;
            }
            y_2.d(padding, 0.0F, null, (zm.k) rememberedValue, composer, 6);
        } else {
            composer.T();
        }
        return Unit.INSTANCE;
    }
}
