/*
 * Drives a JobHandle through an action's lifecycle callbacks and feeds gesture events into the
 * job's channel. onStarted replaces any running job with one created with a true flag when
 * enabled, and marks the controller active. onProgressed forwards each event with trySend, and
 * onTriggered or onCancelled end the run and clear active. The job and active fields are the state
 * these callbacks share, and host and handler go into every JobHandle created here.
 */
package app.launcher;

import activity.ActionBase;
import activity.ActionEvent;

import channels.EventChannel;

import functions.Function2;

import handle.JobHandle;

import scope.CoroutineHost;

public final class JobController extends ActionBase {
   public CoroutineHost host;
   public JobHandle job;
   public boolean active;
   public Function2 handler;

   @Override
   public final void onCancelled() {
      // Cancels the job but keeps the reference, then clears its fromGesture mark and the active
      // flag.
      JobHandle current = this.job;
      if(current != null) {
         current.cancel();
      }

      current = this.job;
      if(current != null) {
         current.fromGesture = false;
      }

      this.active = false;
   }

   @Override
   public final void onTriggered() {
      // A job not marked fromGesture is cancelled and dropped, while a job marked fromGesture is
      // kept so its channel is closed below. For example, start, progress and then trigger keeps
      // the started job and closes its channel.
      JobHandle current = this.job;
      if(current != null && !current.fromGesture) {
         current.cancel();
         this.job = null;
      }

      // A trigger with no prior start still gets a job, created with a false flag, whose channel
      // is then closed.
      if(this.job == null) {
         this.job = new JobHandle(this.host, false, this.handler, this);
      }

      current = this.job;
      if(current != null) {
         ((EventChannel)current.channel).close(null);
      }

      // Clearing fromGesture means a later trigger treats this job as not started by a gesture and
      // cancels it.
      current = this.job;
      if(current != null) {
         current.fromGesture = false;
      }

      this.active = false;
   }

   @Override
   public final void onProgressed(ActionEvent value) {
      super.onProgressed(value);
      JobHandle current = this.job;
      if(current != null) {
         ((EventChannel)current.channel).trySend(value);
      }

   }

   @Override
   public final void onStarted(ActionEvent value) {
      super.onStarted(value);
      // The previous job is cancelled before a new start, so only the newest job receives progress
      // events.
      JobHandle current = this.job;
      if(current != null) {
         current.cancel();
      }

      if(this.enabled) {
         this.job = new JobHandle(this.host, true, this.handler, this);
      }

      this.active = true;
   }

   public JobController(boolean enabled) {
      super(enabled);
   }
}
