/*
 * Holds the download repository for callers; defines no behaviour of its own.
 */
package app.search

import app.catalog.DownloadRepository as DownloadRepositoryHolder

class DownloadsHolder(val repository: DownloadRepositoryHolder)
