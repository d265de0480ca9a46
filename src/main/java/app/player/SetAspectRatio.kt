/*
 * Player action carrying one AspectRatioMode; equal modes make equal actions.
 */
package app.player

import com.fentenex.cinema.domain.model.AspectRatioMode

internal data class SetAspectRatio(val mode: AspectRatioMode) : PlayerAction
