package app.cache2;

import java.io.Closeable;

/**
 * Open read handle on a [CacheEntry]. Closing the last handle of a removed
 * entry removes it from the cache.
 */
public final class Snapshot implements Closeable {
  public final DiskLruCache cache;
  public final CacheEntry entry;
  public boolean closed;


  public Snapshot(DiskLruCache cache, CacheEntry entry) {
    super();
    this.cache = cache;
    this.entry = entry;
  }

  @Override
  public final void close() {
    // Close is idempotent, so a second call must not decrement openSnapshots again.
    if (closed) return;
    closed = true;
    DiskLruCache cacheCopy = this.cache;
    synchronized (cacheCopy) {
      CacheEntry e = this.entry;
      --e.openSnapshots;
      // Removal is deferred while other snapshots on the entry are still open. The last close
      // performs it, under the cache lock.
      if (e.openSnapshots == 0 && e.removed) {
        cacheCopy.removeEntry(e);
      }
    }
  }

}
