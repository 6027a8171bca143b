/*
 * Holds the suspended state of UserRepository.reloadFromCloud, including a HashSet of keys.
 * Resuming stores the result in data and calls reloadFromCloud again with this object as its
 * continuation.
 */
package app.account;

import java.util.HashSet;
import qm.ContinuationImpl;

public final class ClearCacheContinuation extends ContinuationImpl {
    public HashSet keys;

    public final UserRepository repository;
    public int mask;
    public Object data;

    public ClearCacheContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Sets the sign bit of mask before re-entry, which marks this continuation as being
        // resumed.
        this.mask |= Integer.MIN_VALUE;
        return this.repository.reloadFromCloud(this);
    }
}
