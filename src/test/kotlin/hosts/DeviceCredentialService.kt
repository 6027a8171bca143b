// Stand-in for the device's credential service (Android's CredentialManager system service, which
// answers nothing under Robolectric): a Robolectric shadow, registered in robolectric.properties.
// It answers as a device with no Google account does (no credential), unless a test's own call
// puts an account on it or has the user close the account picker.
package hosts

import android.content.Context
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric applies this shadow only from SDK 34, where CredentialManager exists.
 */
@Implements(value = CredentialManager::class, minSdk = 34)
class DeviceCredentialService {
    @Implementation
    protected fun getCredential(context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
                                callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>) {
        // The account is handed out only when the request asks for its credential type; any other
        // request finds none.
        val picked = account?.takeIf { account -> request.credentialOptions.any { it.type == account.type } }
        // The answer is delivered through the caller's executor, so the callback runs on the
        // thread the caller chose.
        executor.execute {
            when {
                // A cancel wins even over a matching account.
                userCancels -> callback.onError(GetCredentialException(GetCredentialException.TYPE_USER_CANCELED, "The user closed the account picker."))
                picked == null -> callback.onError(GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No credentials available."))
                else -> callback.onResult(GetCredentialResponse(picked))
            }
        }
    }

    /**
     * These fields are static, so they persist across tests in the same JVM until a test resets
     * them.
     */
    companion object {
        /** The account on the device, as the credential its provider gives; null: no account. */
        @JvmField
        var account: Credential? = null

        /** The user closes the account picker instead of picking. */
        @JvmField
        var userCancels = false
    }
}
