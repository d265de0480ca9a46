/*
 * Accepts files whose name contains the value in square brackets, such as "[7]".
 */
package app.download

import java.io.File
import java.io.FileFilter

internal class NameContainsFilter(private val value: String) : FileFilter {
    override fun accept(pathname: File): Boolean {
        return pathname.name.contains("[$value]")
    }
}
