/*
 * Holds an immutable set of 62 float measurements, grouped under the section headers below, and
 * gives the set value semantics. The constructor takes every value by position in declaration
 * order and stores each one in a public final field, so an instance never changes after it is
 * built. equals walks the fields in that same order through e_2.a and stops at the first pair that
 * fails. hashCode carries a running total through the fields with the multiplier 31, and toString
 * renders each field through e_2.b into a labelled, comma-separated list. Adding, removing or
 * reordering a field means changing the constructor, equals, hashCode and toString together.
 */
package app.theme;

import B.o0_2;

import android.support.v4.media.c_2;

import c1.e_2;

/**
 * Declared final, so the instanceof test in equals can only ever match instances of this exact
 * class.
 */
public final class ScenaDimens {
  // --- Spacing ---
  public final float spacingXxs;
  /**
   * Callers read the public final fields directly; only spacingLg and spacingSm also have getter
   * methods below.
   */
  public final float spacingXs;
  /**
   * Nothing checks that the spacing steps grow from spacingXxs up to spacingGiant; whatever values
   * the constructor receives are kept in the order given.
   */
  public final float spacingSm;
  public final float spacingMd;
  public final float spacingLg;
  public final float spacingXl;
  public final float spacingXxl;
  public final float spacingXxxl;
  public final float spacingHuge;
  public final float spacingGiant;

  // --- Layout ---
  public final float screenPadding;
  /**
   * sectionSpacing and sectionHeaderSpacing are separate values with no link to the spacing scale
   * above; a change to spacingLg, for example, does not move them.
   */
  public final float sectionSpacing;
  public final float sectionHeaderSpacing;

  // --- Poster Cards ---
  public final float posterWidth;
  /**
   * Each width and its matching height arrive as separate constructor arguments; nothing here
   * derives one from the other or holds an aspect ratio, so both halves of a pair must be supplied
   * to match.
   */
  public final float posterHeight;
  public final float posterWidthLarge;
  public final float posterHeightLarge;
  public final float posterWidthSmall;
  public final float posterHeightSmall;

  // --- Backdrop & Episode Cards ---
  public final float backdropCardWidth;
  public final float backdropCardHeight;
  /**
   * episodeThumbWidth and episodeThumbHeight have no tie to the backdrop card sizes above them;
   * each is stored exactly as passed in.
   */
  public final float episodeThumbWidth;
  public final float episodeThumbHeight;

  // --- Cast ---
  public final float castAvatarSize;
  /**
   * castCardWidth and castAvatarSize are independent; no rule keeps the avatar narrower than its
   * card.
   */
  public final float castCardWidth;

  // --- Detail ---
  public final float detailPosterWidth;
  /**
   * detailPosterWidth and detailPosterHeight are not linked to posterWidth and posterHeight, so
   * changing one set leaves the other as it was.
   */
  public final float detailPosterHeight;
  /**
   * heroHeight and heroHeightCompact are two plain values; nothing in this class chooses between
   * them or checks that the compact one is smaller.
   */
  public final float heroHeight;
  public final float heroHeightCompact;
  public final float detailBackdropHeight;
  public final float personBackdropHeight;

  // --- Icons ---
  public final float iconXs;
  public final float iconSm;
  /**
   * The icon sizes are separate values; no ordering from iconXs to iconXxl is checked.
   */
  public final float iconMd;
  public final float iconLg;
  public final float iconXl;
  public final float iconXxl;

  // --- Components ---
  public final float buttonHeight;
  public final float buttonHeightSmall;
  public final float chipHeight;
  public final float topBarHeight;
  public final float bottomBarHeight;
  public final float searchBarHeight;
  public final float progressBarHeight;
  /**
   * progressBarHeightThick is its own value, not computed from progressBarHeight.
   */
  public final float progressBarHeightThick;
  public final float ratingBadgeSize;
  public final float onboardingIllustrationHeight;
  public final float settingsRowHeight;
  public final float settingsIconContainer;

  // --- Player ---
  public final float playerControlSize;
  public final float playerControlSizeLarge;
  public final float playerSeekPreviewWidth;
  public final float playerSeekPreviewHeight;
  public final float playerGestureIndicatorWidth;
  /**
   * playerReconnectOffset is stored without a sign check, so a negative value is kept as given.
   */
  public final float playerReconnectOffset;

  // --- Splash & Empty State ---
  public final float splashLogoSize;
  public final float emptyStateIconSize;

  // --- Downloads ---
  public final float downloadThumbWidth;
  public final float downloadThumbHeight;
  public final float storageRingSize;
  /**
   * storageRingStroke is kept apart from storageRingSize; no relation between the two is enforced.
   */
  public final float storageRingStroke;

  // --- Divider ---
  public final float dividerThickness;

  /**
   * All parameters are positional and of type float, so swapping two arguments at a call site
   * still compiles and silently stores values in the wrong fields; the parameter order must match
   * the field order. No value is validated: zero, negative, NaN or infinite floats are stored as
   * given.
   */
  public ScenaDimens(float spacingXxs, float spacingXs, float spacingSm, float spacingMd, float spacingLg, float spacingXl, float spacingXxl, float spacingXxxl, float spacingHuge, float spacingGiant, float screenPadding, float sectionSpacing, float sectionHeaderSpacing, float posterWidth, float posterHeight, float posterWidthLarge, float posterHeightLarge, float posterWidthSmall, float posterHeightSmall, float backdropCardWidth, float backdropCardHeight, float episodeThumbWidth, float episodeThumbHeight, float castAvatarSize, float castCardWidth, float detailPosterWidth, float detailPosterHeight, float heroHeight, float heroHeightCompact, float detailBackdropHeight, float personBackdropHeight, float iconXs, float iconSm, float iconMd, float iconLg, float iconXl, float iconXxl, float buttonHeight, float buttonHeightSmall, float chipHeight, float topBarHeight, float bottomBarHeight, float searchBarHeight, float progressBarHeight, float progressBarHeightThick, float ratingBadgeSize, float onboardingIllustrationHeight, float settingsRowHeight, float settingsIconContainer, float playerControlSize, float playerControlSizeLarge, float playerSeekPreviewWidth, float playerSeekPreviewHeight, float playerGestureIndicatorWidth, float playerReconnectOffset, float splashLogoSize, float emptyStateIconSize, float downloadThumbWidth, float downloadThumbHeight, float storageRingSize, float storageRingStroke, float dividerThickness) {
    // Each parameter shadows the field of the same name, so the this. prefix is what directs the
    // value into the field rather than back into the parameter.
    this.spacingXxs = spacingXxs;
    this.spacingXs = spacingXs;
    this.spacingSm = spacingSm;
    this.spacingMd = spacingMd;
    this.spacingLg = spacingLg;
    this.spacingXl = spacingXl;
    this.spacingXxl = spacingXxl;
    this.spacingXxxl = spacingXxxl;
    this.spacingHuge = spacingHuge;
    this.spacingGiant = spacingGiant;
    this.screenPadding = screenPadding;
    this.sectionSpacing = sectionSpacing;
    this.sectionHeaderSpacing = sectionHeaderSpacing;
    this.posterWidth = posterWidth;
    this.posterHeight = posterHeight;
    this.posterWidthLarge = posterWidthLarge;
    this.posterHeightLarge = posterHeightLarge;
    this.posterWidthSmall = posterWidthSmall;
    this.posterHeightSmall = posterHeightSmall;
    this.backdropCardWidth = backdropCardWidth;
    this.backdropCardHeight = backdropCardHeight;
    this.episodeThumbWidth = episodeThumbWidth;
    this.episodeThumbHeight = episodeThumbHeight;
    this.castAvatarSize = castAvatarSize;
    this.castCardWidth = castCardWidth;
    this.detailPosterWidth = detailPosterWidth;
    this.detailPosterHeight = detailPosterHeight;
    this.heroHeight = heroHeight;
    this.heroHeightCompact = heroHeightCompact;
    this.detailBackdropHeight = detailBackdropHeight;
    this.personBackdropHeight = personBackdropHeight;
    this.iconXs = iconXs;
    this.iconSm = iconSm;
    this.iconMd = iconMd;
    this.iconLg = iconLg;
    this.iconXl = iconXl;
    this.iconXxl = iconXxl;
    this.buttonHeight = buttonHeight;
    this.buttonHeightSmall = buttonHeightSmall;
    this.chipHeight = chipHeight;
    this.topBarHeight = topBarHeight;
    this.bottomBarHeight = bottomBarHeight;
    this.searchBarHeight = searchBarHeight;
    this.progressBarHeight = progressBarHeight;
    this.progressBarHeightThick = progressBarHeightThick;
    this.ratingBadgeSize = ratingBadgeSize;
    this.onboardingIllustrationHeight = onboardingIllustrationHeight;
    this.settingsRowHeight = settingsRowHeight;
    this.settingsIconContainer = settingsIconContainer;
    this.playerControlSize = playerControlSize;
    this.playerControlSizeLarge = playerControlSizeLarge;
    this.playerSeekPreviewWidth = playerSeekPreviewWidth;
    this.playerSeekPreviewHeight = playerSeekPreviewHeight;
    this.playerGestureIndicatorWidth = playerGestureIndicatorWidth;
    this.playerReconnectOffset = playerReconnectOffset;
    this.splashLogoSize = splashLogoSize;
    this.emptyStateIconSize = emptyStateIconSize;
    this.downloadThumbWidth = downloadThumbWidth;
    this.downloadThumbHeight = downloadThumbHeight;
    this.storageRingSize = storageRingSize;
    this.storageRingStroke = storageRingStroke;
    // dividerThickness is assigned last; once the constructor returns, every final field holds its
    // value and cannot be reassigned.
    this.dividerThickness = dividerThickness;
  }

  /**
   * Returns the field unchanged, the same as reading spacingLg directly.
   */
  public final float getSpacingLg() {
    return this.spacingLg;
  }

  /**
   * Returns the field unchanged, the same as reading spacingSm directly.
   */
  public final float getSpacingSm() {
    return this.spacingSm;
  }

  /**
   * Returns true only when all 62 field pairs pass e_2.a, checked in declaration order; the first
   * failing pair returns false and the remaining fields are not examined.
   */
  @Override
  public final boolean equals(Object o) {
    // The same reference returns true before any field is compared.
    if (this == o) return true;
    // A null argument or an object of any other class fails the instanceof test and yields false.
    if (!(o instanceof ScenaDimens)) return false;
    ScenaDimens other = (ScenaDimens) o;
    // Fields are compared through e_2.a, not with ==; a field added to the class but not listed
    // here would have no effect on equality.
    if (!e_2.a(this.spacingXxs, other.spacingXxs)) return false;
    if (!e_2.a(this.spacingXs, other.spacingXs)) return false;
    if (!e_2.a(this.spacingSm, other.spacingSm)) return false;
    if (!e_2.a(this.spacingMd, other.spacingMd)) return false;
    if (!e_2.a(this.spacingLg, other.spacingLg)) return false;
    if (!e_2.a(this.spacingXl, other.spacingXl)) return false;
    if (!e_2.a(this.spacingXxl, other.spacingXxl)) return false;
    if (!e_2.a(this.spacingXxxl, other.spacingXxxl)) return false;
    if (!e_2.a(this.spacingHuge, other.spacingHuge)) return false;
    if (!e_2.a(this.spacingGiant, other.spacingGiant)) return false;
    if (!e_2.a(this.screenPadding, other.screenPadding)) return false;
    if (!e_2.a(this.sectionSpacing, other.sectionSpacing)) return false;
    if (!e_2.a(this.sectionHeaderSpacing, other.sectionHeaderSpacing)) return false;
    if (!e_2.a(this.posterWidth, other.posterWidth)) return false;
    if (!e_2.a(this.posterHeight, other.posterHeight)) return false;
    if (!e_2.a(this.posterWidthLarge, other.posterWidthLarge)) return false;
    if (!e_2.a(this.posterHeightLarge, other.posterHeightLarge)) return false;
    if (!e_2.a(this.posterWidthSmall, other.posterWidthSmall)) return false;
    if (!e_2.a(this.posterHeightSmall, other.posterHeightSmall)) return false;
    if (!e_2.a(this.backdropCardWidth, other.backdropCardWidth)) return false;
    if (!e_2.a(this.backdropCardHeight, other.backdropCardHeight)) return false;
    if (!e_2.a(this.episodeThumbWidth, other.episodeThumbWidth)) return false;
    if (!e_2.a(this.episodeThumbHeight, other.episodeThumbHeight)) return false;
    if (!e_2.a(this.castAvatarSize, other.castAvatarSize)) return false;
    if (!e_2.a(this.castCardWidth, other.castCardWidth)) return false;
    if (!e_2.a(this.detailPosterWidth, other.detailPosterWidth)) return false;
    if (!e_2.a(this.detailPosterHeight, other.detailPosterHeight)) return false;
    if (!e_2.a(this.heroHeight, other.heroHeight)) return false;
    if (!e_2.a(this.heroHeightCompact, other.heroHeightCompact)) return false;
    if (!e_2.a(this.detailBackdropHeight, other.detailBackdropHeight)) return false;
    if (!e_2.a(this.personBackdropHeight, other.personBackdropHeight)) return false;
    if (!e_2.a(this.iconXs, other.iconXs)) return false;
    if (!e_2.a(this.iconSm, other.iconSm)) return false;
    if (!e_2.a(this.iconMd, other.iconMd)) return false;
    if (!e_2.a(this.iconLg, other.iconLg)) return false;
    if (!e_2.a(this.iconXl, other.iconXl)) return false;
    if (!e_2.a(this.iconXxl, other.iconXxl)) return false;
    if (!e_2.a(this.buttonHeight, other.buttonHeight)) return false;
    if (!e_2.a(this.buttonHeightSmall, other.buttonHeightSmall)) return false;
    if (!e_2.a(this.chipHeight, other.chipHeight)) return false;
    if (!e_2.a(this.topBarHeight, other.topBarHeight)) return false;
    if (!e_2.a(this.bottomBarHeight, other.bottomBarHeight)) return false;
    if (!e_2.a(this.searchBarHeight, other.searchBarHeight)) return false;
    if (!e_2.a(this.progressBarHeight, other.progressBarHeight)) return false;
    if (!e_2.a(this.progressBarHeightThick, other.progressBarHeightThick)) return false;
    if (!e_2.a(this.ratingBadgeSize, other.ratingBadgeSize)) return false;
    if (!e_2.a(this.onboardingIllustrationHeight, other.onboardingIllustrationHeight)) return false;
    if (!e_2.a(this.settingsRowHeight, other.settingsRowHeight)) return false;
    if (!e_2.a(this.settingsIconContainer, other.settingsIconContainer)) return false;
    if (!e_2.a(this.playerControlSize, other.playerControlSize)) return false;
    if (!e_2.a(this.playerControlSizeLarge, other.playerControlSizeLarge)) return false;
    if (!e_2.a(this.playerSeekPreviewWidth, other.playerSeekPreviewWidth)) return false;
    if (!e_2.a(this.playerSeekPreviewHeight, other.playerSeekPreviewHeight)) return false;
    if (!e_2.a(this.playerGestureIndicatorWidth, other.playerGestureIndicatorWidth)) return false;
    if (!e_2.a(this.playerReconnectOffset, other.playerReconnectOffset)) return false;
    if (!e_2.a(this.splashLogoSize, other.splashLogoSize)) return false;
    if (!e_2.a(this.emptyStateIconSize, other.emptyStateIconSize)) return false;
    if (!e_2.a(this.downloadThumbWidth, other.downloadThumbWidth)) return false;
    if (!e_2.a(this.downloadThumbHeight, other.downloadThumbHeight)) return false;
    if (!e_2.a(this.storageRingSize, other.storageRingSize)) return false;
    if (!e_2.a(this.storageRingStroke, other.storageRingStroke)) return false;
    // dividerThickness is the last pair, so reaching the return below means every field matched.
    if (!e_2.a(this.dividerThickness, other.dividerThickness)) return false;
    return true;
  }

  /**
   * The hash starts from the first field, folds each following field into a running int total, and
   * adds the last field without a further multiply. A field left out here would not affect the
   * hash even though equals would still compare it.
   */
  @Override
  public final int hashCode() {
    // The first field seeds the total; for example, if Float.hashCode(spacingXxs) were 5, the
    // total would start at 5 * 31 = 155.
    int $hash = Float.hashCode(this.spacingXxs) * 31;
    $hash = c_2.a(this.spacingXs, $hash, 31);
    // Each c_2.a call receives the field, the running total and the multiplier 31, and its result
    // becomes the new total, so the step order follows the field order.
    $hash = c_2.a(this.spacingSm, $hash, 31);
    $hash = c_2.a(this.spacingMd, $hash, 31);
    $hash = c_2.a(this.spacingLg, $hash, 31);
    $hash = c_2.a(this.spacingXl, $hash, 31);
    $hash = c_2.a(this.spacingXxl, $hash, 31);
    $hash = c_2.a(this.spacingXxxl, $hash, 31);
    $hash = c_2.a(this.spacingHuge, $hash, 31);
    $hash = c_2.a(this.spacingGiant, $hash, 31);
    $hash = c_2.a(this.screenPadding, $hash, 31);
    $hash = c_2.a(this.sectionSpacing, $hash, 31);
    $hash = c_2.a(this.sectionHeaderSpacing, $hash, 31);
    $hash = c_2.a(this.posterWidth, $hash, 31);
    $hash = c_2.a(this.posterHeight, $hash, 31);
    $hash = c_2.a(this.posterWidthLarge, $hash, 31);
    $hash = c_2.a(this.posterHeightLarge, $hash, 31);
    $hash = c_2.a(this.posterWidthSmall, $hash, 31);
    $hash = c_2.a(this.posterHeightSmall, $hash, 31);
    $hash = c_2.a(this.backdropCardWidth, $hash, 31);
    $hash = c_2.a(this.backdropCardHeight, $hash, 31);
    $hash = c_2.a(this.episodeThumbWidth, $hash, 31);
    $hash = c_2.a(this.episodeThumbHeight, $hash, 31);
    $hash = c_2.a(this.castAvatarSize, $hash, 31);
    $hash = c_2.a(this.castCardWidth, $hash, 31);
    // This step is written out inline: the field's Float.hashCode is added to the total and the
    // sum is multiplied by 31. A total of 10 with a field hash of 4 becomes (4 + 10) * 31 = 434.
    $hash = (Float.hashCode(this.detailPosterWidth) + $hash) * 31;
    $hash = c_2.a(this.detailPosterHeight, $hash, 31);
    $hash = c_2.a(this.heroHeight, $hash, 31);
    $hash = c_2.a(this.heroHeightCompact, $hash, 31);
    $hash = c_2.a(this.detailBackdropHeight, $hash, 31);
    $hash = c_2.a(this.personBackdropHeight, $hash, 31);
    $hash = c_2.a(this.iconXs, $hash, 31);
    $hash = c_2.a(this.iconSm, $hash, 31);
    $hash = c_2.a(this.iconMd, $hash, 31);
    $hash = c_2.a(this.iconLg, $hash, 31);
    $hash = c_2.a(this.iconXl, $hash, 31);
    $hash = c_2.a(this.iconXxl, $hash, 31);
    $hash = c_2.a(this.buttonHeight, $hash, 31);
    $hash = c_2.a(this.buttonHeightSmall, $hash, 31);
    $hash = c_2.a(this.chipHeight, $hash, 31);
    $hash = c_2.a(this.topBarHeight, $hash, 31);
    $hash = c_2.a(this.bottomBarHeight, $hash, 31);
    $hash = c_2.a(this.searchBarHeight, $hash, 31);
    $hash = c_2.a(this.progressBarHeight, $hash, 31);
    $hash = c_2.a(this.progressBarHeightThick, $hash, 31);
    $hash = c_2.a(this.ratingBadgeSize, $hash, 31);
    $hash = c_2.a(this.onboardingIllustrationHeight, $hash, 31);
    $hash = c_2.a(this.settingsRowHeight, $hash, 31);
    $hash = c_2.a(this.settingsIconContainer, $hash, 31);
    $hash = c_2.a(this.playerControlSize, $hash, 31);
    // Written out inline in the same form as the detailPosterWidth step above.
    $hash = (Float.hashCode(this.playerControlSizeLarge) + $hash) * 31;
    $hash = c_2.a(this.playerSeekPreviewWidth, $hash, 31);
    $hash = c_2.a(this.playerSeekPreviewHeight, $hash, 31);
    $hash = c_2.a(this.playerGestureIndicatorWidth, $hash, 31);
    $hash = c_2.a(this.playerReconnectOffset, $hash, 31);
    $hash = c_2.a(this.splashLogoSize, $hash, 31);
    $hash = c_2.a(this.emptyStateIconSize, $hash, 31);
    $hash = c_2.a(this.downloadThumbWidth, $hash, 31);
    $hash = c_2.a(this.downloadThumbHeight, $hash, 31);
    $hash = c_2.a(this.storageRingSize, $hash, 31);
    $hash = c_2.a(this.storageRingStroke, $hash, 31);
    // The final field is added without multiplying by 31. The int arithmetic wraps silently on
    // overflow throughout, so the result may be negative.
    return Float.hashCode(this.dividerThickness) + $hash;
  }

  /**
   * Produces text of the form ScenaDimens(spacingXxs=…, spacingXs=…, …, dividerThickness=…), with
   * each value taken from e_2.b and the labels supplied in the calls below.
   */
  @Override
  public final String toString() {
    // Every field is converted before any text is assembled, so the building steps below only join
    // strings that are already computed.
    String spacingXxs$str = e_2.b(this.spacingXxs);
    String spacingXs$str = e_2.b(this.spacingXs);
    String spacingSm$str = e_2.b(this.spacingSm);
    String spacingMd$str = e_2.b(this.spacingMd);
    String spacingLg$str = e_2.b(this.spacingLg);
    String spacingXl$str = e_2.b(this.spacingXl);
    String spacingXxl$str = e_2.b(this.spacingXxl);
    String spacingXxxl$str = e_2.b(this.spacingXxxl);
    String spacingHuge$str = e_2.b(this.spacingHuge);
    String spacingGiant$str = e_2.b(this.spacingGiant);
    String screenPadding$str = e_2.b(this.screenPadding);
    String sectionSpacing$str = e_2.b(this.sectionSpacing);
    String sectionHeaderSpacing$str = e_2.b(this.sectionHeaderSpacing);
    String posterWidth$str = e_2.b(this.posterWidth);
    String posterHeight$str = e_2.b(this.posterHeight);
    String posterWidthLarge$str = e_2.b(this.posterWidthLarge);
    String posterHeightLarge$str = e_2.b(this.posterHeightLarge);
    String posterWidthSmall$str = e_2.b(this.posterWidthSmall);
    String posterHeightSmall$str = e_2.b(this.posterHeightSmall);
    String backdropCardWidth$str = e_2.b(this.backdropCardWidth);
    String backdropCardHeight$str = e_2.b(this.backdropCardHeight);
    String episodeThumbWidth$str = e_2.b(this.episodeThumbWidth);
    String episodeThumbHeight$str = e_2.b(this.episodeThumbHeight);
    String castAvatarSize$str = e_2.b(this.castAvatarSize);
    String castCardWidth$str = e_2.b(this.castCardWidth);
    String detailPosterWidth$str = e_2.b(this.detailPosterWidth);
    String detailPosterHeight$str = e_2.b(this.detailPosterHeight);
    String heroHeight$str = e_2.b(this.heroHeight);
    String heroHeightCompact$str = e_2.b(this.heroHeightCompact);
    String detailBackdropHeight$str = e_2.b(this.detailBackdropHeight);
    String personBackdropHeight$str = e_2.b(this.personBackdropHeight);
    String iconXs$str = e_2.b(this.iconXs);
    String iconSm$str = e_2.b(this.iconSm);
    String iconMd$str = e_2.b(this.iconMd);
    String iconLg$str = e_2.b(this.iconLg);
    String iconXl$str = e_2.b(this.iconXl);
    String iconXxl$str = e_2.b(this.iconXxl);
    String buttonHeight$str = e_2.b(this.buttonHeight);
    String buttonHeightSmall$str = e_2.b(this.buttonHeightSmall);
    String chipHeight$str = e_2.b(this.chipHeight);
    String topBarHeight$str = e_2.b(this.topBarHeight);
    String bottomBarHeight$str = e_2.b(this.bottomBarHeight);
    String searchBarHeight$str = e_2.b(this.searchBarHeight);
    String progressBarHeight$str = e_2.b(this.progressBarHeight);
    String progressBarHeightThick$str = e_2.b(this.progressBarHeightThick);
    String ratingBadgeSize$str = e_2.b(this.ratingBadgeSize);
    String onboardingIllustrationHeight$str = e_2.b(this.onboardingIllustrationHeight);
    String settingsRowHeight$str = e_2.b(this.settingsRowHeight);
    String settingsIconContainer$str = e_2.b(this.settingsIconContainer);
    String playerControlSize$str = e_2.b(this.playerControlSize);
    String playerControlSizeLarge$str = e_2.b(this.playerControlSizeLarge);
    String playerSeekPreviewWidth$str = e_2.b(this.playerSeekPreviewWidth);
    String playerSeekPreviewHeight$str = e_2.b(this.playerSeekPreviewHeight);
    String playerGestureIndicatorWidth$str = e_2.b(this.playerGestureIndicatorWidth);
    String playerReconnectOffset$str = e_2.b(this.playerReconnectOffset);
    String splashLogoSize$str = e_2.b(this.splashLogoSize);
    String emptyStateIconSize$str = e_2.b(this.emptyStateIconSize);
    String downloadThumbWidth$str = e_2.b(this.downloadThumbWidth);
    String downloadThumbHeight$str = e_2.b(this.downloadThumbHeight);
    String storageRingSize$str = e_2.b(this.storageRingSize);
    String storageRingStroke$str = e_2.b(this.storageRingStroke);
    String dividerThickness$str = e_2.b(this.dividerThickness);
    // c_2.s receives the opening label, the first two values and the third label, and returns the
    // StringBuilder that every later call shares.
    StringBuilder builder = c_2.s("ScenaDimens(spacingXxs=", spacingXxs$str, ", spacingXs=", spacingXs$str, ", spacingSm=");
    // Each o0_2.r call takes a value, the next field's label, that field's value and the label
    // after it, so every call starts with the value whose label ended the previous call. Keeping
    // this chain in step is what pairs each label with the right value.
    o0_2.r(builder, spacingSm$str, ", spacingMd=", spacingMd$str, ", spacingLg=");
    o0_2.r(builder, spacingLg$str, ", spacingXl=", spacingXl$str, ", spacingXxl=");
    o0_2.r(builder, spacingXxl$str, ", spacingXxxl=", spacingXxxl$str, ", spacingHuge=");
    o0_2.r(builder, spacingHuge$str, ", spacingGiant=", spacingGiant$str, ", screenPadding=");
    o0_2.r(builder, screenPadding$str, ", sectionSpacing=", sectionSpacing$str, ", sectionHeaderSpacing=");
    o0_2.r(builder, sectionHeaderSpacing$str, ", posterWidth=", posterWidth$str, ", posterHeight=");
    o0_2.r(builder, posterHeight$str, ", posterWidthLarge=", posterWidthLarge$str, ", posterHeightLarge=");
    o0_2.r(builder, posterHeightLarge$str, ", posterWidthSmall=", posterWidthSmall$str, ", posterHeightSmall=");
    o0_2.r(builder, posterHeightSmall$str, ", backdropCardWidth=", backdropCardWidth$str, ", backdropCardHeight=");
    o0_2.r(builder, backdropCardHeight$str, ", episodeThumbWidth=", episodeThumbWidth$str, ", episodeThumbHeight=");
    o0_2.r(builder, episodeThumbHeight$str, ", castAvatarSize=", castAvatarSize$str, ", castCardWidth=");
    o0_2.r(builder, castCardWidth$str, ", detailPosterWidth=", detailPosterWidth$str, ", detailPosterHeight=");
    o0_2.r(builder, detailPosterHeight$str, ", heroHeight=", heroHeight$str, ", heroHeightCompact=");
    o0_2.r(builder, heroHeightCompact$str, ", detailBackdropHeight=", detailBackdropHeight$str, ", personBackdropHeight=");
    o0_2.r(builder, personBackdropHeight$str, ", iconXs=", iconXs$str, ", iconSm=");
    o0_2.r(builder, iconSm$str, ", iconMd=", iconMd$str, ", iconLg=");
    o0_2.r(builder, iconLg$str, ", iconXl=", iconXl$str, ", iconXxl=");
    o0_2.r(builder, iconXxl$str, ", buttonHeight=", buttonHeight$str, ", buttonHeightSmall=");
    o0_2.r(builder, buttonHeightSmall$str, ", chipHeight=", chipHeight$str, ", topBarHeight=");
    o0_2.r(builder, topBarHeight$str, ", bottomBarHeight=", bottomBarHeight$str, ", searchBarHeight=");
    o0_2.r(builder, searchBarHeight$str, ", progressBarHeight=", progressBarHeight$str, ", progressBarHeightThick=");
    o0_2.r(builder, progressBarHeightThick$str, ", ratingBadgeSize=", ratingBadgeSize$str, ", onboardingIllustrationHeight=");
    o0_2.r(builder, onboardingIllustrationHeight$str, ", settingsRowHeight=", settingsRowHeight$str, ", settingsIconContainer=");
    o0_2.r(builder, settingsIconContainer$str, ", playerControlSize=", playerControlSize$str, ", playerControlSizeLarge=");
    o0_2.r(builder, playerControlSizeLarge$str, ", playerSeekPreviewWidth=", playerSeekPreviewWidth$str, ", playerSeekPreviewHeight=");
    o0_2.r(builder, playerSeekPreviewHeight$str, ", playerGestureIndicatorWidth=", playerGestureIndicatorWidth$str, ", playerReconnectOffset=");
    o0_2.r(builder, playerReconnectOffset$str, ", splashLogoSize=", splashLogoSize$str, ", emptyStateIconSize=");
    o0_2.r(builder, emptyStateIconSize$str, ", downloadThumbWidth=", downloadThumbWidth$str, ", downloadThumbHeight=");
    o0_2.r(builder, downloadThumbHeight$str, ", storageRingSize=", storageRingSize$str, ", storageRingStroke=");
    // The last two fields and the closing parenthesis go straight onto the StringBuilder with
    // append, finishing the text that the return below reads.
    builder.append(storageRingStroke$str).append(", dividerThickness=").append(dividerThickness$str).append(")");
    return builder.toString();
  }
}
