/*
 * Composes content under a theme. AppTheme picks three colors by the ordinal of themeMode and
 * merges them with the accent fields and ColorPalette constants into an x_2 scheme. It also builds
 * ExtendedColors and Dimens, and runs an effect keyed on the view except in the layout preview. It
 * then passes both extra sets, paired with localProvider and DimensKt.localDimens, to W.d_2.b
 * along with the scheme and content. The body is skipped only when no argument is reported changed
 * and B() agrees.
 */
package app.theme;

import D4.z_2;

import S.x_2;

import W.T0_2;
import W.l0_2;
import W.l_2;
import W.m0_2;
import W.p_2;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import p0.u_2;

public abstract class AppThemeKt {

	/**
	 * One shared key, created once, that every AppTheme run pairs with its ExtendedColors.
	 */
	public static final T0_2 localProvider = new T0_2(new E3.d_2(2));

	public static final void AppTheme(ThemeMode themeMode, AccentPalette accent, e0.b_2 content, p_2 composer, int changed)
	{
		composer.W(1178292835);
		// Track which arguments changed since the last composition.
		int dirty = (changed & 6) == 0 ? (composer.f(themeMode) ? 4 : 2) | changed : changed;
		// If the caller left an argument's bits at zero, the composer is asked: a change adds 4,
		// 32 or 256, and no change adds 2, 16 or 128.
		if ((changed & 0x30) == 0) dirty |= composer.f(accent) ? 32 : 16;
		if ((changed & 0x180) == 0) dirty |= composer.h(content) ? 256 : 128;
		// 0x93 keeps bit 0 and the low bit of each argument. With all three unchanged, dirty is
		// 2|16|128 = 146, and the skip depends on B(). If bit 0 is set in changed, the masked
		// value becomes 147 and the body runs.
		if ((dirty & 0x93) == 146 && composer.B()) {
			composer.O();
		} else {
			// Ordinals 0, 1 and 2 each have a case in all three switches; any other ordinal
			// reaches default and throws z_2.
			long oledScheme = switch (themeMode.ordinal()) {
				case 0 ->
						ColorPalette.paletteColor1;
				case 1 ->
						ColorPalette.paletteColor32;
				case 2 ->
						u_2.b;
				default ->
						throw new z_2(0);
			};
			long secondaryContainer = switch (themeMode.ordinal()) {
				case 0 ->
						ColorPalette.paletteColor3;
				case 1 ->
						ColorPalette.paletteColor33;
				case 2 ->
						ColorPalette.paletteColor2;
				default ->
						throw new z_2(0);
			};
			long tertiary = switch (themeMode.ordinal()) {
				case 0 ->
						ColorPalette.paletteColor4;
				case 1 ->
						ColorPalette.paletteColor34;
				case 2 ->
						ColorPalette.paletteColor3;
				default ->
						throw new z_2(0);
			};
			T0_2 themeLocal = S.z_2.a;
			// Arguments are positional: oledScheme fills four slots, and secondaryContainer and
			// tertiary fill two each.
			x_2 colorScheme = new x_2(accent.accentPrimary, ColorPalette.paletteColor16, accent.accentSecondary, ColorPalette.paletteColor16, accent.accentTertiary, ColorPalette.paletteColor16, ColorPalette.paletteColor1, ColorPalette.paletteColor5, ColorPalette.paletteColor16, ColorPalette.paletteColor22, ColorPalette.paletteColor1, ColorPalette.paletteColor6, ColorPalette.paletteColor16,
					oledScheme, ColorPalette.paletteColor16, secondaryContainer, ColorPalette.paletteColor16, tertiary, ColorPalette.paletteColor22, accent.accentPrimary, ColorPalette.paletteColor16, ColorPalette.paletteColor1,
					accent.accentTertiary, ColorPalette.paletteColor16, accent.accentSecondary, ColorPalette.paletteColor16, ColorPalette.paletteColor7,
					ColorPalette.paletteColor8, ColorPalette.paletteColor29, ColorPalette.paletteColor6, oledScheme, secondaryContainer, tertiary, ColorPalette.paletteColor5, oledScheme, oledScheme);
			// Only the two u_2.b values, built from accentPrimary with 0.2F and 0.4F, vary with
			// the inputs; the rest are fixed ColorPalette constants.
			ExtendedColors extendedColors = new ExtendedColors(ColorPalette.paletteColor4, ColorPalette.paletteColor5, ColorPalette.paletteColor6, ColorPalette.paletteColor17, ColorPalette.paletteColor18, ColorPalette.paletteColor19, ColorPalette.paletteColor9, ColorPalette.paletteColor29, ColorPalette.paletteColor30, ColorPalette.paletteColor31, ColorPalette.paletteColor25, ColorPalette.paletteColor26,
					ColorPalette.paletteColor27, ColorPalette.paletteColor28, u_2.b(0.2F, accent.accentPrimary), u_2.b(0.4F, accent.accentPrimary), ColorPalette.paletteColor21, ColorPalette.paletteColor20, ColorPalette.paletteColor22, ColorPalette.paletteColor23, ColorPalette.paletteColor24);
			T0_2 dimensLocal = DimensKt.localDimens;
			// Every value is read through p4.a_2.y with the composer, in the order the Dimens
			// constructor takes them.
			Dimens dimens = new Dimens(p4.a_2.y(2131165406, composer), p4.a_2.y(2131165404, composer), p4.a_2.y(2131165402, composer), p4.a_2.y(2131165400, composer), p4.a_2.y(2131165399, composer), p4.a_2.y(2131165403, composer), p4.a_2.y(2131165405, composer), p4.a_2.y(2131165407, composer), p4.a_2.y(2131165398, composer), p4.a_2.y(2131165396, composer), p4.a_2.y(2131165390, composer), p4.a_2.y(2131165393, composer), p4.a_2.y(2131165392, composer), p4.a_2.y(2131165384, composer), p4.a_2.y(2131165381, composer), p4.a_2.y(2131165385, composer), p4.a_2.y(2131165382, composer), p4.a_2.y(2131165386, composer), p4.a_2.y(2131165383, composer), p4.a_2.y(2131165266, composer), p4.a_2.y(2131165265, composer), p4.a_2.y(2131165300, composer), p4.a_2.y(2131165299, composer), p4.a_2.y(2131165270, composer), p4.a_2.y(2131165271, composer), p4.a_2.y(2131165288, composer), p4.a_2.y(2131165287, composer), p4.a_2.y(2131165340, composer), p4.a_2.y(2131165341, composer), p4.a_2.y(2131165286, composer), p4.a_2.y(2131165374, composer), p4.a_2.y(2131165353, composer), p4.a_2.y(2131165351, composer), p4.a_2.y(2131165350, composer), p4.a_2.y(2131165349, composer), p4.a_2.y(2131165352, composer), p4.a_2.y(2131165354, composer), p4.a_2.y(2131165268, composer), p4.a_2.y(2131165269, composer), p4.a_2.y(2131165272, composer), p4.a_2.y(2131165426, composer), p4.a_2.y(2131165267, composer), p4.a_2.y(2131165391, composer), p4.a_2.y(2131165387, composer), p4.a_2.y(2131165388, composer), p4.a_2.y(2131165389, composer), p4.a_2.y(2131165373, composer), p4.a_2.y(2131165395, composer), p4.a_2.y(2131165394, composer), p4.a_2.y(2131165375, composer), p4.a_2.y(2131165376, composer), p4.a_2.y(2131165380, composer), p4.a_2.y(2131165379, composer), p4.a_2.y(2131165377, composer), p4.a_2.y(2131165378, composer), p4.a_2.y(2131165408, composer), p4.a_2.y(2131165298, composer), p4.a_2.y(2131165293, composer), p4.a_2.y(2131165292, composer), p4.a_2.y(2131165416, composer), p4.a_2.y(2131165417, composer), p4.a_2.y(2131165291, composer));

			View view = (View) composer.k(AndroidCompositionLocals_androidKt.f);
			// This group is opened on both branches and closed by the p(false) after the if, so
			// the group calls stay balanced whether or not the preview skips the effect.
			composer.U(1923482364);
			// The side effect is skipped in the layout preview.
			if (!view.isInEditMode()) {
				composer.U(1923483753);
				boolean viewChanged = composer.h(view);
				Object value = composer.K();
				// The stored effect is rebuilt and saved with e0 only when the view differs or K()
				// returned the l_2.a marker.
				if (viewChanged || value == l_2.a) {
					value = new F3.f_2(1, view);
					composer.e0(value);
				}
				n4.a_2 effect = (n4.a_2) value;
				composer.p(false);
				W.d_2.i(effect, composer);
			}
			composer.p(false);
			// content is not called here. Together with colorScheme it goes into an A3.j_2, which
			// e0.c_2.c wraps and which is passed to W.d_2.b with both pairs.
			W.d_2.b(new l0_2[]{localProvider.a(extendedColors), DimensKt.localDimens.a(dimens)}, e0.c_2.c(-1000085725, new A3.j_2(colorScheme, content, 3), composer), composer, 56);
		}
		m0_2 scope = composer.t();
		// When t() returns null nothing is kept. Otherwise scope.d gets an A3.f_2 holding the
		// caller's original changed value, not dirty, and all three arguments.
		if (scope != null) {
			scope.d = new A3.f_2(changed, 4, themeMode, accent, content);
		}
	}
}
