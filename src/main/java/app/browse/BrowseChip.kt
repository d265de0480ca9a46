/*
 * Pairs an optional enum value with its display label; the value may be null.
 */
package app.browse

data class BrowseChip<T : Enum<T>>(val value: T?, val label: String)
