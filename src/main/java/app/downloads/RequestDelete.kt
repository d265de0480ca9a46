/*
 * Action asking to delete one download item, which may be null.
 */
package app.downloads

import com.fentenex.cinema.domain.model.DownloadItem

data class RequestDeleteAction(val item: DownloadItem?) : DownloadAction
