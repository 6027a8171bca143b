/*
 * Adapts a Kotlin Function1 to the Play Services OnSuccessListener, so a task's success value is
 * passed straight to that function.
 */
package app.coroutines2;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessCallback implements OnSuccessListener {
    /**
     * Public and mutable, so an instance made with the no-argument constructor must have this set
     * before onSuccess runs.
     */
    public Function1 callback;

    public SuccessCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object t) {
        this.callback.invoke(t);
    }

    public SuccessCallback() {}
}
