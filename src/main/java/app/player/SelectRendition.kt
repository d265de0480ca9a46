/*
 * A player action pairing a StreamProvider with a rendition id; both fields must match for two
 * actions to be equal.
 */
package app.player

import com.fentenex.cinema.domain.model.StreamProvider

class SelectRendition(val provider: StreamProvider, val renditionId: String) : PlayerAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectRendition) return false
        val that = other as SelectRendition
        if (provider != that.provider) return false
        return if (renditionId != that.renditionId) false else true
    }

    override fun hashCode(): Int {
        var result = provider.hashCode()
        // The hash mixes the two fields with the usual multiplier of 31, staying consistent with
        // equals comparing both.
        result = 31 * result + renditionId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectRendition(provider=$provider, renditionId=$renditionId)"
    }
}
