/*
 * Supplies App Check tokens as Tasks. The constructor registers a handler with a deferred
 * component provider. fetchToken asks the delegate token source for a token and chains a
 * continuation; it fails with ServiceUnavailableException while no delegate is set. The
 * forceRefresh flag is consumed by a single request.
 */
package auth.token;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import handlers.IndexedHandler;

import continuations.IndexedContinuation;

import components.DeferredProvider;

import util.TaskExecutors;
import util.ValueListener;

import appcheckapi.TokenSource;

import appcheck.AppCheckClient;

import base.ArrayUtils;
import base.ServiceUnavailableException;

public final class AppCheckTokenProvider extends ArrayUtils {
    public final AppCheckTokenListener tokenListener = new AppCheckTokenListener(this);
    public TokenSource delegate;

    public ValueListener listener;
    public boolean forceRefresh;

    public AppCheckTokenProvider(DeferredProvider componentProvider) {
        componentProvider.whenReady(new IndexedHandler(this, 22));
    }

    public final synchronized Task fetchToken() {
        TokenSource source = this.delegate;
        // With no delegate yet, callers get a failed Task rather than an exception.
        if (source == null) {
            return Tasks.forException(new ServiceUnavailableException("AppCheck is not available"));
        }

        boolean refresh = this.forceRefresh;
        Task task = ((AppCheckClient) source).getToken(refresh);
        // Cleared right after the request, so a refresh request applies to exactly one fetch.
        this.forceRefresh = false;
        return task.continueWithTask(TaskExecutors.DEFAULT, new IndexedContinuation(18));
    }
}
