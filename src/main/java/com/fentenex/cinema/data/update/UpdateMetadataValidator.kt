/*
 * Checks a parsed update manifest field by field and either returns an UpdateRelease or reports
 * the first bad field by its JSON name. The download URL must have the same scheme, host and port
 * as the trusted origin the caller passes.
 */
package com.fentenex.cinema.data.update

import java.net.URI

object UpdateMetadataValidator {
    private val SHA256_HEX = Regex("^[0-9a-fA-F]{64}$")

    /** Scheme, host and port of an https URL, or null when the URL has none. */
    fun originOf(url: String): String? {
        val uri = runCatching { URI(url) }.getOrNull() ?: return null
        if (!"https".equals(uri.scheme, ignoreCase = true)) return null
        val host = uri.host?.lowercase() ?: return null
        // The host is lowercased, and a port is appended only when the URL states one, so a URL
        // with an explicit :443 gives a different origin from the same URL without a port.
        return if (uri.port == -1) "https://$host" else "https://$host:${uri.port}"
    }

    /** The package must come from the manifest's own origin. */
    fun validate(dto: UpdateMetadataDto, trustedOrigin: String): MetadataValidation {
        val code = dto.versionCode
        if (code == null || code <= 0) return MetadataValidation.Invalid("version_code")
        val name = dto.versionName
        if (name.isNullOrBlank()) return MetadataValidation.Invalid("version_name")
        val url = dto.url
        // A URL that does not parse or is not https gives a null origin, so it never equals
        // trustedOrigin.
        if (url.isNullOrBlank() || originOf(url) != trustedOrigin) return MetadataValidation.Invalid("url")
        val size = dto.size
        if (size == null || size <= 0L) return MetadataValidation.Invalid("size")
        val sha = dto.sha256
        // Checks run in order and stop at the first failure; the hash must be exactly 64 hex
        // digits, in either case.
        if (sha == null || !SHA256_HEX.matches(sha)) return MetadataValidation.Invalid("sha256")
        // The hash is stored lowercased, which matches the form Sha256.hexOf produces.
        return MetadataValidation.Valid(UpdateRelease(code, name, url, size, sha.lowercase(), dto.changelog.orEmpty()))
    }
}
