package app.splash

/** Animation milestones the splash screen reports to its view model. */
sealed interface SplashEvent

/** The logo animation started: the profile and downloads are loaded meanwhile. */
data object AnimationStarted : SplashEvent

/** The animation finished (about 1.5 s): navigation may follow. */
data object AnimationFinished : SplashEvent
