/*
 * Holds the About screen's display values; every field has a default until the view model fills it
 * in.
 */
package app.about

data class AboutUiState(
    val versionName: String = "",
    val versionCode: Int = 0,
    val targetSdk: Int = 0,
    val minSdk: Int = 0,
    val deviceName: String = "",
    val androidVersion: String = "",
    val libraries: List<LibraryInfo> = emptyList(),
    val expandedLicenses: Boolean = false
)
