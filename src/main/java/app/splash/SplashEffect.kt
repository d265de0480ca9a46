package app.splash

/** Where the splash leaves to once its animation has finished and the profile is loaded. */
sealed interface SplashEffect

data object NavigateToHome : SplashEffect

data object NavigateToOnboarding : SplashEffect
