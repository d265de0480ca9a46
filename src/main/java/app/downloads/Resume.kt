/*
 * Action that carries the id of a download the user wants resumed.
 */
package app.downloads

data class ResumeAction(val id: String) : DownloadAction
