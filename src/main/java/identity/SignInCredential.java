/*
 * Holds what a sign-in returns as one immutable value: an id plus a password, token, name parts,
 * picture Uri, phone number and passkey data. It writes all nine fields to a Parcel in declaration
 * order. Only id goes through i0_2.g in the constructor; every other field is stored as given,
 * null included. equals and hashCode both take in all nine fields.
 */
package identity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.i0_2;

import credentials.CredentialData;

import creators.ParcelCreator;
import parcels.BaseParcelable;
import serialization.ParcelWriter;

import java.util.Arrays;

/**
 * The credential fields returned by a sign-in.
 */
public final class SignInCredential extends BaseParcelable
{
    public static final Parcelable.Creator<SignInCredential> CREATOR = new ParcelCreator(18);
    public final String id;             // ID
    public final String password;       // パスワード
    public final String googleIdToken;  // GoogleIDトークン
    public final String displayName;    // 表示名
    public final Uri profilePictureUri; // プロフィール画像URL
    public final String givenName;      // 名
    public final String familyName;     // 姓
    public final String phoneNumber;    // 電話番号
    public final CredentialData passkey;    // passkey
    
    //========================================================================
    // コンストラクタ
    //------------------------------------------------------------------------
    // Param1 String id     -              ID
    // Param2 String password       -      パスワード
    // Param3 String googleIdToken  -      GoogleIDトークン
    // Param4 String displayName    -      表示名
    // Param5 Uri profilePictureUri -      プロフィール画像URL
    // Param6 String givenName      -      名
    // Param7 String familyName     -      姓
    // Param8 String phoneNumber    -      電話番号
    // Param9 CredentialData passkey - passkey
    //========================================================================
    public SignInCredential(final String id, final String password, final String googleIdToken, final String displayName, final Uri profilePictureUri, final String givenName, final String familyName, final String phoneNumber, final CredentialData passkey) {
        // id is the only argument passed to i0_2.g. Null for any of the other eight is accepted
        // and stored.
        i0_2.g(id);
        this.id = id;
        this.password = password;
        this.googleIdToken = googleIdToken;
        this.displayName = displayName;
        this.profilePictureUri = profilePictureUri;
        this.givenName = givenName;
        this.familyName = familyName;
        this.phoneNumber = phoneNumber;
        this.passkey = passkey;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof SignInCredential)) {
            return false;
        }
        final SignInCredential signInCredential = (SignInCredential)o;
        // Fields are compared in declaration order, and the && chain stops at the first i0_2.j
        // that returns false, so later fields are not looked at.
        return i0_2.j(this.id, signInCredential.id) && i0_2.j(this.password, signInCredential.password) && i0_2.j(this.googleIdToken, signInCredential.googleIdToken) && i0_2.j(this.displayName, signInCredential.displayName) && i0_2.j(this.profilePictureUri, signInCredential.profilePictureUri) && i0_2.j(this.givenName, signInCredential.givenName) && i0_2.j(this.familyName, signInCredential.familyName) && i0_2.j(this.phoneNumber, signInCredential.phoneNumber) && i0_2.j(this.passkey, signInCredential.passkey);
    }
    
    @Override
    public final int hashCode() {
        // Any field added to or dropped from equals must be mirrored here, or equal credentials
        // could hash differently. profilePictureUri and passkey contribute their own hashCode.
        return Arrays.hashCode(new Object[] { this.id, this.password, this.googleIdToken, this.displayName, this.profilePictureUri, this.givenName, this.familyName, this.phoneNumber, this.passkey });
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.id, false);
        ParcelWriter.writeString(parcel, 2, this.password, false);
        ParcelWriter.writeString(parcel, 3, this.googleIdToken, false);
        ParcelWriter.writeString(parcel, 4, this.displayName, false);
        // profilePictureUri is written as a nested Parcelable, relying on Uri being Parcelable,
        // with the caller's flags.
        ParcelWriter.writeParcelable(parcel, 5, this.profilePictureUri, flags, false);
        ParcelWriter.writeString(parcel, 6, this.givenName, false);
        ParcelWriter.writeString(parcel, 7, this.familyName, false);
        ParcelWriter.writeString(parcel, 8, this.phoneNumber, false);
        // passkey is the second nested object and takes field 9, the last number used. A new field
        // would take 10, leaving the existing numbers unchanged.
        ParcelWriter.writeParcelable(parcel, 9, this.passkey, flags, false);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
