/*
 * Names the three causes of an update check: app start, return to the app, or a user request.
 */
package com.fentenex.cinema.data.update

/** What started an update check. */
enum class UpdateTrigger {
    COLD_START,
    RESUME,
    MANUAL,
}
