/*
 * Runs when work finishes and gets a Throwable, or null, as its argument. It acts only on a
 * non-null cause, against the shared Parser's worker or event bus depending on kind, and returns
 * e0_2.a either way.
 */
package app.database.session;

import channel.ChannelWrapper;

import km.e0_2;

import signals.Signals;

import vp.f0_2;

import zm.k;

// Completion handler: on failure, kind 0 cancels the worker and kind 1 publishes a failure signal.
public final class DatabaseCleanupHandler implements k {
    public final Parser database;
    public final int kind;

    /**
     * The channel argument is never stored; it only selects kind 1.
     */
    public DatabaseCleanupHandler(Parser database, ChannelWrapper channel) {
        this.kind = 1;
        this.database = database;
    }

    public DatabaseCleanupHandler(Parser database) {
        this.kind = 0;
        this.database = database;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // The argument must be a Throwable or null, or the cast throws ClassCastException.
        Throwable cause = (Throwable) value;
        switch(kind) {
            case 0:
                if (cause != null) {
                    f0_2.h(this.database.worker, null);
                }
                break;
            // Kind 1 lands here, as would any kind other than 0.
            default:
                if (cause != null) {
                    this.database.events.publish(Signals.failure);
                }
        }

        return e0_2.a;
    }
}
