package app.settings2

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsDataStoreTest {
    @Test
    fun aSettingIsWrittenToTheSettingsFileAndReadBack() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val theme = stringPreferencesKey("theme")
        context.settingsDataStore.edit { it[theme] = "DIM" }
        assertEquals("DIM", context.settingsDataStore.data.first()[theme])
        assertTrue(File(context.filesDir, "datastore/settings.preferences_pb").isFile)
    }
}
