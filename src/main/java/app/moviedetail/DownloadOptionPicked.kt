package app.moviedetail

import com.fentenex.cinema.domain.model.DownloadOption

/**
 * Event sent when the user picks one of the download options.
 */
data class DownloadOptionPicked(val option: DownloadOption) : MovieDetailEvent
