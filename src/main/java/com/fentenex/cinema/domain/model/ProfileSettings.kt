package com.fentenex.cinema.domain.model

/**
 * Profile preferences and first-run state.
 */
data class ProfileSettings(
    val displayName: String = "",
    val avatarIndex: Int = 0,
    val favoriteGenreIds: List<Int> = emptyList(),
    val firstLaunchAt: Long = 0,
    val onboardingCompleted: Boolean = false,
    val lastSeenVersionCode: Int = 0
)
