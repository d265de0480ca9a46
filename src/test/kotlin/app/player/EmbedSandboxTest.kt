/*
 * Checks EmbedWebViewClient's navigation and request filters for an embed page whose URL is set on
 * the controller. shouldOverrideUrlLoading returns false to let the WebView load a URL and true to
 * block it. shouldInterceptRequest returns null to load a request normally, or a response to
 * answer it in place. Requests are built with only a URL and a main-frame flag, since those are
 * the inputs these checks vary.
 */
package app.player

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmbedSandboxTest {
    /**
     * A minimal WebResourceRequest: a GET with no headers, gesture or redirect.
     */
    private fun request(url: String, mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /**
     * The client judges every URL against the host of this embed URL.
     */
    private val controller = EmbedController().apply { url = "https://player.backend.example/embed/movie/7" }
    private val client = EmbedWebViewClient(controller)
    private val view = WebView(ApplicationProvider.getApplicationContext())

    @Test
    fun navigationStaysOnTheEmbedSiteAndTheAllowList() {
        // A subdomain of the embed host may load in the main frame.
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://cdn.player.backend.example/v", true)))
        // A host on the allow list may load too.
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://www.youtube.com/embed/x", true)))
        // A host that only contains an allowed name is blocked, so matching goes by the host, not
        // by a substring.
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://evil-youtube.com/", true)))
        assertTrue(client.shouldOverrideUrlLoading(view, request("intent://scan#Intent;end", true)))
        // An intent URL is blocked in the main frame but not overridden for a subframe.
        assertFalse(client.shouldOverrideUrlLoading(view, request("intent://scan", false)))
    }

    @Test
    fun adRequestsGetAnEmptyAnswerUnlessFromTheEmbedSite() {
        val blocked = client.shouldInterceptRequest(view, request("https://x.tracker.net/js/DoubleClick.js", false))
        assertNotNull(blocked)
        // A blocked request gets a response whose body has 0 bytes.
        assertEquals(0, blocked!!.data.available())
        // The same kind of path on the embed host is loaded normally.
        assertNull(client.shouldInterceptRequest(view, request("https://player.backend.example/doubleclick", false)))
        // Main-frame requests are never intercepted.
        assertNull(client.shouldInterceptRequest(view, request("https://x.tracker.net/js/DoubleClick.js", true)))
        // A media playlist on another host passes.
        assertNull(client.shouldInterceptRequest(view, request("https://cdn.example/v.m3u8", false)))
    }
}
