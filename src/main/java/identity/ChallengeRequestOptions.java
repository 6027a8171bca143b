/*
 * Holds a supported flag with a challenge byte array and a tokenId, passing both to i0_2.g only
 * when the flag is set, and writes the three as numbered Parcel fields. Equality compares the
 * challenge by content, so separately built arrays with the same bytes match.
 */
package identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.i0_2;

import creators.ParcelCreator;
import parcels.BaseParcelable;
import serialization.ParcelWriter;

import java.util.Arrays;
import java.util.Objects;

/**
 * Contains options carrying a challenge and a token ID.
 */
public final class ChallengeRequestOptions extends BaseParcelable
{
    public static final Parcelable.Creator<ChallengeRequestOptions> CREATOR = new ParcelCreator(12);
    public final boolean supported;     // 利用可否
    public final byte[] challenge;      // チャレンジ
    public final String tokenId;        // トークンID
    
    //========================================================================
    // コンストラクタ
    //------------------------------------------------------------------------
    // Param1 String -  トークンID
    // Param2 boolean - 利用可否
    // Param3 byte[] -  チャレンジ
    //========================================================================
    public ChallengeRequestOptions(final String tokenId, final boolean supported, final byte[] challenge) {
        // With supported false, neither value is passed to i0_2.g, which lets the all-null default
        // built by BeginSignInRequest through.
        if (supported) {
            i0_2.g(challenge);
            i0_2.g(tokenId);
        }
        this.supported = supported;
        // The array reference is stored as given. Later writes by the caller into that array
        // change what equals, hashCode and the Parcel see.
        this.challenge = challenge;
        this.tokenId = tokenId;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Identity shortcut; it avoids the array comparison when an instance is compared with
        // itself.
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChallengeRequestOptions)) {
            return false;
        }
        final ChallengeRequestOptions challengeRequestOptions = (ChallengeRequestOptions)o;
        return this.supported == challengeRequestOptions.supported && Arrays.equals(this.challenge, challengeRequestOptions.challenge) && Objects.equals(this.tokenId, challengeRequestOptions.tokenId);
    }
    
    @Override
    public final int hashCode() {
        // A null challenge adds 0. For the default (null, false, null), Objects.hash gives 31 ×
        // (31 + 1237) + 0 = 39308, and times 31 that is 1218548.
        return Arrays.hashCode(this.challenge) + Objects.hash(this.supported, this.tokenId) * 31;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Writes supported as int field 1 (1 or 0), the challenge as byte-array field 2 and
        // tokenId as string field 3.
        final int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.supported ? 1 : 0);
        ParcelWriter.writeByteArray(parcel, 2, this.challenge, false);
        ParcelWriter.writeString(parcel, 3, this.tokenId, false);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
