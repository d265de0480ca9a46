/*
 * Resumes DownloadEnqueuer.enqueueDownload after a suspension. invokeSuspend stores the incoming
 * result, sets the top bit of label, and calls the method again with this object and a null
 * argument.
 */
package app.search;

import core.ResultBox;

import internal.ContinuationImpl;

import intrinsics.CoroutineSingletons;

public final class SearchAwaitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final DownloadEnqueuer this$0;

   public SearchAwaitContinuation(DownloadEnqueuer owner, ContinuationImpl completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.enqueueDownload(null, this);
      // A suspension marker is passed straight up; any other outcome is wrapped in a ResultBox
      // before it is returned.
      if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         return new ResultBox(outcome);
      }
   }
}
