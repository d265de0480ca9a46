package app.data

/**
 * Utility for building TMDB image URLs with the appropriate size
 * based on the current quality setting.
 */
object ImageUrls {

    /**
     * Volatile so a quality change on one thread is seen by builders on others without locking.
     */
    @Volatile
    @JvmField
    var currentQuality: ImageSize = ImageSize.HIGH

    /**
     * Build a full TMDB image URL at the current quality, or null if path is null or blank.
     */
    fun buildImageUrl(path: String?): String? {
        // Read once so the whole URL uses one consistent size even if quality changes mid-call.
        val size = currentQuality
        // Blank paths yield null rather than a URL ending in the size segment; the path is
        // appended as is, so it is expected to start with a slash.
        return path?.takeIf { !it.isBlank() }?.let { "https://image.tmdb.org/t/p/${size.path}$it" }
    }

    /**
     * Build a full TMDB image URL at the current quality for small images, or null if path is null or blank.
     */
    fun buildSmallImageUrl(path: String?): String? {
        val size = currentQuality
        return path?.takeIf { !it.isBlank() }?.let { "https://image.tmdb.org/t/p/${size.smallPath}$it" }
    }

    /**
     * Build a full TMDB image URL at "w780", or null if path is null or blank.
     */
    fun buildW780Url(path: String?): String? {
        // Fixed size, unaffected by the current quality setting.
        return path?.takeIf { !it.isBlank() }?.let { "https://image.tmdb.org/t/p/w780$it" }
    }

    /**
     * Build a full TMDB image URL at the original resolution, or null if path is null or blank.
     */
    fun buildOriginalUrl(path: String?): String? {
        // Full-resolution variant, also independent of the quality setting.
        return path?.takeIf { !it.isBlank() }?.let { "https://image.tmdb.org/t/p/original$it" }
    }

    /**
     * Build a full TMDB image URL at the current quality for large images, or null if path is null or blank.
     */
    fun buildLargeImageUrl(path: String?): String? {
        // Same single read of quality as the other builders, using the large size segment.
        val size = currentQuality
        return path?.takeIf { !it.isBlank() }?.let { "https://image.tmdb.org/t/p/${size.largePath}$it" }
    }

    /**
     * Build a full TMDB image URL at the current quality for very small images, or null if path is null or blank.
     */
    fun buildSmallestUrl(path: String?): String? {
        // Same single read of quality as the other builders, using the smallest size segment.
        val size = currentQuality
        return path?.takeIf { !it.isBlank() }?.let { "https://image.tmdb.org/t/p/${size.smallestPath}$it" }
    }
}
