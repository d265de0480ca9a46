/*
 * A Runnable for an EmbedController. Type 0 is a load watchdog: if the page is neither loaded nor
 * destroyed, it logs a warning, marks the page failed and schedules a retry. Any other type
 * carries out a pending retry by calling load.
 */
package app.player;

import android.util.Log;

public final class WatchdogTask implements Runnable {
    public final int type;
    public final EmbedController player;

    public WatchdogTask(EmbedController embedController, int i) {
        this.type = i;
        this.player = embedController;
    }

    @Override
    public final void run() {
        int i = this.type;
        EmbedController embedController = this.player;
        switch (i) {
            case 0:
                if (!embedController.destroyed && !embedController.loaded) {
                    Log.w("LumoEmbed", "watchdog: page made no progress in 30000ms (attempt " + embedController.attemptCount + "), reloading");
                    embedController.failed = true;
                    embedController.scheduleRetry("watchdog timeout");
                    break;
                }
                break;
            default:
                // Cleared before the checks, so it ends false even when the reload is skipped.
                embedController.retryPending = false;
                // A reload runs only while navigationCount still equals retryGeneration; any
                // mismatch drops this retry.
                if (!embedController.destroyed && !embedController.loaded && embedController.navigationCount == embedController.retryGeneration) {
                    embedController.load();
                    break;
                }
                break;
        }
    }
}
