/*
 * Tracks whether a state owner is currently restored and ties that flag to the owner's lifecycle.
 * The two-argument constructor starts with restored true and an empty LinkedHashMap as the cache.
 * attach then runs the onAttach callback and registers a kind 0 LifecycleEventAdapter, which sets
 * restored on ON_START and clears it on ON_STOP. The no-argument constructor instead fills store
 * and cache with shared default objects, and the int constructor leaves every field at its Java
 * default.
 */
package app.lifecycle;

import androidx.lifecycle.p_2;
import androidx.lifecycle.s0_2;
import androidx.lifecycle.v_2;

import owners.StateOwner;

import java.io.Serializable;
import java.util.LinkedHashMap;

import stores.DefaultStore;
import stores.EmptyRegistry;
import stores.StoreProvider;
import stores.StoreProviders;

import storage.Store;

public final class SavedStateRestarter {
    public Object callback;
    public boolean enabled;
    public boolean restored;
    public boolean attached;
    public Object owner;
    public Object store;
    public Cloneable registry;
    public Serializable cache;

    public SavedStateRestarter() {
        this.store = StoreProvider.DEFAULT;
        this.enabled = true;
        DefaultStore defaultStore = StoreProviders.DEFAULT;
        this.cache = EmptyRegistry.INSTANCE;
    }

    public SavedStateRestarter(StateOwner savedStateRegistryOwner, s0_2 onAttach) {
        this.owner = savedStateRegistryOwner;
        this.callback = onAttach;
        this.store = new Store(17);
        this.cache = new LinkedHashMap<>();
        this.restored = true;
    }

    /**
     * Call attach once, while the state read through j().c is still INITIALIZED. A later state or
     * a second call throws IllegalStateException, and attached becomes true only after the
     * callback and the observer registration both succeed.
     */
    public void attach() {
        v_2 lifecycleOwner = (StateOwner) this.owner;
        if (lifecycleOwner.j().c != p_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        } else if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        } else {
            ((s0_2) this.callback).invoke();
            lifecycleOwner.j().a(new LifecycleEventAdapter(this, 0));
            this.attached = true;
        }
    }

    public SavedStateRestarter(int i) {}
}
