/*
 * Carries one code string as a UiEvent, and instances compare by value.
 */
package app.language

data class SelectRegion(val code: String) : UiEvent
