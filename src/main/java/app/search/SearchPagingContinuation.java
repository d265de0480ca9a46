/*
 * Resumes ParentalPinVerifier.verifyParentalPin after a suspension by storing the result, setting
 * the top bit of label and re-entering the method with this object and a null argument. L$0 and
 * L$1 are fields for a verifier and a string that this class itself never reads.
 */
package app.search;

import internal.ContinuationImpl;

public final class SearchPagingContinuation extends ContinuationImpl {
   public ParentalPinVerifier L$0;
   public String L$1;
   public Object result;
   public int label;
   public final ParentalPinVerifier this$0;

   public SearchPagingContinuation(ParentalPinVerifier owner, ContinuationImpl completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.verifyParentalPin(null, this);
   }
}
