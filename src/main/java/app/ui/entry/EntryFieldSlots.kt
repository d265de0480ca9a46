/*
 * Two fixed composable lambdas, the plain entry field's placeholder and its error text. Each
 * resolves its string resource when drawn.
 */
package app.ui.entry

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fentenex.cinema.R

/** The placeholder and error text of the plain entry field (PinCodeField's other styles). */
object EntryFieldSlots {
    val placeholder: @Composable () -> Unit = { Text(stringResource(R.string.entry_field_placeholder)) }
    val errorText: @Composable () -> Unit = { Text(stringResource(R.string.entry_field_error)) }
}
