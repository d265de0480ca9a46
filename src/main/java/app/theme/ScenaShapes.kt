/*
 * Gathers the app's corner shapes in one object, so screens ask for a shape by its use instead of
 * a radius. Many names resolve to equal shapes: small, poster and thumbnail are 8 dp, and full,
 * circle and dot are all CircleShape. CardShape is the same instance as card.
 */
package app.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The app's corner shapes by use (the members the screens read); radii from the theme's shape set. */
object ScenaShapes {
    val small: Shape = RoundedCornerShape(8.dp)
    val medium: Shape = RoundedCornerShape(12.dp)
    val large: Shape = RoundedCornerShape(16.dp)
    val full: Shape = CircleShape
    val circle: Shape = CircleShape
    val dot: Shape = CircleShape
    val badge: Shape = RoundedCornerShape(6.dp)
    val poster: Shape = RoundedCornerShape(8.dp)
    val thumbnail: Shape = RoundedCornerShape(8.dp)
    val card: Shape = RoundedCornerShape(12.dp)
    val listItem: Shape = RoundedCornerShape(12.dp)
    val banner: Shape = RoundedCornerShape(12.dp)
    val overlayPanel: Shape = RoundedCornerShape(16.dp)
    val progressBar: Shape = RoundedCornerShape(2.dp)
    val countdownBar: Shape = RoundedCornerShape(2.dp)
    val dimension4: Shape = RoundedCornerShape(16.dp)
}

/** The card corner shape under the name some screens use. */
val CardShape: Shape = ScenaShapes.card
