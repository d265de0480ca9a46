package app.theme

/** The extra colours under the name some screens read them by (`ThemeTokens.current`). */
val ThemeTokens = LocalScenaExtendedColors
