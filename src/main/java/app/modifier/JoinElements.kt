/*
 * Fold step that builds a comma-separated list with no leading comma.
 */
package app.modifier

internal object JoinElements : (String, Element) -> String {
    override fun invoke(acc: String, element: Element) = if (acc.isEmpty()) "$element" else "$acc, $element"
}
