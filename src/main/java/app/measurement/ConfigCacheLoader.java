/*
 * Cache whose create hook fills a miss for an app id from the database through its owning
 * ConfigCache; the constructor passes 20 to the base cache.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzc;

public final class ConfigCacheLoader extends f0.BoundedCache
{
	public ConfigCacheLoader (ConfigCache config)
	{
		super (20);
		this.owner = config;
	}

	// Loads the stored config for an app id into the cache when it is missing
	@Override
	public final Object create (Object key)
	{
		String appId = (String) key;
		com.google.android.gms.common.internal.i0_2.d (appId);
		ConfigCache config = owner;
		config.checkInitialized ();
		com.google.android.gms.common.internal.i0_2.d (appId);
		DatabaseHelper helper = config.services.database;
		AppContext.checkNotNull (helper);
		o6.StoredEntry storedConfig = helper.getConfigBytes (appId);
		// With no stored row there is no entry: null is returned and the owner is left unchanged.
		if (storedConfig == null)
		{
			return null;
		}

		AppLogs logs = ((AppServices) config.appServices).logs;
		AppServices.requireInitialized (logs);
		logs.warnings.error (appId,  "Populate EES config from database on cache miss. appId");
		// The parsed config is stored in the owner first and then read back from its snapshot, so
		// the value returned is the one the owner now holds.
		config.putConfig (appId, config.parseConfig (appId, (byte[]) storedConfig.data));
		return (zzc) config.configs.snapshot ().get (appId);
	}

	public final ConfigCache owner;
}
