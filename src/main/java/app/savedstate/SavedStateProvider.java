/*
 * Supplies a Bundle when saved state is requested, in one of two modes set by the constructor. The
 * registry form keeps an ordered set and registers itself under a fixed key, so the registry can
 * call saveState later. The activity form returns an empty Bundle.
 */
package app.savedstate;

import android.os.Bundle;

import com.welnorio.activity.FabulyActivity;

import java.util.Arrays;
import java.util.LinkedHashSet;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import savedstate.SavedStateRegistry;

import bundles.BundleFactory;

import writers.BundleWriter;

public final class SavedStateProvider implements SavedStateSaver {

    public final int kind;
    public final Object owner;

    public SavedStateProvider(FabulyActivity owner) {
        kind = 1;
        this.owner = owner;
    }

    public SavedStateProvider(SavedStateRegistry registry) {
        kind = 0;
        // Both fields are assigned before registering, so a saveState call made during
        // registration already sees the set.
        this.owner = new LinkedHashSet();
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        switch (kind) {
            case 0:
                Bundle bundle = BundleFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
                // LinkedHashSet keeps insertion order, so the stored list holds entries in the
                // order they were added; an empty set stores an empty list.
                BundleWriter.putValue(bundle, "classes_to_restore", CollectionsKt.toList((LinkedHashSet) this.owner));
                return bundle;
            default:
                // getClass on the returned state throws if getState returns null; the state itself
                // is never written into the Bundle.
                Bundle state = new Bundle();
                ((FabulyActivity) owner).getState().getClass();
                return state;
        }
    }
}
