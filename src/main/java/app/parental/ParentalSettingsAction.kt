package app.parental

/**
 * A change of one parental setting (SetEnabledAction, SetHideAdultAction, SetKidsModeAction,
 * SetRequirePinAction).
 */
interface ParentalSettingsAction
