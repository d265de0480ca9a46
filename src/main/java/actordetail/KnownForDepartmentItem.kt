/*
 * Draws the actor header with a subtitle picked by mode: 0 shows the person's known-for
 * department, any other value shows the directing label.
 */
package actordetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fentenex.cinema.domain.model.PersonDetail
import components.ActorDetailHeader
import com.fentenex.cinema.R

internal class KnownForDepartmentItem(
    private val detail: PersonDetail,
    private val mode: Int,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        if (mode == 0) {
            // ifBlank falls back to the acting label when the department is empty or only
            // whitespace.
            ActorDetailHeader(detail, detail.knownForDepartment.ifBlank { stringResource(R.string.person_acting) })
        } else {
            ActorDetailHeader(detail, stringResource(R.string.person_directing))
        }
        return Unit
    }
}
