package app.theme

/** The sizes AppTheme provides to everything below it (DefaultShapeHolder's local; unset, it throws). */
val LocalDimens = DefaultShapeHolder.SHAPE_DEFAULTS
