/*
 * Edit command that replaces the buffer's composing region with a clamped, ordered range, or
 * leaves no composition at all when that range is empty.
 */
package app.input;

import app.math.IndexClamp;

/**
 * Marks a region of text as a composing region.
 */
public final class SetComposingRegionCommand implements EditCommand {
    public final int start;
    public final int end;
    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void apply(ExportContinuation buffer) {
        int start;
        // Drop any existing composition first
        if (buffer.compositionStart != -1) {
            buffer.compositionStart = -1;
            buffer.compositionEnd = -1;
        }

        // Both ends are clamped to the range from 0 to the text length only after the old
        // composition is cleared. For example, with a text length of 5, start 7 and end 2 become 5
        // and 2.
        start = IndexClamp.clamp(this.start, 0, buffer.text.length());
        int end = IndexClamp.clamp(this.end, 0, buffer.text.length());

        // Equal clamped ends mean an empty region, so nothing is set and the buffer is left
        // without a composition. Reversed ends are swapped, so (5, 2) becomes setComposition(2,
        // 5).
        if (start != end) {
            if (start < end) {
                buffer.setComposition(start, end);
            }
            else {
                buffer.setComposition(end, start);
            }
        }
    }

    /**
     * Equality and the hash use the raw constructor values, not the clamped ones.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetComposingRegionCommand)) return false;
        int start = ((SetComposingRegionCommand) other).start;
        if (this.start != start) return false;
        return (end == ((SetComposingRegionCommand) other).end);
    }

    public int hashCode() {
        return start * 31 + end;
    }

    @Override
    public String toString() {
        return "SetComposingRegionCommand(start=" + start + ", end=" + end + ')';
    }
}
