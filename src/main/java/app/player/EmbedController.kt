package app.player

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * State and retry logic for the hidden embed WebView.
 * - `url`/`referer` are persisted so a retry or a renderer rebuild can re-load the same
 * embed exactly ([load]).
 * - Retry/timeout work is delegated to a single [Handler] so we can (a) watchdog a load
 * that never finishes, and (b) cancel a pending retry if a newer load supersedes it.
 * - [destroyed] stops any further load or retry once the embed is torn down.
 */
class EmbedController {
    var webView: WebView? = null
    var url: String? = null
    var referer: String? = null
    /**
     * Counts retries and rebuilds; load uses 0 to pick the cached mode, and later attempts bypass
     * the cache.
     */
    var attemptCount: Int = 0
    /**
     * Used as a generation counter: any load, page start or give-up bumps it, which invalidates an
     * older retry.
     */
    var navigationCount: Int = 0
    var loaded: Boolean = false
    var destroyed: Boolean = false

    /** True when the main frame failed this round (HTTP/network error). [EmbedWebViewClient.onPageFinished]
     * checks it so a failed page is retried instead of being marked loaded. */
    var failed: Boolean = false

    /** True while a retry is already scheduled, to prevent duplicate retries from the error
     * callbacks and the watchdog all firing for the same failed navigation. */
    var retryPending: Boolean = false
    /**
     * The navigationCount value when the pending retry was scheduled; -1 means no retry has been
     * scheduled yet.
     */
    var retryGeneration: Int = -1

    /** While set, a scheduled retry does not reload. */
    var pendingLoad: Boolean = false

    var onLoaded: () -> Unit = {}
    var onGiveUp: () -> Unit = {}
    var onRebuild: () -> Unit = {}

    val handler = Handler(Looper.getMainLooper())
    val timeoutTask = Runnable {
        if (destroyed || loaded) return@Runnable
        Log.w("ScenaEmbed", "load timeout (attempt $attemptCount)")
        failed = true
        navigationCount++
        scheduleRetry("timeout")
    }
    /**
     * Runs on the main looper, so it never overlaps the WebView callbacks that change the same
     * fields.
     */
    val retryTask = Runnable {
        if (destroyed || loaded) {
            retryPending = false; return@Runnable
        }
        // A newer navigation or load superseded this retry.
        if (navigationCount != retryGeneration || pendingLoad) {
            retryPending = false
            return@Runnable
        }
        retryPending = false
        navigationCount++
        load()
    }

    @JavascriptInterface
    fun onVideoError(code: String) {
        // Posted to the main thread because JavascriptInterface calls arrive on a WebView
        // background thread.
        handler.post { Log.w("ScenaEmbed", "embed video error code=$code") }
    }

    fun load() {
        if (destroyed) return
        val view = webView ?: return
        val target = url ?: return
        loaded = false
        failed = false
        // Retry 1+ bypasses the cache (a stale cached failure would otherwise be served again).
        view.settings.cacheMode =
            if (attemptCount == 0) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_NO_CACHE
        // Bumping before loadUrl means a retry scheduled against the previous generation can never
        // reload twice.
        navigationCount++  // invalidates any in-flight retryTask
        handler.removeCallbacks(timeoutTask)
        handler.postDelayed(timeoutTask, 30_000L)
        // When referer is null, no headers are sent.
        val headers = referer?.let { mapOf("Referer" to it) } ?: emptyMap()
        view.loadUrl(target, headers)
    }

    @JavascriptInterface
    fun onVideoPlaying() {
        Log.i("ScenaEmbed", "video is playing inside the embed player")
    }

    /** Tears the embed down: no further load or retry, and no pending timeout. */
    fun release() {
        destroyed = true
        handler.removeCallbacksAndMessages(null)
        webView = null
    }

    fun scheduleRetry(reason: String) {
        if (destroyed) {
            return
        }
        // Only one retry may be pending at a time, so repeated errors of one failed load
        // do not stack extra reloads.
        if (this.loaded || this.retryPending) {
            return
        }
        val attemptCount = this.attemptCount
        val retryCount = EmbedSupport.retryCount
        // With attemptCount already at the limit, the embed gives up, and the handler is cleared
        // so no timeout fires afterward.
        if (attemptCount >= retryCount) {
            Log.e("ScenaEmbed", "giving up after $attemptCount retries ($reason)")
            this.navigationCount++
            this.handler.removeCallbacksAndMessages(null)
            this.onGiveUp.invoke()
            return
        }
        // retryDelaysMs needs at least retryCount entries; attempt n waits retryDelaysMs[n].
        val delay = EmbedSupport.retryDelaysMs[attemptCount]
        this.attemptCount++
        this.retryPending = true
        this.retryGeneration = this.navigationCount
        Log.i("ScenaEmbed", "retry ${this.attemptCount}/$retryCount in ${delay}ms ($reason)")
        this.handler.postDelayed(this.retryTask, delay)
    }

    companion object {
        /** Whether [host] belongs to the embed's own site or to one of [EmbedSupport.allowedHosts]. */
        fun isAllowedHost(controller: EmbedController, host: String?): Boolean {
            val h = host?.lowercase().orEmpty()
            if (h.isEmpty()) return false
            // A URL that fails to parse falls back to an empty host, leaving only allowedHosts in
            // play.
            val embedHost = controller.url?.let { runCatching { Uri.parse(it).host?.lowercase() }.getOrNull() }.orEmpty()
            if (h.isNotEmpty() && embedHost.isNotEmpty()) {
                if (h == embedHost || h.endsWith(".$embedHost")) return true
                val rootParts = embedHost.split(".")
                // For a host such as a.b.c.d, the last three labels (b.c.d) and their subdomains
                // are also allowed; two-label hosts get no widening.
                if (rootParts.size >= 3) {
                    val root3 = rootParts.takeLast(3).joinToString(".")
                    if (h == root3 || h.endsWith(".$root3")) return true
                }
            }
            // Suffix match needs a leading dot, so evil-example.com does not match example.com.
            return EmbedSupport.allowedHosts.any { allowed -> h == allowed || h.endsWith(".$allowed") }
        }
    }
}
