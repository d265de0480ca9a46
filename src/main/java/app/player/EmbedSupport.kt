/*
 * Hosts either a stream URL or a YouTube embed in a WebView managed by Compose, and can rebuild
 * that WebView on demand. EmbedWebView picks the URL and builds a configured WebView tied to an
 * EmbedController. It then loads the URL, adding a Referer header only for YouTube. The
 * controller's load, give-up and rebuild callbacks are refreshed on every composition. A rebuild
 * bumps an epoch counter, which creates a fresh WebView but keeps the controller. A change of
 * reloadToken, source or youtubeId replaces both, and every replaced WebView is destroyed when
 * disposed.
 */
package app.player

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.fentenex.cinema.domain.model.StreamSource

/** Constants for the embedded WebView player: retry delays and host lists. */
internal object EmbedSupport {
    /**
     * Four delays, so retryCount below is 4; it follows the array's size if entries change.
     */
    val retryDelaysMs = longArrayOf(1_500, 3_000, 6_000, 10_000)
    val retryCount = retryDelaysMs.size
    val allowedHosts = listOf("youtube.com", "youtube-nocookie.com", "google.com", "googlevideo.com", "ytimg.com", "gstatic.com")
    val adHostKeywords = listOf("doubleclick", "googlesyndication", "adservice", "popads", "popcash", "propellerads",
        "adsterra", "exoclick", "trafficjunky", "juicyads", "adnxs", "clickadu", "hilltopads", "mgid", "taboola",
        "outbrain", "revcontent", "zedo", "adform", "criteo", "pubmatic", "rubiconproject", "openx", "casalemedia",
        "bidswitch", "smartadserver", "yieldmo", "sharethrough", "33across")
}

@Composable
internal fun EmbedWebView(
    source: StreamSource?,
    youtubeId: String?,
    reloadToken: Int,
    onLoadFailed: () -> Unit,
    onLoaded: () -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current
    // A non-blank youtubeId takes precedence over source; with a blank id and a null source the
    // URL is null, and the load effect below then loads nothing.
    val playbackUrl = remember(source, youtubeId) {
        if (youtubeId.isNullOrBlank()) source?.url
        else "https://www.youtube.com/embed/$youtubeId?autoplay=1&playsinline=1&rel=0"
    }
    val selfReferer = remember(context) { "https://${context.packageName.lowercase()}/" }
    // Shares its keys with the epoch, so a new reloadToken, source or youtubeId yields a fresh
    // controller and resets the epoch to 0.
    val controller = remember(reloadToken, source, youtubeId) { EmbedController() }
    val epoch = remember(reloadToken, source, youtubeId) { mutableIntStateOf(0) }
    // A new epoch recreates the WebView.
    val webView = remember(context, source, youtubeId, reloadToken, epoch.intValue) {
        Log.i("ScenaEmbed", "creating embed WebView (epoch ${epoch.intValue}, token $reloadToken)")
        WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(Color.BLACK)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.allowContentAccess = false
            settings.allowFileAccess = false
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.javaScriptCanOpenWindowsAutomatically = false
            settings.setSupportMultipleWindows(false)
            // Replaces "; wv)" with ")" to drop the "; wv" marker from the default user agent; a
            // string without that marker is left unchanged.
            settings.userAgentString = WebSettings.getDefaultUserAgent(context).replace("; wv)", ")")
            Log.i("ScenaEmbed", "WebView user agent: ${settings.userAgentString}")
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            // The load effect loads through controller.webView, so this must point at the current
            // instance; after an epoch bump it is reassigned to the new WebView on the same
            // controller.
            controller.webView = this
            // Exposes the controller to page scripts under the name ScenaEmbed.
            addJavascriptInterface(controller, "ScenaEmbed")
            webChromeClient = WebChromeClient()
            webViewClient = EmbedWebViewClient(controller)
        }
    }
    // Runs after every successful composition, so the controller always calls the caller's latest
    // lambdas even when none of the remember keys change.
    SideEffect {
        controller.onLoaded = onLoaded
        controller.onGiveUp = onLoadFailed
        // Incrementing the epoch changes the WebView's remember key, which produces a new WebView
        // on the next composition.
        controller.onRebuild = { epoch.intValue += 1 }
    }
    // Restarts for each new WebView or URL, so a rebuilt WebView reloads the same URL.
    LaunchedEffect(webView, playbackUrl, youtubeId) {
        if (playbackUrl != null) {
            controller.url = playbackUrl
            controller.referer = if (youtubeId.isNullOrBlank()) null else selfReferer
            if (youtubeId.isNullOrBlank()) {
                controller.webView?.loadUrl(playbackUrl)
            } else {
                controller.webView?.loadUrl(playbackUrl, mapOf("Referer" to selfReferer))
            }
        }
    }
    // Clears the reference when the controller is replaced or leaves composition, so it no longer
    // holds a WebView that is about to be destroyed.
    DisposableEffect(controller) {
        onDispose {
            controller.webView = null
        }
    }
    // Keyed on the instance, so each WebView replaced by an epoch or key change is destroyed once
    // it leaves composition.
    DisposableEffect(webView) {
        onDispose {
            Log.i("ScenaEmbed", "destroying embed WebView")
            webView.destroy()
        }
    }
    // AndroidView runs its factory only once per composition slot; keying on the WebView creates a
    // new slot, so the new instance gets attached.
    key(webView) {
        AndroidView(factory = { webView }, modifier = modifier)
    }
}
