package app.cache2;

import android.os.StatFs;
import app.ui.person.IndexClamp;
import coroutines.Dispatchers;
import dispatch.DispatcherType;
import dispatch.IoDispatchers;
import filesystem.ComposerRef;
import filesystem.DiskPath;
import filesystem.FileSystem;
import java.io.File;

/**
 * Builder for a [CacheHandle]. The max size is [sizeFraction] of the total
 * space of the directory's volume, clamped to [minSize]..[maxSizeLimit], or
 * [fixedMaxSize] when the fraction is not positive.
 */
public final class CacheBuilder {

  public final long minSize = 10L /* MiB */ * 1024L * 1024L;
  public final long maxSizeLimit = 250L /* MiB */ * 1024L * 1024L;
  public double sizeFraction = 0.02; // 2%

  public final IoDispatchers scheduler;
  public final FileSystem fileSystem;


  public long fixedMaxSize;
  public DiskPath directory;


  public CacheBuilder() {
    super();
    // read for its class-initialization side effect
    DispatcherType io = Dispatchers.IO;
    this.scheduler = IoDispatchers.INSTANCE;
    this.fileSystem = ComposerRef.SYSTEM;
  }

  public CacheHandle build() {
    DiskPath dir = this.directory;
    if (dir == null) throw new IllegalStateException("directory == null");

    long maxSizeBytes;
    // A fraction of zero or below skips the volume lookup and uses fixedMaxSize as is, without
    // clamping it to minSize..maxSizeLimit.
    if (this.sizeFraction > 0) {
      try {
        File nativeDir = dir.toFile();
        // StatFs needs an existing path, so the directory is created first; the mkdir result is
        // ignored, so an existing directory is fine.
        nativeDir.mkdir();
        String path = nativeDir.getAbsolutePath();
        StatFs stat = new StatFs(path);
        // Total volume size times the fraction. Example: 1,000,000 blocks of 4096 bytes at 0.02
        // gives 81,920,000 bytes (about 78 MiB), which is inside 10..250 MiB and so kept.
        maxSizeBytes = (long)(this.sizeFraction * stat.getBlockCountLong() * stat.getBlockSizeLong());
        maxSizeBytes = IndexClamp.coerceInLong(maxSizeBytes, this.minSize, this.maxSizeLimit);
      } catch (Exception e) {
        // Any failure here, such as StatFs rejecting the path, falls back to the 10 MiB minimum
        // instead of failing the build.
        maxSizeBytes = this.minSize;
      }
    } else {
      maxSizeBytes = this.fixedMaxSize;
    }

    return new CacheHandle(maxSizeBytes, this.scheduler, this.fileSystem, dir);
  }
}
