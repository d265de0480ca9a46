/*
 * Wraps a DiskLruCache built from the given byte limit, dispatcher, file system and directory, and
 * keeps that same file system next to it.
 */
package app.cache2;

import dispatch.IoDispatchers;
import filesystem.DiskPath;
import filesystem.FileSystem;

/**
 * Result of [CacheBuilder.build]. Holds the configured [DiskLruCache] and
 * its [FileSystem].
 */
public final class CacheHandle {
  public final DiskLruCache cache;

  /**
   * This is the same instance that is handed to the cache below.
   */
  public final FileSystem fileSystem;

  public CacheHandle(long maxSizeBytes, IoDispatchers scheduler, FileSystem fileSystem, DiskPath directory) {
    super();
    this.fileSystem = fileSystem;
    this.cache = new DiskLruCache(maxSizeBytes, scheduler, fileSystem, directory);
  }
}
