/*
 * Turns a person's details into label and value pairs, drops the pairs whose value is blank, and
 * shows the rest in a padded surface card, each label above its value.
 */
package app.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.LocalDimens
import app.ui.person.SurfaceCard
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.PersonDetail

/** The person's facts card: department, birth, death, birthplace and other names; rows without a value are left out. */
@Composable
fun PersonFacts(person: PersonDetail) {
    // Null fields become empty strings and are filtered out along with blank ones. Also-known-as
    // names are joined with a comma, so ["A", "B"] shows "A, B" and an empty list drops the row.
    val facts = listOf(
        R.string.person_known_for to person.knownForDepartment,
        R.string.person_born to person.birthday.orEmpty(),
        R.string.person_died to person.deathday.orEmpty(),
        R.string.person_place_of_birth to person.placeOfBirth.orEmpty(),
        R.string.person_also_known_as to person.alsoKnownAs.joinToString(", "),
    ).filter { it.second.isNotBlank() }
    // With nothing left, no padding or card is emitted at all.
    if (facts.isEmpty()) return
    Box(Modifier.padding(horizontal = LocalDimens.current.screenPadding)) {
        SurfaceCard {
            // Rows keep the order of the list above.
            facts.forEach { (label, value) ->
                Column(Modifier.padding(vertical = LocalDimens.current.spacingExtraSmall)) {
                    Text(stringResource(label), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Text(value, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
