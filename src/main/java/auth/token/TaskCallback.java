/*
 * A multi-purpose callback whose behaviour is chosen by which interface method is invoked and, for
 * onConnect and invoke, by kind. then continues an auth token task and checks the captured version
 * against the provider's tokenVersion. accept delivers a library operation's outcome to a browser.
 * onConnect applies a custom layout, button preferences or a playlist to a connected session
 * controller. get rejects a mutation batch from the local store, and invoke dispatches a player
 * listener event.
 */
package auth.token;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import store.MutationQueue;

import h6.h0_2;
import player.PlayerListenerApi;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import checks.Checks;

import app.util.collections.i_2;
import mediautil.ListenerEvent;
import mediautil.LogUtil;

import local.LocalStore;
import local.Persistence;

import playback.PlaybackState;

import session.BookRepository;
import session.BrowserCallback;
import session.BrowserInfo;
import session.ControllerAction;
import session.ControllerListener;
import session.OperationResult;
import session.PlaylistRequest;
import session.SessionController;
import session.StatusResult;

import sg.y0_2;
import lists.ItemList;

import util.ValueSupplier;

import app.account.ProfileLoader;
import data.SqlQuery;

import app.billing.reflect.PerfLog;

import app.scroll.RunnableTask;

import registry.CodecRegistry;

import logging.Log2;

import model.MutationBatch;

import asserts.Assert;

import authapi.AccessTokenResult;

import futures.DirectExecutor;
import futures.ObservableResult;
import futures.PendingResult;

public final class TaskCallback implements Continuation, ValueSupplier, ListenerEvent, ControllerAction, i_2 {
    public final Object target;
    // Selects which of the callback roles below this instance performs.
    public final int kind;
    /**
     * Meaning depends on the role: token version in then, request sequence in accept and
     * onConnect, batch id in get, and value or position in invoke.
     */
    public final int version;

    public TaskCallback(Object target, int version, int kind) {
        this.kind = kind;
        this.target = target;
        this.version = version;
    }

    /**
     * Always sets kind 6, which onConnect handles in its default branch by sending the request as
     * a playlist.
     */
    public TaskCallback(int version, PlaylistRequest request, Bundle extras) {
        this.kind = 6;
        this.version = version;
        this.target = request;
    }

    /**
     * Stores the list as target for whichever role kind selects.
     */
    public TaskCallback(int version, ItemList list, int kind) {
        this.kind = kind;
        this.version = version;
        this.target = list;
    }

    /**
     * Waits for the pending operation, then sends its result with the sequence number to the
     * browser's callback.
     */
    @Override
    public void accept(Object arg) {
        BrowserInfo browser = (BrowserInfo) this.target;
        int sequence = this.version;
        Future pending = (PendingResult) arg;

        OperationResult result;
        // get() blocks until the operation completes; cancellation becomes ofError(1) and an
        // execution failure or interruption ofError(-1), so the browser receives a result in every
        // case.
        try {
            result = (OperationResult) pending.get();
            Checks.notNull(result, "LibraryResult must not be null");
        } catch (CancellationException e) {
            LogUtil.warn("MediaSessionStub", "Library operation cancelled", e);
            result = OperationResult.ofError(1);
        } catch (ExecutionException | InterruptedException error) {
            LogUtil.warn("MediaSessionStub", "Library operation failed", error);
            result = OperationResult.ofError(-1);
        }

        try {
            BrowserCallback callback = browser.callback;
            // getClass() throws NullPointerException when no callback is set, before anything is
            // sent.
            callback.getClass();
            callback.sendResult(sequence, result);
        } catch (RemoteException e) {
            // A RemoteException is only logged, so a lost browser connection does not propagate to
            // the caller.
            LogUtil.warn("MediaSessionStub", "Failed to send result to browser " + browser, e);
        }
    }

    /**
     * Kind 4 replaces the custom layout, kind 5 the button preferences, and any other kind sends a
     * playlist request; nothing happens unless the controller is connected.
     */
    @Override
    public void onConnect(SessionController controller) {
        switch (kind) {
            case 4: {
                y0_2 layout = (y0_2) target;
                if (controller.isConnected()) {
                    ItemList previousResolved = controller.resolvedPreferences;
                    ItemList previousLayout = controller.resolvedLayout;
                    // Both resolved lists are recomputed from the new layout, the current
                    // preferences and the command sets; the previous lists were kept to detect a
                    // change.
                    controller.customLayout = y0_2.t(layout);

                    controller.resolvedPreferences = SessionController.resolvePreferences(layout, controller.buttonPreferences, controller.sessionCommands, controller.playerCommands, controller.intersectedCommands);

                    ItemList resolved = controller.resolvedPreferences;
                    controller.resolvedLayout = SessionController.resolveLayout(resolved, controller.buttonPreferences, controller.intersectedCommands, controller.sessionCommands, controller.playerCommands);

                    // Only a change in the resolved preferences triggers listener.onChanged below.
                    boolean equals = controller.resolvedPreferences.equals(previousResolved);
                    controller.resolvedLayout.equals(previousLayout);

                    int sequence = this.version;
                    BookRepository repository = controller.owner;
                    repository.getClass();
                    // Requires the call to run on the repository handler's looper thread.
                    Checks.isTrue(Looper.myLooper() == repository.handler.getLooper());
                    ControllerListener listener = repository.listener;

                    listener.getClass();
                    // A RunnableTask tied to this request's sequence is registered on the status
                    // result with a direct executor.
                    ObservableResult pendingResult = PerfLog.immediate(new StatusResult(-6));

                    boolean changed = !equals;
                    if (changed) {
                        listener.onChanged();
                    }

                    RunnableTask task = new RunnableTask(controller, pendingResult, sequence, 3);
                    pendingResult.addListener(task, DirectExecutor.INSTANCE);
                }
                return;
            }
            case 5: {
                List items = (List) target;
                if (controller.isConnected()) {
                    ItemList previousResolved = controller.resolvedPreferences;
                    ItemList previousLayout = controller.resolvedLayout;
                    // Same steps as kind 4, but the new list becomes the button preferences and is
                    // resolved against the existing custom layout.
                    controller.buttonPreferences = y0_2.t(items);

                    controller.resolvedPreferences = SessionController.resolvePreferences(controller.customLayout, items, controller.sessionCommands, controller.playerCommands, controller.intersectedCommands);

                    ItemList resolved = controller.resolvedPreferences;
                    controller.resolvedLayout = SessionController.resolveLayout(resolved, items, controller.intersectedCommands, controller.sessionCommands, controller.playerCommands);
                    
                    boolean equals = controller.resolvedPreferences.equals(previousResolved);
                    controller.resolvedLayout.equals(previousLayout);

                    int sequence = this.version;
                    BookRepository repository = controller.owner;
                    repository.getClass();
                    Checks.isTrue(Looper.myLooper() == repository.handler.getLooper());
                    ControllerListener listener = repository.listener;

                    listener.getClass();
                    ObservableResult pendingResult = PerfLog.immediate(new StatusResult(-6));

                    boolean changed = !equals;
                    if (changed) {
                        listener.onChanged();
                    }

                    RunnableTask task = new RunnableTask(controller, pendingResult, sequence, 3);
                    pendingResult.addListener(task, DirectExecutor.INSTANCE);
                }
                return;
            }
            default: {
                int sequence = this.version;
                PlaylistRequest request = (PlaylistRequest) target;
                BookRepository repository = controller.owner;
                if (controller.isConnected()) {
                    repository.getClass();
                    Checks.isTrue(Looper.myLooper() == repository.handler.getLooper());
                    // The repository listener produces the playlist result, and the RunnableTask
                    // registered on it carries the sequence number.
                    ObservableResult playlistResult = repository.listener.setPlaylist(request);

                    RunnableTask task = new RunnableTask(controller, playlistResult, sequence, 3);
                    playlistResult.addListener(task, DirectExecutor.INSTANCE);
                }
                return;
            }
        }
    }

    /**
     * Rejects the batch whose id is version: reads its stored bytes, removes it from the mutation
     * queue and the batch index, reloads the registry for its keys, and returns the registry
     * lookup for those keys.
     */
    @Override
    public Object get() {
        LocalStore localStore = (LocalStore) target;

        MutationQueue queue = localStore.mutationQueue;
        // SUBSTR limits the read to the first bound length of the mutations blob, here 1000000.
        SqlQuery query = ((Persistence) queue.persistence).prepare("SELECT SUBSTR(mutations, 1, ?) FROM mutations WHERE uid = ? AND batch_id = ?");
        query.bind(new Object[]{1000000, (String) queue.uid, version});
        Cursor cursor = query.run();
        MutationBatch batch;
        // A missing row leaves batch null, which the assertion below rejects.
        try {
            if (cursor.moveToFirst()) {
                batch = queue.decodeBatch(cursor.getBlob(0), version);
            } else {
                batch = null;
            }
        } catch (Throwable error) {
            // On any failure the cursor is closed, a close error is attached as suppressed, and
            // the original error is rethrown; on success the cursor is closed after the try.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
            }
            throw error;
        }
        cursor.close();

        // The assertion runs before any queue or index state changes.
        Assert.check(batch != null, "Attempt to reject nonexistent batch!");
        localStore.mutationQueue.removeBatch(batch);
        localStore.mutationQueue.verifyState();
        localStore.batchIndex.remove(version);

        CodecRegistry registry = localStore.registry;
        HashSet keys = batch.keys();

        // The batch's keys are reloaded from the registry's source into the registry before they
        // are looked up, so the returned lookup reflects the reload.
        registry.update(((ProfileLoader) registry.source).load(keys));
        return localStore.registry.lookup(batch.keys());
    }

    @Override
    public void invoke(Object listener) {
        // Kind 2 reports the playback state's value together with version; any other kind reports
        // an item change at position version.
        switch (kind) {
            case 2:
                PlaybackState state = (PlaybackState) target;
                ((PlayerListenerApi) listener).onUpdate(state.value, this.version);
                return;
            default:
                h0_2 item = (h0_2) target;
                int position = this.version;
                ((PlayerListenerApi) listener).onItemChanged(position, item);
                return;
        }
    }

    /**
     * Continuation for AuthTokenProvider.fetchToken, run under the provider's lock so the version
     * check and any new fetch see one consistent state.
     */
    @Override
    public Object then(Task task) {
        AuthTokenProvider auth = (AuthTokenProvider) target;
        int version = this.version;
        synchronized (auth) {
            // A token change since the request started makes this result stale.
            if (version == auth.tokenVersion) {
                if (task.isSuccessful()) {
                    // On success the token string is unwrapped from the AccessTokenResult; on
                    // failure the task's exception is passed on.
                    return Tasks.forResult(((AccessTokenResult) task.getResult()).token);
                }
                return Tasks.forException(task.getException());
            }
            Log2.log(1, "FirebaseAuthCredentialsProvider", "getToken aborted due to token change");
            // A stale result triggers a new request at the current version; e.g. captured 2 and
            // tokenVersion 3 makes fetchToken run again, and its task replaces this one.
            return auth.fetchToken();
        }
    }
}
