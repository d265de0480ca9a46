/*
 * Bundles several one-argument callbacks into one class. The integer kind picks which one runs,
 * and every kind reads or writes the single shared value in state. Kinds 0, 2 and any unlisted
 * number keep input only if it is all digits and under a length cap. Kinds 3 and 6 store any
 * string as given. Kinds 1 and 4 look up a language name, and kind 5 emits filter list items into
 * the scope it is given.
 */
package app.lock

import app.audio.AudioSettingsUiState
import app.binge.QueueListContent
import app.download2.BrowseFilters
import app.download2.FilterItemContent
import app.language.IndexKeyLambda
import subtitle.settings.SubtitleSettingsUiState

/**
 * Shared one-argument callback; [kind] selects which behaviour runs against [state].
 */
class LockScreenCallbacks(
    private val kind: Int,
    private val state: W.X_2<Any?>
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        // Any kind other than 0 to 6 falls into the else branch, which acts like kind 0 with the
        // same 8-digit cap.
        when (kind) {
            0 -> {
                val input = arg as String
                // Accept at most 8 characters, digits only
                if (input.length <= 8 && input.all { it.isDigit() }) {
                    state.value = input
                }
                return Unit
            }
            1 -> {
                val code = arg as String
                // The shared value must hold an AudioSettingsUiState here or the cast throws; a
                // code with no matching language yields null rather than an error.
                return (state.value as AudioSettingsUiState).languages
                    .firstOrNull { it.code == code }
                    ?.nativeName
            }
            2 -> {
                val input = arg as String
                // Accept at most 4 characters, digits only
                if (input.length <= 4 && input.all { it.isDigit() }) {
                    state.value = input
                }
                return Unit
            }
            3 -> {
                state.value = arg as String
                return Unit
            }
            4 -> {
                val code = arg as String
                // Same lookup as kind 1, but the shared value must be a SubtitleSettingsUiState.
                return (state.value as SubtitleSettingsUiState).languages
                    .firstOrNull { it.code == code }
                    ?.nativeName
            }
            5 -> {
                val scope = arg as C.i_2
                // Leading item, then one item per filter option
                val header = FilterItemContent(0, state)
                C.i_2.L(scope, null, e0.b_2(-323180794, header, true), 3)
                val options = BrowseFilters.options
                // The item count comes from BrowseFilters.options, so the number of emitted items
                // follows that list's size.
                val size = options.size
                val contentType = IndexKeyLambda(8, options)
                val itemContent = QueueListContent(options, state, 1)
                scope.M(size, null, contentType, e0.b_2(-632812321, itemContent, true))
                return Unit
            }
            6 -> {
                state.value = arg as String
                return Unit
            }
            else -> {
                val input = arg as String
                // Accept at most 8 characters, digits only
                if (input.length <= 8 && input.all { it.isDigit() }) {
                    state.value = input
                }
                return Unit
            }
        }
    }
}
