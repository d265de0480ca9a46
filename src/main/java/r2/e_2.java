/*
 * Carries the suspended state for h_2.c: invokeSuspend stores the resumed value in k, sets the top
 * bit of m and calls c on owner l with five nulls and this object.
 */
package r2;

import app.imagerequest.m_2;

public final class e_2 extends g4.c_2 {
   public h_2 d;
   public l2.b_2 e;
   public w2.i_2 f;
   public Object g;
   public m_2 h;
   public l2.c_2 i;
   public int j;
   public Object k;
   public int m;
   public final h_2 l;

   public e_2(h_2 owner, g4.c_2 completion) {
      super(completion);
      this.l = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.k = result;
      this.m |= Integer.MIN_VALUE;
      return this.l.c(null, null, null, null, null, this);
   }
}
