/*
 * Tests ApkVerifier's checks on a downloaded file by setting what Robolectric's package manager
 * reports when it reads that file as a package. signedBy and archive build the SigningInfo and
 * PackageInfo it returns; verdict registers one for the file's path and verifies the same 64-byte
 * file against a release with the given version code and the file's own hash. Only package name,
 * archive version and signer vary, so each assertion isolates one rejection reason before the
 * accepted case.
 */
package com.fentenex.cinema.data.update

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A signed archive here is what the host's package manager reads from the file. */
internal fun signedBy(cert: String) = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature(cert.toByteArray()))) }

/**
 * Internal so UpdateHandOffTest can register the same kind of archive for its downloaded file.
 */
internal fun archive(packageName: String, versionCode: Long, cert: String) = PackageInfo().also {
    it.packageName = packageName
    it.longVersionCode = versionCode
    it.signingInfo = signedBy(cert)
}

@RunWith(RobolectricTestRunner::class)
class ApkVerifierTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val file = File(context.filesDir, "scena-2.apk").apply { writeBytes(ByteArray(64) { it.toByte() }) }
    /**
     * The expected hash is the file's own, so the hash check passes and never decides these cases.
     */
    private val sha = Sha256.hexOf(file)

    private fun verdict(release: Int, archive: PackageInfo): VerificationOutcome {
        // The archive is registered for this exact path before each verify, so the verifier reads
        // the one just built.
        shadowOf(context.packageManager).setPackageArchiveInfo(file.absolutePath, archive)
        return ApkVerifier(context).verify(file, UpdateRelease(release, "$release.0", "https://releases.example/a.apk", 64L, sha), sha)
    }

    @Test
    fun onlyTheAppsOwnPackageAtTheOfferedNewerVersionWithItsSignerPasses() {
        val app = context.packageName
        // Gives the installed app the signer that archives are compared against.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(app).signingInfo = signedBy("app key")
        // A different package name is rejected as PACKAGE_MISMATCH even with the right signer and
        // version.
        assertEquals(VerificationOutcome.Rejected(FailureReason.PACKAGE_MISMATCH), verdict(2, archive("other.app", 2, "app key")))
        // Archive version 3 against an offered 2 is APK_INVALID, while an offered and archived 1
        // on the next line is VERSION_REJECTED instead.
        assertEquals(VerificationOutcome.Rejected(FailureReason.APK_INVALID), verdict(2, archive(app, 3, "app key")))
        assertEquals(VerificationOutcome.Rejected(FailureReason.VERSION_REJECTED), verdict(1, archive(app, 1, "app key")))
        // Right package and version but a different signer gives SIGNATURE_MISMATCH.
        assertEquals(VerificationOutcome.Rejected(FailureReason.SIGNATURE_MISMATCH), verdict(2, archive(app, 2, "other key")))
        assertEquals(VerificationOutcome.Verified, verdict(2, archive(app, 2, "app key")))
    }
}
