/*
 * Hashes a file with SHA-256 and compares hex digests, ignoring case, so a downloaded package can
 * be checked against the manifest hash.
 */
package com.fentenex.cinema.data.update

import java.io.File
import java.security.MessageDigest

object Sha256 {
    fun hexOf(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            // Reads in 64 KiB chunks so a large file is never held in memory at once; read returns
            // -1 only at end of stream.
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                digest.update(buffer, 0, read)
            }
        }
        // Each byte becomes two lowercase hex digits, giving 64 characters for the 32-byte digest.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /** Case-insensitive, compared in constant time. */
    fun matches(expected: String, actual: String): Boolean =
        MessageDigest.isEqual(expected.lowercase().toByteArray(), actual.lowercase().toByteArray())
}
