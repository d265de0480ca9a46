/*
 * Draws a single acting credit by reusing the credits list content with a one-element list.
 */
package actordetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import collectiondetail.CreditsListContent
import com.fentenex.cinema.domain.model.PersonCredit

/** One acting credit of the actor list (ActorDetailListContent mode 0): the credits row of CreditsListContent kind 1. */
@Composable
internal fun LazyItemScope.DetailListItem(credit: PersonCredit, onClick: (Any) -> Unit) {
    // Remembered, so the fixed ACTING role state is created once per item rather than on every
    // recomposition.
    val acting = remember { mutableStateOf<Any>(ActorDetailState(CreditRole.ACTING)) }
    // Index 0 addresses the only credit in the list.
    CreditsListContent(1, listOf(credit), onClick, acting)(this, 0)
}
