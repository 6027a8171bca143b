/*
 * Gathers the option objects and flags for starting a sign-in into one immutable value and writes
 * them as eight numbered Parcel fields. The constructor replaces a null attestationOptions or
 * passkeyOptions with an unsupported default, so both fields always hold an object.
 * passwordOptions and googleIdTokenOptions are handed to i0_2.g instead of being defaulted.
 * Equality and hashing cover all eight fields.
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
 * A full description of a request to begin a sign-in operation.
 */
public final class BeginSignInRequest extends BaseParcelable
{
    public static final Parcelable.Creator<BeginSignInRequest> CREATOR = new ParcelCreator(6);
    public final AutoSignInOptions passwordOptions;             // パスワード認証オプション
    public final GoogleIdTokenRequestOptions googleIdTokenOptions; // GoogleID Token認証オプション
    public final String nonce;                          // nonce(ノンス)
    public final boolean autoSelectEnabled;             // 自動ログイン可否
    public final int retryCount;                        // 再認証回数
    public final ChallengeRequestOptions attestationOptions; // チャレンジ認証オプション
    public final PasswordRequestOptions passkeyOptions; // passkey認証オプション
    public final boolean shared;
    
    //========================================================================
    // コンストラクタ
    //------------------------------------------------------------------------
    // Param1  AutoSignInOptions passwordOptions -             パスワード認証オプション
    // Param2  GoogleIdTokenRequestOptions googleIdTokenOptions - GoogleID Token認証オプション
    // Param3  String nonce -                          nonce(ノンス)
    // Param4  boolean autoSelectEnabled  -             自動ログイン可否
    // Param5  int retryCount -                         再認証回数
    // Param6  ChallengeRequestOptions attestationOptions -    チャレンジ認証オプション
    // Param7  PasswordRequestOptions passkeyOptions -      passkey認証オプション
    // Param8  boolean shared
    //========================================================================
    public BeginSignInRequest(
        final AutoSignInOptions passwordOptions,
        final GoogleIdTokenRequestOptions googleIdTokenOptions,
        final String nonce,
        final boolean autoSelectEnabled,
        final int retryCount,
        final ChallengeRequestOptions attestationOptions,
        final PasswordRequestOptions passkeyOptions,
        final boolean shared)
    {
        // Only these two option arguments go to i0_2.g. The two option parameters further down are
        // defaulted when null rather than passed on.
        i0_2.g(passwordOptions);
        this.passwordOptions = passwordOptions;
        i0_2.g(googleIdTokenOptions);
        this.googleIdTokenOptions = googleIdTokenOptions;
        this.nonce = nonce;
        this.autoSelectEnabled = autoSelectEnabled;
        this.retryCount = retryCount;
        // Both defaults are built with supported set to false. That makes the
        // ChallengeRequestOptions and PasswordRequestOptions constructors skip their i0_2.g calls,
        // so the null challenge, tokenId and name are accepted there. A null argument and an
        // explicit unsupported all-null options object therefore leave equal-valued fields behind.
        this.attestationOptions = (attestationOptions == null) ? new ChallengeRequestOptions(null, false, null) : attestationOptions;
        this.passkeyOptions = (passkeyOptions == null) ? new PasswordRequestOptions(null, false) : passkeyOptions;
        this.shared = shared;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof BeginSignInRequest)) {
            return false;
        }
        final BeginSignInRequest beginSignInRequest = (BeginSignInRequest)o;
        return i0_2.j(this.passwordOptions, beginSignInRequest.passwordOptions) && i0_2.j(this.googleIdTokenOptions, beginSignInRequest.googleIdTokenOptions) && i0_2.j(this.attestationOptions, beginSignInRequest.attestationOptions) && i0_2.j(this.passkeyOptions, beginSignInRequest.passkeyOptions) && i0_2.j(this.nonce, beginSignInRequest.nonce) && this.autoSelectEnabled == beginSignInRequest.autoSelectEnabled && this.retryCount == beginSignInRequest.retryCount && this.shared == beginSignInRequest.shared;
    }
    
    @Override
    public final int hashCode() {
        // retryCount and the three booleans are boxed for Arrays.hashCode. The array order differs
        // from the Parcel field order, which has no effect on the hash as long as it stays fixed.
        return Arrays.hashCode(new Object[] { this.passwordOptions, this.googleIdTokenOptions, this.attestationOptions, this.passkeyOptions, this.nonce, this.autoSelectEnabled, this.retryCount, this.shared });
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Field numbers run 1 to 8 in declaration order: the two leading options, nonce, then
        // autoSelectEnabled and retryCount as ints under their own headers, then the two defaulted
        // options, then shared. Booleans are written as 1 or 0.
        final int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.passwordOptions, flags, false);
        ParcelWriter.writeParcelable(parcel, 2, this.googleIdTokenOptions, flags, false);
        ParcelWriter.writeString(parcel, 3, this.nonce, false);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.autoSelectEnabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.retryCount);
        ParcelWriter.writeParcelable(parcel, 6, this.attestationOptions, flags, false);
        ParcelWriter.writeParcelable(parcel, 7, this.passkeyOptions, flags, false);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.shared ? 1 : 0);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
