package app.player

/** One-shot effects the player screen carries out for the view model. */
interface PlayerEffect

/** Leave the player screen. */
object ExitFullscreen : PlayerEffect

/** Enter picture-in-picture. */
object EnterPip : PlayerEffect

/** A short haptic tick. */
object Vibrate : PlayerEffect
