/*
 * Lifecycle observer that sends each event to one of three targets, chosen by kind. Kind 0 sets a
 * SavedStateRestarter's restored flag to true on ON_START and to false on ON_STOP, and leaves it
 * unchanged for any other event. Kind 1 hands the event to a Continuation2. Any other kind treats
 * the target as a Collector and records the event's a() value as its last state. If a session is
 * set, it also writes that value into each back stack entry's collector state and refreshes it.
 */
package app.lifecycle;

import androidx.lifecycle.o_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.v_2;

import app.session.NavBackStackEntry;

import collections.StringJoiner;

import collectors.Collector;
import collectors.CollectorState;

import functions.Continuation2;

public final class LifecycleEventAdapter implements t_2 {
    public final int kind;
    public final Object target;

    /**
     * kind must match the target's type; a mismatch only fails, with ClassCastException, when the
     * first event arrives.
     */
    public LifecycleEventAdapter(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final void i(v_2 owner, o_2 event) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                SavedStateRestarter restarter = (SavedStateRestarter) obj;
                if (event == o_2.ON_START) {
                    restarter.restored = true;
                    return;
                } else if (event == o_2.ON_STOP) {
                    restarter.restored = false;
                    return;
                } else {
                    return;
                }
            case 1:
                ((Continuation2) obj).invoke(event);
                return;
            default:
                Collector collector = (Collector) obj;
                // lastState is updated even when no session is set, so a session set later can
                // read the latest value.
                collector.lastState = event.a();
                if (collector.session != null) {
                    for (NavBackStackEntry it : StringJoiner.copyList(collector.sessions)) {
                        CollectorState collectorState = it.collectorState;
                        // Both config.state and state get the same value before refresh runs.
                        collectorState.config.state = event.a();
                        collectorState.state = event.a();
                        collectorState.refresh();
                    }
                    return;
                }
                return;
        }
    }
}
