package app.player

import android.util.Log

/**
 * Loads (or reloads) the embed. Persists the URL so a later retry / renderer rebuild
 * can re-load the same embed.
 */
private fun loadEmbed(
    controller: EmbedController,
    url: String?,
    referrer: String?,
    referer: String?
) {
    // A null url leaves the controller unchanged and starts no load.
    url ?: return
    // The Referer is sent only when a non-blank [referer] was given.
    val safeReferer = if (referer != null && referer.isNotBlank()) referer else null

    controller.url = url
    controller.referer = safeReferer
    Log.i("ScenaEmbed", "loading embed: $url (attempt ${controller.attemptCount})")
    // attemptCount is not reset here, so a reload continues the existing retry budget.
    controller.load()
}
