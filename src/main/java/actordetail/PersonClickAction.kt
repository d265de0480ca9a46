/*
 * A click as a no-argument function. Kind 1 passes the PersonCredit target's media to onClick;
 * other kinds do nothing.
 */
package actordetail

import com.fentenex.cinema.domain.model.PersonCredit

/** A person page's click, selected by [kind]: kind 1 opens a credit's title. */
class PersonClickAction(private val onClick: (Any) -> Unit, private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> onClick((target as PersonCredit).media)
        }
    }
}
