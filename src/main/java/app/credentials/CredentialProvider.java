/*
 * Contract for a credential source: onGetCredential receives the options along with a cancellation
 * signal, an executor and a callback, and isAvailableOnDevice reports whether the provider can be
 * used.
 */
package app.credentials;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public interface CredentialProvider {

    public abstract void onGetCredential(Context arg0, CredentialOptionList arg1, CancellationSignal arg2, Executor arg3, CredentialCallback arg4) throws PackageManager.NameNotFoundException;

    public abstract boolean isAvailableOnDevice();
}
