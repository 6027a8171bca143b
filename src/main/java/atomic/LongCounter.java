package atomic;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * Holds a long that is changed atomically through the shared updater. Renaming field a breaks the
 * updater when this class loads.
 */
public final class LongCounter {

	// the updater finds this field by its name
	public volatile long a;

	public static final AtomicLongFieldUpdater updater = AtomicLongFieldUpdater.newUpdater(LongCounter.class, "a");

	@Override
	public final String toString() {
		return String.valueOf(a);
	}

}
