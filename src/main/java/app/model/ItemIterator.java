/*
 * Iterator over the itemList of an EpisodeSelection that returns each entry as a ListNode. It
 * removes an entry by overwriting its slot with a Sentinel instead of shifting the later items.
 */
package app.model;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.collection.ItemList;
import app.collection.Sentinel;

import kotlin.jvm.internal.markers.KMutableIterator;

public final class ItemIterator implements Iterator, KMutableIterator {
    public final EpisodeSelection list;
    public int position;
    public boolean canRemove;

    public ItemIterator(EpisodeSelection list) {
        this.list = list;
        // A position of -1 means no element has been returned yet, so the first next() reads index
        // 0.
        this.position = -1;
    }

    public final boolean hasNext() {
        return this.position + 1 < this.list.itemList.size();
    }

    public Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            this.canRemove = true;
            ItemList items = this.list.itemList;
            return (ListNode) items.get(++this.position);
        }
    }

    public void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("You must call next() before you can remove an element");
        } else {
            // The removed node's owner is cleared before its slot is marked as deleted.
            ItemList items = this.list.itemList;
            ((ListNode) items.get(this.position)).owner = null;
            int index = this.position;
            items = this.list.itemList;
            Object[] values = items.items;
            // Mark the slot as deleted instead of compacting the array
            if (values[index] != Sentinel.value) {
                values[index] = Sentinel.value;
                items.modified = true;
            }

            --this.position;
            // Clearing canRemove makes a second remove() without a next() in between throw
            // IllegalStateException.
            this.canRemove = false;
        }
    }
}
