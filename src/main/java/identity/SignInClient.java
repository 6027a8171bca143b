/*
 * Declares three sign-in calls. Two take request objects and return a Task, and one reads a
 * SignInCredential out of an Intent and declares that it may throw j_2.
 */
package identity;

import android.content.Intent;

import com.google.android.gms.common.api.j_2;
import com.google.android.gms.tasks.Task;

/**
 * An interface for sign-in requests.
 */
public interface SignInClient
{
    Task beginSignIn(final BeginSignInRequest request);
    
    Task getSignInIntent(final GetSignInIntentRequest request);
    
    SignInCredential getSignInCredentialFromIntent(final Intent intent) throws j_2;
}
