package app.actions;

import cymeria.models.CreatorType;

import java.util.List;

import core.Unit;

import collections.StringJoiner;

import app.ui.dialog.DelayedCallbackJob;

import app.ui2.ViewModelAction;

import coroutines.CoroutineScope;
import coroutines.CoroutineBuilders;

import functions.Function0;
import functions.Function2;

/**
 * Picks the label at index; when one exists it reports it as a narrator and launches the delayed
 * follow-up job.
 */
public final class LaunchCallback implements Function0 {
    public final List items;
    public final int index;
    public final Function2 callback;
    public final CoroutineScope scope;
    public final ViewModelAction state;
    public final Function0 nextCallback;

    public LaunchCallback(List list, int i, Function2 function2, CoroutineScope coroutineScope, ViewModelAction viewModelAction, Function0 function0) {
        this.items = list;
        this.index = i;
        this.callback = function2;
        this.scope = coroutineScope;
        this.state = viewModelAction;
        this.nextCallback = function0;
    }

    @Override
    public final Object invoke() {
        // getOrNull makes an out-of-range index a no-op, so nothing is launched.
        String str = (String) StringJoiner.getOrNull(this.index, this.items);
        if (str != null) {
            this.callback.invoke(str, CreatorType.NARRATOR);
            DelayedCallbackJob job = new DelayedCallbackJob(this.state, this.nextCallback, null, 1);
            CoroutineBuilders.launch(this.scope, null, job, 3);
        }
        return Unit.INSTANCE;
    }
}
