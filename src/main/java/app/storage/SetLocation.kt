/*
 * Carries the storage location the user picked as a storage intent.
 */
package app.storage

import com.fentenex.cinema.domain.model.StorageLocation

data class SetLocation(val location: StorageLocation) : StorageIntent
