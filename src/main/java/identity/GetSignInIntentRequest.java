/*
 * Carries the parameters for asking for a sign-in intent: four strings, a flag and an int mode.
 * They are stored unchanged and written as six numbered Parcel fields in declaration order. Only
 * serverClientId is passed to i0_2.g in the constructor. The other strings are not passed to any
 * check and are stored as given, null included.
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
 * The parameters of a request for a sign-in intent.
 */
public final class GetSignInIntentRequest extends BaseParcelable
{
    public static final Parcelable.Creator<GetSignInIntentRequest> CREATOR = new ParcelCreator(9);
    public final String serverClientId;    // サーバークライアントID
    public final String nonce;             // nonce
    public final String scope;             // スコープ
    public final String accountName;       // アカウント名
    public final boolean forceAccountSelection;   // 強制アカウント選択可否
    public final int retrievalMode;
    
    //========================================================================
    // コンストラクタ
    //------------------------------------------------------------------------
    // Param1  String serverClientId - サーバークライアントID
    // Param2  String nonce - nonce
    // Param3  String scope - スコープ
    // Param4  String accountName - アカウント名
    // Param5  boolean forceAccountSelection - 強制アカウント選択可否
    // Param6  int retrievalMode
    //========================================================================
    public GetSignInIntentRequest(final String serverClientId, final String nonce, final String scope, final String accountName, final boolean forceAccountSelection, final int retrievalMode) {
        i0_2.g(serverClientId);
        this.serverClientId = serverClientId;
        this.nonce = nonce;
        this.scope = scope;
        this.accountName = accountName;
        this.forceAccountSelection = forceAccountSelection;
        this.retrievalMode = retrievalMode;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof GetSignInIntentRequest)) {
            return false;
        }
        final GetSignInIntentRequest getSignInIntentRequest = (GetSignInIntentRequest)o;
        // forceAccountSelection is a boolean handed to i0_2.j, so it is boxed to a Boolean first.
        // retrievalMode is compared directly with ==. The && chain stops at the first false.
        return i0_2.j(this.serverClientId, getSignInIntentRequest.serverClientId) && i0_2.j(this.accountName, getSignInIntentRequest.accountName) && i0_2.j(this.nonce, getSignInIntentRequest.nonce) && i0_2.j(this.forceAccountSelection, getSignInIntentRequest.forceAccountSelection) && this.retrievalMode == getSignInIntentRequest.retrievalMode;
    }
    
    @Override
    public final int hashCode() {
        // The boolean and the int are boxed so that they can sit in the Object array next to the
        // strings.
        return Arrays.hashCode(new Object[] { this.serverClientId, this.nonce, this.accountName, this.forceAccountSelection, this.retrievalMode });
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The strings go in as fields 1 to 4 in declaration order, with scope as field 3. The flag
        // follows as field 5, written as 1 or 0, and retrievalMode as raw int field 6.
        final int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.serverClientId, false);
        ParcelWriter.writeString(parcel, 2, this.nonce, false);
        ParcelWriter.writeString(parcel, 3, this.scope, false);
        ParcelWriter.writeString(parcel, 4, this.accountName, false);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.forceAccountSelection ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.retrievalMode);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
