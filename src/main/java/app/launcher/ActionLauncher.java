/*
 * Action that, when triggered, runs whatever Function0 its ComposeKeyHolder currently holds.
 */
package app.launcher;

import activity.ActionBase;

import functions.Function0;

import runtime.ComposeKeyHolder;

public final class ActionLauncher extends ActionBase {
   public final ComposeKeyHolder action;

   public ActionLauncher(boolean enabled, ComposeKeyHolder action) {
      super(enabled);
      this.action = action;
   }

   /**
    * The function is read from the holder at trigger time, so a value replaced after construction
    * is the one run; the held value must be a Function0 or the cast fails.
    */
   @Override
   public final void onTriggered() {
      ((Function0)this.action.getValue()).invoke();
   }
}
