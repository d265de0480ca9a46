/*
 * Resumes j_2.b: invokeSuspend stores the value in f, sets the top bit of h and calls b(null,
 * this) on owner g.
 */
package r2;

public final class i_2 extends g4.c_2 {
   public j_2 d;
   public h_2 e;
   public Object f;
   public int h;
   public final j_2 g;

   public i_2(j_2 owner, g4.c_2 completion) {
      super(completion);
      this.g = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.f = result;
      this.h |= Integer.MIN_VALUE;
      return this.g.b(null, this);
   }
}
