/*
 * Wraps a bound LinkResolver so that callers wanting a one-argument Kotlin function can pass its
 * handleResolvedLink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Bound method references of one argument; the kind picks the method. */
public final class MethodReference extends FunctionReferenceImpl implements Function1 {
    private final int kind;

    public MethodReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * The kind is ignored: the receiver is always cast to LinkResolver and the argument to String,
     * so other types throw ClassCastException.
     */
    @Override
    public Unit invoke(Object argument) {
        // Kind 28: LinkResolver.handleResolvedLink.
        ((LinkResolver) this.receiver).handleResolvedLink((String) argument);
        return Unit.INSTANCE;
    }
}
