/*
 * Shows a show's videos as a titled row, preceded by a section gap, but only when at least one
 * video is on YouTube. Video taps are wrapped in a MediaCallbackLambda of kind 11. That wrapper
 * turns the one-argument card click into onVideoClick's four arguments: the show's id, name, the
 * video and the backdrop path.
 */
package app.tvdetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.ScenaDimens
import app.ui.callbacks.MediaCallbackLambda
import app.ui.common.VideosRow
import com.fentenex.cinema.domain.model.TvDetail
import com.fentenex.cinema.R

// The show's videos row: kind 13 of the merged DetailScreenLambda.kt (its renderVideosSection),
// moved here unchanged but for the click's type, the four-argument video click its
// MediaCallbackLambda (kind 11) calls.

@Composable
internal fun TvVideosRow(
        tvDetail: TvDetail,
        dimens: ScenaDimens,
        onVideoClick: (Any?, Any?, Any?, Any?) -> Unit
    ) {
        // Only shown when at least one YouTube video exists
        if (tvDetail.videos.any { it.isYoutube }) {
            // Spacing is added only inside the check, so a show with no YouTube videos leaves no
            // gap.
            Spacer(Modifier.height(dimens.sectionSpacing))
            // The click wrapper below is remembered, keyed on onVideoClick and tvDetail, so a new
            // one is built only when either of them changes.
            val title = stringResource(R.string.videos)
            // Caps the row at 10 entries even though the check counts YouTube videos only; the
            // list passed on may still hold other video types.
            VideosRow(
                title,
                tvDetail.videos.take(10),
                remember(onVideoClick, tvDetail) { MediaCallbackLambda(onVideoClick, tvDetail, 11) }
            )
        }
    }
