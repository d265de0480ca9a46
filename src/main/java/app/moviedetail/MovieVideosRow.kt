package app.moviedetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.ScenaDimens
import app.ui.callbacks.MediaCallbackLambda
import app.ui.common.VideosRow
import com.fentenex.cinema.domain.model.MovieDetail
import com.fentenex.cinema.R

// The movie's videos row: kind 6 of the merged DetailScreenLambda.kt, moved here unchanged but for
// the click's type, the four-argument trailer click its MediaCallbackLambda (kind 8) calls.

@Suppress("UNCHECKED_CAST")
@Composable
internal fun MovieVideosRow(payload: Any?, config: Any?, callback: Any?) {
                val detail = callback as MovieDetail
                // Only shown when at least one YouTube video exists
                if (detail.videos.any { it.isYoutube }) {
                    Spacer(Modifier.height((config as ScenaDimens).sectionSpacing))
                    val title = stringResource(R.string.videos)
                    val onVideoClick = payload as (Any?, Any?, Any?, Any?) -> Unit
                    VideosRow(
                        title,
                        detail.videos.take(10),
                        remember(onVideoClick, detail) { MediaCallbackLambda(onVideoClick, detail, 8) }
                    )
                }
}
