/*
 * Immutable pairing of an ErrorReason with whether a retry is offered, compared and hashed on both
 * fields.
 */
package app.player;

import app.data.ErrorReason;

public final class PlaybackProblem {
    public final ErrorReason error;
    public final boolean retryable;

    public PlaybackProblem(ErrorReason error, boolean retryable) {
        super();
        this.error = error;
        this.retryable = retryable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PlaybackProblem)) {
            return false;
        } else {
            PlaybackProblem problem = (PlaybackProblem)other;
            // error must not be null, because equals and hashCode call its methods directly and
            // would throw NullPointerException.
            if (!this.error.equals(problem.error)) {
                return false;
            } else {
                return this.retryable == problem.retryable;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Delegates to ErrorReason.hashCode, so two problems with equal reasons and the same
        // retryable flag hash alike, as equals requires.
        return this.error.hashCode() * 31 + Boolean.hashCode(this.retryable);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PlaybackProblem(error=");
        builder.append(this.error);
        builder.append(", retryable=");
        builder.append(this.retryable);
        builder.append(")");
        return builder.toString();
    }
}
