/*
 * Renders the rating prompt in two nested steps. Kind 0 reads the c field of the i7_2 obtained
 * through k(j7_2.a) as the shape, then calls z8_2.a with a padding of 16 and a new RatingContent
 * that has the same callbacks and states but kind 1. That inner instance emits a node holding a
 * heading text and three full-width m1.y_2.p buttons, plus an m1.y_2.t button, separated by
 * q0.b_2.h calls. The three buttons click through StateAction variants 0, 1 and 2, and the last
 * button through DismissAction variant 1 on rateState.
 */
package app.audiobook.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui2.fa_2;
import app.ui2.ga;
import app.ui2.i7_2;
import app.ui2.j7_2;
import app.ui2.m9_2;
import app.ui2.z8_2;

import p3.p0_2;

import q0.n0_2;
import q0.t1_2;

import q1.k1_2;

// Composable body of the rating prompt; kind 0 is the outer surface, any other kind the column inside it.
public final class RatingContent implements Function2 {
    public final int kind;
    public final Function0 onEnjoying;
    public final Function0 onFeedback;
    public final Function0 onRate;
    public final Function0 onDismiss;
    /**
     * These three flags are shared with StateAction and DismissAction: each of the three buttons
     * rewrites all three flags, while the last button clears only rateState.
     */
    public final MutableState enjoyingState;
    public final MutableState feedbackState;
    public final MutableState rateState;

    public RatingContent(Function0 onEnjoying, Function0 onFeedback, Function0 onRate, Function0 onDismiss,
            MutableState enjoyingState, MutableState feedbackState, MutableState rateState, int kind) {
        this.kind = kind;
        this.onEnjoying = onEnjoying;
        this.onFeedback = onFeedback;
        this.onRate = onRate;
        this.onDismiss = onDismiss;
        this.enjoyingState = enjoyingState;
        this.feedbackState = feedbackState;
        this.rateState = rateState;
    }

    @Override
    public final Object invoke(final Object value, final Object value2) {
        switch (this.kind) {
            case 0: {
                final q1.q_2 composeComposer = (q1.q_2)value;
                final int intValue = (Integer)value2;
                if (composeComposer.Q(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final y0.f_2 shape = ((i7_2)composeComposer.k(j7_2.a)).c;
                    // The inner content is a fresh RatingContent with kind 1, passed to y1.h_2.c
                    // with the constant -675199911 and the composer, so all seven captured values
                    // reach the column branch unchanged.
                    z8_2.a(q0.b_2.z(e2.o_2.b, 16), shape, 0L, 0L, 0.0f, 0.0f, null, y1.h_2.c(-675199911, new RatingContent(this.onEnjoying, this.onFeedback, this.onRate, this.onDismiss, this.enjoyingState, this.feedbackState, this.rateState, 1), composeComposer), composeComposer, 12582918, 124);
                }
                else {
                    composeComposer.T();
                }
                return Unit.INSTANCE;
            }
            default: {
                final q1.q_2 composeComposer2 = (q1.q_2)value;
                final int intValue2 = (Integer)value2;
                if (composeComposer2.Q(intValue2 & 0x1, (intValue2 & 0x3) != 0x2)) {
                    final e2.o_2 modifier = e2.o_2.b;
                    final e2.r_2 padding = q0.b_2.z(modifier, 16);
                    final e2.h_2 alignment = e2.c_2.z;
                    final q0.t_2 measurePolicy = q0.r_2.a(q0.g_2.c, alignment, composeComposer2, 48);
                    // Long.hashCode folds the composer's 64-bit T field to an int as the high half
                    // XOR the low half. For example, (1L shl 32) or 5 gives 1 XOR 5, which is 4.
                    final int keyHash = Long.hashCode(composeComposer2.T);
                    final k1_2 currentCompositionLocalMap = composeComposer2.m();
                    final e2.r_2 nodeModifier = e2.a_2.c(padding, composeComposer2);
                    final e3.e_2 nodeFactory = e3.f_2.b;
                    // Children are emitted between this d0 call and the q(true) at the end. The
                    // node goes through l with nodeFactory when S is true, and through n0
                    // otherwise.
                    composeComposer2.d0();
                    if (composeComposer2.S) {
                        composeComposer2.l(nodeFactory);
                    }
                    else {
                        composeComposer2.n0();
                    }
                    // The five q1.r_2 calls pass the measure policy, local map, key hash and
                    // modifier, each with its own e3.f_2 slot, before any child is emitted.
                    q1.r_2.D(measurePolicy, composeComposer2, e3.f_2.f);
                    q1.r_2.D(currentCompositionLocalMap, composeComposer2, e3.f_2.e);
                    q1.r_2.v(composeComposer2, keyHash, e3.f_2.g);
                    q1.r_2.z(composeComposer2, e3.f_2.h);
                    q1.r_2.D(nodeModifier, composeComposer2, e3.f_2.d);
                    // The heading style starts from the i field of the fa_2 read through k(ga.a),
                    // and the only change to it is ea.g_2.J(18).
                    final p0_2 textStyle = p0_2.a(((fa_2)composeComposer2.k(ga.a)).i, 0L, ea.g_2.J(18), null, null, 0L, null, 0, 0L, null, null, 16777213);
                    m9_2.b("Are you enjoying Pagelight?", q0.b_2.D(modifier, 0.0f, 0.0f, 0.0f, 8, 7), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composeComposer2, 54, 0, 131068);
                    // The same q0.b_2.h call with t1_2.e(modifier, 7) comes before each of the
                    // four buttons, so their spacing is uniform.
                    q0.b_2.h(t1_2.e(modifier, 7), composeComposer2);
                    // Each button repeats the same check: its StateAction is rebuilt only when g
                    // reports that button's callback changed or N returns q1.m_2.a.
                    final boolean changed = composeComposer2.g(this.onEnjoying);
                    Object rememberedValue = composeComposer2.N();
                    if (changed || rememberedValue == q1.m_2.a) {
                        // Variant 0 sets enjoying and rate false and feedback true, then runs
                        // onEnjoying.
                        final StateAction stateAction = new StateAction(this.enjoyingState, this.feedbackState, this.rateState, this.onEnjoying, 0);
                        composeComposer2.k0(stateAction);
                        rememberedValue = stateAction;
                    }
                    m1.y_2.p((Function0)rememberedValue, t1_2.d(modifier, 1.0f), false, null, null, null, null, DialogLabels.firstOptionLabel, composeComposer2, 805306416, 508);
                    q0.b_2.h(t1_2.e(modifier, 7), composeComposer2);
                    final boolean changed2 = composeComposer2.g(this.onFeedback);
                    Object rememberedValue2 = composeComposer2.N();
                    if (changed2 || rememberedValue2 == q1.m_2.a) {
                        final StateAction stateAction2 = new StateAction(this.enjoyingState, this.feedbackState, this.rateState, this.onFeedback, 1);
                        composeComposer2.k0(stateAction2);
                        rememberedValue2 = stateAction2;
                    }
                    m1.y_2.p((Function0)rememberedValue2, t1_2.d(modifier, 1.0f), false, null, null, null, null, DialogLabels.secondOptionLabel, composeComposer2, 805306416, 508);
                    q0.b_2.h(t1_2.e(modifier, 7), composeComposer2);
                    final boolean changed3 = composeComposer2.g(this.onRate);
                    Object rememberedValue3 = composeComposer2.N();
                    if (changed3 || rememberedValue3 == q1.m_2.a) {
                        // Variant 2 differs from variants 0 and 1 only by setting enjoyingState
                        // true rather than false.
                        final StateAction stateAction3 = new StateAction(this.enjoyingState, this.feedbackState, this.rateState, this.onRate, 2);
                        composeComposer2.k0(stateAction3);
                        rememberedValue3 = stateAction3;
                    }
                    m1.y_2.p((Function0)rememberedValue3, t1_2.d(modifier, 1.0f), false, null, null, null, null, DialogLabels.thirdOptionLabel, composeComposer2, 805306416, 508);
                    q0.b_2.h(t1_2.e(modifier, 7), composeComposer2);
                    final boolean changed4 = composeComposer2.g(this.onDismiss);
                    Object rememberedValue4 = composeComposer2.N();
                    if (changed4 || rememberedValue4 == q1.m_2.a) {
                        // DismissAction variant 1 sets rateState false and then runs onDismiss;
                        // enjoyingState and feedbackState are left as they are.
                        final DismissAction dismissAction = new DismissAction(this.rateState, this.onDismiss, 1);
                        composeComposer2.k0(dismissAction);
                        rememberedValue4 = dismissAction;
                    }
                    final Function0 dismiss = (Function0)rememberedValue4;
                    // Unlike the three buttons above, this one goes through m1.y_2.t with an n0_2
                    // built from e2.c_2.y as its modifier.
                    m1.y_2.t(dismiss, new n0_2(e2.c_2.y), false, null, null, null, DialogLabels.dismissLabel, composeComposer2, 805306368, 508);
                    // This is the last call inside the node, coming after every child and matching
                    // the d0 call made before the node was set up.
                    composeComposer2.q(true);
                }
                else {
                    composeComposer2.T();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
