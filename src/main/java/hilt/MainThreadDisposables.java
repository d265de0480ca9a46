/*
 * Holds a set of pending entries that drainOnMainThread empties only from the main thread. On
 * first use it fills the shared MainThreadHolder.mainThread, it throws IllegalStateException on
 * any other thread, and it throws ClassCastException if the set holds any entry, so it returns
 * normally only for an empty set.
 */
package hilt;

import android.os.Looper;

import app.common.MainThreadHolder;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadDisposables {
    public final HashSet pendingDisposables = new HashSet<>();

    public final void drainOnMainThread() {
        if (MainThreadHolder.mainThread == null) {
            MainThreadHolder.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != MainThreadHolder.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = this.pendingDisposables.iterator();
        if (iterator.hasNext()) {
            // No stored value can have the expected type, so any entry fails the cast
            iterator.next().getClass();
            throw new ClassCastException();
        }
    }
}
