/*
 * Validates dotted three-number version strings and turns a part and a total into a whole
 * percentage.
 */
package app.version;

import kotlin.ranges.RangesKt;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class VersionUtils {
   // Accepts versions such as 1.2.3, optionally followed by a suffix like -beta.1
   public static final Regex VERSION_PATTERN = new Regex("^\\d+\\.\\d+\\.\\d+([-.][0-9A-Za-z.]+)?$");

   public static boolean isValidVersion(String version) {
      // Null and blank input are rejected first; "1.2.3" and "1.2.3-beta.1" match, while "1.2"
      // does not.
      return version != null && !StringsKt.isBlank(version) && VERSION_PATTERN.matches(version);
   }

   public static int percentOf(long part, long total) {
      // Integer division truncates and the result is clamped to 0..100: 50 of 200 gives 25, 250 of
      // 200 gives 100, and a total of 0 or less gives 0 instead of dividing by zero.
      return total > 0L ? RangesKt.coerceIn((int)(part * 100 / total), 0, 100) : 0;
   }
}
