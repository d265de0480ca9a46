/*
 * Plain value holding a production company's id, name, optional logo and country.
 */
package com.fentenex.cinema.domain.model

data class ProductionCompany(
    val id: Int,
    val name: String,
    val logoPath: String?,
    val originCountry: String
)
