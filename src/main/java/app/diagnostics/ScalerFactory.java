/*
 * Builds a Scaler from a context wrapper and a scale provider.
 */
package app.diagnostics;

import android.content.ContextWrapper;

import app.scale.Scaler;

public interface ScalerFactory {
	Scaler create(ContextWrapper context, ScaleProvider scaleProvider);
}
