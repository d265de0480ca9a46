/*
 * Carries the entered PIN as a PinAction for unlocking the app.
 */
package app.navigation

data class AppUnlockWithPin(
    val pin: String
) : PinAction
