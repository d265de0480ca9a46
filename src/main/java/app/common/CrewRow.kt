/*
 * Shows crew through PeopleRow, turning each member into a row entry with MappingFunction(3); the
 * !! throws if that mapping returns null.
 */
package app.common

import androidx.compose.runtime.Composable
import app.browse.MappingFunction
import com.fentenex.cinema.domain.model.CrewMember

/** A titled row of crew members with each one's job; a tap passes the person's id. */
@Composable
fun CrewRow(title: String, crew: List<CrewMember>, onClick: (Int) -> Unit) {
    PeopleRow(title, crew, { MappingFunction(3)(it)!! }, 2) { onClick((it as CrewMember).id) }
}
