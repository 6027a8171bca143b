/*
 * Wraps one flag and writes it into a Parcel as a single numbered int field. Equality and hashing
 * follow that flag alone.
 */
package identity;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;
import parcels.BaseParcelable;
import serialization.ParcelWriter;

import java.util.Arrays;

/**
 * Holds whether automatic sign-in is enabled.
 */
public final class AutoSignInOptions extends BaseParcelable
{
    public static final Parcelable.Creator<AutoSignInOptions> CREATOR = new ParcelCreator(13);
    public final boolean enabled;    // 自動ログイン可否
    
    //========================================================================
    // コンストラクタ
    //------------------------------------------------------------------------
    // Param1 boolean - 自動ログイン可否
    //========================================================================
    public AutoSignInOptions(final boolean enabled) {
        this.enabled = enabled;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof AutoSignInOptions)) {
            return false;
        }
        final AutoSignInOptions autoSignInOptions = (AutoSignInOptions)o;
        return this.enabled == autoSignInOptions.enabled;
    }
    
    @Override
    public final int hashCode() {
        // The flag is boxed to a Boolean, which hashes to 1231 for true and 1237 for false. The
        // result is 31 plus that value: 1262 when enabled and 1268 when not.
        return Arrays.hashCode(new Object[] { this.enabled });
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        // The boolean travels as an int, 1 for true and 0 for false, under field 1, which the
        // header just before it announces.
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
