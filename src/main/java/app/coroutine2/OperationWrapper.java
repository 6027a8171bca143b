/*
 * Attaches a SearchQuery built around a set of suspend operations to an existing modifier through
 * then.
 */
package app.coroutine2;

import modifier.ComposeModifier;

public abstract class OperationWrapper {

    public static ComposeModifier wrap(ComposeModifier modifier, SuspendOperations suspendStateModifier) {
        // The given modifier comes first and the SearchQuery is chained after it.
        return modifier.then(new SearchQuery(suspendStateModifier));
    }
}
