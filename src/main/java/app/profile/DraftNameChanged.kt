/*
 * Carries a new draft display name to the view model as an action.
 */
package app.profile

data class DraftNameChanged(val value: String) : ProfileAction
