/*
 * Provides the label content for three settings buttons, each a shared instance whose variant
 * picks a string resource.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fentenex.cinema.R

// Text content of the settings screen's text buttons; the variant picks the label.
class ButtonLabelContent(private val variant: Int) {
    /**
     * Any variant other than 0 or 1 shows the sync-library label.
     */
    val content: @Composable RowScope.() -> Unit = {
        val labelRes = when (variant) {
            0 -> R.string.settings_clear_cache
            1 -> R.string.settings_kids_profile
            else -> R.string.settings_sync_library
        }
        Text(stringResource(labelRes))
    }

    /**
     * Callers reuse these three instances instead of building new label lambdas.
     */
    companion object {
        val clearCacheLabel = ButtonLabelContent(0)
        val kidsProfileLabel = ButtonLabelContent(1)
        val syncLibraryLabel = ButtonLabelContent(2)
    }
}
