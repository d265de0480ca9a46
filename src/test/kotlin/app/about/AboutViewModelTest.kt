/*
 * Compares the About view model's first state with what the package manager and Build report for
 * the Robolectric device, and checks the library list's size and that every link uses https.
 */
package app.about

import android.content.Context
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutViewModelTest {
    @Test
    fun aboutShowsThePackageVersionTheDeviceAndTheLibraries() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val state = AboutViewModel(context).uiState.value
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        assertEquals(info.versionName, state.versionName)
        // longVersionCode is a Long and the state holds an Int, so the expected value is narrowed
        // with toInt before comparing.
        assertEquals(info.longVersionCode.toInt(), state.versionCode)
        // The expected form is the release string followed by "(API n)", where n is the SDK level.
        assertEquals("${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})", state.androidVersion)
        assertTrue(state.deviceName.first().isUpperCase())
        assertEquals(15, state.libraries.size)
        assertTrue(state.libraries.all { it.url.startsWith("https://") })
    }
}
