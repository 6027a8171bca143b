/*
 * Keeps the locals of UserRepository.deleteUserAccount across suspension. The fields hold its loop
 * state: an iterator over a collection, indices, counts, a key and FirestoreHelper values.
 * Resuming stores the result in payload and calls deleteUserAccount again with this object.
 */
package app.account;

import app.coroutines2.FirestoreHelper;
import java.util.Collection;
import java.util.Iterator;
import qm.ContinuationImpl;

public final class CollectPagesContinuation extends ContinuationImpl {
    public Object payload;
    public int mask;
    public int count;
    public String key;
    public Collection items;
    public Collection list;
    public Iterator iterator;
    public int total;
    public FirestoreHelper result;
    public int index;
    public FirestoreHelper pages;
    public Object value;

    public final UserRepository repository;

    public CollectPagesContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.payload = obj;
        // The sign bit of mask is set before re-entry so that the call is marked as a resumption.
        this.mask |= Integer.MIN_VALUE;
        return this.repository.deleteUserAccount(this);
    }
}
