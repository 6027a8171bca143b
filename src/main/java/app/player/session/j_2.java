/*
 * Task that wraps a Runnable together with the time and blocking flag from i_2. run only calls the
 * wrapped runnable, and toString describes the task.
 */
package app.player.session;

import q0.y_2;

import vp.f0_2;

public final class j_2 extends i_2 {
    public final Runnable c;

    public j_2(Runnable runnable, long time, boolean blocking) {
        super(time, blocking);
        this.c = runnable;
    }

    @Override
    public final void run() {
        this.c.run();
    }

    @Override
    public final String toString() {
        Runnable runnable = this.c;
        String simpleName = runnable.getClass().getSimpleName();
        long time = this.a;
        String mode;
        if (this.b) {
            mode = "Blocking";
        } else {
            mode = "Non-blocking";
        }

        StringBuilder builder = new StringBuilder();
        // The builder holds "Task[", the runnable's simple name, '@', f0_2.p of the runnable and
        // the time. For a blocking task with time 100 it then gets the mode and ']' through y_2.n.
        return y_2.n(builder.append("Task[").append(simpleName).append('@').append(f0_2.p(runnable)).append(", ").append(time).append(", "), mode, ']');
    }
}
