/*
 * Error reason for a resource that was not found, with a shared INSTANCE; equality ignores the
 * message and depends on class only, matched by a constant hash code.
 */
package app.data;

public final class NotFoundError extends ErrorReason {
    public static final NotFoundError INSTANCE = new NotFoundError("Resource not found");

    public NotFoundError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotFoundError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -434787889;
    }

    @Override
    public final String toString() {
        return "NotFound";
    }
}
