package download

import com.fentenex.cinema.data.download.DownloadForegroundService

/** Sets the download service's fields from the application component. */
interface DownloadServiceInjector {
    fun injectDownloadForegroundService(service: DownloadForegroundService)
}
