/*
 * Resumes SearchMediaUseCase.searchMedia after a suspension by storing the result and setting the
 * top bit of label. It then re-enters searchMedia with this object and null, 0 and false for the
 * other arguments, and returns whatever comes back.
 */
package app.search;

import internal.ContinuationImpl;

public final class SearchFilterContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SearchMediaUseCase this$0;

   public SearchFilterContinuation(SearchMediaUseCase owner, ContinuationImpl completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.searchMedia(null, null, 0, false, this);
   }
}
