/*
 * Runnable that acts on an AppTask according to mode. Mode 0 copies the task's pending value into
 * result, and any other mode clears pending.
 */
package app.measurement;

import java.util.Objects;

public final class TaskRunnable implements Runnable {
    public final int mode;
    public final AppTask task;

    public TaskRunnable(AppTask task, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                // Every mode needs a non-null task; passing null throws NullPointerException here.
                Objects.requireNonNull(task);
                this.task = task;
                return;
            default:
                Objects.requireNonNull(task);
                this.task = task;
                return;
        }
    }

    @Override public final void run() {
        switch (mode) {
            case 0:
                AppTask target = task;
                target.result = target.pending;
                return;
            default:
                task.pending = null;
                return;
        }
    }
}
