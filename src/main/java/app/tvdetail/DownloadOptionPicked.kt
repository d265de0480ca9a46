/*
 * Screen action carrying one picked download option, compared by value.
 */
package app.tvdetail

import com.fentenex.cinema.domain.model.DownloadOption

data class DownloadOptionPicked(val option: DownloadOption) : ScreenAction
