package app.player

import android.graphics.Bitmap
import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayInputStream

/** Keeps the embed on its own hosts, blocks ad/tracker requests and drives load retries through [controller]. */
class EmbedWebViewClient(val controller: EmbedController) : WebViewClient() {
    /**
     * Only the first start of each round matters; once the page is marked loaded, later in-page
     * navigations must not re-arm the watchdog.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        if (!controller.loaded) {
            Log.d("ScenaEmbed", "page started: $url (attempt ${controller.attemptCount})")
            controller.failed = false
            // A new page start supersedes any queued retry, so it is cancelled here instead of
            // reloading over this navigation.
            if (controller.retryPending) {
                controller.handler.removeCallbacks(controller.retryTask)
                controller.retryPending = false
            }
            // Bumping the counter also makes any retryTask that already fired see a mismatched
            // generation and do nothing.
            controller.navigationCount++
            controller.handler.removeCallbacks(controller.timeoutTask)
            // Restarts the 30 s watchdog for this navigation; if onPageFinished never marks
            // success, timeoutTask schedules a retry.
            controller.handler.postDelayed(
                controller.timeoutTask,
                30_000L
            ) // watchdog
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        // Hooks the page's <video> so playback start and playback errors reach the ScenaEmbed bridge.
        view.evaluateJavascript(
            "(function(){try{function hook(v){if(v.__scenaHooked)return;v.__scenaHooked=true;" +
                    "v.addEventListener('playing',function(){window.ScenaEmbed&&window.ScenaEmbed.onVideoPlaying()});" +
                    "v.addEventListener('error',function(){window.ScenaEmbed&&window.ScenaEmbed.onVideoError(String((v.error&&v.error.code)||'-1'))});}" +
                    "var v=document.querySelector('video');" +
                    "if(v){hook(v);}else{var n=0;var t=setInterval(function(){n++;var v2=document.querySelector('video');" +
                    "if(v2){clearInterval(t);hook(v2);}else if(n>20){clearInterval(t);}},500);}}catch(e){}})();",
            null
        )
        // The video hook above runs on every finish, but success handling happens only once per
        // load round.
        if (controller.loaded) return
        if (controller.failed) {
            // A main-frame error was seen this round: retry instead of reporting success.
            Log.w("ScenaEmbed", "page finished in failed state: $url")
            controller.scheduleRetry("load failed")
            return
        }
        // Set before clearing the handler so a timeout or retry that still runs sees loaded and
        // exits.
        controller.loaded = true
        controller.navigationCount++
        controller.retryPending = false
        // Clears every pending runnable on this handler, both timeoutTask and retryTask.
        controller.handler.removeCallbacksAndMessages(null)  // cancel timeout + retry
        // Restores normal caching after retries switched the view to LOAD_NO_CACHE.
        controller.webView?.settings?.cacheMode = WebSettings.LOAD_DEFAULT
        Log.i("ScenaEmbed", "embed page loaded OK: $url")
        controller.onLoaded()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        val desc = error.description?.toString().orEmpty()
        // Failed sub-resources such as images or ads do not count as a failed embed.
        if (!request.isForMainFrame) {
            Log.d("ScenaEmbed", "sub-resource error (ignored): ${request.url} $desc")
            return
        }
        // Only an aborted main-frame load reported as ERROR_UNKNOWN is ignored; any other
        // main-frame error triggers a retry.
        if (error.errorCode == ERROR_UNKNOWN && desc.contains("ERR_ABORTED", ignoreCase = true)) {
            // A newer navigation replaced the previous load. Not an upstream failure.
            Log.d("ScenaEmbed", "main frame aborted (ignored, a new navigation takes over): $desc")
            return
        }
        Log.w("ScenaEmbed", "main frame error code=${error.errorCode} desc=$desc url=${request.url}")
        // Marked failed so that the onPageFinished that follows schedules a retry instead of
        // reporting success.
        controller.failed = true
        controller.scheduleRetry("network error $desc")
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        val status = errorResponse.statusCode
        // Sub-resource statuses are logged from 400 up but never affect the load state.
        if (!request.isForMainFrame) {
            if (status >= 400) {
                Log.d("ScenaEmbed", "sub-resource HTTP $status (ignored): ${request.url}")
            }
            return
        }

        // Every main-frame HTTP error status reaching this callback counts as a failure.
        Log.w("ScenaEmbed", "main frame HTTP $status for ${request.url}")
        controller.failed = true
        controller.scheduleRetry("HTTP $status")
    }

    // An embed page that kills the renderer otherwise leaves a dead blank view.
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        Log.e("ScenaEmbed", "render process gone (didCrash=${detail.didCrash()}) - rebuilding WebView")
        // Returning true even when torn down keeps the app process alive after the renderer dies.
        if (controller.destroyed) return true
        // Rebuild the renderer and retry the same embed (no replacement embed).
        if (!controller.loaded && controller.attemptCount < EmbedSupport.retryCount) {
            // A rebuild uses up one attempt from the same budget as scheduleRetry, so crashes and
            // errors together stop at EmbedSupport.retryCount.
            controller.attemptCount++
            controller.onRebuild()
        } else {
            controller.onGiveUp()
        }
        return true // we handled it; returning false crashes our own app
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // Main-frame loads are never intercepted here; shouldOverrideUrlLoading filters them.
        if (request.isForMainFrame) return null
        val scheme = request.url.scheme?.lowercase()
        // Non-http(s) sub-requests such as data: or blob: pass through untouched.
        if (scheme != "https" && scheme != "http") return null

        val allowed = request.url.host
        // Hosts of the embed's own site are never blocked, even if the URL contains an ad keyword.
        if (EmbedController.isAllowedHost(controller, allowed)) return null

        val targetUrl = request.url.toString()
        // Substring match over the whole URL, path and query included, so a keyword anywhere
        // blocks the request.
        EmbedSupport.adHostKeywords.forEach { keyword ->
            if (targetUrl.contains(keyword, ignoreCase = true)) {
                Log.d("ScenaEmbed", "blocked ad/tracker request: $targetUrl")
                // Answers with an empty body so the page gets a response instead of a network
                // error.
                return WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
            }
        }
        return null
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Only main-frame navigations are checked here. Sub-frame ad/tracker
        // requests are handled by shouldInterceptRequest.
        if (!request.isForMainFrame) return false
        val target = request.url
        // Allow only our own http(s) destinations. Anything else (`intent:`,
        // `market:`, `mailto:`, custom app schemes, etc.) is an unexpected hijack —
        // swallow it so the embed can never leave the sandbox.
        val isWeb = target.scheme == "https" || target.scheme == "http"
        // Returning true cancels the navigation; the current page stays loaded.
        if (!isWeb || !EmbedController.isAllowedHost(controller, target.host)) {
            Log.w("ScenaEmbed", "blocking external navigation: $target")
            return true
        }
        return false
    }
}
