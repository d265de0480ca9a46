/*
 * Edit command that sets the buffer's selection to a range that is clamped to the text and put in
 * ascending order.
 */
package app.input;

import app.math.IndexClamp;

/**
 * Sets the selection range of the editing buffer.
 */
public final class SetSelectionCommand implements EditCommand {
    public final int start;
    public final int end;
    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void apply(ExportContinuation buffer) {
        // coerce start and end into the bounds of the buffer
        int start = IndexClamp.clamp(this.start, 0, buffer.text.length());
        int end = IndexClamp.clamp(this.end, 0, buffer.text.length());

        // Unlike the composing command, equal ends are still applied and give a collapsed
        // selection. On a 10-character text, (-3, 4) becomes setSelection(0, 4) and (8, 2) becomes
        // setSelection(2, 8).
        if (start < end) {
            buffer.setSelection(start, end);
        }
        else {
            buffer.setSelection(end, start);
        }
    }

    /**
     * Equality and the hash compare the raw constructor values, so two commands that would clamp
     * to the same range can still differ.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetSelectionCommand)) return false;
        if (start != ((SetSelectionCommand) other).start) return false;
        return end == ((SetSelectionCommand) other).end;
    }

    @Override
    public int hashCode() {
        return start * 31 + end;
    }

    @Override
    public String toString() {
        return "SetSelectionCommand(start=" + start + ", end=" + end + ')';
    }
}
