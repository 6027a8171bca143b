/*
 * Supplies the values for CoroutineEngine's two lazy fields, with kind fixed at construction
 * choosing what invoke returns. The kind 1 path reads engine.dispatcher, so building the context
 * also forces the dispatcher to be built first.
 */
package ktor.okhttp.engine;

import t3.n_2;
import vp.a0_2;
import vp.c0_2;
import vp.e2_2;
import vp.q0_2;
import vp.z;

// Lazy initializer for CoroutineEngine: kind 0 builds the dispatcher, any other kind the coroutine context.
public final class ContextFactory implements zm.a_2 {

    public final int kind;
    public final CoroutineEngine engine;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((hl.e_2) engine).d.getClass();
                dq.e_2 defaultScheduler = q0_2.a;
                return dq.d_2.c;
            default:
                e2_2 job = new e2_2(null);
                a0_2 handlerKey = a0_2.a;
                // Joins a new job with no parent, an n_2 element keyed by a0_2.a, the engine's
                // dispatcher and a named element into one context.
                return c0.a_2.J(job, new n_2(handlerKey, 2))
                        .plus((z) engine.dispatcher.getValue())
                        .plus(new c0_2("ktor-okhttp-context"));
        }
    }

    public ContextFactory(CoroutineEngine exec, int i) {
        this.kind = i;
        this.engine = exec;
    }
}
