/*
 * Immutable snapshot of five boolean flags for the splash screen. copy$default builds a changed
 * copy, with a bit mask choosing which flags come from an existing state, and equals and hashCode
 * treat two snapshots as equal only when all five flags match.
 */
package app.splash;

public final class SplashUiState {
    public final boolean isReady;
    public final boolean onboardingCompleted;
    public final boolean isOnline;
    public final boolean hasDownloads;
    public final boolean logoRevealed;

    public SplashUiState(boolean isReady, boolean onboardingCompleted, boolean isOnline, boolean hasDownloads, boolean logoRevealed) {
        this.isReady = isReady;
        this.onboardingCompleted = onboardingCompleted;
        this.isOnline = isOnline;
        this.hasDownloads = hasDownloads;
        this.logoRevealed = logoRevealed;
    }

    // Each set bit in mask takes that field from the given state instead of the argument.
    public static SplashUiState copy$default(SplashUiState state, boolean isReady, boolean onboardingCompleted, boolean isOnline, boolean hasDownloads, boolean logoRevealed, int mask) {
        // Bits map to fields in declaration order: 1 isReady, 2 onboardingCompleted, 4 isOnline, 8
        // hasDownloads, 16 logoRevealed. For example, mask 5 (1 | 4) keeps isReady and isOnline
        // from state and takes the other three from the arguments, while mask 31 reproduces state
        // exactly. With mask 0 state is never read, so it may then be null; any set bit with a
        // null state throws NullPointerException.
        if ((mask & 1) != 0) {
            isReady = state.isReady;
        }

        if ((mask & 2) != 0) {
            onboardingCompleted = state.onboardingCompleted;
        }

        if ((mask & 4) != 0) {
            isOnline = state.isOnline;
        }

        if ((mask & 8) != 0) {
            hasDownloads = state.hasDownloads;
        }

        if ((mask & 16) != 0) {
            logoRevealed = state.logoRevealed;
        }

        // A new instance is always returned, even when every flag comes from state.
        return new SplashUiState(isReady, onboardingCompleted, isOnline, hasDownloads, logoRevealed);
    }

    @Override
    public boolean equals(Object object) {
        // Flags are compared in declaration order and the method returns at the first mismatch.
        if (this == object) {
            return true;
        } else if (!(object instanceof SplashUiState)) {
            return false;
        } else {
            boolean otherIsReady = ((SplashUiState)object).isReady;
            if (this.isReady != otherIsReady) {
                return false;
            } else if (this.onboardingCompleted != ((SplashUiState)object).onboardingCompleted) {
                return false;
            } else if (this.isOnline != ((SplashUiState)object).isOnline) {
                return false;
            } else if (this.hasDownloads != ((SplashUiState)object).hasDownloads) {
                return false;
            } else {
                return this.logoRevealed == ((SplashUiState)object).logoRevealed;
            }
        }
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; the five values are folded left
        // to right with multiplier 31 and int overflow wraps. It reads the same five fields as
        // equals, so equal states always hash alike.
        return (
                (
                        (
                                (
                                        (
                                                Boolean.hashCode(this.isReady) * 31
                                                        + Boolean.hashCode(this.onboardingCompleted)
                                        )
                                                * 31
                                ) + Boolean.hashCode(this.isOnline)
                        )
                                * 31
                ) + Boolean.hashCode(this.hasDownloads)
        )
                * 31
                + Boolean.hashCode(this.logoRevealed);
    }

    @Override
    public String toString() {
        // Lists all five flags by name in declaration order.
        return "SplashUiState(isReady="
                + this.isReady
                + ", onboardingCompleted="
                + this.onboardingCompleted
                + ", isOnline="
                + this.isOnline
                + ", hasDownloads="
                + this.hasDownloads
                + ", logoRevealed="
                + this.logoRevealed
                + ')';
    }
}
