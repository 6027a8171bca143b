/*
 * Describes whether an ID token is wanted, with which serverClientId, nonce, hostedDomain and
 * account list. The account list is normalized so that its order and emptiness do not change the
 * stored value. The constructor passes two rules to i0_2 calls. The first is checked before any
 * field is set; the second only applies when idTokenRequested is true. Everything is then written
 * as seven numbered Parcel fields.
 */
package identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.i0_2;

import creators.ParcelCreator;
import parcels.BaseParcelable;
import serialization.ParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Contains options used to specify if a <code>GoogleIdToken</code> should be requested to a
 * credential request.
 */
public final class GoogleIdTokenRequestOptions extends BaseParcelable
{
    public static final Parcelable.Creator<GoogleIdTokenRequestOptions> CREATOR = new ParcelCreator(10);
    public final boolean idTokenRequested;
    public final String serverClientId;
    public final String nonce;
    public final boolean filterByAuthorizedAccounts;
    public final ArrayList authorizedAccounts;
    public final String hostedDomain;
    public final boolean requestVerifiedPhoneNumber;
    
    public GoogleIdTokenRequestOptions(final boolean idTokenRequested, final String serverClientId, final String nonce, final boolean filterByAuthorizedAccounts, final String hostedDomain, final ArrayList list, final boolean requestVerifiedPhoneNumber) {
        // The condition is false only when filterByAuthorizedAccounts and
        // requestVerifiedPhoneNumber are both true. Any other pair, such as true and false, yields
        // true.
        i0_2.a("filterByAuthorizedAccounts and requestVerifiedPhoneNumber must not both be true; the Verified Phone Number feature only works in sign-ups.", !filterByAuthorizedAccounts || !requestVerifiedPhoneNumber);
        this.idTokenRequested = idTokenRequested;
        if (idTokenRequested) {
            // serverClientId is passed to i0_2.h only when idTokenRequested is true. With false, a
            // null id is stored as is.
            i0_2.h(serverClientId, "serverClientId must be provided if Google ID tokens are requested");
        }
        this.serverClientId = serverClientId;
        this.nonce = nonce;
        this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
        ArrayList<String> authorizedAccounts = null;
        // A null or empty list is stored as null; otherwise a sorted copy is kept. For example,
        // ["b", "a"] is stored as ["a", "b"] and hashes like a request given ["a", "b"], while the
        // caller's list stays unchanged. Collections.sort uses natural ordering, so the elements
        // must be mutually comparable or it throws ClassCastException.
        if (list != null && !list.isEmpty()) {
            authorizedAccounts = new ArrayList<String>(list);
            Collections.sort(authorizedAccounts);
        }
        this.authorizedAccounts = authorizedAccounts;
        this.hostedDomain = hostedDomain;
        this.requestVerifiedPhoneNumber = requestVerifiedPhoneNumber;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof GoogleIdTokenRequestOptions) {
            final GoogleIdTokenRequestOptions googleIdTokenRequestOptions = (GoogleIdTokenRequestOptions)o;
            return this.idTokenRequested == googleIdTokenRequestOptions.idTokenRequested && i0_2.j(this.serverClientId, googleIdTokenRequestOptions.serverClientId) && i0_2.j(this.nonce, googleIdTokenRequestOptions.nonce) && this.filterByAuthorizedAccounts == googleIdTokenRequestOptions.filterByAuthorizedAccounts && i0_2.j(this.hostedDomain, googleIdTokenRequestOptions.hostedDomain) && i0_2.j(this.authorizedAccounts, googleIdTokenRequestOptions.authorizedAccounts) && this.requestVerifiedPhoneNumber == googleIdTokenRequestOptions.requestVerifiedPhoneNumber;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Hashes all seven fields. Because of the normalization above, an empty list and a null
        // list contribute the same null entry.
        return Arrays.hashCode(new Object[] { this.idTokenRequested, this.serverClientId, this.nonce, this.filterByAuthorizedAccounts, this.hostedDomain, this.authorizedAccounts, this.requestVerifiedPhoneNumber });
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.idTokenRequested ? 1 : 0);
        ParcelWriter.writeString(parcel, 2, this.serverClientId, false);
        ParcelWriter.writeString(parcel, 3, this.nonce, false);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.filterByAuthorizedAccounts ? 1 : 0);
        ParcelWriter.writeString(parcel, 5, this.hostedDomain, false);
        // authorizedAccounts may be null here, as the constructor sets it for a null or empty
        // input.
        ParcelWriter.writeList(parcel, 6, this.authorizedAccounts);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.requestVerifiedPhoneNumber ? 1 : 0);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
