/*
 * Three trending scopes, each carrying the route text that selects its list.
 */
package app.browse

/**
 * Which trending list is shown; [mediaType] is the route value that selects it.
 */
enum class TrendingFilter(val mediaType: String) {
    ALL("all"),
    MOVIES("movie"),
    TV("tv"),
}
