/*
 * Screen action carrying one episode; data class equality compares that episode.
 */
package app.tvdetail

import com.fentenex.cinema.domain.model.Episode

data class DownloadEpisode(val episode: Episode) : ScreenAction
