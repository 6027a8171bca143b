/*
 * Owner and member reference that exposes its scope table, dispatch table, Identifiable state and
 * flow spec.
 */
package app.ui.model;

import descriptors.MemberRef;
import descriptors.OwnerRef;

import specs.FlowSpec;

import tables.DispatchTable;
import tables.ScopeTable;

public interface ScreenModel extends OwnerRef, MemberRef {
    ScopeTable getScope();
    DispatchTable getDispatcher();
    Identifiable getState();
    FlowSpec getFlow();
}
