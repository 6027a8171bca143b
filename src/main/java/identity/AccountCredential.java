/*
 * Pairs an account identifier with a password and trims the identifier on construction. Both are
 * written into an Android Parcel as numbered string fields, between an object header and its
 * closing call. Equality and hashing use both stored fields. A hash therefore sees the trimmed
 * identifier, so " bob " and "bob" with the same password hash alike.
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
 * A credential consisting of an account identifier and a password.
 */
public final class AccountCredential extends BaseParcelable
{
    public static final Parcelable.Creator<AccountCredential> CREATOR = new ParcelCreator(19);
    public final String accountId;   // アカウントID
    public final String password;    // パスワード
    
    public AccountCredential(final String accountId, final String password) {
        // The raw identifier goes to i0_2.h before trim() is called on it. The trimmed copy is
        // what is passed on next and stored, so "  user " is kept as "user".
        i0_2.h(accountId, "Account identifier cannot be null");
        final String trim = accountId.trim();
        i0_2.e(trim, "Account identifier cannot be empty");
        this.accountId = trim;
        i0_2.d(password);
        this.password = password;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof AccountCredential)) {
            return false;
        }
        final AccountCredential accountCredential = (AccountCredential)o;
        return i0_2.j(this.accountId, accountCredential.accountId) && i0_2.j(this.password, accountCredential.password);
    }
    
    @Override
    public final int hashCode() {
        // Hashes the trimmed identifier and the password together, the same two fields that equals
        // compares.
        return Arrays.hashCode(new Object[] { this.accountId, this.password });
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Writes the identifier as field 1 and the password as field 2. finishObjectHeader must
        // receive the start position returned by beginObjectHeader.
        final int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.accountId, false);
        ParcelWriter.writeString(parcel, 2, this.password, false);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
