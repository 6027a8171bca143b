/*
 * Continuation for EngineScope.execute on one engine. When resumed, it records the incoming value,
 * sets the sign bit of state and calls execute again with a null second argument.
 */
package ktor.okhttp.engine;

import qm.c_2;
import app.account.i2_2;

public final class ContextContinuation extends c_2 {
    public i2_2 request;
    public Object result;
    public int state;

    public final hl.e_2 engine;

    public ContextContinuation(hl.e_2 context, c_2 completion) {
        super(completion);
        this.engine = context;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        result = it;
        state |= Integer.MIN_VALUE;
        return EngineScope.execute(engine, null, this);
    }
}
