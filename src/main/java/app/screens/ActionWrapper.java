/*
 * Runs a stored no-argument action when invoked and shapes its result by an integer index. Most
 * indexes run the action and return Unit. Indexes 8 and 9 run it and return Boolean.TRUE. Indexes
 * 10 and 11 return its numeric result limited to 0..1. Index 14 returns its list result, or an
 * empty list when the action throws SSLPeerUnverifiedException. Both fields are set once in the
 * constructor and read only by invoke, so one instance behaves the same way on every call.
 */
package app.screens;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

/** Wraps an action; most indexes just run it, a few adapt its result. */
public final class ActionWrapper implements Function0 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 28, negatives included, takes the
     * default branch, which runs the action and returns Unit.
     */
    public final int index;
    /**
     * Invoked once per call of invoke in every branch. Whatever it throws propagates, except
     * SSLPeerUnverifiedException in branch 14.
     */
    public final Function0 action;

    public ActionWrapper(int index, Function0 action) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        // upper and clamped serve only branches 10 and 11. clamped starts at 0, so a negative
        // result leaves that value in place.
        float upper = 1.0F;
        float clamped = 0.0F;
        Unit unit = Unit.INSTANCE;
        Function0 action = this.action;
        switch (index) {
            case 0:
                {
                    action.invoke();
                    return unit;
                }
            case 1:
                {
                    action.invoke();
                    return unit;
                }
            case 2:
                {
                    action.invoke();
                    return unit;
                }
            case 3:
                {
                    action.invoke();
                    return unit;
                }
            case 4:
                {
                    action.invoke();
                    return unit;
                }
            case 5:
                {
                    action.invoke();
                    return unit;
                }
            case 6:
                {
                    action.invoke();
                    return unit;
                }
            case 7:
                {
                    action.invoke();
                    return unit;
                }
            case 8:
                {
                    action.invoke();
                    // break leaves the switch and reaches the final return, so indexes 8 and 9
                    // answer Boolean.TRUE rather than Unit.
                    break;
                }
            case 9:
                {
                    action.invoke();
                    break;
                }
            case 10:
                {
                    // Clamp the action's result into [0, 1].
                    float floatValue = ((Number) action.invoke()).floatValue();
                    // The action must return a Number: a null result throws NullPointerException
                    // and any other type throws ClassCastException. Worked values: -0.5 fails this
                    // test and leaves clamped at 0, while 0.4 and 1.7 are copied.
                    if (!(floatValue < 0.0F)) {
                        clamped = floatValue;
                    }
                    // 1.7 exceeds 1 and is replaced by upper, giving 1.0, while 0.4 is returned as
                    // is. NaN passes both negated tests and comes back as NaN. The float is boxed,
                    // since invoke returns Object.
                    return !(clamped > 1.0F) ? clamped : upper;
                }
            case 11:
                {
                    // Same steps and worked values as index 10: negatives become 0, values above 1
                    // become 1.0, and a non-Number result fails the cast.
                    float floatValue = ((Number) action.invoke()).floatValue();
                    if (!(floatValue < 0.0F)) {
                        clamped = floatValue;
                    }
                    return !(clamped > 1.0F) ? clamped : upper;
                }
            case 12:
                {
                    action.invoke();
                    return unit;
                }
            case 13:
                {
                    action.invoke();
                    return unit;
                }
            case 14:
                {
                    // Peer certificates, or an empty list when the peer is unverified.
                    Handshake.Companion companion = Handshake.Companion;
                    List list;
                    try {
                        if (false) {
                            throw (SSLPeerUnverifiedException) null;
                        }
                        // The result is cast to List, so the action must return a List; a null
                        // result is returned as null. Only SSLPeerUnverifiedException is caught,
                        // so any other exception still leaves invoke.
                        list = (List) action.invoke();
                    } catch (SSLPeerUnverifiedException ignored) {
                        list = EmptyList.INSTANCE;
                    }
                    return list;
                }
            case 15:
                {
                    action.invoke();
                    return unit;
                }
            case 16:
                {
                    action.invoke();
                    return unit;
                }
            case 17:
                {
                    action.invoke();
                    return unit;
                }
            case 18:
                {
                    action.invoke();
                    return unit;
                }
            case 19:
                {
                    action.invoke();
                    return unit;
                }
            case 20:
                {
                    action.invoke();
                    return unit;
                }
            case 21:
                {
                    action.invoke();
                    return unit;
                }
            case 22:
                {
                    action.invoke();
                    return unit;
                }
            case 23:
                {
                    action.invoke();
                    return unit;
                }
            case 24:
                {
                    action.invoke();
                    return unit;
                }
            case 25:
                {
                    action.invoke();
                    return unit;
                }
            case 26:
                {
                    action.invoke();
                    return unit;
                }
            case 27:
                {
                    action.invoke();
                    return unit;
                }
            case 28:
                {
                    action.invoke();
                    return unit;
                }
            default:
                {
                    action.invoke();
                    return unit;
                }
        }
        // Reached only through the break in branches 8 and 9; every other branch returns from
        // inside the switch.
        return Boolean.TRUE;
    }
}
