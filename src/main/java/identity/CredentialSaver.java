package identity;

import com.google.android.gms.tasks.Task;

/**
 * An interface for saving a password credential.
 */
public interface CredentialSaver
{
    /**
     * Returns a Task that completes asynchronously.
     */
    Task savePassword(final SavePasswordRequest request);
}
