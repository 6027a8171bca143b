/*
 * Stores up to four captured values and an int kind in one Function0, and its invoke casts them
 * back and runs one of eight branches: kinds 0 through 6, plus a default for any other kind. The
 * general constructor stores its values in field order. The three typed constructors fix kind to
 * 3, 5 and 4 and map their parameters onto the fields in different orders, so the casts in invoke
 * must match those constructors. Each branch ends by returning Unit.INSTANCE.
 */
package app.audiobook.ui;

import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.book.ui.BookCoverState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui2.o4_2;
import app.ui2.r7_2;

import bookmodels.BookId;

import app.navigation.AppNavigator;

import app.reviews.ReviewsState;

import vp.d0_2;
import vp.f0_2;

// One action class for several call sites; kind picks the behaviour.
public final class ActionRunner implements Function0 {
    /**
     * Values outside 0 to 6 fall to the default branch, which expects a d0_2, a MutableState, an
     * r7_2 and an AppNavigator in that field order; any mismatch fails with ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ActionRunner(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * For kind 3 the Function0 goes into third and the i0.c_2 into fourth, which is exactly how
     * case 3 reads them back.
     */
    public ActionRunner(r7_2 first, d0_2 second, i0.c_2 fourth, Function0 third) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * For kind 5, second holds the ReviewsState read on each click, and first holds the flag that
     * is set when the user is not signed in.
     */
    public ActionRunner(MutableState second, MutableState first, AppNavigator third, BookId fourth) {
        this.kind = 5;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * For kind 4, first is the scope, second the r7_2, third the click callback that runs first,
     * and fourth the callback handed on to pb.e_2.
     */
    public ActionRunner(Function0 third, d0_2 first, r7_2 second, Function0 fourth) {
        this.kind = 4;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final r7.b_2 uriLauncher = (r7.b_2)this.first;
                final MutableState state = (MutableState)this.second;
                final Function0 onOpened = (Function0)this.third;
                final Function0 onDismiss = (Function0)this.fourth;
                uriLauncher.s0("market://details?id=com.example.inkvale");
                // The flag is cleared before either callback runs, so both callbacks already see
                // it as false; onOpened always runs before onDismiss.
                state.setValue(false);
                onOpened.invoke();
                onDismiss.invoke();
                break;
            }
            case 1: {
                final Float f = (Float)this.first;
                final i0.d0_2 animationState = (i0.d0_2)this.second;
                final Float f2 = (Float)this.third;
                final i0.c0_2 animationSpec = (i0.c0_2)this.fourth;
                // Both targets are compared with equals on boxed Floats. For example, first 1.0f
                // and third 1.0f against stored a 1.0f and b 1.0f returns early and changes
                // nothing, while any difference rewrites a, b and d and resets the flags.
                if (f.equals(animationState.a) && f2.equals(animationState.b)) {
                    return Unit.INSTANCE;
                }
                animationState.a = f;
                animationState.b = f2;
                animationState.d = new i0.j1_2(animationSpec, i0.d_2.j, f, f2, null);
                animationState.t.b.setValue(Boolean.valueOf(true));
                animationState.e = false;
                animationState.f = true;
                return Unit.INSTANCE;
            }
            case 2: {
                final r7_2 viewModelAction = (r7_2)this.first;
                final i0.y_2 animationValue = (i0.y_2)this.second;
                final i0.y_2 animationValue2 = (i0.y_2)this.third;
                final i0.y_2 animationValue3 = (i0.y_2)this.fourth;
                // The three i0.y_2 values land in different-named fields: second goes to e, third
                // to f and fourth to c.
                viewModelAction.e = animationValue;
                viewModelAction.f = animationValue2;
                viewModelAction.c = animationValue3;
                break;
            }
            case 3: {
                final r7_2 viewModelAction2 = (r7_2)this.first;
                final d0_2 coroutineScope = (d0_2)this.second;
                final i0.c_2 animationRunner = (i0.c_2)this.fourth;
                final Function0 onDismissRequest = (Function0)this.third;
                // Collapse to the partial state when it exists, otherwise hide and then notify.
                if ((SheetValue)viewModelAction2.d.g.getValue() == SheetValue.Expanded && viewModelAction2.d.d().a.containsKey(SheetValue.PartiallyExpanded)) {
                    // The collapse path hands ab.s0_2 with animationRunner and o4_2 variant 0 to
                    // f0_2.z, then returns without ever calling onDismissRequest.
                    f0_2.z(coroutineScope, null, new ab.s0_2(animationRunner, null, 19), 3);
                    f0_2.z(coroutineScope, null, new o4_2(viewModelAction2, null, 0), 3);
                    return Unit.INSTANCE;
                }
                // onDismissRequest is attached through invokeOnCompletion to what f0_2.z returns,
                // so it runs only once that o4_2 variant 1 work completes, never before.
                f0_2.z(coroutineScope, null, new o4_2(viewModelAction2, null, 1), 3).invokeOnCompletion(new k1.j1_2(3, onDismissRequest));
                return Unit.INSTANCE;
            }
            case 4: {
                final Function0 onClick = (Function0)this.third;
                final d0_2 coroutineScope2 = (d0_2)this.first;
                final r7_2 viewModelAction3 = (r7_2)this.second;
                final Function0 onHidden = (Function0)this.fourth;
                // onClick runs synchronously before pb.e_2 is handed to f0_2.z, so the caller's
                // click handling always comes first.
                onClick.invoke();
                f0_2.z(coroutineScope2, null, new pb.e_2(viewModelAction3, onHidden, null, 0), 3);
                break;
            }
            case 5: {
                final State composeStateHolder = (MutableState)this.second;
                final MutableState composeStateHolder2 = (MutableState)this.first;
                final AppNavigator appNavigator = (AppNavigator)this.third;
                final BookId bookId = (BookId)this.fourth;
                // The reviews state is read at click time, not at construction, so a sign-in or a
                // rating change made after this action was built is still picked up.
                final ReviewsState reviewsState = (ReviewsState)composeStateHolder.getValue();
                if (!reviewsState.signedIn) {
                    composeStateHolder2.setValue(true);
                }
                else {
                    // The stored rating is halved before submission. For example, a rating of 7 is
                    // sent as 3.5; dividing by 2.0 gives a double even for an integer rating.
                    appNavigator.submitRating(bookId, reviewsState.rating / 2.0);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                final List<String> list = (List<String>)this.first;
                final State composeStateHolder3 = (MutableState)this.second;
                final AppNavigator appNavigator2 = (AppNavigator)this.third;
                final MutableState composeStateHolder4 = (MutableState)this.fourth;
                // Only a list of exactly one entry opens a link, and it opens the first of the
                // cover state's links, or nothing if there are none. A list of size 0, or of 2 or
                // more, sets the fourth flag true instead.
                if (list.size() == 1) {
                    final List<String> h = ((BookCoverState)composeStateHolder3.getValue()).links;
                    if (h.size() > 0) {
                        appNavigator2.openLink(h.get(0));
                    }
                    return Unit.INSTANCE;
                }
                composeStateHolder4.setValue(true);
                return Unit.INSTANCE;
            }
            default: {
                final d0_2 coroutineScope3 = (d0_2)this.first;
                final MutableState composeStateHolder5 = (MutableState)this.second;
                final r7_2 viewModelAction4 = (r7_2)this.third;
                final AppNavigator appNavigator3 = (AppNavigator)this.fourth;
                // The default branch passes the state, the r7_2 and the navigator to n1.i_2
                // variant 21 and hands that to f0_2.z.
                f0_2.z(coroutineScope3, null, new n1.i_2(composeStateHolder5, viewModelAction4, appNavigator3, null, 21), 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
