/*
 * Decides whether a validated release counts as an update over the installed build, comparing
 * version codes alone.
 */
package com.fentenex.cinema.data.update

object UpdateVersions {
    /**
     * Only a strictly greater version code is newer: the verifier rejects any other package, so
     * the name is not consulted.
     */
    fun isNewer(release: UpdateRelease, installedCode: Int, installedName: String): Boolean =
        release.versionCode > installedCode
}
