/*
 * Bundles a context, an optional name, an E_2 callback and two boolean flags as read-only values.
 */
package app.db.config

import android.content.Context
import androidx.room.E_2

class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: E_2,
    val multiInstance: Boolean,
    val autoMigrate: Boolean
)
