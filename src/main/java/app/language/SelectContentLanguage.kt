/*
 * Carries one tag string as a UiEvent, and instances compare by value.
 */
package app.language

data class SelectContentLanguage(val tag: String) : UiEvent
