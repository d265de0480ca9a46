/*
 * Combines a fail-fast cursor over the slot arrays of c4.e_2 with view-tag and ByteBuffer helpers
 * that read the same four fields in other roles. Besides the c4.e_2 role, list is cast to Class
 * and to ByteBuffer, cursor serves as a tag key, lastReturned as an SDK level and a byte offset,
 * and expectedModCount as an index bound. Subclasses supply the tag comparison and the compat
 * getter and setter.
 */
package app.view.tags;

public abstract class FailFastListIterator {
    public Object list;
    public int cursor;
    public int lastReturned;
    public int expectedModCount;

    public FailFastListIterator() {
        // Creates the shared C1.a_2.b only while it is still null; the int constructor below skips
        // this.
        if (C1.a_2.b == null) {
            C1.a_2.b = new C1.a_2(7);
        }
    }

    public void checkForComodification() {
        // Throws as soon as the list's counter k differs from the count recorded at the last sync.
        if (((c4.e_2) this.list).k != this.expectedModCount) {
            throw new java.util.ConcurrentModificationException();
        }
    }

    // Advances the cursor past slots marked as empty.
    public void skipEmptySlots() {
        // A slot counts as empty when f[i] is negative; the loop stops at the first non-negative
        // entry or at bound i. For example, f = [-1, -1, 4] moves cursor from 0 to 2.
        while (this.cursor < ((c4.e_2) this.list).i) {
            int i = this.cursor;
            if (((c4.e_2) this.list).f[i] >= 0) {
                return;
            }
            this.cursor = i + 1;
        }
    }

    public void setTag(android.view.View view, Object value) {
        Object tagCompat;
        if (android.os.Build.VERSION.SDK_INT >= lastReturned) {
            setTagCompat(view, value);
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= lastReturned) {
            tagCompat = getTagCompat(view);
        } else {
            // Below that level, the tag stored under key cursor is kept only if it is an instance
            // of the Class held in list; otherwise it counts as null.
            Object tag = view.getTag(cursor);
            if (!(((Class) list).isInstance(tag))) {
                tag = null;
            }
            tagCompat = tag;
        }
        if (shouldUpdateTag(tagCompat, value)) {
            // An existing delegate is unwrapped from u1.a_2 or wrapped in u1.b_2, and a new u1.b_2
            // is made when there is none, before u1.H_2.h gets it.
            android.view.View.AccessibilityDelegate delegate = u1.H_2.c(view);
            u1.b_2 accessibilityDelegateCompat;
            if (delegate == null) {
                accessibilityDelegateCompat = null;
            } else if (!(delegate instanceof u1.a_2)) {
                accessibilityDelegateCompat = new u1.b_2(delegate);
            } else {
                accessibilityDelegateCompat = ((u1.a_2) delegate).a;
            }
            if (accessibilityDelegateCompat == null) {
                accessibilityDelegateCompat = new u1.b_2();
            }
            u1.H_2.h(view, accessibilityDelegateCompat);
            view.setTag(cursor, value);
            u1.H_2.e(expectedModCount, view);
        }
    }

    public int getShortField(int index) {
        // Indexes at or past expectedModCount return 0; otherwise the short at byte offset
        // lastReturned + index is read, e.g. offset 8 and index 2 read bytes 10 and 11.
        if (index >= expectedModCount) {
            return 0;
        }
        return ((java.nio.ByteBuffer) list).getShort(((int) lastReturned) + index);
    }

    public boolean hasNext() {
        // Compares the raw cursor with bound i; it doesn't skip negative slots by itself.
        return this.cursor < ((c4.e_2) this.list).i;
    }

    public void remove() {
        checkForComodification();
        // Resetting lastReturned to -1 makes a second remove without an intervening element throw
        // here. Resyncing expectedModCount with k keeps this iterator's own removal from tripping
        // the comodification check.
        if (this.lastReturned == -1) {
            throw new java.lang.IllegalStateException("Call next() before removing element from the iterator.");
        }
        c4.e_2 ctrl = (c4.e_2) this.list;
        ctrl.c();
        ctrl.l(this.lastReturned);
        this.lastReturned = -1;
        this.expectedModCount = ctrl.k;
    }

    public abstract boolean shouldUpdateTag(Object tag, Object value);

    public abstract Object getTagCompat(android.view.View view);

    public abstract void setTagCompat(android.view.View view, Object value);

    public FailFastListIterator(int i) {
    }
}
