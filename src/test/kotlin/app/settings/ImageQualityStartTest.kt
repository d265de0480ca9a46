package app.settings

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.data.ImageSize
import app.data.ImageUrls
import app.lock.StartWalk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The image settings take effect from the start: the data saver (and a lower quality) change the image URLs the app asks for. */
@RunWith(RobolectricTestRunner::class)
class ImageQualityStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = StartWalk(compose)

    @After fun stop() {
        walk.stop()
        ImageUrls.currentQuality = ImageSize.HIGH
    }

    @Test
    fun dataSaverAndQualityChangeTheImageUrls() {
        walk.launch().use {
            assertEquals("https://image.tmdb.org/t/p/w780/p.png", ImageUrls.buildImageUrl("/p.png"))
            walk.openSetting("Network")
            walk.scrollTap("Medium")
            walk.settle(2000)
            assertEquals("https://image.tmdb.org/t/p/w500/p.png", ImageUrls.buildImageUrl("/p.png"))
            walk.scrollTap("Data saver")
            walk.settle(2000)
            assertEquals("https://image.tmdb.org/t/p/w342/p.png", ImageUrls.buildImageUrl("/p.png"))
        }
    }
}
