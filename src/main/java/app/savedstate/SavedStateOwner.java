/*
 * Lifecycle owner that also exposes the SavedStateRegistry holding its state.
 */
package app.savedstate;

import androidx.lifecycle.LifecycleOwner;

import savedstate.SavedStateRegistry;

public interface SavedStateOwner extends LifecycleOwner {

    SavedStateRegistry getRegistry();
}
