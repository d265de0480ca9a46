/*
 * A player action naming a StreamProvider; equals, hashCode and toString depend only on the
 * provider, so instances with equal providers act as the same value in sets or state comparisons.
 */
package app.player

import com.fentenex.cinema.domain.model.StreamProvider

class SelectProvider(val provider: StreamProvider) : PlayerAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectProvider) return false
        return if (provider != other.provider) false else true
    }

    override fun hashCode(): Int {
        return provider.hashCode()
    }

    override fun toString(): String {
        return "SelectProvider(provider=$provider)"
    }
}
