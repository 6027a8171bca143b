/*
 * BaseResolver that subclasses complete by creating a key and returning a list for a given object.
 */
package app.session;

import java.util.List;

public abstract class Resolver extends BaseResolver {
    public Resolver(boolean z) {
        super(z);
    }

    public abstract Object createKey();

    public abstract List findAll(Object obj);
}
