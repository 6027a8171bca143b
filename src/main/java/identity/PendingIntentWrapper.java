/*
 * Holds a PendingIntent that is stored without any i0_2 call and writes it as Parcel field 1.
 * Equality and hashing follow that single field.
 */
package identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.i0_2;

import creators.ParcelCreator;
import parcels.BaseParcelable;
import serialization.ParcelWriter;

import java.util.Arrays;

/**
 * A wrapper for a PendingIntent that may be null.
 */
public final class PendingIntentWrapper extends BaseParcelable
{
    public static final Parcelable.Creator<PendingIntentWrapper> CREATOR = new ParcelCreator(15);
    public final PendingIntent pendingIntent;    // ペンディングインテント
    
    public PendingIntentWrapper(final PendingIntent pendingIntent) {
        // No check runs here, so null is stored as given. For a null intent, hashCode is 31 × 1 +
        // 0 = 31.
        this.pendingIntent = pendingIntent;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof PendingIntentWrapper)) {
            return false;
        }
        final PendingIntentWrapper pendingIntentWrapper = (PendingIntentWrapper)o;
        return i0_2.j(this.pendingIntent, pendingIntentWrapper.pendingIntent);
    }
    
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.pendingIntent });
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags, false);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
