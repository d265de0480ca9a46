/*
 * Visual transformation that shows one mask character in place of every input character, leaving
 * the underlying text and its offsets untouched.
 */
package app.input;

import app.strings.StringPrefixUtils;

import app.text.AnnotatedText;

/**
 * Masks the input with the given mask character.
 *
 * The mask character defaults to the Unicode bullet symbol (U+2022).
 */
public final class MaskTransformation implements TvDetailState {
    public final char maskChar;

    public MaskTransformation() {
        this.maskChar = (char)8226;
    }

    @Override
    public final TransformedText transform(AnnotatedText annotatedText) {
        // Only the input's length is read here, so none of the typed characters reach the masked
        // string.
        String maskedText = StringPrefixUtils.repeat(annotatedText.text.length(), String.valueOf(maskChar));
        return new TransformedText(new AnnotatedText(maskedText, null, 6), OffsetMappings.IDENTITY);
    }

    /**
     * Equality depends only on maskChar, and the sole constructor always sets it to 8226, so any
     * two instances compare equal and share a hash code.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MaskTransformation)) return false;
        return this.maskChar == ((MaskTransformation) other).maskChar;
    }

    public final int hashCode() {
        return Character.hashCode(maskChar);
    }
}
