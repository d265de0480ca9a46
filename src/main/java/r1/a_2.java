/*
 * Acts as a pre-draw listener that cancels each draw pass while the r1.d_2 reached through its
 * owner reports d() as true. The first time d() returns false, it removes itself from the view's
 * tree observer and lets the draw go ahead, so later frames no longer consult it.
 */
package r1;

import android.view.View;
import android.view.ViewTreeObserver;

import f0.n_2;

public final class a_2 implements ViewTreeObserver.OnPreDrawListener {
   public final int d;
   public final n_2 f;
   public final View e;

   public a_2(n_2 owner, View view, int kind) {
      d = kind;
      f = owner;
      e = view;
   }

   // Holds back drawing while the condition holds, then removes itself.
   @Override
   public final boolean onPreDraw() {
      // The branches differ only in how the condition is found: kind 0 reads f.f directly, and any
      // other kind first casts the owner to c_2.
      switch (d) {
         case 0:
            {
               boolean proceed;
               if (((d_2) f.f).d()) {
                  proceed = false;
               } else {
                  e.getViewTreeObserver().removeOnPreDrawListener(this);
                  proceed = true;
               }
               return proceed;
            }
         default:
            {
               boolean proceed;
               if (((d_2) ((c_2) f).f).d()) {
                  proceed = false;
               } else {
                  e.getViewTreeObserver().removeOnPreDrawListener(this);
                  proceed = true;
               }
               return proceed;
            }
      }
   }
}
