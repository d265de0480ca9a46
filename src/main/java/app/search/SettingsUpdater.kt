/*
 * Applies one stored string to an item, and initialValue chooses how. 0 sets the pin of a
 * ParentalSettings. 3 passes the value and then 5 to O0.t_2 on an O0.j_2 and yields Unit. Any
 * other number calls withValue on a DownloadOption. An item of the wrong type makes the cast
 * throw.
 */
package app.search

import app.common.withValue
import com.fentenex.cinema.domain.model.DownloadOption
import com.fentenex.cinema.domain.model.ParentalSettings

// Shared single-argument transform; initialValue selects which kind of item gets the value.
class SettingsUpdater(
    private val value: String?,
    private val initialValue: Int
) : (Any?) -> Any? {
    override operator fun invoke(item: Any?): Any? = when (initialValue) {
        0 -> (item as ParentalSettings).copy(pin = value)
        1 -> (item as DownloadOption).withValue(value)
        2 -> (item as DownloadOption).withValue(value)
        3 -> {
            val receiver = item as O0.j_2
            O0.t_2.d(receiver, value)
            O0.t_2.f(receiver, 5)
            Unit
        }
        4 -> (item as DownloadOption).withValue(value)
        else -> (item as DownloadOption).withValue(value)
    }
}
