/*
 * Declaration order sets the order of the filter chips.
 */
package actordetail

/** Which of a person's credits the list shows: all, films only or TV only. */
enum class PersonFilter {
    ALL,
    MOVIES,
    TV,
}
