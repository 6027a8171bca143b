/*
 * Controller whose scheduler is a TimedTask that runs a kind-0 DelayedTask aimed back at that same
 * TimedTask. Each run therefore stamps the time and marks this controller's services as sent. It
 * also builds a handler on the main looper the first time initHandler is called.
 */
package app.measurement;

import android.os.Looper;
import android.os.SystemClock;

import app.coroutine.TaggedHolder;
import com.google.android.gms.internal.measurement.zzcn;

import scheduling.TimedTask;
import tasks.TaskRequest;

public final class UploadController extends InitializableComponent2 {
   public zzcn mainHandler;
   public boolean enabled = true;
   public final TaggedHolder uploadTask = new TaggedHolder(this, 18);
   public final TimedTask scheduler;
   public final TaskRequest checkTask;

   public UploadController(AppServices svc) {
      super(svc);
      final TimedTask holder = new TimedTask();
      // The owner must be set before the task runs, because kind 0 casts it back to
      // UploadController.
      holder.owner = this;
      final AppServices appServices = (AppServices) this.services;
      holder.task = new DelayedTask(holder, appServices, 0);
      appServices.clock.getClass();
      // Start and last-run times both begin at this same elapsed-realtime reading.
      holder.startTime = SystemClock.elapsedRealtime();
      holder.lastRunTime = holder.startTime;
      this.scheduler = holder;
      this.checkTask = new TaskRequest(this, false, 15);
   }

   @Override
   public final boolean isInitializeNeeded() {
      return false;
   }

   public final void initHandler() {
      this.assertMainThread();
      // The handler is created only once, so later calls reuse it.
      if(this.mainHandler == null) {
         this.mainHandler = new zzcn(Looper.getMainLooper());
      }

   }
}
