package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** What [AppTheme] provides, under the names some screens read it by (`AppTheme.colors` …). */
object AppTheme {
    val current: ScenaExtendedColors
        @Composable @ReadOnlyComposable get() = LocalScenaExtendedColors.current
    val colors: ScenaExtendedColors
        @Composable @ReadOnlyComposable get() = LocalScenaExtendedColors.current
    val extendedColors: ScenaExtendedColors
        @Composable @ReadOnlyComposable get() = LocalScenaExtendedColors.current
    val dimens: ScenaDimens
        @Composable @ReadOnlyComposable get() = LocalDimens.current
}
