/*
 * Mutable holder of a title and an item list; the list starts empty and its reference never
 * changes.
 */
package app.model;

import java.util.ArrayList;

public final class ItemGroup {
    public String title;
    public final ArrayList items = new ArrayList();
}
