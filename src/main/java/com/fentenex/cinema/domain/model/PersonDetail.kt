/*
 * Holds a person's full record and derives credit views from its cast and crew lists; each derived
 * property is a getter, so it is recomputed on every access.
 */
package com.fentenex.cinema.domain.model

// ─────────────────────────────────────────────
// PERSON (actor / director)
// ─────────────────────────────────────────────

data class PersonDetail(
    val id: Int,
    val name: String,
    val biography: String,
    val birthday: String?,
    val deathday: String?,
    val placeOfBirth: String?,
    val profilePath: String?,
    val knownForDepartment: String,
    val gender: Int,
    val popularity: Double,
    val alsoKnownAs: List<String>,
    val homepage: String?,
    val imdbId: String?,
    val castCredits: List<PersonCredit>,
    val crewCredits: List<PersonCredit>,
    val images: List<ImageAsset>,
) {
    val isDirector: Boolean get() =
        knownForDepartment.equals("Directing", ignoreCase = true)

    /**
     * Merges cast then crew, keeps the first entry for each mediaType-id pair, ranks by popularity
     * boosted 1.5x above 50 votes, and keeps 12 at most; for example, popularity 10 with 60 votes
     * scores 15 and outranks popularity 12 with 40 votes.
     */
    val knownFor: List<Media> get() =
        (castCredits + crewCredits)
            .map { it.media }
            .distinctBy { "${it.mediaType}-${it.id}" }
            .sortedByDescending { it.popularity * if (it.voteCount > 50) 1.5 else 1.0 }
            .take(12)

    val movieCastCredits: List<PersonCredit> get() =
        castCredits.filter { it.media.isMovie }

    val tvCastCredits: List<PersonCredit> get() =
        castCredits.filter { it.media.isTv }

    /**
     * Matches on the job title, while the writing and producing lists below match on department.
     */
    val directingCredits: List<PersonCredit> get() =
        crewCredits.filter { it.job.equals("Director", ignoreCase = true) }

    val writingCredits: List<PersonCredit> get() =
        crewCredits.filter { it.department.equals("Writing", ignoreCase = true) }

    val producingCredits: List<PersonCredit> get() =
        crewCredits.filter { it.department.equals("Production", ignoreCase = true) }
}
