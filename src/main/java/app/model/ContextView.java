/*
 * Subclass of NavigationKt whose only constructor hands the given Android Context to the
 * superclass.
 */
package app.model;

import android.content.Context;

public final class ContextView extends NavigationKt {
    public ContextView(Context context) {
        super(context);
   }
}
