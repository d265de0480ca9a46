/*
 * Chooses how a home row draws its cards.
 */
package app.home

/** How the cards of a home row are drawn. */
enum class CardVariant {
    POSTER,
    POSTER_RANKED,
    POSTER_LARGE,
    BACKDROP,
}
