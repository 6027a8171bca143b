/*
 * Supplies a float scale value for a given context wrapper.
 */
package app.diagnostics;

import android.content.ContextWrapper;

public interface ScaleProvider {
	float getScale(ContextWrapper context);
}
