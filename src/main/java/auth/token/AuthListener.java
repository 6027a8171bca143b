/*
 * Holds a reference to the AuthTokenProvider it was created for.
 */
package auth.token;

public final class AuthListener {
    public final AuthTokenProvider provider;

    public AuthListener(AuthTokenProvider provider) {
        this.provider = provider;
    }
}
