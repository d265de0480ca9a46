/*
 * Serializable record of one episode, identified by show, season and episode numbers.
 */
package binge

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fentenex.cinema.domain.binge.BingeEntry")
data class BingeEntry(
	val tvId: Int,
	val seasonNumber: Int,
	val episodeNumber: Int,
	val showName: String,
	val episodeName: String,
	val stillPath: String? = null,
	val addedAt: Long = 0L,
) {
	/**
	 * For example, tvId 12, season 3, episode 4 gives tv_12_s3_e4.
	 */
	fun key() = "tv_${tvId}_s${seasonNumber}_e$episodeNumber"
}
