/*
 * Checks PlaybackDiagnostics: categorize maps each error type to an ErrorCategory, and truncate
 * prepares diagnostic text for display. The expected strings show URLs replaced by a placeholder,
 * token values redacted, runs of spaces collapsed and the text cut to a character limit.
 */
package app.player

import app.data.Custom
import app.data.Http
import app.data.NetworkError
import app.data.NoSourceError
import app.data.UnauthorizedError
import org.junit.Assert.assertEquals
import org.junit.Test

class PlaybackErrorUtilsTest {
    @Test
    fun errorsFallIntoTheirDiagnosticCategory() {
        assertEquals(ErrorCategory.OFFLINE, PlaybackDiagnostics.categorize(NetworkError.INSTANCE))
        assertEquals(ErrorCategory.NO_SOURCE, PlaybackDiagnostics.categorize(NoSourceError.INSTANCE))
        assertEquals(ErrorCategory.HTTP, PlaybackDiagnostics.categorize(Http(418, null)))
        assertEquals(ErrorCategory.CATALOG, PlaybackDiagnostics.categorize(Custom("bad")))
        // UnauthorizedError falls into PLAYER.
        assertEquals(ErrorCategory.PLAYER, PlaybackDiagnostics.categorize(UnauthorizedError.INSTANCE))
    }

    @Test
    fun diagnosticsHideUrlsAndSecretsAndTruncate() {
        val text = PlaybackDiagnostics.truncate(200, "GET https://cdn.example/v.m3u8?token=abc  failed token=abcdef12 key=abc")
        // The whole URL, query included, becomes <url>, and the double space collapses to one. The
        // value after token= is redacted, while key= is left as it is.
        assertEquals("GET <url> failed token=<redacted> key=abc", text)
        // Cutting to 5 characters keeps "hello" and appends an ellipsis.
        assertEquals("hello\u2026", PlaybackDiagnostics.truncate(5, "hello world"))
        // Null text gives an empty string.
        assertEquals("", PlaybackDiagnostics.truncate(5, null))
    }
}
