/*
 * Resumes h_2.d: invokeSuspend stores the value in f, sets the top bit of h and calls d(null,
 * this) on owner g.
 */
package r2;

public final class f_2 extends g4.c_2 {
   public h_2 d;
   public j_2 e;
   public Object f;
   public int h;
   public final h_2 g;

   public f_2(h_2 owner, g4.c_2 completion) {
      super(completion);
      this.g = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.f = result;
      this.h |= Integer.MIN_VALUE;
      return this.g.d(null, this);
   }
}
