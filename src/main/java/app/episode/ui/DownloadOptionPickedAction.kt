/*
 * A screen event that carries one picked download option, with equality, hash code and text form
 * all based on that option alone.
 */
package app.episode.ui

import com.fentenex.cinema.domain.model.DownloadOption

class DownloadOptionPickedAction(val option: DownloadOption) : ScreenEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadOptionPickedAction) return false

        // Apart from identity, the option is the only thing compared.
        if (option != other.option) return false

        return true
    }

    override fun hashCode(): Int {
        return option.hashCode()
    }

    override fun toString(): String {
        return "DownloadOptionPicked(option=$option)"
    }
}
