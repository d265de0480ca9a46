/*
 * Static pass-through helpers: each method forwards its arguments unchanged to Room's CursorUtil,
 * to Kotlin's compareValues or enumEntries, or to Java's Boolean and Double compare. The private
 * constructor stops instantiation.
 */
package app.common;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import kotlin.comparisons.ComparisonsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Static helpers the shrunk build merged into one class: cursor column lookup, value comparison
 * and enum entry lists.
 */
public final class ColumnIndexUtil {
    private ColumnIndexUtil() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /**
     * Returns -1 when the column is absent, where the OrThrow variant throws.
     */
    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    /**
     * Kotlin's compareValues orders null before any non-null value.
     */
    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static int compareBoolean(boolean a, boolean b) {
        return Boolean.compare(a, b);
    }

    /**
     * Double.compare ranks NaN above every number and -0.0 below 0.0.
     */
    public static int compareDoubles(double a, double b) {
        return Double.compare(a, b);
    }

    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntriesOf(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}
