/*
 * Each constant carries four TMDB size tokens, one per image role; callers pick the token for the
 * role they draw.
 */
package app.data

/**
 * TMDB image widths for one quality setting: [path] for regular images, [smallPath] for thumbnails
 * and profiles, [largePath] for backdrops and [smallestPath] for the tiniest previews.
 */
enum class ImageSize(val path: String, val smallPath: String, val largePath: String, val smallestPath: String) {
    LOW("w342", "w154", "w780", "w92"),
    MEDIUM("w500", "w185", "w1280", "w92"),
    HIGH("w780", "w185", "w1280", "w154"),
    /**
     * ORIGINAL keeps the full-size token for regular images and backdrops, while thumbnails stay
     * scaled down.
     */
    ORIGINAL("original", "w342", "original", "w185"),
    // The size a poster image asks for, whatever the quality setting.
    POSTER("w500", "w185", "w780", "w92"),
}
