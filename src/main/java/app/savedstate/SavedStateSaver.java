/*
 * Single-method contract for producing a Bundle that holds saved state.
 */
package app.savedstate;

import android.os.Bundle;

public interface SavedStateSaver {

    Bundle saveState();
}
