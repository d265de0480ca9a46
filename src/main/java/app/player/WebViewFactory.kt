package app.player

import android.annotation.SuppressLint
import android.graphics.Color
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Embed player surface: a WebView wired to [controller] through [EmbedWebViewClient]
 * and the `ScenaEmbed` JS bridge.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun EmbedWebView(
    controller: EmbedController,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // One WebView per controller; a new controller creates a new view and re-points
    // controller.webView.
    val webView = remember(controller) {
        WebView(context).apply {
            controller.webView = this
            controller.destroyed = false
            // Opaque black background to prevent white flash between page loads.
            setBackgroundColor(Color.BLACK)
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = false
                displayZoomControls = false
                setSupportZoom(false)
                cacheMode = WebSettings.LOAD_DEFAULT
                // Lets the embed start playback with no tap, since the view is driven by code.
                mediaPlaybackRequiresUserGesture = false   // allow the embed's own play()
            }
            // The embed page JS reports playback back through this bridge.
            addJavascriptInterface(controller, "ScenaEmbed")
            webViewClient = EmbedWebViewClient(controller)
        }
    }
    DisposableEffect(webView) {
        onDispose {
            // controller.webView still references the destroyed view after disposal; setting
            // controller.destroyed stops it being loaded again.
            controller.destroyed = true
            webView.destroy()
        }
    }
    AndroidView(factory = { webView }, modifier = modifier)
}
