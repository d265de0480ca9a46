/*
 * Carries the suspended state for h_2.a: invokeSuspend stores the resumed value in l, sets the top
 * bit of n and calls h_2.a again with six nulls and this object.
 */
package r2;

import app.image3.m_2;

public final class b_2 extends g4.c_2 {
   public h_2 d;
   public m_2 e;
   public l2.b_2 f;
   public w2.i_2 g;
   public Object h;
   public w2.m_2 i;
   public l2.c_2 j;
   public int k;
   public Object l;
   public int n;
   public final h_2 m;

   public b_2(h_2 owner, g4.c_2 completion) {
      super(completion);
      this.m = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.l = result;
      this.n |= Integer.MIN_VALUE;
      return h_2.a(this.m, null, null, null, null, null, null, this);
   }
}
