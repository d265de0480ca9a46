/*
 * Continuation state for a suspended call: invokeSuspend stores the resumed value, sets the sign
 * bit of flags, and re-enters CommonFunctions.execute, passing itself as the continuation.
 */
package app.dao;

import common.CommonFunctions;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
   public Object result;
   public RepositoryMarker repository;
   public int step;
   public int flags;

   public ResultContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Mark the call as resumed before re-entering the suspend function
      this.flags |= Integer.MIN_VALUE;
      // Passing this continuation lets execute read the stored result and the flags it needs to
      // resume.
      return CommonFunctions.execute(null, null, 0, this);
   }
}
