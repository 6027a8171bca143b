package atomic;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Holds an int that is changed atomically through the shared updater. Renaming field a breaks the
 * updater when this class loads.
 */
public final class IntCounter {

	// the updater finds this field by its name
	public volatile int a;

	public static final AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(IntCounter.class, "a");

	@Override
	public final String toString() {
		return String.valueOf(a);
	}

}
