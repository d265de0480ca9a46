package app.fragment

import app.ui.Fragment

/**
 * A [RuntimeException] tied to the [Fragment] in which it was detected.
 *
 * @param fragment The [Fragment] the error was encountered in
 * @param message A message describing the error
 */
class FragmentException(
    val fragment: Fragment,
    message: String?
) : RuntimeException(message)
