/*
 * Builds a credential option whose type string depends on n: 2 selects the public key credential
 * type and any other value selects the password type. The constructor then validates str and
 * throws IllegalArgumentException when it is unusable. The two-argument constructor passes its
 * bundle and type through with no checks.
 */
package app.credentials;

import android.os.Bundle;

import app.remote.HeaderValue;

import org.json.JSONObject;

public final class CredentialOption extends HeaderValue {

    public CredentialOption(String str, int n, Bundle bundle) {
        super(bundle, n == 2 ? "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL" : "android.credentials.TYPE_PASSWORD_CREDENTIAL");

        switch (n) {
            case 2: {
                if (str.length() == 0) break;
                try {
                    // The parse only checks validity and its object is discarded. For example "{}"
                    // returns here, while "abc" or "" falls through to the JSON error below.
                    new JSONObject(str);
                    return;
                } catch (Exception exception) {
                    // empty catch block
                }
                break;
            }
            default: {
                // For any n other than 2, one character is enough, and "" throws the password
                // message.
                if (str.length() > 0) {
                    return;
                }
                throw new IllegalArgumentException("password should not be empty");
            }
        }
        throw new IllegalArgumentException("authenticationResponseJson must not be empty, and must be a valid JSON");
    }

    public CredentialOption(Bundle bundle, String str) {
        super(bundle, str);
    }
}
