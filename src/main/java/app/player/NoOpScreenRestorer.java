/*
 * A disposal result whose dispose() returns at once and restores nothing.
 */
package app.player;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpScreenRestorer implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
