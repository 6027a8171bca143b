/*
 * Wraps one PendingIntent, which is passed to i0_2.g on construction, and writes it as Parcel
 * field 1. Equality and hashing defer to that intent.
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
 * A wrapper for a non-null PendingIntent.
 */
public final class PendingIntentResponse extends BaseParcelable
{
    public static final Parcelable.Creator<PendingIntentResponse> CREATOR = new ParcelCreator(17);
    public final PendingIntent pendingIntent;  // ペンディングインテント
    
    //========================================================================
    // コンストラクタ
    //------------------------------------------------------------------------
    // Param1  PendingIntent pendingIntent - ペンディングインテント
    //========================================================================
    public PendingIntentResponse(final PendingIntent pendingIntent) {
        // This wrapper sends its intent through i0_2.g; PendingIntentWrapper stores its intent
        // without that call.
        i0_2.g(pendingIntent);
        this.pendingIntent = pendingIntent;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof PendingIntentResponse)) {
            return false;
        }
        final PendingIntentResponse pendingIntentResponse = (PendingIntentResponse)o;
        return i0_2.j(this.pendingIntent, pendingIntentResponse.pendingIntent);
    }
    
    @Override
    public final int hashCode() {
        // Wrapping the single value in an array gives 31 plus the PendingIntent's own hashCode.
        return Arrays.hashCode(new Object[] { this.pendingIntent });
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelWriter.beginObjectHeader(20293, parcel);
        // The caller's flags are forwarded, so the nested PendingIntent is written with the same
        // write flags as this object.
        ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags, false);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
