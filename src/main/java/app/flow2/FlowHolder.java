/*
 * Holds a single Flow in a final field so it can be passed around as one object.
 */
package app.flow2;

import kotlinx.coroutines.flow.Flow;

public final class FlowHolder {

    public final Flow flow;

    public FlowHolder(Flow flow) {
        this.flow = flow;
    }

}
