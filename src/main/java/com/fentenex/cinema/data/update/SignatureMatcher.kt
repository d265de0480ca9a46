/*
 * Compares the signer digests of the installed app and a candidate package as sets, ignoring order
 * and duplicates.
 */
package com.fentenex.cinema.data.update

object SignatureMatcher {
    /** The same non-empty set of signer digests on both sides. */
    fun sameSigners(installed: List<String>, candidate: List<String>): Boolean =
        installed.isNotEmpty() && installed.toSet() == candidate.toSet()
}
