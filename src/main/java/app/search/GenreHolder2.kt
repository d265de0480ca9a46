/*
 * Holds a ProfileRepository as a public property, adding no behavior.
 */
package app.search

import domain.ProfileRepository

class GenreHolder2(val repository: ProfileRepository) {}
