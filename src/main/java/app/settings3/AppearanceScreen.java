/*
 * Composable body for appearance settings that chooses one of two layouts by variant. Variant 0
 * renders the theme and poster-density choices through EpisodesLoader.ChoiceSetting, plus
 * StreamUtils.AccentColorPicker. Any other variant renders four EpisodesLoader.ToggleSetting rows
 * for animations, hero auto-scroll, titles under posters and rating badges. Current values come
 * from settings and labels from ResourceStrings, and each change callback is a
 * SettingsActionDispatcher over viewModel. Each callback is read from the composer, and a new one
 * is stored only under the condition described inside; both bodies return G_2.a.
 */
package app.settings3;

import W.Q;

import a4.G_2;

import com.fentenex.cinema.domain.model.AccentColor;
import com.fentenex.cinema.domain.model.AppTheme;
import com.fentenex.cinema.domain.model.AppearanceSettings;
import com.fentenex.cinema.domain.model.PosterDensity;

import app.common.StreamUtils;

import app.input2.ResourceStrings;
import app.ui.EpisodesLoader;

import java.util.List;

public final class AppearanceScreen implements n4.e_2 {
	/**
	 * 0 picks the choice layout; every other int, including negatives, picks the toggle layout.
	 */
	public final int variant;
	public final AppearanceSettings settings;
	public final AppearanceViewModel viewModel;

	public AppearanceScreen(AppearanceSettings appearanceSettings, AppearanceViewModel appearanceViewModel, int i) {
		this.variant = i;
		this.settings = appearanceSettings;
		this.viewModel = appearanceViewModel;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (this.variant) {
			case 0:
				W.p_2 composer = (W.p_2) obj;
				// The body is skipped only when the second argument's low two bits equal 2 and
				// composer.B() is true; e.g. 6 & 3 = 2 defers to B(), while 7 & 3 = 3 always
				// renders.
				if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
					String themeTitle = ResourceStrings.getString(2131755138, composer);
					// Each option pairs an AppTheme with its label from ResourceStrings; the List
					// made from this array is what ChoiceSetting receives.
					a4.l_2[] themeOptionArray = {new a4.l_2(AppTheme.DEEP_BLACK, ResourceStrings.getString(2131755140, composer)), new a4.l_2(AppTheme.DIM, ResourceStrings.getString(2131755141, composer)), new a4.l_2(AppTheme.AMOLED, ResourceStrings.getString(2131755139, composer))};
					List themeOptions = b4.m_2.h0(themeOptionArray);
					AppearanceSettings appearanceSettings = this.settings;
					AppTheme theme = appearanceSettings.getTheme();
					// U with a block-specific integer and p(false) enclose each callback lookup;
					// every block keeps this pairing.
					composer.U(1790636694);
					AppearanceViewModel appearanceViewModel = this.viewModel;
					boolean changedForTheme = composer.h(appearanceViewModel);
					Object onThemeSelected = composer.K();
					Q emptyMarker = W.l_2.a;
					// A fresh dispatcher is created and stored with e0 when h reports viewModel as
					// changed or K returned the W.l_2.a marker; otherwise the earlier instance is
					// reused.
					if (changedForTheme || onThemeSelected == emptyMarker) {
						// Each setting passes its own index: 0 theme, 1 accent, 2 density, 3
						// animations, 4 hero, 5 titles, 6 ratings.
						onThemeSelected = new SettingsActionDispatcher(appearanceViewModel, 0);
						composer.e0(onThemeSelected);
					}
					composer.p(false);
					EpisodesLoader.ChoiceSetting(themeTitle, themeOptions, theme, (n4.c_2) onThemeSelected, null, null, false, composer, 0, 112);
					// Accent uses its own picker rather than ChoiceSetting, but follows the same
					// callback pattern with index 1.
					AccentColor accent = appearanceSettings.getAccent();
					composer.U(1790640503);
					boolean changedForAccent = composer.h(appearanceViewModel);
					Object onAccentSelected = composer.K();
					if (changedForAccent || onAccentSelected == emptyMarker) {
						onAccentSelected = new SettingsActionDispatcher(appearanceViewModel, 1);
						composer.e0(onAccentSelected);
					}
					composer.p(false);
					StreamUtils.AccentColorPicker(accent, (n4.c_2) onAccentSelected, composer, 0);
					String densityTitle = ResourceStrings.getString(2131755132, composer);
					a4.l_2[] densityOptionArray = {new a4.l_2(PosterDensity.COMPACT, ResourceStrings.getString(2131755129, composer)), new a4.l_2(PosterDensity.REGULAR, ResourceStrings.getString(2131755131, composer)), new a4.l_2(PosterDensity.LARGE, ResourceStrings.getString(2131755130, composer))};
					List densityOptions = b4.m_2.h0(densityOptionArray);
					PosterDensity posterDensity = appearanceSettings.getPosterDensity();
					composer.U(1790660126);
					boolean changedForDensity = composer.h(appearanceViewModel);
					Object onDensitySelected = composer.K();
					if (changedForDensity || onDensitySelected == emptyMarker) {
						onDensitySelected = new SettingsActionDispatcher(appearanceViewModel, 2);
						composer.e0(onDensitySelected);
					}
					composer.p(false);
					// Density passes 1572864 and 48 where the theme call passed 0 and 112.
					EpisodesLoader.ChoiceSetting(densityTitle, densityOptions, posterDensity, (n4.c_2) onDensitySelected, null, null, false, composer, 1572864, 48);
				} else {
					// When the body is skipped, only O() runs and the same G_2.a is returned.
					composer.O();
				}
				return G_2.a;
			default:
				W.p_2 composer2 = (W.p_2) obj;
				// Uses the same skip test as variant 0, written as an early return.
				if ((((Number) obj2).intValue() & 3) == 2 && composer2.B()) {
					composer2.O();
					return G_2.a;
				}
				String animationsTitle = ResourceStrings.getString(2131755125, composer2);
				AppearanceSettings appearanceSettings2 = this.settings;
				boolean animationsEnabled = appearanceSettings2.getAnimationsEnabled();
				composer2.U(1790672155);
				AppearanceViewModel appearanceViewModel2 = this.viewModel;
				boolean changedForAnimations = composer2.h(appearanceViewModel2);
				Object onAnimationsToggled = composer2.K();
				Q emptyMarker2 = W.l_2.a;
				if (changedForAnimations || onAnimationsToggled == emptyMarker2) {
					onAnimationsToggled = new SettingsActionDispatcher(appearanceViewModel2, 3);
					composer2.e0(onAnimationsToggled);
				}
				composer2.p(false);
				int animationsDescriptionId = 2131755126;
				// Each toggle also shows a description string, and the first three toggles end
				// their arguments with 0 and 488.
				EpisodesLoader.ToggleSetting(animationsTitle, animationsEnabled, (n4.c_2) onAnimationsToggled, null, ResourceStrings.getString(animationsDescriptionId, composer2), null, 0L, false, false, composer2, 0, 488);
				String heroTitle = ResourceStrings.getString(2131755127, composer2);
				boolean heroAutoScroll = appearanceSettings2.getHeroAutoScroll();
				composer2.U(1790679839);
				boolean changedForHero = composer2.h(appearanceViewModel2);
				Object onHeroToggled = composer2.K();
				if (changedForHero || onHeroToggled == emptyMarker2) {
					onHeroToggled = new SettingsActionDispatcher(appearanceViewModel2, 4);
					composer2.e0(onHeroToggled);
				}
				composer2.p(false);
				EpisodesLoader.ToggleSetting(heroTitle, heroAutoScroll, (n4.c_2) onHeroToggled, null, ResourceStrings.getString(2131755128, composer2), null, 0L, false, false, composer2, 0, 488);
				String showTitlesTitle = ResourceStrings.getString(2131755136, composer2);
				boolean showTitlesUnderPosters = appearanceSettings2.getShowTitlesUnderPosters();
				composer2.U(1790687931);
				boolean changedForTitles = composer2.h(appearanceViewModel2);
				Object onTitlesToggled = composer2.K();
				if (changedForTitles || onTitlesToggled == emptyMarker2) {
					onTitlesToggled = new SettingsActionDispatcher(appearanceViewModel2, 5);
					composer2.e0(onTitlesToggled);
				}
				composer2.p(false);
				EpisodesLoader.ToggleSetting(showTitlesTitle, showTitlesUnderPosters, (n4.c_2) onTitlesToggled, null, ResourceStrings.getString(2131755137, composer2), null, 0L, false, false, composer2, 0, 488);
				String showRatingsTitle = ResourceStrings.getString(2131755134, composer2);
				boolean showRatingBadges = appearanceSettings2.getShowRatingBadges();
				composer2.U(1790695612);
				boolean changedForRatings = composer2.h(appearanceViewModel2);
				Object onRatingsToggled = composer2.K();
				if (changedForRatings || onRatingsToggled == emptyMarker2) {
					onRatingsToggled = new SettingsActionDispatcher(appearanceViewModel2, 6);
					composer2.e0(onRatingsToggled);
				}
				composer2.p(false);
				// Ratings differs from the other toggles by passing 12582912 and 360 instead of 0
				// and 488.
				EpisodesLoader.ToggleSetting(showRatingsTitle, showRatingBadges, (n4.c_2) onRatingsToggled, null, ResourceStrings.getString(2131755135, composer2), null, 0L, false, false, composer2, 12582912, 360);
				return G_2.a;
		}
	}
}
