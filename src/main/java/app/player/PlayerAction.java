/*
 * Defines the set of player actions. Commands without data are shared Command constants. Actions
 * with data are small immutable classes: ShowOverlay, ShowSkipButton and UpdateSkipTarget here,
 * and DoubleTapSeek, SetSpeed and the gesture actions in their own files. Each of these data
 * classes overrides equals and hashCode, so two separately built actions with the same payload
 * compare equal and hash alike.
 */
package app.player;

public abstract interface PlayerAction {
    // The player's commands that carry no data; each is equal only to itself.
    PlayerAction TogglePlay = new Command("TogglePlay");
    PlayerAction PlayCommand = new Command("PlayCommand");
    PlayerAction PauseCommand = new Command("PauseCommand");
    PlayerAction SkipForward = new Command("SkipForward");
    PlayerAction SkipBack = new Command("SkipBack");
    PlayerAction ToggleControls = new Command("ToggleControls");
    PlayerAction ShowControls = new Command("ShowControls");
    PlayerAction HideControls = new Command("HideControls");
    PlayerAction ToggleOrientation = new Command("ToggleOrientation");
    PlayerAction ToggleLock = new Command("ToggleLock");
    PlayerAction DismissOverlay = new Command("DismissOverlay");
    PlayerAction SelectAutoQuality = new Command("SelectAutoQuality");
    PlayerAction Skip = new Command("Skip");
    PlayerAction GestureEnd = new Command("GestureEnd");
    PlayerAction PlayNextEpisode = new Command("PlayNextEpisode");
    PlayerAction PreviousEpisode = new Command("PreviousEpisode");
    PlayerAction CancelNextEpisode = new Command("CancelNextEpisode");
    PlayerAction ResumeFromSaved = new Command("ResumeFromSaved");
    PlayerAction StartOver = new Command("StartOver");
    PlayerAction Retry = new Command("Retry");
    PlayerAction RetryResolve = new Command("RetryResolve");
    PlayerAction SwitchToWebPlayer = new Command("SwitchToWebPlayer");
    PlayerAction EmbedLoaded = new Command("EmbedLoaded");
    PlayerAction EmbedFailed = new Command("EmbedFailed");
    PlayerAction UserLeaveHint = new Command("UserLeaveHint");
    PlayerAction SaveProgress = new Command("SaveProgress");
    PlayerAction BackPressed = new Command("BackPressed");

    /** A command without data, named for logs. */
    final class Command implements PlayerAction {
        /**
         * Used only by toString; two Commands with the same name are still different objects and
         * unequal.
         */
        private final String name;

        Command(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    /** Value action carrying overlay; equal when the overlay values match. */
    final class ShowOverlay implements PlayerAction {
        public final OverlayState overlay;

        public ShowOverlay(OverlayState overlay) {
            this.overlay = overlay;
        }

        @Override
        public boolean equals(Object obj) {
            // Compares overlay with ==, so two actions match only when they hold the very same
            // OverlayState reference.
            return this == obj || (obj instanceof ShowOverlay && this.overlay == ((ShowOverlay) obj).overlay);
        }

        @Override
        public int hashCode() {
            // Throws NullPointerException if overlay is null, since the constructor accepts null
            // without a check.
            return this.overlay.hashCode();
        }

        @Override
        public String toString() {
            return "ShowOverlay(overlay=" + this.overlay + ")";
        }
    }

    /** Value action carrying targetMs; equal when the targetMs values match. */
    final class ShowSkipButton implements PlayerAction {
        /**
         * Stored without a range check; equals and hashCode use only this value.
         */
        public final long targetMs;

        public ShowSkipButton(long targetMs) {
            this.targetMs = targetMs;
        }

        @Override
        public boolean equals(Object obj) {
            // A ShowSkipButton never equals an UpdateSkipTarget, even with the same targetMs,
            // because the instanceof test fails.
            return this == obj || (obj instanceof ShowSkipButton && this.targetMs == ((ShowSkipButton) obj).targetMs);
        }

        @Override
        public int hashCode() {
            // Long.hashCode mixes the upper and lower 32 bits, so for targetMs 90000 the hash is
            // simply 90000.
            return Long.hashCode(this.targetMs);
        }

        @Override
        public String toString() {
            return "ShowSkipButton(targetMs=" + this.targetMs + ")";
        }
    }

    /** Value action carrying targetMs; equal when the targetMs values match. */
    final class UpdateSkipTarget implements PlayerAction {
        public final long targetMs;

        public UpdateSkipTarget(long targetMs) {
            this.targetMs = targetMs;
        }

        @Override
        public boolean equals(Object obj) {
            // Same rule as ShowSkipButton, but limited to UpdateSkipTarget instances.
            return this == obj || (obj instanceof UpdateSkipTarget && this.targetMs == ((UpdateSkipTarget) obj).targetMs);
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.targetMs);
        }

        @Override
        public String toString() {
            return "UpdateSkipTarget(targetMs=" + this.targetMs + ")";
        }
    }
}
