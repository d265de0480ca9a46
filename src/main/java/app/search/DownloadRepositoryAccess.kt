/*
 * Holds a download repository holder for callers; defines no behaviour.
 */
package app.search

import repository.DownloadRepositoryHolder

class DownloadRepositoryAccess(val repository: DownloadRepositoryHolder)
