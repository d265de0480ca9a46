/*
 * Turns the install and cancel broadcasts from the update notifications into calls on the injected
 * UpdateCoordinator.
 */
package com.fentenex.cinema.data.update

import android.content.Context
import android.content.Intent

/** Runs the actions of the update notifications. */
class UpdateActionReceiver : Hilt_UpdateActionReceiver() {
    @JvmField
    var coordinator: UpdateCoordinator? = null

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base receiver injects coordinator here, so this call must come first; if
        // nothing was injected, the broadcast is ignored.
        super.onReceive(context, intent)
        val updates = coordinator ?: return
        when (intent.action) {
            ACTION_INSTALL -> updates.requestInstall()
            ACTION_CANCEL -> updates.cancelDownload()
        }
    }

    companion object {
        /**
         * Actions are matched by string only, so UpdateNotificationManager builds its intents from
         * these same constants.
         */
        const val ACTION_INSTALL = "com.fentenex.cinema.update.INSTALL"
        const val ACTION_CANCEL = "com.fentenex.cinema.update.CANCEL"
    }
}
