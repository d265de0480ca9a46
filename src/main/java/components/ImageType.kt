package components

/** What an image shows; picks the placeholder shape's aspect. */
enum class ImageType(val aspectRatio: Float) {
    POSTER(2f / 3f),
    BACKDROP(16f / 9f),
    PROFILE(2f / 3f),
}
