/*
 * Renders one of three sections of the parental settings screen as a lambda taking a composer and
 * a $changed flag word. Kind 0 draws the enabled switch. Kind 1 draws the hide-adult and kids-mode
 * switches and the rating-limit picker. Any other kind draws the PIN action rows, then the
 * require-PIN switch. Each row's callback is read with composer.K() and is rebuilt and stored with
 * e0 only when the view model check (plus the settings check for the picker) returns true or K()
 * returns ok. All shown values come from the settings captured at construction.
 */
package app.parental;

import B.o0_2;

import W.Q;
import W.R0_2;

import app.ui.notifications.ScreenCallbacks;
import app.ui.EpisodesLoader;

import com.fentenex.cinema.domain.model.ContentRatingLimit;
import com.fentenex.cinema.domain.model.ParentalSettings;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import p0.U_2;

import v0.F_2;

public final class ParentalSettingsContent implements Function2 {
    /**
     * Section selector: 0, 1, or any other value for the PIN section; a given instance always
     * renders the same section.
     */
    public final int kind;
    /**
     * Source of every switch value, the rating limit and hasPin; it is also checked with
     * composer.f before the rating callback is reused.
     */
    public final ParentalSettings settings;
    public final ParentalSettingsViewModel handler;

    public ParentalSettingsContent(ParentalSettings settings, ParentalSettingsViewModel handler, int kind) {
        this.kind = kind;
        this.settings = settings;
        this.handler = handler;
    }

    // kind selects which section of the parental settings screen is rendered
    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        ParentalSettings strings = settings;
        ParentalSettingsViewModel viewModel = handler;
        // Compared with each composer.K() result; a match forces a new callback to be built even
        // when composer.h(viewModel) returns false.
        Q ok = W.l_2.a;
        switch (kind) {
            case 0: {
                W.p_2 composer = (W.p_2) p1;
                int $changed = ((Number) p2).intValue();
                // The body is skipped through composer.O() only when the low two bits of $changed
                // are 2 and composer.B() is true. For example, $changed 6 gives 6 & 3 = 2 and may
                // skip, while 7 gives 3 and always renders.
                if ((3 & $changed) == 2 && composer.B()) {
                    composer.O();
                } else {
                    String title = z0.c_2.G(2131755721, composer);
                    boolean enabled = strings.getEnabled();
                    // Opens a group that the p(false) after the callback lookup closes; every U
                    // call in this method has such a matching p(false), so keep them paired when
                    // editing.
                    composer.U(-10947256);
                    boolean changed = composer.h(viewModel);
                    Object callback = composer.K();
                    // The stored callback is replaced when composer.h(viewModel) returns true or
                    // K() returned ok; otherwise the object built on an earlier pass is reused.
                    if (changed || callback == ok) {
                        callback = new ParentalToggleCallback(viewModel, 1);
                        composer.e0(callback);
                    }
                    n4.c_2 onEnabledChange = (n4.c_2) callback;
                    composer.p(false);
                    // The icon argument follows the current enabled flag: k2.a_2.w() when true and
                    // p4.a_2.F() when false.
                    EpisodesLoader.SwitchSettingRow(title, enabled, onEnabledChange, null, z0.c_2.G(2131755722, composer),
                            strings.getEnabled() ? k2.a_2.w() : p4.a_2.F(), 0L, false, false, composer, 0xc00000, 0x148);
                }
                return unit;
            }
            case 1: {
                W.p_2 composer = (W.p_2) p1;
                int $changed = ((Number) p2).intValue();
                // Same skip rule as the enabled section: low two bits of $changed equal 2 and
                // composer.B() true.
                if (($changed & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    String hideAdultTitle = z0.c_2.G(2131755723, composer);
                    boolean hideAdult = strings.getHideAdult();
                    composer.U(-10928342);
                    boolean hideAdultChanged = composer.h(viewModel);
                    Object hideAdultCallback = composer.K();
                    if (hideAdultChanged || hideAdultCallback == ok) {
                        // Toggle kind 2 goes to the hide-adult switch; kinds 1, 3 and 4 are used
                        // by the other switches in this file.
                        hideAdultCallback = new ParentalToggleCallback(viewModel, 2);
                        composer.e0(hideAdultCallback);
                    }
                    n4.c_2 onHideAdultChange = (n4.c_2) hideAdultCallback;
                    composer.p(false);
                    // Its ninth argument is true only if controls are enabled and kids mode is
                    // off; enabled true with kids mode true yields false.
                    EpisodesLoader.SwitchSettingRow(hideAdultTitle, hideAdult, onHideAdultChange, null,
                            z0.c_2.G(2131755724, composer), null, 0L, false,
                            strings.getEnabled() && !strings.getKidsMode(), composer, 0, 232);
                    String kidsModeTitle = z0.c_2.G(2131755725, composer);
                    boolean kidsMode = strings.getKidsMode();
                    composer.U(-10919863);
                    boolean kidsModeChanged = composer.h(viewModel);
                    Object kidsModeCallback = composer.K();
                    if (kidsModeChanged || kidsModeCallback == ok) {
                        kidsModeCallback = new ParentalToggleCallback(viewModel, 3);
                        composer.e0(kidsModeCallback);
                    }
                    n4.c_2 onKidsModeChange = (n4.c_2) kidsModeCallback;
                    composer.p(false);
                    // Here the ninth argument depends only on the enabled flag, unlike the
                    // hide-adult row, which also checks kids mode.
                    EpisodesLoader.SwitchSettingRow(kidsModeTitle, kidsMode, onKidsModeChange, null,
                            z0.c_2.G(2131755726, composer), null, 0L, false, strings.getEnabled(), composer, 0, 232);
                    String ratingTitle = z0.c_2.G(2131755739, composer);
                    String ratingSubtitle = z0.c_2.G(2131755740, composer);
                    composer.U(-10906059);
                    // Builds one (limit, label) pair per ContentRatingLimit entry, in entry order,
                    // and the result becomes the picker's option list.
                    Iterable entries = ContentRatingLimit.getEntries();
                    ArrayList options = new ArrayList<>(b4.n_2.n0(entries, 10));
                    for (ContentRatingLimit limit : (Iterable<ContentRatingLimit>) entries) {
                        // Each loop pass opens and closes its own group around the label lookup,
                        // so the number of groups grows with the number of entries.
                        composer.U(-10905689);
                        // ANY is labelled with a string from z0.c_2.G instead of getLabel(); every
                        // other limit uses its own label.
                        String label = limit == ContentRatingLimit.ANY ? z0.c_2.G(2131755738, composer) : limit.getLabel();
                        composer.p(false);
                        options.add(new a4.l_2(limit, label));
                    }
                    composer.p(false);
                    ContentRatingLimit ratingLimit = strings.getRatingLimit();
                    composer.U(-10899653);
                    // The non-short-circuit | calls both composer.f(strings) and
                    // composer.h(viewModel) on every pass, so neither check is skipped when the
                    // other returns true.
                    boolean ratingChanged = composer.f(strings) | composer.h(viewModel);
                    Object ratingCallback = composer.K();
                    if (ratingChanged || ratingCallback == ok) {
                        // This callback captures strings as well as viewModel, which is why the
                        // settings check is part of its rebuild condition.
                        ratingCallback = new ScreenCallbacks(strings, viewModel, 1);
                        composer.e0(ratingCallback);
                    }
                    n4.c_2 onRatingLimitChange = (n4.c_2) ratingCallback;
                    composer.p(false);
                    // The current ratingLimit is passed as the selection among options, together
                    // with the rating title and subtitle read above.
                    EpisodesLoader.SelectSettingRow(ratingTitle, options, ratingLimit, onRatingLimitChange, null, ratingSubtitle,
                            false, composer, 0x180000, 0x10);
                }
                return unit;
            }
            default: {
                W.p_2 composer = (W.p_2) p1;
                int $changed = ((Number) p2).intValue();
                if (($changed & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    // With a PIN, change and reset rows are shown; without one, a single create
                    // row. Each branch opens a group under its own key and closes it at its end,
                    // so only one of these groups is open per pass.
                    if (strings.getHasPin()) {
                        composer.U(-337526200);
                        String changePinTitle = z0.c_2.G(2131755729, composer);
                        v0.e_2 changePinIcon = P.b_2.q();
                        composer.U(-10884020);
                        boolean changePinChanged = composer.h(viewModel);
                        Object changePinCallback = composer.K();
                        if (changePinChanged || changePinCallback == ok) {
                            // Kind 1 makes ParentalPinActionCallback send ChangePinRequest.
                            changePinCallback = new ParentalPinActionCallback(viewModel, 1);
                            composer.e0(changePinCallback);
                        }
                        Function0 onChangePin = (Function0) changePinCallback;
                        composer.p(false);
                        EpisodesLoader.ActionSettingRow(changePinTitle, null, null, changePinIcon, 0L, null, onChangePin, false, null,
                                false, false, composer, 0, 0, 0x7ae);
                        String resetPinTitle = z0.c_2.G(2131755734, composer);
                        // The reset icon is built once and cached
                        v0.e_2 lockResetIcon = z0.c_2.n;
                        // On the first pass z0.c_2.n is null, so the icon is assembled from three
                        // path parts, each ending with path.b(). Then path.d and fill are handed
                        // to v0.d_2.a with the builder, and builder.b() becomes the stored icon.
                        if (lockResetIcon == null) {
                            v0.d_2 builder = new v0.d_2("Filled.LockReset", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = F_2.a;
                            U_2 fill = new U_2(p0.u_2.b);
                            R0_2 path = o0_2.b(13.0F, 3.0F);
                            path.d(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                            path.e(1.0F);
                            path.h(4.0F, 4.0F);
                            path.h(4.0F, -4.0F);
                            path.e(6.0F);
                            path.d(0.0F, -3.86F, 3.14F, -7.0F, 7.0F, -7.0F);
                            path.k(7.0F, 3.14F, 7.0F, 7.0F);
                            path.k(-3.14F, 7.0F, -7.0F, 7.0F);
                            path.d(-1.9F, 0.0F, -3.62F, -0.76F, -4.88F, -1.99F);
                            path.g(6.7F, 18.42F);
                            path.c(8.32F, 20.01F, 10.55F, 21.0F, 13.0F, 21.0F);
                            path.d(4.97F, 0.0F, 9.0F, -4.03F, 9.0F, -9.0F);
                            path.j(17.97F, 3.0F, 13.0F, 3.0F);
                            path.b();
                            path.i(15.0F, 11.0F);
                            path.m(-1.0F);
                            path.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.k(-2.0F, 0.9F, -2.0F, 2.0F);
                            path.m(1.0F);
                            path.d(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.m(3.0F);
                            path.d(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.f(4.0F);
                            path.d(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.m(-3.0F);
                            path.c(16.0F, 11.45F, 15.55F, 11.0F, 15.0F, 11.0F);
                            path.b();
                            path.i(14.0F, 11.0F);
                            path.f(-2.0F);
                            path.m(-1.0F);
                            path.d(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                            path.k(1.0F, 0.45F, 1.0F, 1.0F);
                            path.l(11.0F);
                            path.b();
                            v0.d_2.a(builder, path.d, 0, fill);
                            lockResetIcon = z0.c_2.n = builder.b();
                        }
                        // Only the reset row passes a tint, read from composer.k(S.z_2.a); the
                        // change and create rows pass 0L.
                        long tint = ((S.x_2) composer.k(S.z_2.a)).w;
                        composer.U(-10876148);
                        boolean resetPinChanged = composer.h(viewModel);
                        Object resetPinCallback = composer.K();
                        if (resetPinChanged || resetPinCallback == ok) {
                            // Kind 2 makes ParentalPinActionCallback send ResetPinRequest.
                            resetPinCallback = new ParentalPinActionCallback(viewModel, 2);
                            composer.e0(resetPinCallback);
                        }
                        Function0 onResetPin = (Function0) resetPinCallback;
                        composer.p(false);
                        EpisodesLoader.ActionSettingRow(resetPinTitle, null, null, lockResetIcon, tint, null, onResetPin, false, null,
                                false, false, composer, 0xc00000, 0, 0x726);
                        composer.p(false);
                    } else {
                        composer.U(-337037671);
                        String createPinTitle = z0.c_2.G(2131755737, composer);
                        v0.e_2 createPinIcon = P.b_2.q();
                        composer.U(-10868087);
                        boolean createPinChanged = composer.h(viewModel);
                        Object createPinCallback = composer.K();
                        if (createPinChanged || createPinCallback == ok) {
                            // Kind 3 reaches the fallback branch of ParentalPinActionCallback,
                            // which sends SetPinRequest.
                            createPinCallback = new ParentalPinActionCallback(viewModel, 3);
                            composer.e0(createPinCallback);
                        }
                        Function0 onCreatePin = (Function0) createPinCallback;
                        composer.p(false);
                        EpisodesLoader.ActionSettingRow(createPinTitle, null, null, createPinIcon, 0L, null, onCreatePin, false, null,
                                false, false, composer, 0, 0, 0x7ae);
                        composer.p(false);
                    }
                    // The require-PIN switch appears after either PIN branch. Its ninth argument
                    // is hasPin, so with no PIN set it receives false.
                    String requirePinTitle = z0.c_2.G(2131755741, composer);
                    boolean requirePinForSettings = strings.getRequirePinForSettings();
                    String requirePinSubtitle = z0.c_2.G(2131755742, composer);
                    boolean hasPin = strings.getHasPin();
                    composer.U(-10857397);
                    boolean requirePinChanged = composer.h(viewModel);
                    Object requirePinCallback = composer.K();
                    if (requirePinChanged || requirePinCallback == ok) {
                        // Toggle kind 4 belongs to the require-PIN switch.
                        requirePinCallback = new ParentalToggleCallback(viewModel, 4);
                        composer.e0(requirePinCallback);
                    }
                    n4.c_2 onRequirePinChange = (n4.c_2) requirePinCallback;
                    composer.p(false);
                    EpisodesLoader.SwitchSettingRow(requirePinTitle, requirePinForSettings, onRequirePinChange, null,
                            requirePinSubtitle, null, 0L, false, hasPin, composer, 0xc00000, 0x68);
                }
                return unit;
            }
        }
    }
}
