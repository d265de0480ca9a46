/*
 * Closing this closes the wrapped Snapshot, which ignores every close after the first.
 */
package app.cache2;

import java.io.Closeable;

public final class CloseableSnapshot implements Closeable {
  public final Snapshot snapshot;

  public CloseableSnapshot(Snapshot snapshot) {
    super();
    this.snapshot = snapshot;
  }

  @Override
  public final void close() {
    this.snapshot.close();
  }

}
