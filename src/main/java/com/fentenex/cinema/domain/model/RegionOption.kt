/*
 * Pairs a region code with its display name as one value.
 */
package com.fentenex.cinema.domain.model

data class RegionOption(
    val code: String,
    val name: String
)
