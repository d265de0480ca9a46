/*
 * Holds 21 long values in public final fields and gives them value semantics. The constructor
 * copies each argument in declaration order, and equals compares the pairs through u_2.c, stopping
 * at the first mismatch. hashCode carries a running total through the fields with the multiplier
 * 31, and toString renders each value through u_2.i into a labelled list. A field added to the
 * class has to be added to all four.
 */
package app.theme;

import B.o0_2;

import android.support.v4.media.c_2;

import p0.u_2;

/**
 * Declared final, so equals never sees a subclass instance passing its instanceof test.
 */
public final class ScenaExtendedColors {
  public final long surfaceRaised;
  public final long surfaceHigh;
  public final long surfaceHighest;
  public final long textHigh;
  public final long textMedium;
  public final long textDisabled;
  public final long divider;
  public final long scrim;
  public final long scrimLight;
  public final long scrimHeavy;
  public final long success;
  public final long warning;
  public final long info;
  public final long gold;
  public final long accentSoft;
  public final long accentGlow;
  public final long ghost;
  public final long faint;
  public final long silver;
  public final long ash;
  public final long slate;

  /**
   * All arguments are long and positional, so a swapped pair compiles and stores values under the
   * wrong names; none of them is validated.
   */
  public ScenaExtendedColors(long surfaceRaised, long surfaceHigh, long surfaceHighest, long textHigh, long textMedium, long textDisabled, long divider, long scrim, long scrimLight, long scrimHeavy, long success, long warning, long info, long gold, long accentSoft, long accentGlow, long ghost, long faint, long silver, long ash, long slate) {
    this.surfaceRaised = surfaceRaised;
    this.surfaceHigh = surfaceHigh;
    this.surfaceHighest = surfaceHighest;
    this.textHigh = textHigh;
    this.textMedium = textMedium;
    this.textDisabled = textDisabled;
    this.divider = divider;
    this.scrim = scrim;
    this.scrimLight = scrimLight;
    this.scrimHeavy = scrimHeavy;
    this.success = success;
    this.warning = warning;
    this.info = info;
    this.gold = gold;
    this.accentSoft = accentSoft;
    this.accentGlow = accentGlow;
    this.ghost = ghost;
    this.faint = faint;
    this.silver = silver;
    this.ash = ash;
    this.slate = slate;
  }

  /**
   * Returns the field as stored; it is the only getter, and the other fields are read directly.
   */
  public final long getTextMedium() {
    return this.textMedium;
  }

  /**
   * Returns true only when u_2.c accepts all 21 pairs in declaration order. The same reference
   * returns true at once, while null or an object of another class returns false at the instanceof
   * test.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ScenaExtendedColors)) return false;
    ScenaExtendedColors other = (ScenaExtendedColors) o;
    if (!u_2.c(this.surfaceRaised, other.surfaceRaised)) return false;
    if (!u_2.c(this.surfaceHigh, other.surfaceHigh)) return false;
    if (!u_2.c(this.surfaceHighest, other.surfaceHighest)) return false;
    if (!u_2.c(this.textHigh, other.textHigh)) return false;
    if (!u_2.c(this.textMedium, other.textMedium)) return false;
    if (!u_2.c(this.textDisabled, other.textDisabled)) return false;
    if (!u_2.c(this.divider, other.divider)) return false;
    if (!u_2.c(this.scrim, other.scrim)) return false;
    if (!u_2.c(this.scrimLight, other.scrimLight)) return false;
    if (!u_2.c(this.scrimHeavy, other.scrimHeavy)) return false;
    if (!u_2.c(this.success, other.success)) return false;
    if (!u_2.c(this.warning, other.warning)) return false;
    if (!u_2.c(this.info, other.info)) return false;
    if (!u_2.c(this.gold, other.gold)) return false;
    if (!u_2.c(this.accentSoft, other.accentSoft)) return false;
    if (!u_2.c(this.accentGlow, other.accentGlow)) return false;
    if (!u_2.c(this.ghost, other.ghost)) return false;
    if (!u_2.c(this.faint, other.faint)) return false;
    if (!u_2.c(this.silver, other.silver)) return false;
    if (!u_2.c(this.ash, other.ash)) return false;
    // slate is the last pair checked, so reaching the return below means every field matched.
    if (!u_2.c(this.slate, other.slate)) return false;
    return true;
  }

  /**
   * The total starts from surfaceRaised, passes through c_2.d once for each following field, and
   * ends by adding Long.hashCode(slate) without a multiply. The int arithmetic wraps silently on
   * overflow.
   */
  @Override
  public final int hashCode() {
    // The value is not used.
    int colorConstant = u_2.h;
    // For example, if Long.hashCode(surfaceRaised) were 7, the running total would start at 7 * 31
    // = 217.
    int $hash = Long.hashCode(this.surfaceRaised) * 31;
    // c_2.d takes the running total first and the field second, which is the reverse of the float
    // helper's argument order in ScenaDimens, so the two must not be swapped when editing.
    $hash = c_2.d($hash, this.surfaceHigh, 31);
    $hash = c_2.d($hash, this.surfaceHighest, 31);
    $hash = c_2.d($hash, this.textHigh, 31);
    $hash = c_2.d($hash, this.textMedium, 31);
    $hash = c_2.d($hash, this.textDisabled, 31);
    $hash = c_2.d($hash, this.divider, 31);
    $hash = c_2.d($hash, this.scrim, 31);
    $hash = c_2.d($hash, this.scrimLight, 31);
    $hash = c_2.d($hash, this.scrimHeavy, 31);
    $hash = c_2.d($hash, this.success, 31);
    $hash = c_2.d($hash, this.warning, 31);
    $hash = c_2.d($hash, this.info, 31);
    $hash = c_2.d($hash, this.gold, 31);
    $hash = c_2.d($hash, this.accentSoft, 31);
    $hash = c_2.d($hash, this.accentGlow, 31);
    $hash = c_2.d($hash, this.ghost, 31);
    $hash = c_2.d($hash, this.faint, 31);
    $hash = c_2.d($hash, this.silver, 31);
    $hash = c_2.d($hash, this.ash, 31);
    return Long.hashCode(this.slate) + $hash;
  }

  /**
   * Every field is converted with u_2.i before assembly. c_2.s opens the builder with the first
   * labels, and each o0_2.r call takes a value, the next label, its value and the label after it.
   * c_2.m receives the last value and the closing parenthesis, and its result is returned.
   */
  @Override
  public final String toString() {
    String surfaceRaised$str = u_2.i(this.surfaceRaised);
    String surfaceHigh$str = u_2.i(this.surfaceHigh);
    String surfaceHighest$str = u_2.i(this.surfaceHighest);
    String textHigh$str = u_2.i(this.textHigh);
    String textMedium$str = u_2.i(this.textMedium);
    String textDisabled$str = u_2.i(this.textDisabled);
    String divider$str = u_2.i(this.divider);
    String scrim$str = u_2.i(this.scrim);
    String scrimLight$str = u_2.i(this.scrimLight);
    String scrimHeavy$str = u_2.i(this.scrimHeavy);
    String success$str = u_2.i(this.success);
    String warning$str = u_2.i(this.warning);
    String info$str = u_2.i(this.info);
    String gold$str = u_2.i(this.gold);
    String accentSoft$str = u_2.i(this.accentSoft);
    String accentGlow$str = u_2.i(this.accentGlow);
    String ghost$str = u_2.i(this.ghost);
    String faint$str = u_2.i(this.faint);
    String silver$str = u_2.i(this.silver);
    String ash$str = u_2.i(this.ash);
    String slate$str = u_2.i(this.slate);
    StringBuilder builder = c_2.s("ScenaExtendedColors(surfaceRaised=", surfaceRaised$str, ", surfaceHigh=", surfaceHigh$str, ", surfaceHighest=");
    o0_2.r(builder, surfaceHighest$str, ", textHigh=", textHigh$str, ", textMedium=");
    o0_2.r(builder, textMedium$str, ", textDisabled=", textDisabled$str, ", divider=");
    o0_2.r(builder, divider$str, ", scrim=", scrim$str, ", scrimLight=");
    o0_2.r(builder, scrimLight$str, ", scrimHeavy=", scrimHeavy$str, ", success=");
    o0_2.r(builder, success$str, ", warning=", warning$str, ", info=");
    o0_2.r(builder, info$str, ", gold=", gold$str, ", accentSoft=");
    o0_2.r(builder, accentSoft$str, ", accentGlow=", accentGlow$str, ", ghost=");
    o0_2.r(builder, ghost$str, ", faint=", faint$str, ", silver=");
    o0_2.r(builder, silver$str, ", ash=", ash$str, ", slate=");
    return c_2.m(builder, slate$str, ")");
  }
}
