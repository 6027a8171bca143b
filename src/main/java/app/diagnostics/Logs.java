/*
 * Holds a shared log tag taken from LogSink's simple class name.
 */
package app.diagnostics;

public final class Logs {
	public static final String TAG = LogSink.class.getSimpleName();
	public static final Logs INSTANCE = new Logs();
}
