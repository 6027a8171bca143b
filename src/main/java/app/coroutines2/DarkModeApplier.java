/*
 * Sets the app's light or dark theme from a coroutine. Each invoke builds a fresh copy through
 * create and runs invokeSuspend. That method logs the request, sets AppCompat's default night mode
 * and, from API 31, also sets UiModeManager's application night mode. The body never suspends and
 * always returns Unit.
 */
package app.coroutines2;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DarkModeApplier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final boolean $darkMode;

    public DarkModeApplier(boolean darkMode, Context context, Continuation continuation) {
        // Arity 2 matches the Function2 shape of a scope plus a continuation.
        super(2, continuation);
        this.$darkMode = darkMode;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new DarkModeApplier(this.$darkMode, this.$context, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DarkModeApplier) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int intValue;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before any mode is changed.
        kotlin.ResultKt.throwOnFailure(result);
        // Logs the stack trace of a new Throwable, which records the call path that asked for this
        // change.
        logging.Logger.log(kotlin.ExceptionsKt.stackTraceToString(new Throwable()), logging.LogCategory.DARK_MODE);
        logging.Logger.log("Setting dark mode to: " + this.$darkMode, logging.LogCategory.DARK_MODE);
        // 2 is AppCompatDelegate.MODE_NIGHT_YES and 1 is MODE_NIGHT_NO.
        if (this.$darkMode) {
            intValue = 2;
        } else {
            intValue = 1;
        }
        AppCompatDelegate.setDefaultNightMode(intValue);
        // setApplicationNightMode only exists from API 31, so on older devices only the AppCompat
        // setting applies. The 2 and 1 match UiModeManager.MODE_NIGHT_YES and MODE_NIGHT_NO.
        if (Build.VERSION.SDK_INT >= 31) {
            Object systemService = this.$context.getSystemService(UiModeManager.class);
            ((UiModeManager) systemService).setApplicationNightMode(this.$darkMode == true ? 2 : 1);
        }
        return Unit.INSTANCE;
    }
}
