/*
 * Sample text: ten H characters, and two such lines joined by a newline.
 */
package layout;

import kotlin.text.StringsKt;

public abstract class LineSeparators {
    public static final String line = StringsKt.repeat("H", 10);
    public static final String doubleLine = line + "\n" + line;
}
