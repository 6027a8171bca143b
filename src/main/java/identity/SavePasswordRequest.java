/*
 * Describes a request to save a password. It holds an AccountCredential, which is passed to i0_2.g
 * on construction, an unchecked requestId and an int requestCode. It writes them as three numbered
 * Parcel fields, with the credential nested as its own Parcelable.
 */
package identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.i0_2;

import creators.ParcelCreator;
import parcels.BaseParcelable;
import serialization.ParcelWriter;

import java.util.Arrays;

/**
 * A full description of a request to start the credential save process.
 */
public final class SavePasswordRequest extends BaseParcelable
{
    public static final Parcelable.Creator<SavePasswordRequest> CREATOR = new ParcelCreator(16);
    public final AccountCredential credential;    // アカウント認証情報
    public final String requestId;        // リクエストID
    public final int requestCode;         // リクエストコード
    
    public SavePasswordRequest(final AccountCredential credential, final String requestId, final int requestCode) {
        i0_2.g(credential);
        this.credential = credential;
        this.requestId = requestId;
        this.requestCode = requestCode;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof SavePasswordRequest)) {
            return false;
        }
        final SavePasswordRequest savePasswordRequest = (SavePasswordRequest)o;
        // All three fields take part in equality; requestCode is compared with ==.
        return i0_2.j(this.credential, savePasswordRequest.credential) && i0_2.j(this.requestId, savePasswordRequest.requestId) && this.requestCode == savePasswordRequest.requestCode;
    }
    
    @Override
    public final int hashCode() {
        // requestCode is left out of the hash. Requests that differ only in requestCode share a
        // hash but are not equal, which still keeps equal requests hashing alike.
        return Arrays.hashCode(new Object[] { this.credential, this.requestId });
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelWriter.beginObjectHeader(20293, parcel);
        // The credential is written as a nested Parcelable with the caller's flags, followed by
        // requestId as field 2 and requestCode as raw int field 3.
        ParcelWriter.writeParcelable(parcel, 1, this.credential, flags, false);
        ParcelWriter.writeString(parcel, 2, this.requestId, false);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.requestCode);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
