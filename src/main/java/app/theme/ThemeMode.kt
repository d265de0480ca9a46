package app.theme

/**
 * The app-wide colour theme picked in Appearance (domain AppTheme): deep black, dim or AMOLED.
 */
enum class ThemeMode { DEEP_BLACK, DIM, AMOLED }
