/*
 * Holds a Drawable, a boolean flag, an n2.e_2 value and a string key in final fields set only by
 * the constructor.
 */
package r2;

import android.graphics.drawable.Drawable;

public final class a_2 {
   public final Drawable a;
   public final boolean b;
   public final n2.e_2 c;
   public final String d;

   public a_2(Drawable drawable, boolean flag, n2.e_2 source, String key) {
      this.a = drawable;
      this.b = flag;
      this.c = source;
      this.d = key;
   }
}
