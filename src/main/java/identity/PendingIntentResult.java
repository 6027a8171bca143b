/*
 * Holds one PendingIntent, handed to i0_2.g when built, and writes it as Parcel field 1. Unlike
 * PendingIntentResponse, it declares no equals or hashCode, so those come from what it inherits.
 */
package identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.i0_2;

import creators.ParcelCreator;
import parcels.BaseParcelable;
import serialization.ParcelWriter;

/**
 * Holds a non-null PendingIntent.
 */
public final class PendingIntentResult extends BaseParcelable
{
    public static final Parcelable.Creator<PendingIntentResult> CREATOR = new ParcelCreator(7);
    public final PendingIntent pendingIntent;  // ペンディングインテント
    
    //========================================================================
    // コンストラクタ
    //------------------------------------------------------------------------
    // Param1  PendingIntent pendingIntent - ペンディングインテント
    //========================================================================
    public PendingIntentResult(final PendingIntent pendingIntent) {
        i0_2.g(pendingIntent);
        this.pendingIntent = pendingIntent;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelWriter.beginObjectHeader(20293, parcel);
        // The caller's flags are forwarded so that the nested PendingIntent is written with the
        // same write flags.
        ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags, false);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
