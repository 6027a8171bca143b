/*
 * Wraps one int code, compares and hashes by that code, and writes it as a raw int Parcel field.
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
 * A parcelable result code.
 */
public final class ResultCode extends BaseParcelable
{
    public static final Parcelable.Creator<ResultCode> CREATOR = new ParcelCreator(8);
    public final int code;    // 応答コード
    
    //========================================================================
    // コンストラクタ
    //------------------------------------------------------------------------
    // Param1 int code - 応答コード
    //========================================================================
    public ResultCode(final int code) {
        this.code = code;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof ResultCode)) {
            return false;
        }
        final ResultCode resultCode = (ResultCode)o;
        // Both codes are boxed to Integer before being handed to i0_2.j.
        return i0_2.j(this.code, resultCode.code);
    }
    
    @Override
    public final int hashCode() {
        // The result is 31 + code; for example, code 5 gives 36. The addition wraps on overflow,
        // so Integer.MAX_VALUE gives -2147483618.
        return Arrays.hashCode(new Object[] { this.code });
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelWriter.beginObjectHeader(20293, parcel);
        // Field 1 is announced by its header, and the code follows as a plain int.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
