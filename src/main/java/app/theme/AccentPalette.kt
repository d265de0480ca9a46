package app.theme

/**
 * The accent colour picked in Appearance (domain AccentColor).
 */
enum class AccentPalette { CRIMSON, SCARLET, RUBY, EMBER }
