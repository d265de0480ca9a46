/*
 * Holds the resume point for AppStateCollector.handleLockStatus: invokeSuspend stores the resumed
 * value, sets the top bit of label and calls handleLockStatus again with this object.
 */
package app.navigation;

import netcheck.BadgeState;

public final class LockStatusContinuation extends g4.c_2 {
   public AppStateCollector source;
   public BadgeState state;
   public Object result;
   public int label;
   public final AppStateCollector owner;

   public LockStatusContinuation(AppStateCollector collector, e4.c_2 completion) {
      super(completion);
      this.owner = collector;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.owner.handleLockStatus(null, this);
   }
}
