package app.measurement;

import android.content.pm.PackageInfo;
import android.util.Log;

/**
 * Runs one of two checks, chosen by the constructor that was used.
 */
public final class PlayStoreChecker
{
	public PlayStoreChecker (ActivityHook activity, AppServices services)
	{
		// Activity-based construction always selects the logging check.
		mode = 1;

		this.app = services;
	}

	public PlayStoreChecker (AppContext context)
	{
		// Context-based construction always selects the Play Store version check.
		mode = 0;

		this.app = context.appServices;
	}

	/**
	 * In mode 0, checks whether the Play Store version is compatible with the
	 * Play Install Referrer API; otherwise checks whether debug logging is
	 * enabled for the log tag.
	 *
	 * @return true if the check passes, false otherwise.
	 */
	public final boolean isPlayStoreCompatible ()
	{
		// Mode 0 is the Play Store check; any other value falls through to the logging check.
		switch (mode)
		{
		case 0:
			{
				boolean result = false;

				try
				{
					f2.PackageManagerAccess packageManagerWrapper = yf.PackageManagerLookup.get (app.context);

					if (packageManagerWrapper == null)
					{
						AppLogs logs = app.logs;

						AppServices.requireInitialized (logs);
						logs.warnings.warn ("Failed to get PackageManager for Install Referrer Play Store compatibility check");
					}
					else
					{
						// Flag 128 asks for metadata along with the package info of the Play Store
						// package.
						PackageInfo packageInfo = packageManagerWrapper.getPackageInfo (128, "com.android.vending");

						// The check passes only at or above version code 80837300; any lookup
						// failure leaves the result false.
						if (packageInfo.versionCode >= 80837300)
							result = true;
					}
				}
				catch (Exception exception)
				{
					// A missing package or another lookup failure is logged here, never thrown.
					AppLogs logs = app.logs;

					AppServices.requireInitialized (logs);
					logs.warnings.error (exception, "Failed to retrieve Play Store version for Install Referrer");
				}

				return result;
			}
		default:
			{
				AppLogs logs = app.logs;

				AppServices.requireInitialized (logs);
				// Level 3 is Log.DEBUG, so this reports whether debug output is enabled for the
				// service tag.
				return Log.isLoggable (logs.getTag (), 3);
			}
		}
	}

	public final int mode;
	public final AppServices app;
}
