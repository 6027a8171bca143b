/*
 * Host interface whose default scope is the shared empty NoneScope.
 */
package app.scope;

import host.ScopeHost;

import lookup.Scope;

public interface ScopeProvider extends ScopeHost {
   default Scope noneScope() {
      return NoneScope.INSTANCE;
   }
}
