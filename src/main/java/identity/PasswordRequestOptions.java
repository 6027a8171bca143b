/*
 * Pairs a supported flag with a name, passing the name to i0_2.g only when the flag is set, and
 * writes both as numbered Parcel fields. Equality and hashing use the two fields.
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
 * Contains options used to specify if a <code>Password</code> credential should be supported.
 */
public final class PasswordRequestOptions extends BaseParcelable
{
    public static final Parcelable.Creator<PasswordRequestOptions> CREATOR = new ParcelCreator(11);
    public final boolean supported;   // 利用可否
    public final String name;         // アカウント名
    
    //========================================================================
    // コンストラクタ
    //------------------------------------------------------------------------
    // Param1 String -  アカウント名
    // Param2 boolean - 利用可否
    //========================================================================
    public PasswordRequestOptions(final String name, final boolean supported) {
        // With supported false, the name is not passed to i0_2.g, so the (null, false) default
        // that BeginSignInRequest builds is accepted.
        if (supported) {
            i0_2.g(name);
        }
        this.supported = supported;
        this.name = name;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Identity shortcut before the type check and the field comparison.
        if (this == o) {
            return true;
        }
        if (!(o instanceof PasswordRequestOptions)) {
            return false;
        }
        final PasswordRequestOptions passwordRequestOptions = (PasswordRequestOptions)o;
        return this.supported == passwordRequestOptions.supported && i0_2.j(this.name, passwordRequestOptions.name);
    }
    
    @Override
    public final int hashCode() {
        // For that default, the result is 31 × (31 + 1237) + 0 = 39308, since false boxes to a
        // Boolean that hashes to 1237 and a null name adds 0.
        return Arrays.hashCode(new Object[] { this.supported, this.name });
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        // The flag is written first as int field 1, 1 or 0, and the name follows as string field
        // 2.
        parcel.writeInt(this.supported ? 1 : 0);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
