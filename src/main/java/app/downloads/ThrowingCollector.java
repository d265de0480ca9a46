/*
 * Flow collector whose emit never completes normally. A null value raises
 * NoWhenBranchMatchedException, and any other value raises ClassCastException.
 */
package app.downloads;

import e4.Continuation;
import errors.NoWhenBranchMatchedException;
import flow.EffectSink;

public final class ThrowingCollector implements EffectSink {

  public ThrowingCollector() {
    super();
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    if (value == null) throw new NoWhenBranchMatchedException(0);
    throw new ClassCastException();

  }
}
