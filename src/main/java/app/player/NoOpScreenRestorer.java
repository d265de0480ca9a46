package app.player;

import runtime.Restorer;

/**
 * A Restorer that does nothing, for cases where no screen state was changed.
 */
public final class NoOpScreenRestorer implements Restorer {
    @Override
    public final void restore() {
    }
}
