/*
 * Bundles clientPackage, accountName, sessionId, a scope list, a PendingIntent and a
 * GoogleSignInAccount into one immutable value and writes them as six numbered Parcel fields. Of
 * the six arguments, only the list is handed to i0_2.g in the constructor; the rest are stored as
 * given. Equality and hashing cover all six fields.
 */
package identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.i0_2;

import creators.ParcelCreator;
import parcels.BaseParcelable;
import serialization.ParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A full description of a request to authorize scopes.
 */
public final class AuthorizationRequest extends BaseParcelable
{
    public static final Parcelable.Creator<AuthorizationRequest> CREATOR = new ParcelCreator(5);
    public final String clientPackage;
    public final String accountName;
    public final String sessionId;
    public final List scopes;
    public final PendingIntent pendingIntent;
    public final GoogleSignInAccount account;
    
    public AuthorizationRequest(final String clientPackage, final String accountName, final String sessionId, final ArrayList list, final GoogleSignInAccount account, final PendingIntent pendingIntent) {
        this.clientPackage = clientPackage;
        this.accountName = accountName;
        this.sessionId = sessionId;
        // The list reference itself is kept, not a copy. Later changes the caller makes to that
        // list show through scopes and change the results of equals, hashCode and writeToParcel.
        i0_2.g(list);
        this.scopes = list;
        this.pendingIntent = pendingIntent;
        this.account = account;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof AuthorizationRequest) {
            final AuthorizationRequest authorizationRequest = (AuthorizationRequest)o;
            return i0_2.j(this.clientPackage, authorizationRequest.clientPackage) && i0_2.j(this.accountName, authorizationRequest.accountName) && i0_2.j(this.sessionId, authorizationRequest.sessionId) && i0_2.j(this.scopes, authorizationRequest.scopes) && i0_2.j(this.pendingIntent, authorizationRequest.pendingIntent) && i0_2.j(this.account, authorizationRequest.account);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // scopes contributes its List hash, which depends on element order, so the same scopes in
        // a different order hash differently.
        return Arrays.hashCode(new Object[] { this.clientPackage, this.accountName, this.sessionId, this.scopes, this.pendingIntent, this.account });
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Field numbers do not follow declaration order. account is written as field 5 and
        // pendingIntent as field 6, the reverse of how they are declared, so keep this numbering
        // when editing.
        final int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.clientPackage, false);
        ParcelWriter.writeString(parcel, 2, this.accountName, false);
        ParcelWriter.writeString(parcel, 3, this.sessionId, false);
        ParcelWriter.writeList(parcel, 4, this.scopes);
        ParcelWriter.writeParcelable(parcel, 5, this.account, flags, false);
        ParcelWriter.writeParcelable(parcel, 6, this.pendingIntent, flags, false);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
