/*
 * Two fixed composable lambdas, the PIN field's label and its wrong-PIN error text. Each resolves
 * its string resource when drawn.
 */
package app.ui.detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fentenex.cinema.R

/** The label and error text of the PIN field ([PinCodeField], style Boxes). */
object PinFieldSlots {
    val label: @Composable () -> Unit = { Text(stringResource(R.string.pin_field_label)) }
    val errorText: @Composable () -> Unit = { Text(stringResource(R.string.parental_pin_wrong)) }
}
