/*
 * Coroutine body that runs one maintenance pass on a DiskLruCache while holding the cache's lock.
 * It first trims the cache to size, then rebuilds the journal once 2000 or more redundant
 * operations have piled up. IOExceptions become cache flags; other exceptions propagate.
 */
package app.cache2;

import app.common.MediaSupport;
import app.common.ResultKt;
import e4.Continuation;
import coroutines.CoroutineScope;
import filesystem.IoFailure;
import functions.Function2;
import java.io.IOException;
import lambdas.SuspendLambda;
import lang.Unit;

public final class CleanupJob extends SuspendLambda implements Function2 {
  public final DiskLruCache cache;

  public CleanupJob(DiskLruCache cache, Continuation continuation) {
    super(2, continuation);
    this.cache = cache;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // Each call makes a new job for the same cache, bound to the given continuation.
    return (Continuation) (new CleanupJob(this.cache, continuation));
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((CleanupJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    // A failed resume value is rethrown before any work starts.
    ResultKt.throwIfFailure(value);
    DiskLruCache cache = this.cache;
    synchronized (cache) {
      if (cache.initialized && !cache.closed) {
        try {
          cache.trimToSize();
        } catch (Exception e) {
          // the callee may throw IOException without declaring it
          if (!(e instanceof IOException)) throw e;
          // A trim failure only marks the journal broken; the rebuild check below still runs.
          cache.journalBroken = true;
        }

        try {
          if (cache.redundantOpCount >= 2000) {
            cache.rebuildJournal();
          }
        } catch (Exception e) {
          if (!(e instanceof IOException)) throw e;
          cache.mostRecentRebuildFailed = true;
          // After a failed rebuild, later journal writes go to a sink built over IoFailure instead
          // of the old writer.
          cache.journalWriter = MediaSupport.asBufferedSink(new IoFailure());
        }
      }

      return Unit.INSTANCE;
    }
  }
}
