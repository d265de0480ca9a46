/*
 * Empty marker interface; SetEnglishFallbackEvent and TabChangedEvent implement it.
 */
package app.language;

public interface UiEvent {
}
