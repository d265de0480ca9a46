/*
 * Copies a chosen option's quality, container, URL and size into the request, storing a blank URL
 * as null.
 */
package com.fentenex.cinema.domain.model

fun DownloadRequest.withOption(option: DownloadOption): DownloadRequest {
    val quality = option.quality
    val container = option.container
    val url = option.url.takeIf { it.isNotBlank() }
    val sizeBytes = option.sizeBytes
    return copy(quality = quality, container = container, sourceUrl = url, sizeBytes = sizeBytes)
}
