/*
 * Stores a private profile repository and declares no methods on it.
 */
package app.search

import app.repository.ProfileRepository

class SyncProfileUseCase(private val repository: ProfileRepository)
