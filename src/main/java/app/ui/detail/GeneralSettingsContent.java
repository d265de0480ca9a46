/*
 * Draws six settings rows in a fixed order: profile, appearance, language, devices, sync and
 * parental, unless the opening check sends control to O(). The values shown come from the profile
 * name, theme, content language and parental flag in the UserSettings passed in. Five click
 * handlers are RouteDispatcher objects over the shared navigator, numbered 1 to 5, while the
 * parental handler is an ActionDispatcher over the SettingsViewModel. Three icons are assembled
 * from vector path data the first time they are needed and kept in static fields, so later calls
 * skip that work.
 */
package app.ui.detail;

import B.o0_2;

import W.R0_2;

import app.data.MediaFormats;

import com.fentenex.cinema.domain.model.AppTheme;
import com.fentenex.cinema.domain.model.UserSettings;

import components.SettingsRowKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import p0.U_2;

/**
 * The navigator is shared by five row handlers and the view model only by the parental one, so a
 * change to either reference affects just the handlers keyed on it.
 */
public final class GeneralSettingsContent implements n4.e_2 {
    public final UserSettings settings;
    public final n4.c_2 navigator;
    public final SettingsViewModel viewModel;

    public GeneralSettingsContent(UserSettings settings, n4.c_2 navigator, SettingsViewModel viewModel) {
        this.settings = settings;
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object $changed) {
        W.p_2 $composer = (W.p_2) composerObject;
        // The six rows are emitted unless the low two bits of $changed are 2 and B() returns true.
        // For example, with $changed = 2 everything hinges on B(), while with $changed = 1 the
        // rows are always emitted.
        if ((((Number) $changed).intValue() & 3) != 2 || !$composer.B()) {
            String profileTitle = z0.c_2.G(2131755940, $composer);
            // The profile-name lookup is wrapped in U(47441302) and p(false). Each later block
            // follows the same pattern with its own numeric key, and every U call here has its
            // p(false) before the next row begins.
            $composer.U(47441302);
            UserSettings userSettings = this.settings;
            String displayValue = userSettings.getProfile().getDisplayName();
            // A blank profile name falls back to the default name.
            if (v4.m_2.d0(displayValue)) {
                displayValue = z0.c_2.G(2131755870, $composer);
            }
            $composer.p(false);
            v0.e_2 profileIcon = P.d_2.q();
            $composer.U(47446175);
            n4.c_2 navigator = this.navigator;
            boolean profileChanged = $composer.f(navigator);
            Object profileClick = $composer.K();
            W.Q emptyMarker = W.l_2.a;
            // A handler is rebuilt only if f(navigator) is true or K() gave back the W.l_2.a
            // marker. The new object goes to e0, and otherwise the object K() returned is reused.
            // The route numbers run 1 to 5 down the page.
            if (profileChanged || profileClick == emptyMarker) {
                profileClick = new RouteDispatcher(1, navigator);
                $composer.e0(profileClick);
            }
            n4.a_2 onProfileClick = (n4.a_2) profileClick;
            $composer.p(false);
            // Unlike the other rows, the profile row puts its value (the name or its fallback) in
            // the third, description slot and passes null as the label. That is why it uses the
            // 1970 mask, like the devices and sync rows.
            SettingsRowKt.settingsRow(profileTitle, null, displayValue, profileIcon, 0L, null, onProfileClick, false, null, false, false, $composer, 0, 0, 1970);
            String appearanceTitle = z0.c_2.G(2131755919, $composer);
            String appearanceDescription = z0.c_2.G(2131755920, $composer);
            v0.e_2 palette = P.a_2.b;
            // Build and cache the palette icon on first use.
            if (palette == null) {
                v0.d_2 builder = new v0.d_2("Filled.Palette", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = v0.F_2.a;
                U_2 fill = new U_2(p0.u_2.b);
                R0_2 path = o0_2.b(12.0F, 2.0F);
                path.c(6.49F, 2.0F, 2.0F, 6.49F, 2.0F, 12.0F);
                path.k(4.49F, 10.0F, 10.0F, 10.0F);
                path.d(1.38F, 0.0F, 2.5F, -1.12F, 2.5F, -2.5F);
                path.d(0.0F, -0.61F, -0.23F, -1.2F, -0.64F, -1.67F);
                path.d(-0.08F, -0.1F, -0.13F, -0.21F, -0.13F, -0.33F);
                path.d(0.0F, -0.28F, 0.22F, -0.5F, 0.5F, -0.5F);
                path.e(16.0F);
                path.d(3.31F, 0.0F, 6.0F, -2.69F, 6.0F, -6.0F);
                path.c(22.0F, 6.04F, 17.51F, 2.0F, 12.0F, 2.0F);
                path.b();
                path.i(17.5F, 13.0F);
                path.d(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                path.d(0.0F, -0.83F, 0.67F, -1.5F, 1.5F, -1.5F);
                path.k(1.5F, 0.67F, 1.5F, 1.5F);
                path.c(19.0F, 12.33F, 18.33F, 13.0F, 17.5F, 13.0F);
                path.b();
                path.i(14.5F, 9.0F);
                path.c(13.67F, 9.0F, 13.0F, 8.33F, 13.0F, 7.5F);
                path.c(13.0F, 6.67F, 13.67F, 6.0F, 14.5F, 6.0F);
                path.j(16.0F, 6.67F, 16.0F, 7.5F);
                path.c(16.0F, 8.33F, 15.33F, 9.0F, 14.5F, 9.0F);
                path.b();
                path.i(5.0F, 11.5F);
                path.c(5.0F, 10.67F, 5.67F, 10.0F, 6.5F, 10.0F);
                path.j(8.0F, 10.67F, 8.0F, 11.5F);
                path.c(8.0F, 12.33F, 7.33F, 13.0F, 6.5F, 13.0F);
                path.j(5.0F, 12.33F, 5.0F, 11.5F);
                path.b();
                path.i(11.0F, 7.5F);
                path.c(11.0F, 8.33F, 10.33F, 9.0F, 9.5F, 9.0F);
                path.j(8.0F, 8.33F, 8.0F, 7.5F);
                path.c(8.0F, 6.67F, 8.67F, 6.0F, 9.5F, 6.0F);
                path.j(11.0F, 6.67F, 11.0F, 7.5F);
                path.b();
                v0.d_2.a(builder, path.d, 0, fill);
                palette = builder.b();
                // Storing the built icon in P.a_2.b is what lets later calls skip the build block.
                // Without this store, the whole path would be rebuilt every time the rows are
                // drawn.
                P.a_2.b = palette;
            }
            AppTheme theme = userSettings.getAppearance().getTheme();
            String themeLabel;
            // Each theme resolves its label through android.support.v4.media.c_2.g, using its own
            // group key and string id. If the theme is null, the switch throws a
            // NullPointerException before any case runs.
            switch (theme) {
                case DEEP_BLACK:
                    themeLabel = android.support.v4.media.c_2.g($composer, 47460555, 2131755140, $composer, false);
                    break;
                case DIM:
                    themeLabel = android.support.v4.media.c_2.g($composer, 47463594, 2131755141, $composer, false);
                    break;
                case AMOLED:
                    themeLabel = android.support.v4.media.c_2.g($composer, 47466701, 2131755139, $composer, false);
                    break;
                default:
                    // Any AppTheme constant other than the three listed ends up here. U and
                    // p(false) are still called in pairs before D4.z_2 is thrown, so the group
                    // opened by this case is closed even when the row cannot be drawn.
                    $composer.U(47458206);
                    $composer.p(false);
                    throw new D4.z_2(0);
            }
            // The appearance handler is keyed on the same navigator and marker as the profile one,
            // but is built with route 2.
            $composer.U(47470474);
            boolean appearanceChanged = $composer.f(navigator);
            Object appearanceClick = $composer.K();
            if (appearanceChanged || appearanceClick == emptyMarker) {
                appearanceClick = new RouteDispatcher(2, navigator);
                $composer.e0(appearanceClick);
            }
            n4.a_2 onAppearanceClick = (n4.a_2) appearanceClick;
            $composer.p(false);
            // The icon passed here is the cached palette, so when the cache is already filled this
            // call does no path work.
            SettingsRowKt.settingsRow(appearanceTitle, null, appearanceDescription, palette, 0L, themeLabel, onAppearanceClick, false, null, false, false, $composer, 0, 0, 1938);
            String languageTitle = z0.c_2.G(2131755930, $composer);
            String languageDescription = z0.c_2.G(2131755931, $composer);
            v0.e_2 language = a.a_2.r;
            // Build and cache the language icon on first use.
            if (language == null) {
                v0.d_2 builder = new v0.d_2("Filled.Language", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = v0.F_2.a;
                U_2 fill = new U_2(p0.u_2.b);
                R0_2 path = o0_2.b(11.99F, 2.0F);
                path.c(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                path.k(4.47F, 10.0F, 9.99F, 10.0F);
                path.c(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                path.j(17.52F, 2.0F, 11.99F, 2.0F);
                path.b();
                path.i(18.92F, 8.0F);
                path.f(-2.95F);
                path.d(-0.32F, -1.25F, -0.78F, -2.45F, -1.38F, -3.56F);
                path.d(1.84F, 0.63F, 3.37F, 1.91F, 4.33F, 3.56F);
                path.b();
                path.i(12.0F, 4.04F);
                path.d(0.83F, 1.2F, 1.48F, 2.53F, 1.91F, 3.96F);
                path.f(-3.82F);
                path.d(0.43F, -1.43F, 1.08F, -2.76F, 1.91F, -3.96F);
                path.b();
                path.i(4.26F, 14.0F);
                path.c(4.1F, 13.36F, 4.0F, 12.69F, 4.0F, 12.0F);
                path.k(0.1F, -1.36F, 0.26F, -2.0F);
                path.f(3.38F);
                path.d(-0.08F, 0.66F, -0.14F, 1.32F, -0.14F, 2.0F);
                path.d(0.0F, 0.68F, 0.06F, 1.34F, 0.14F, 2.0F);
                path.g(4.26F, 14.0F);
                path.b();
                path.i(5.08F, 16.0F);
                path.f(2.95F);
                path.d(0.32F, 1.25F, 0.78F, 2.45F, 1.38F, 3.56F);
                path.d(-1.84F, -0.63F, -3.37F, -1.9F, -4.33F, -3.56F);
                path.b();
                path.i(8.03F, 8.0F);
                path.g(5.08F, 8.0F);
                path.d(0.96F, -1.66F, 2.49F, -2.93F, 4.33F, -3.56F);
                path.c(8.81F, 5.55F, 8.35F, 6.75F, 8.03F, 8.0F);
                path.b();
                path.i(12.0F, 19.96F);
                path.d(-0.83F, -1.2F, -1.48F, -2.53F, -1.91F, -3.96F);
                path.f(3.82F);
                path.d(-0.43F, 1.43F, -1.08F, 2.76F, -1.91F, 3.96F);
                path.b();
                path.i(14.34F, 14.0F);
                path.g(9.66F, 14.0F);
                path.d(-0.09F, -0.66F, -0.16F, -1.32F, -0.16F, -2.0F);
                path.d(0.0F, -0.68F, 0.07F, -1.35F, 0.16F, -2.0F);
                path.f(4.68F);
                path.d(0.09F, 0.65F, 0.16F, 1.32F, 0.16F, 2.0F);
                path.d(0.0F, 0.68F, -0.07F, 1.34F, -0.16F, 2.0F);
                path.b();
                path.i(14.59F, 19.56F);
                path.d(0.6F, -1.11F, 1.06F, -2.31F, 1.38F, -3.56F);
                path.f(2.95F);
                path.d(-0.96F, 1.65F, -2.49F, 2.93F, -4.33F, 3.56F);
                path.b();
                path.i(16.36F, 14.0F);
                path.d(0.08F, -0.66F, 0.14F, -1.32F, 0.14F, -2.0F);
                path.d(0.0F, -0.68F, -0.06F, -1.34F, -0.14F, -2.0F);
                path.f(3.38F);
                path.d(0.16F, 0.64F, 0.26F, 1.31F, 0.26F, 2.0F);
                path.k(-0.1F, 1.36F, -0.26F, 2.0F);
                path.f(-3.38F);
                path.b();
                v0.d_2.a(builder, path.d, 0, fill);
                language = builder.b();
                // Assigning to a.a_2.r fills the cache that is checked just above, so the language
                // path data is read only on the first call that finds the field null.
                a.a_2.r = language;
            }
            SimpleDateFormat dateFormat = MediaFormats.dateFormat;
            // Only the language part of the content locale is shown.
            String languageLabel = MediaFormats.formatLanguageName(v4.m_2.v0(userSettings.getLanguage().getContentLanguage(), '-'));
            $composer.U(47486025);
            boolean languageChanged = $composer.f(navigator);
            Object languageClick = $composer.K();
            if (languageChanged || languageClick == emptyMarker) {
                // Route 3 belongs to the language row. The handler keeps the navigator captured
                // when it was built until f(navigator) reports a change.
                languageClick = new RouteDispatcher(3, navigator);
                $composer.e0(languageClick);
            }
            n4.a_2 onLanguageClick = (n4.a_2) languageClick;
            $composer.p(false);
            SettingsRowKt.settingsRow(languageTitle, null, languageDescription, language, 0L, languageLabel, onLanguageClick, false, null, false, false, $composer, 0, 0, 1938);
            String devicesTitle = z0.c_2.G(2131755934, $composer);
            String devicesDescription = z0.c_2.G(2131755935, $composer);
            v0.e_2 devicesIcon = P.e_2.H();
            $composer.U(47498508);
            boolean devicesChanged = $composer.f(navigator);
            Object devicesClick = $composer.K();
            if (devicesChanged || devicesClick == emptyMarker) {
                devicesClick = new RouteDispatcher(4, navigator);
                $composer.e0(devicesClick);
            }
            n4.a_2 onDevicesClick = (n4.a_2) devicesClick;
            $composer.p(false);
            // The devices row has no value label, so its sixth argument is null and the mask is
            // 1970. It uses route 4.
            SettingsRowKt.settingsRow(devicesTitle, null, devicesDescription, devicesIcon, 0L, null, onDevicesClick, false, null, false, false, $composer, 0, 0, 1970);
            String syncTitle = z0.c_2.G(2131755917, $composer);
            String syncDescription = z0.c_2.G(2131755918, $composer);
            v0.e_2 syncIcon = k2.a_2.w();
            $composer.U(47510463);
            boolean syncChanged = $composer.f(navigator);
            Object syncClick = $composer.K();
            if (syncChanged || syncClick == emptyMarker) {
                syncClick = new RouteDispatcher(5, navigator);
                $composer.e0(syncClick);
            }
            n4.a_2 onSyncClick = (n4.a_2) syncClick;
            $composer.p(false);
            // The sync row mirrors the devices row and shows no value label, but uses route 5.
            SettingsRowKt.settingsRow(syncTitle, null, syncDescription, syncIcon, 0L, null, onSyncClick, false, null, false, false, $composer, 0, 0, 1970);
            String parentalTitle = z0.c_2.G(2131755936, $composer);
            String parentalDescription = z0.c_2.G(2131755937, $composer);
            v0.e_2 childCare = k2.a_2.i;
            // Build and cache the child care icon on first use.
            if (childCare == null) {
                v0.d_2 builder = new v0.d_2("Filled.ChildCare", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = v0.F_2.a;
                long black;
                U_2 leftEyeFill = new U_2(black = p0.u_2.b);
                // The first two shapes are built as explicit node lists with initial capacity 32,
                // not through an R0_2 path. Each list is added with its own U_2 fill that wraps
                // the same p0.u_2.b value saved in black.
                ArrayList leftEye = new ArrayList<>(32);
                leftEye.add(new v0.m_2(14.5F, 10.5F));
                leftEye.add(new v0.u_2(-1.25F, 0.0F));
                leftEye.add(new v0.q_2(1.25F, 1.25F, 0.0F, true, true, 2.5F, 0.0F));
                leftEye.add(new v0.q_2(1.25F, 1.25F, 0.0F, true, true, -2.5F, 0.0F));
                v0.d_2.a(builder, leftEye, 0, leftEyeFill);
                U_2 rightEyeFill = new U_2(black);
                ArrayList rightEye = new ArrayList<>(32);
                rightEye.add(new v0.m_2(9.5F, 10.5F));
                rightEye.add(new v0.u_2(-1.25F, 0.0F));
                rightEye.add(new v0.q_2(1.25F, 1.25F, 0.0F, true, true, 2.5F, 0.0F));
                rightEye.add(new v0.q_2(1.25F, 1.25F, 0.0F, true, true, -2.5F, 0.0F));
                v0.d_2.a(builder, rightEye, 0, rightEyeFill);
                U_2 faceFill = new U_2(black);
                // The third shape uses the same R0_2 path style as the other icons. Its node list,
                // path.d, is added last with faceFill, after both node-list shapes.
                R0_2 path = o0_2.b(22.94F, 12.66F);
                path.d(0.04F, -0.21F, 0.06F, -0.43F, 0.06F, -0.66F);
                path.k(-0.02F, -0.45F, -0.06F, -0.66F);
                path.d(-0.25F, -1.51F, -1.36F, -2.74F, -2.81F, -3.17F);
                path.d(-0.53F, -1.12F, -1.28F, -2.1F, -2.19F, -2.91F);
                path.c(16.36F, 3.85F, 14.28F, 3.0F, 12.0F, 3.0F);
                path.k(-4.36F, 0.85F, -5.94F, 2.26F);
                path.d(-0.92F, 0.81F, -1.67F, 1.8F, -2.19F, 2.91F);
                path.d(-1.45F, 0.43F, -2.56F, 1.65F, -2.81F, 3.17F);
                path.d(-0.04F, 0.21F, -0.06F, 0.43F, -0.06F, 0.66F);
                path.k(0.02F, 0.45F, 0.06F, 0.66F);
                path.d(0.25F, 1.51F, 1.36F, 2.74F, 2.81F, 3.17F);
                path.d(0.52F, 1.11F, 1.27F, 2.09F, 2.17F, 2.89F);
                path.c(7.62F, 20.14F, 9.71F, 21.0F, 12.0F, 21.0F);
                path.k(4.38F, -0.86F, 5.97F, -2.28F);
                path.d(0.9F, -0.8F, 1.65F, -1.79F, 2.17F, -2.89F);
                path.d(1.44F, -0.43F, 2.55F, -1.65F, 2.8F, -3.17F);
                path.b();
                path.i(19.0F, 14.0F);
                path.d(-0.1F, 0.0F, -0.19F, -0.02F, -0.29F, -0.03F);
                path.d(-0.2F, 0.67F, -0.49F, 1.29F, -0.86F, 1.86F);
                path.c(16.6F, 17.74F, 14.45F, 19.0F, 12.0F, 19.0F);
                path.k(-4.6F, -1.26F, -5.85F, -3.17F);
                path.d(-0.37F, -0.57F, -0.66F, -1.19F, -0.86F, -1.86F);
                path.d(-0.1F, 0.01F, -0.19F, 0.03F, -0.29F, 0.03F);
                path.d(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                path.k(0.9F, -2.0F, 2.0F, -2.0F);
                path.d(0.1F, 0.0F, 0.19F, 0.02F, 0.29F, 0.03F);
                path.d(0.2F, -0.67F, 0.49F, -1.29F, 0.86F, -1.86F);
                path.c(7.4F, 6.26F, 9.55F, 5.0F, 12.0F, 5.0F);
                path.k(4.6F, 1.26F, 5.85F, 3.17F);
                path.d(0.37F, 0.57F, 0.66F, 1.19F, 0.86F, 1.86F);
                path.d(0.1F, -0.01F, 0.19F, -0.03F, 0.29F, -0.03F);
                path.d(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F);
                path.k(-0.9F, 2.0F, -2.0F, 2.0F);
                path.b();
                path.i(7.5F, 14.0F);
                path.d(0.76F, 1.77F, 2.49F, 3.0F, 4.5F, 3.0F);
                path.k(3.74F, -1.23F, 4.5F, -3.0F);
                path.f(-9.0F);
                path.b();
                v0.d_2.a(builder, path.d, 0, faceFill);
                // The chained assignment stores the built icon in the static field and the local
                // in one step, so this pass and later passes use the same object.
                childCare = k2.a_2.i = builder.b();
            }
            int statusGroupKey;
            int statusResId;
            // Only one key and string id pair is chosen, so each pass opens exactly one of the two
            // groups. When parental control is enabled, the pair is 47522878 with 2131755513; when
            // it is off, the pair is 47524127 with 2131755512.
            if (userSettings.getParental().getEnabled()) {
                statusGroupKey = 47522878;
                statusResId = 2131755513;
            } else {
                statusGroupKey = 47524127;
                statusResId = 2131755512;
            }
            String parentalStatus = android.support.v4.media.c_2.g($composer, statusGroupKey, statusResId, $composer, false);
            $composer.U(47526517);
            SettingsViewModel viewModel = this.viewModel;
            // This handler is keyed on the view model through h rather than on the navigator
            // through f. A navigator change therefore leaves it alone, and a view model change
            // rebuilds it.
            boolean viewModelChanged = $composer.h(viewModel);
            Object parentalClick = $composer.K();
            if (viewModelChanged || parentalClick == emptyMarker) {
                // ActionDispatcher takes the view model first and the number second, the reverse
                // of RouteDispatcher's argument order. The 3 here is separate from route 3 used by
                // the language row.
                parentalClick = new ActionDispatcher(viewModel, 3);
                $composer.e0(parentalClick);
            }
            n4.a_2 onClick = (n4.a_2) parentalClick;
            $composer.p(false);
            // The parental row is the only one in this method that passes 805306368 and 1426. The
            // other label-bearing rows pass 0 and 1938.
            SettingsRowKt.settingsRow(parentalTitle, null, parentalDescription, childCare, 0L, parentalStatus, onClick, false, null, false, false, $composer, 805306368, 0, 1426);
        } else {
            $composer.O();
        }
        // Both branches reach this return with the same a4.G_2.a value, so a caller cannot tell
        // from the result whether any rows were emitted.
        return a4.G_2.a;
    }
}
