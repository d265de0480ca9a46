/*
 * Presents a Shader plus alpha as a Brush whose size is always SizeDefaults.Unspecified.
 */
package app.brush

import graphics.Shader
import graphics.ShaderSource
import graphics.SizeDefaults

internal data class BrushStyle(
	val value: Shader,
	override val alpha: Float,
) : Brush {
	override val size: Long get() = SizeDefaults.Unspecified
	override val shader: ShaderSource get() = value
}
