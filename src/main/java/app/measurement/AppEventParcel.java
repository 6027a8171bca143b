/*
 * Event record that can be written to an Android Parcel. writeToParcel lays out its seven fields
 * under ids 1 to 7 between beginObject and finishObject, and reading back is left to the shared
 * CREATOR.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppEventParcel extends qf.ParcelableBase
{
	public AppEventParcel (long timestamp, byte[] data, String name, Bundle params, int priority, long expiry, String token)
	{
		super ();

		this.timestamp = timestamp;
		this.payload = data;
		this.name = name;
		this.params = params;
		this.priority = priority;
		this.expiry = expiry;
		this.token = token;
	}

	@Override
	public final void writeToParcel (Parcel parcel, int flags)
	{
		// The offset returned here is passed to finishObject after the last field, so both calls
		// must stay paired around every field write.
		int headerOffset = jd.ParcelWriter.beginObject (20293, parcel);

		// Fixed-width fields get an explicit header whose size matches the value written next: 8
		// bytes for each long and 4 for the int.
		jd.ParcelWriter.writeHeader (parcel, 1, 8);
		parcel.writeLong (timestamp);
		jd.ParcelWriter.writeByteArray (parcel, 2,payload, false);
		jd.ParcelWriter.writeString (parcel, 3, name, false);
		jd.ParcelWriter.writeBundle (parcel, 4, params, false);
		jd.ParcelWriter.writeHeader (parcel, 5, 4);
		parcel.writeInt (priority);
		jd.ParcelWriter.writeHeader (parcel, 6, 8);
		parcel.writeLong (expiry);
		jd.ParcelWriter.writeString (parcel, 7, token, false);
		jd.ParcelWriter.finishObject (headerOffset, parcel);
	}

	public final static Parcelable.Creator<AppEventParcel> CREATOR = new app.events.util.ParcelCreator (13);

	public final long timestamp;
	public byte[] payload;
	public final String name;
	public final Bundle params;
	public final int priority;
	public final long expiry;
	public String token;
}
