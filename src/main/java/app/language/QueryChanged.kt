/*
 * Carries one string value as a UiEvent, and instances compare by value.
 */
package app.language

data class QueryChanged(val value: String) : UiEvent
