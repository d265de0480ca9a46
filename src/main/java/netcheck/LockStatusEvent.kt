/*
 * Holds one immutable snapshot of the active network's state. The is- and type properties only
 * return the constructor fields under other names, and Offline is the shared value for having no
 * network.
 */
package netcheck

/**
 * Connectivity of the active network: whether it has internet, its transport, whether it is
 * metered and whether Android validated it.
 */
data class LockStatusEvent(
    val online: Boolean,
    val connectionType: LockAttempt,
    val metered: Boolean,
    val validated: Boolean,
) {
    val isOnline: Boolean get() = online
    val type: LockAttempt get() = connectionType
    val isMetered: Boolean get() = metered
    val isValidated: Boolean get() = validated

    companion object {
        /**
         * No transport, with every flag false.
         */
        val Offline = LockStatusEvent(false, LockAttempt.NONE, false, false)
    }
}

/** The transport of the active network. */
enum class LockAttempt { NONE, WIFI, ETHERNET, CELLULAR, OTHER }
