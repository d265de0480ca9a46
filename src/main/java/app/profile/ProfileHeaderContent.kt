/*
 * Draws a column with a single-line outlined text field, a heading and a wrapping row of options.
 * The field is controlled: it shows only title and passes each edit to onClick, so typed text
 * appears only after the caller supplies it back as title. The options row is filled by
 * ChipsFlowContent from sectionIndex, the spacing values and bodyContent.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.theme.ScenaDimens
import com.fentenex.cinema.R

internal class ProfileHeaderContent(
    private val title: String,
    private val onClick: (String) -> Unit,
    private val uiConfig: ScenaDimens,
    private val sectionIndex: Int,
    private val bodyContent: (Int) -> Unit
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        // Copies the property into a local once; the spacers and FlowRow below read this copy.
        val uiConfig = uiConfig
        Column {
            OutlinedTextField(
                value = title,
                onValueChange = onClick,
                modifier = Modifier.fillMaxWidth(),
                label = ProfileComposables.fieldLabel,
                placeholder = ProfileComposables.fieldPlaceholder,
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    unfocusedBorderColor = MaterialTheme.colorScheme.primary,
                    unfocusedLabelColor = AppTheme.colors.textSecondary,
                    focusedTextColor = MaterialTheme.colorScheme.onBackground,
                    unfocusedTextColor = MaterialTheme.colorScheme.onBackground,
                    focusedBorderColor = MaterialTheme.colorScheme.primary
                )
            )
            // A small gap separates the field from the heading, and spacingSm then separates the
            // heading from the options.
            Spacer(Modifier.height(uiConfig.spacingXs))
            Text(
                text = stringResource(R.string.profile_avatar),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(Modifier.height(uiConfig.spacingSm))
            // Selectable options, laid out in wrapping rows
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(uiConfig.spacingSm),
                verticalArrangement = Arrangement.spacedBy(uiConfig.spacingSm)
            ) {
                // The FlowRow scope is passed in so the content it emits wraps into rows, with
                // spacingSm between items horizontally and between rows.
                ChipsFlowContent(sectionIndex, uiConfig, bodyContent)(this)
            }
        }
    }
}
