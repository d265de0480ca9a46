/*
 * Decides whether a downloaded APK may be installed, returning the first failed check as a
 * rejection reason. The file hash must match both the caller's expected hash and the release hash.
 * The package manager then parses the archive, which must have the running app's package name, a
 * version code equal to the release's and greater than the installed one, and the same signers.
 * Signer data comes from signing certificates on API 28 and above, and from legacy signatures
 * below that.
 */
package com.fentenex.cinema.data.update

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.io.File
import java.security.MessageDigest

class ApkVerifier(private val context: Context) {

    fun verify(file: File, release: UpdateRelease, expectedSha256: String): VerificationOutcome {
        val hash = Sha256.hexOf(file)
        // The hash is computed once and compared against both values.
        if (!Sha256.matches(expectedSha256, hash) || !Sha256.matches(release.sha256, hash)) {
            return VerificationOutcome.Rejected(FailureReason.HASH_MISMATCH)
        }

        // An archive that cannot be parsed, whether it throws or returns null, counts as invalid.
        val archive = readArchive(file) ?: return VerificationOutcome.Rejected(FailureReason.APK_INVALID)
        if (archive.packageName != context.packageName) {
            return VerificationOutcome.Rejected(FailureReason.PACKAGE_MISMATCH)
        }
        val archiveVersion = versionCodeOf(archive)
        // A mismatch with the release metadata is APK_INVALID rather than VERSION_REJECTED; for
        // example, release 42 with archive 41 is rejected here.
        if (archiveVersion != release.versionCode.toLong()) {
            return VerificationOutcome.Rejected(FailureReason.APK_INVALID)
        }

        val installed = readInstalled() ?: return VerificationOutcome.Rejected(FailureReason.APK_INVALID)
        // Strictly greater is required, so reinstalling the same version code is rejected.
        if (archiveVersion <= versionCodeOf(installed)) {
            return VerificationOutcome.Rejected(FailureReason.VERSION_REJECTED)
        }

        val installedSigners = signerDigests(installed)
        val candidateSigners = signerDigests(archive)
        if (!SignatureMatcher.sameSigners(installedSigners, candidateSigners)) {
            return VerificationOutcome.Rejected(FailureReason.SIGNATURE_MISMATCH)
        }
        return VerificationOutcome.Verified
    }

    /**
     * On API 28 and above, longVersionCode includes the major part.
     */
    fun versionCodeOf(info: PackageInfo): Long =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()

    /**
     * Each signer certificate is hashed with SHA-256 into lowercase hex, and missing signer data
     * yields an empty list.
     */
    fun signerDigests(info: PackageInfo): List<String> {
        @Suppress("DEPRECATION")
        val signers: Array<Signature>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.signingInfo?.apkContentsSigners
        } else {
            info.signatures
        }
        return signers.orEmpty().map { signature ->
            MessageDigest.getInstance("SHA-256")
                .digest(signature.toByteArray())
                .joinToString("") { "%02x".format(it) }
        }
    }

    /**
     * runCatching turns a lookup exception into null.
     */
    private fun readInstalled(): PackageInfo? = runCatching {
        context.packageManager.getPackageInfo(context.packageName, signingFlag())
    }.getOrNull()

    private fun readArchive(file: File): PackageInfo? = runCatching {
        context.packageManager.getPackageArchiveInfo(
            file.absolutePath,
            signingFlag(),
        )
    }.getOrNull()

    /**
     * The flag matches the field signerDigests reads on each API level.
     */
    @Suppress("DEPRECATION")
    private fun signingFlag(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
}
