package app.overlay

/** An overlay's shown/dismissed state (MappingFunction's last kind dismisses it). */
data class OverlayState(val dismissed: Boolean = false)
