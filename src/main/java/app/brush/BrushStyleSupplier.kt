package app.brush

// kind 0 yields the brush's alpha, any other kind yields the brush itself
internal class BrushStyleSupplier(
	private val brush: Brush,
	private val kind: Int,
) : () -> Any {
	/**
	 * Kind 0 returns the alpha as a Float; other kinds return the brush.
	 */
	override fun invoke(): Any = when (kind) {
		0 -> brush.alpha
		else -> brush
	}
}
