/*
 * Implements many callback interfaces in one class. The kind fixed at construction chooses the
 * behaviour of deliver, execute and invoke, while the other methods ignore it. The kinds seen here
 * route to sink calls, repository jobs, listener events and player-listener notifications. In
 * execute, kind 22 creates a kind 15 handler, whose invoke reports release to player listeners.
 */
package app.diagnostics;

import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import app.ads.AdListener;
import app.analytics.Preconditions;
import app.dispatch4.Job;
import app.dispatch5.EventRouter;
import app.net.Responder;
import app.player.ListenerRegistration;
import app.player.PlayerListener;
import app.player.PlayerListenerApi;
import app.rx.Cancellable;
import app.rx.Emitter;
import app.store.BookRepository;
import app.store.Observer;
import app.store.Releasable;
import app.store.Session;
import app.store.Sink;
import app.store.Stoppable;
import app.tasks2.ErrorEvent;
import app.theme2.ThemeListener;
import app.util.collections.Callback;
import app.util.collections.Consumer;
import app.util.collections.ModuleContext;
import app.util.collections.Subscriber;

import java.util.Objects;

// Shared handler whose behaviour is selected by kind
public final class ActionHandler implements Callback, Consumer, Emitter, AdListener, Responder, OnFailureListener, Subscriber, Releasable, Stoppable, ThemeListener {
	public final int kind;

	public ActionHandler(int kind) {
		this.kind = kind;
	}

	public ActionHandler(Object owner, int kind) {
		this.kind = kind;
	}

	public static SigningInfo getSigningInfo(PackageInfo packageInfo) {
		return packageInfo.signingInfo;
	}

	@Override
	public void deliver(Sink client, int cause) throws RemoteException {
		switch (this.kind) {
			// Only dereferences client, so a null client fails with NullPointerException; every
			// kind except 26 does the same.
			case 25: {
				client.getClass();
				break;
			}
			case 26: {
				client.handle(cause);
				break;
			}
			default: {
				client.getClass();
			}
		}
	}

	@Override
	public void accept(Object object) {
		((Session) object).refresh();
	}

	@Override
	public Object apply(Object object) {
		return new EventRouter((ModuleContext) object);
	}

	@Override
	public void emit(Cancellable disposable) {
		disposable.get().getClass();
		throw new ClassCastException();
	}

	@Override
	public void cancel() {
	}

	@Override
	public void dispatchEvents(Object log, PlayerListener analytics) {
		// Every kind wraps the listener in a ListenerRegistration and calls onEvents the same way.
		switch (this.kind) {
			case 14: {
				((PlayerListenerApi)log).onEvents(new ListenerRegistration(analytics));
				break;
			}
			case 17: {
				((PlayerListenerApi)log).onEvents(new ListenerRegistration(analytics));
				break;
			}
			default: {
				((PlayerListenerApi)log).onEvents(new ListenerRegistration(analytics));
			}
		}
	}

	@Override
	public void execute(Observer repository) {
		switch (this.kind) {
			case 23: {
				// Posts a kind 4 Job for the repository onto the repository itself; a null
				// repository fails at requireNonNull.
				BookRepository repository2 = repository.bookRepository;
				Objects.requireNonNull(repository2);
				repository2.post(new Job(repository2, 4));
				break;
			}
			case 22: {
				// Sends event 26 with a kind 15 handler, whose invoke calls onReleased.
				repository.listeners.send(26, new ActionHandler(15));
				break;
			}
			case 21: {
				// Does nothing while disconnected; otherwise it requires being on the repository
				// handler's looper thread.
				if (!repository.isConnected()) break;
				BookRepository repository3 = repository.bookRepository;
				repository3.getClass();
				Preconditions.checkState(Looper.myLooper() == repository3.handler.getLooper());
				repository3.audioFocusManager.getClass();
				break;
			}
			// Kinds other than 21, 22 and 23 throw ClassCastException.
			default: {
				throw new ClassCastException();
			}
		}
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public void onFailure(Exception exception) {
		// Logs the exception at error level as a failed settings fetch.
		Log.e((String)"FirebaseCrashlytics", (String)"Error fetching settings.", (Throwable)exception);
	}

	@Override
	public void invoke(Object object) {
		switch (this.kind) {
			// Written first, but it still runs only for kinds other than 13, 15 and 18, reporting
			// volume 0.
			default: {
				((PlayerListenerApi)object).onVolumeChanged(0.0f);
				break;
			}
			case 15: {
				((PlayerListenerApi)object).onReleased();
				break;
			}
			case 18: {
				((PlayerListenerApi)object).onStateChanged(1);
				break;
			}
			case 13: {
				PlayerListenerApi listener = (PlayerListenerApi)object;
				// Reports error code 1003 with a release-timeout message.
				ErrorEvent errorEvent = new ErrorEvent(2, new androidx.car.app.i_2("Player release timed out."), 1003);
				listener.onError(errorEvent);
			}
		}
	}
}
