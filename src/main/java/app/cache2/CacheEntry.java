package app.cache2;

import editing.Editor;
import filesystem.DiskPath;
import java.io.IOException;
import java.util.ArrayList;

/**
 * In-memory index entry for one [DiskLruCache] key. Files follow the pattern
 * `<key>.<index>` for the clean version and `<key>.<index>.tmp` for the dirty
 * (being-written) version.
 */
public final class CacheEntry {

  public final DiskLruCache cache;
  public final String key;
  public final long[] lengths;

  public final ArrayList cleanFiles;
  public final ArrayList dirtyFiles;

  public boolean readable;

  public boolean removed;

  public int openSnapshots;

  /** Non-null while an edit is in flight. */
  public Editor currentEditor;


  public CacheEntry(DiskLruCache cache, String key) {
    super();
    this.cache = cache;
    this.key = key;
    // Each key always has exactly two values, so lengths, cleanFiles and dirtyFiles all hold two
    // slots, indexed 0 and 1.
    this.lengths = new long[2];
    this.cleanFiles = new ArrayList(2);
    this.dirtyFiles = new ArrayList(2);
    StringBuilder fileBuilder = new StringBuilder(key).append('.');
    int truncateTo = fileBuilder.length();
    for (int i = 0; i < 2; ++i) {
      fileBuilder.append(i);
      this.cleanFiles.add(this.cache.directory.resolve(fileBuilder.toString()));
      fileBuilder.append(".tmp");
      this.dirtyFiles.add(this.cache.directory.resolve(fileBuilder.toString()));
      // Cut back to `<key>.` so one builder serves both indexes. For key "abc" this yields abc.0,
      // abc.0.tmp, abc.1 and abc.1.tmp.
      fileBuilder.setLength(truncateTo);
    }
  }


  /** Returns a snapshot if the entry is still readable and available, `null` otherwise. */
  public final Snapshot snapshot() {
    if (!this.readable) return null;
    // No snapshot is given while an editor holds the entry or after removal, so readers never get
    // a version that is being written or deleted.
    if (this.currentEditor != null || this.removed) return null;

    // Any file missing → entry is corrupt. Remove and return null.
    ArrayList files = this.cleanFiles;
    for (int i = 0, count = files.size(); i < count; ++i) {
      DiskPath file = (DiskPath) files.get(i);
      if (!this.cache.fileSystem.exists(file)) {
        try {
          // An IOException from removal is swallowed. The caller still gets null either way.
          this.cache.removeEntry(this);
        } catch (Exception e) {
          // the callee may throw IOException without declaring it
          if (!(e instanceof IOException)) throw e;
        }
        return null;
      }
    }

    // Every snapshot handed out is counted here. Snapshot.close decrements the count, and a
    // removed entry is only dropped once it reaches zero.
    ++this.openSnapshots;
    return new Snapshot(this.cache, this);
  }
}
