package app.episodedetail

import androidx.compose.runtime.Composable
import app.settings.ActionSettingRow
import com.fentenex.cinema.domain.model.PersonCredit

/** One credit of a person: the title and the role played; a tap opens the title. */
@Composable
fun CreditRow(credit: PersonCredit, roleText: String, onClick: () -> Unit) =
    ActionSettingRow(credit.media.title, roleText.ifBlank { null }, onClick = onClick)
