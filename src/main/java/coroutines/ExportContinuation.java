/*
 * Wraps a delegate continuation so that it is resumed at most once, and a result that arrives
 * before the caller checks is returned directly. The volatile result field changes only through
 * compare-and-set on RESULT_UPDATER. When resumeWith comes first, the field moves from UNDECIDED
 * to the value, which getOrThrow later returns. When getOrThrow comes first, it moves to
 * COROUTINE_SUSPENDED, and resumeWith then sets RESUMED and forwards the value to the delegate.
 * Context and caller frame both come from the delegate.
 */
package coroutines;

import core.Failure;

import internal.CoroutineStackFrame;

import intrinsics.CoroutineSingletons;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ExportContinuation implements Continuation, CoroutineStackFrame {
   public final Continuation delegate;
   private volatile Object result;
   public static final AtomicReferenceFieldUpdater RESULT_UPDATER;

   static {
      RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ExportContinuation.class, Object.class, "result");
   }

   /**
    * The caller supplies the starting state; UNDECIDED lets either getOrThrow or resumeWith go
    * first.
    */
   public ExportContinuation(Continuation delegate, CoroutineSingletons result) {
      this.delegate = delegate;
      this.result = result;
   }

   /**
    * If the field is still UNDECIDED, this claims COROUTINE_SUSPENDED and tells the caller to
    * suspend; if a value raced in meanwhile, that value is read instead. A Failure's exception is
    * thrown. RESUMED also reports suspended, because the value already went to the delegate.
    */
   public final Object getOrThrow() {
      try {
         Object result = this.result;
         CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
         if(result == undecided) {
            AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            do {
               if(updater.compareAndSet(this, undecided, suspended)) {
                  return CoroutineSingletons.COROUTINE_SUSPENDED;
               }
            } while(updater.get(this) == undecided);
            result = this.result;
         }

         if(result == CoroutineSingletons.RESUMED) {
            result = CoroutineSingletons.COROUTINE_SUSPENDED;
         } else if(result instanceof Failure) {
            throw ((Failure)result).exception;
         }
         return result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final CoroutineStackFrame getCallerFrame() {
      Continuation delegate = this.delegate;
      return delegate instanceof CoroutineStackFrame?(CoroutineStackFrame)delegate:null;
   }

   @Override
   public final ContinuationContext getContext() {
      return this.delegate.getContext();
   }

   @Override
   public final void resumeWith(Object value) {
      // The loop retries whenever a compare-and-set loses a race; once the field leaves UNDECIDED,
      // the outer loop re-reads it and takes the suspended path.
      while(true) {
         Object result = this.result;
         CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
         if(result == undecided) {
            AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
            do {
               if(updater.compareAndSet(this, undecided, value)) {
                  return;
               }
            } while(updater.get(this) == undecided);
            continue;
         }

         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // Any state other than UNDECIDED or COROUTINE_SUSPENDED means a value was already stored
         // or forwarded, so a second resume is rejected.
         if(result != suspended) {
            throw new IllegalStateException("Already resumed");
         }

         AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
         CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
         do {
            if(updater.compareAndSet(this, suspended, resumed)) {
               // Only the thread that moves the field from suspended to RESUMED forwards the
               // value, so the delegate is resumed once.
               this.delegate.resumeWith(value);
               return;
            }
         } while(updater.get(this) == suspended);
      }
   }

   @Override
   public final String toString() {
      return "SafeContinuation for " + this.delegate;
   }

   // Rethrows any throwable without declaring checked exceptions
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
