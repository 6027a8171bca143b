/*
 * Click handler for one list row. It looks up items[index] and, if present, reports it to callback
 * with CreatorType.NARRATOR, then launches a DelayedCallbackJob on scope that carries the sheet
 * state and nextCallback.
 */
package app.actions;

import cymeria.models.CreatorType;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.ui.dialog.DelayedCallbackJob;

import androidx.compose.material3.SheetState;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineBuilders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LaunchCallback implements Function0 {
    public final List items;
    public final int index;
    public final Function2 callback;
    public final CoroutineScope scope;
    public final SheetState state;
    public final Function0 nextCallback;

    public LaunchCallback(List list, int i, Function2 function2, CoroutineScope coroutineScope, SheetState sheetState, Function0 function0) {
        this.items = list;
        this.index = i;
        this.callback = function2;
        this.scope = coroutineScope;
        this.state = sheetState;
        this.nextCallback = function0;
    }

    @Override
    public final Object invoke() {
        // getOrNull yields null for an out-of-range index, so such a click does nothing and
        // launches no job; a null element behaves the same way.
        String str = (String) CollectionsKt.getOrNull(this.items, this.index);
        if (str != null) {
            // The callback runs synchronously and returns before the job is launched.
            this.callback.invoke(str, CreatorType.NARRATOR);
            DelayedCallbackJob job = new DelayedCallbackJob(this.state, this.nextCallback, null, 1);
            CoroutineBuilders.launch(this.scope, null, job, 3);
        }
        return Unit.INSTANCE;
    }
}
