/*
 * A player action holding one StreamSource; two actions are equal exactly when their sources are
 * equal, and hashCode uses the source's hash to keep that consistent.
 */
package app.player

import com.fentenex.cinema.domain.model.StreamSource

class SelectSource(val source: StreamSource) : PlayerAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectSource) return false
        return if (source != other.source) false else true
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }

    override fun toString(): String {
        return "SelectSource(source=$source)"
    }
}
