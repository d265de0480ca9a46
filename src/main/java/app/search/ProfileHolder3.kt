/*
 * Holds a ProfileRepository as a public property, with no behavior.
 */
package app.search

import domain.ProfileRepository

class ProfileHolder3(
    val repository: ProfileRepository,
) {}
