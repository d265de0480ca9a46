package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's own text styles beside the material scale (the ones the screens read). */
object AppTextStyles {
    val body = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.SansSerif, letterSpacing = 1.6.sp, lineHeight = 14.sp)
    val overlayTitle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.SansSerif, letterSpacing = 1.2.sp, lineHeight = 16.sp)
    val sectionTitle = TextStyle(fontSize = 19.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.SansSerif, letterSpacing = (-0.2).sp, lineHeight = 24.sp)
    val caption = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.SansSerif, letterSpacing = 0.6.sp, lineHeight = 12.sp)
    val badge = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.SansSerif, letterSpacing = 0.4.sp, lineHeight = 12.sp)
    val rankNumber = TextStyle(fontWeight = FontWeight.Black, fontFamily = FontFamily.SansSerif)
    val Overline = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.SansSerif, letterSpacing = 1.5.sp, lineHeight = 16.sp)
}
