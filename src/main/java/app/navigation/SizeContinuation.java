/*
 * Saves what is needed to resume SettingsFlowMapper.emit: invokeSuspend records the resumed value,
 * sets the top bit of label and re-enters emit with this continuation.
 */
package app.navigation;

import app.observer.SettingsFlowMapper;

public final class SizeContinuation extends g4.c_2 {
   public Object result;
   public int label;
   public final SettingsFlowMapper collector;

   public SizeContinuation(SettingsFlowMapper mapper, e4.c_2 completion) {
      super(completion);
      this.collector = mapper;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
