/*
 * Component whose constructor bumps the app's initCount. initialize() can succeed only once,
 * setting initialized and incrementing the shared counter, and checkInitialized() throws until
 * then.
 */
package app.measurement;

public abstract class InitializableComponent2 extends BaseComponent
{
	public InitializableComponent2 (AppServices app)
	{
		super (app);

		((AppServices) appServices).initCount++;
	}

	public final void checkInitialized ()
	{
		if (initialized == false)
			throw new IllegalStateException ("Not initialized");
	}

	public final void initialize ()
	{
		if (initialized)
			throw new IllegalStateException ("Can't initialize twice");

		// When the hook returns true, initialized stays false, so initialize may be called again
		// later.
		if (isInitializeNeeded ())
			return;

		((AppServices) appServices).counter.incrementAndGet ();
		initialized = true;
	}

	public abstract boolean isInitializeNeeded ();

	public boolean initialized;
}
