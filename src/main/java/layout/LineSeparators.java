package layout;

import v4.t_2;

public abstract class LineSeparators {
    /**
     * One line of sample text used to measure line height.
     */
    public static final String line = t_2.M(10, "H");
    /**
     * The same text on two lines, joined by a newline, to measure the extra height per line.
     */
    public static final String doubleLine = line + "\n" + line;
}
