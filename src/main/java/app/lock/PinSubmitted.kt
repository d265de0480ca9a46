/*
 * Carries the raw PIN a user entered, as one PinEvent.
 */
package app.lock

data class PinSubmitted(
    val pin: String
) : PinEvent
