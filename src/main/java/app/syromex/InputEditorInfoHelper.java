/*
 * Stores the text around the cursor in an EditorInfo. On API 30 and up this is delegated to
 * InputEditorInfoApi30. On older versions, putSurroundingTextExtras writes the text and selection
 * into EditorInfo.extras under fixed keys; password text is hidden, and long text is cut to 2048
 * characters around the selection.
 */
package app.syromex;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

public abstract class InputEditorInfoHelper {
    public static final String[] EMPTY_STRINGS = new String[0];

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 30) {
            InputEditorInfoApi30.setSurroundingText(editorInfo, charSequence);
            return;
        }
        // On the pre-30 path, a null charSequence throws NullPointerException here.
        charSequence.getClass();
        if (Build.VERSION.SDK_INT >= 30) {
            InputEditorInfoApi30.setSurroundingText(editorInfo, charSequence);
            return;
        }
        int initialSelStart = editorInfo.initialSelStart;
        int initialSelEnd = editorInfo.initialSelEnd;
        // Orders the selection so that selStart <= selEnd, since initialSelStart may come after
        // initialSelEnd.
        int selStart = initialSelStart > initialSelEnd ? initialSelEnd : initialSelStart;
        int selEnd = initialSelStart <= initialSelEnd ? initialSelEnd : initialSelStart;
        int length = charSequence.length();
        // A negative start, or an end past the text, stores null text with a zero head and end.
        if (selStart >= 0 && selEnd <= length) {
            int variation = editorInfo.inputType & 4095;
            // Password inputs never expose their text.
            if (variation == 129 || variation == 225 || variation == 18) {
                putSurroundingTextExtras(editorInfo, null, 0, 0);
                return;
            }
            if (length <= 2048) {
                putSurroundingTextExtras(editorInfo, charSequence, selStart, selEnd);
                return;
            }
            // Long text: keep a short selection and trim the text around it to at most 2048 chars.
            int selLength = selEnd - selStart;
            // A selection longer than 1024 characters is left out of the text; with selLength at
            // 0, the text before and after the selection are joined.
            if (selLength > 1024) {
                selLength = 0;
            }
            int remaining = 2048 - selLength;
            // About 80% of the remaining room goes before the selection. For length 5000 and
            // selection 3000 to 3100: remaining is 1948, beforeLimit is 1558, textAfter is 390 and
            // textBefore is 1558. The kept text runs from 1442 to 3490, which is 2048 characters,
            // with the selection at 1558 to 1658.
            int beforeLimit = Math.min(selStart, (int) (0.8d * remaining));
            int textAfter = Math.min(charSequence.length() - selEnd, remaining - beforeLimit);
            int textBefore = Math.min(selStart, remaining - textAfter);
            int start = selStart - textBefore;
            // A low surrogate at the start or a high surrogate at the end would split a pair, so
            // one character is dropped on that side.
            if (Character.isLowSurrogate(charSequence.charAt(start))) {
                textBefore--;
                start++;
            }
            if (Character.isHighSurrogate(charSequence.charAt((selEnd + textAfter) - 1))) {
                textAfter--;
            }
            int newSelEnd = textBefore + selLength;
            // When the selection was dropped, the head and end both equal textBefore.
            CharSequence subSequence = selLength != selEnd - selStart ? TextUtils.concat(charSequence.subSequence(start, start + textBefore), charSequence.subSequence(selEnd, textAfter + selEnd)) : charSequence.subSequence(start, (newSelEnd + textAfter) + start);
            putSurroundingTextExtras(editorInfo, subSequence, textBefore, newSelEnd);
            return;
        }
        putSurroundingTextExtras(editorInfo, null, 0, 0);
    }

    /**
     * Creates extras if they are missing, copies the text into a SpannableStringBuilder or stores
     * null, then writes the text, head and end under three keys, replacing any older values.
     */
    public static void putSurroundingTextExtras(EditorInfo editorInfo, CharSequence charSequence, int selectionHead, int selectionEnd) {
        SpannableStringBuilder spannableStringBuilder;
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        if (charSequence != null) {
            spannableStringBuilder = new SpannableStringBuilder(charSequence);
        } else {
            spannableStringBuilder = null;
        }
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }
}
