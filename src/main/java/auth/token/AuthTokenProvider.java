/*
 * Supplies Firebase Auth tokens as Tasks and reports the current user. fetchToken requests a token
 * with a one-shot forceRefresh flag and chains a TaskCallback that carries the tokenVersion at
 * request time. notifyTokenChanged bumps that version, so a callback from an earlier request sees
 * the change and fetches again. Every method is synchronized on the instance, the same lock
 * TaskCallback.then takes.
 */
package auth.token;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import handlers.IndexedHandler;

import authinternal.AuthAccess;
import authinternal.UserRecord;

import components.DeferredProvider;

import util.TaskExecutors;

import util.ValueListener;

import base.ArrayUtils;
import base.ServiceUnavailableException;

public final class AuthTokenProvider extends ArrayUtils {
    public final AuthListener authListener = new AuthListener(this);
    public AuthAccess auth;
    public ValueListener listener;
    public int tokenVersion;
    public boolean forceRefresh;

    public AuthTokenProvider(DeferredProvider componentProvider) {
        componentProvider.whenReady(new IndexedHandler(this, 23));
    }

    public final synchronized Task fetchToken() {
        AuthAccess access = this.auth;
        if (access == null) {
            return Tasks.forException(new ServiceUnavailableException("auth is not available"));
        }
        
        boolean refresh = this.forceRefresh;
        // c and f are used as they stand; TaskCallback.then reads the task result as an
        // AccessTokenResult.
        Task task = ((FirebaseAuth) access).c(((FirebaseAuth) access).f, refresh);
        this.forceRefresh = false;
        // Captured so the callback can detect a token change; e.g. captured 3 while tokenVersion
        // later becomes 4 makes the result stale.
        int version = this.tokenVersion;
        TaskCallback taskCallback = new TaskCallback(this, version, 0);

        return task.continueWithTask(TaskExecutors.DEFAULT, taskCallback);
    }

    public final synchronized AuthUser currentUser() {
        String uid;

        AuthAccess access = this.auth;
        if (access != null) {
            // The uid is read from f's info only when f is set.
            uid = ((FirebaseAuth) access).f == null ? null
                : ((UserRecord) ((FirebaseAuth) access).f).info.uid;
        } else {
            uid = null;
        }

        // With no auth or no user f, the shared EMPTY user with a null uid is returned.
        return uid != null ? new AuthUser(uid) : AuthUser.EMPTY;
    }

    public final synchronized void notifyTokenChanged() {
        // Incremented before notifying, so any fetch already in flight at the old version is
        // treated as stale.
        this.tokenVersion++;
        ValueListener listener = this.listener;
        if (listener != null) {
            listener.onValue(currentUser());
        }
    }
}
