/*
 * Runs one deferred job picked by the kind code fixed at construction, and the target's type
 * depends on that code. Kind 0 stamps the current elapsed-realtime on a TimedTask owned by an
 * UploadController and marks that controller's SendTracker as sent. Kind 1 readies an UploadTask
 * and starts its uploader. Any other kind takes one queued trigger package from an AppContext,
 * sends it a triggers-available intent, and then drains the queue.
 */
package app.measurement;

import android.content.Intent;
import android.os.SystemClock;
import scheduling.TimedTask;

public final class DelayedTask extends CollectionsUtil {
   public final int kind;
   public final Object target;

   public DelayedTask(Object target, ProgressSource source, int kind) {
      super(source);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void execute() {
      // kind decides what the target is and which work runs for it
      switch (this.kind) {
         // The target must be a TimedTask whose owner is an UploadController, or the casts throw
         // ClassCastException.
         case 0: {
            TimedTask timedTask = (TimedTask)this.target;
            UploadController controller = (UploadController)timedTask.owner;
            controller.assertMainThread();
            AppServices services = (AppServices)controller.services;
            // getClass() only fails if clock is null, because the time itself comes straight from
            // SystemClock.
            services.clock.getClass();
            timedTask.record(SystemClock.elapsedRealtime(), false, false);
            SendTracker tracker = services.sendTracker;
            AppServices.prepare(tracker);
            services.clock.getClass();
            tracker.markSent(SystemClock.elapsedRealtime());
            return;
         }
         case 1:
            UploadTask task = (UploadTask)this.target;
            task.ensureReady();
            AppLogs logs = ((AppServices)task.services).logs;
            AppServices.attachLogs(logs);
            logs.logger.info("Starting upload from DelayedRunnable");
            task.uploader.start();
            return;
         // This branch catches every kind other than 0 and 1.
         default: {
            AppContext context = (AppContext)this.target;
            context.getServices().assertMainThread();
            String packageName = context.pendingTriggers.pollFirst();
            // An empty poll skips the broadcast, but drainTriggers still runs.
            if (packageName != null) {
               context.getClock().getClass();
               context.lastTriggerTime = SystemClock.elapsedRealtime();
               context.getLogs().logger.log(packageName, "Sending trigger URI notification to app");
               Intent intent = new Intent();
               intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
               intent.setPackage(packageName);
               AppContext.sendTriggersIntent(context.contextHolder.context, intent);
            }

            context.drainTriggers();
         }
      }
   }
}
