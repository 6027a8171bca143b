/*
 * Callback given a bundle, an event name, a string value and a long timestamp.
 */
package app.measurement;

import android.os.Bundle;

public interface EventLogListener
{
	void onEventLogged (Bundle filters, String eventName, String timestampValue, long timestamp);
}
