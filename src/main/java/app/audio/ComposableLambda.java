/*
 * Defers a call to one of 22 screen or widget functions until it is invoked with a W.p_2; the
 * second invoke argument is never read. The kind field picks the target, and first and second hold
 * that target's two arguments as plain Objects, cast back on each call. changedBits is OR-ed with
 * 1 and passed through W.d_2.Z to form the last argument. Every branch returns Unit.INSTANCE, so
 * the object fits the two-argument function shape without producing a value of its own.
 */
package app.audio;

import a4.Unit;

import app.appearance.AppearanceComposables;
import app.backup.BackupViewModel;
import app.browse.GenreTile;
import app.common.MovieScreens;
import app.episodedetail.DownloadUiHelpers;
import app.episodedetail.MediaScreens;
import app.episodedetail.PersonDetailSections;
import app.language.LanguageSettingsViewModel;
import app.nav.ScreenComponents;
import app.notifications.NotificationComposables;
import app.onboarding.OnboardingViewModel;
import app.parental.ParentalControlsViewModel;
import app.player.PlayerOverlayKt;
import app.player.SkipState;
import app.screens.EpisodePlaceholder;
import app.screens.EpisodesLoader;
import app.search2.SearchScreenKt;
import app.settings.SettingsViewModel;
import app.settings3.AppearanceViewModel;
import app.splash.HomeViewModel;
import app.storage.StorageComposablesKt;
import app.subtitles.SubtitleComposables;
import app.ui.notifications.NotificationSettingsViewModel;
import app.whatsnew.WhatsNewViewModel;
import subtitle.settings.SubtitleViewModel;

import com.fentenex.cinema.domain.model.AccentColor;
import com.fentenex.cinema.domain.model.Media;
import com.fentenex.cinema.domain.model.PersonDetail;
import com.fentenex.cinema.domain.model.PersonSummary;
import com.fentenex.cinema.domain.model.StorageInfo;
import com.fentenex.cinema.domain.model.SubtitleSettings;

import java.util.List;

import n4.Function0;
import n4.Function1;
import n4.Function2;

public final class ComposableLambda implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 to 20 have their own cases; anything else, including
     * negatives and 21, falls to the AccentColorSwatch branch.
     */
    public final int kind;
    /**
     * Its runtime type must match what the chosen case casts it to. That is a Function0 callback
     * in most cases, but StorageInfo, SubtitleSettings, Function1, PersonDetail, String, List,
     * SkipState or AccentColor in others. A mismatch is not caught at construction and only fails
     * with ClassCastException when invoke runs.
     */
    public final Object first;
    /**
     * Holds the target's other argument, usually a view model or an i0.o_2 value. For kinds 11,
     * 17, 18 and 19 it is passed to the target before first.
     */
    public final Object second;
    /**
     * Stored as given. Every case adds bit 0 with | 1 before W.d_2.Z, so a stored 6 becomes 7 and
     * a stored 7 stays 7, and repeated invocations pass the same value.
     */
    public final int changedBits;

    /**
     * Parameter order here is (changedBits, kind, first, second), unlike both the field order and
     * the other constructor.
     */
    public ComposableLambda(int changedBits, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        W.p_2 composer = (W.p_2)obj;
        switch (kind) {
            case 0:
                {
                    // Kinds 0 to 5, 7, 9, 15 and 20 share one shape: a Function0 callback in first
                    // and a view model in second, passed in that order. Kind 0 alone calls
                    // android.support.v4.media.session.b_2.a instead of a named screen function.
                    Function0 callback = (Function0)this.first;
                    AudioSettingsViewModel viewModel = (AudioSettingsViewModel)this.second;
                    int flags = W.d_2.Z(changedBits | 1);
                    android.support.v4.media.session.b_2.a(callback, viewModel, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 1:
                {
                    Function0 callback = (Function0)this.first;
                    BackupViewModel backupViewModel = (BackupViewModel)this.second;
                    int flags = W.d_2.Z(changedBits | 1);
                    EpisodePlaceholder.BackupScreen(callback, backupViewModel, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 2:
                {
                    Function0 callback = (Function0)this.first;
                    LanguageSettingsViewModel languageSettingsViewModel = (LanguageSettingsViewModel)this.second;
                    int flags = W.d_2.Z(changedBits | 1);
                    EpisodesLoader.LanguageSettingsScreen(callback, languageSettingsViewModel, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 3:
                {
                    Function0 callback = (Function0)this.first;
                    SettingsViewModel settingsViewModel = (SettingsViewModel)this.second;
                    int flags = W.d_2.Z(changedBits | 1);
                    EpisodesLoader.GeneralSettingsScreen(callback, settingsViewModel, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 4:
                {
                    Function0 callback = (Function0)this.first;
                    NotificationSettingsViewModel notificationSettingsViewModel = (NotificationSettingsViewModel)this.second;
                    int flags = W.d_2.Z(changedBits | 1);
                    NotificationComposables.NotificationSettingsScreen(callback, notificationSettingsViewModel, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 5:
                {
                    Function0 callback = (Function0)this.first;
                    ParentalControlsViewModel parentalControlsViewModel = (ParentalControlsViewModel)this.second;
                    int flags = W.d_2.Z(changedBits | 1);
                    EpisodesLoader.ParentalControlsScreen(callback, parentalControlsViewModel, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 6:
                {
                    // Kinds 6, 8, 14 and 16 pair a data value in first with the i0.o_2 value in
                    // second, passed in that order.
                    StorageInfo storageInfo = (StorageInfo)this.first;
                    i0.o_2 modifier = (i0.o_2)this.second;
                    int flags = W.d_2.Z(changedBits | 1);
                    StorageComposablesKt.StorageUsage(storageInfo, modifier, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 7:
                {
                    Function0 callback = (Function0)this.first;
                    SubtitleViewModel subtitleViewModel = (SubtitleViewModel)this.second;
                    int flags = W.d_2.Z(changedBits | 1);
                    SubtitleComposables.SubtitleSettingsScreen(callback, subtitleViewModel, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 8:
                {
                    SubtitleSettings subtitleSettings = (SubtitleSettings)this.first;
                    i0.o_2 modifier = (i0.o_2)this.second;
                    int flags = W.d_2.Z(changedBits | 1);
                    SubtitleComposables.SubtitlePreview(subtitleSettings, modifier, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 9:
                {
                    Function0 callback = (Function0)this.first;
                    WhatsNewViewModel whatsNewViewModel = (WhatsNewViewModel)this.second;
                    int flags = W.d_2.Z(changedBits | 1);
                    ScreenComponents.SessionsScreen(callback, whatsNewViewModel, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 10:
                {
                    // Unlike the other screen cases, kind 10 needs a Function1 in first rather
                    // than a Function0.
                    Function1 valueCallback = (Function1)this.first;
                    HomeViewModel homeViewModel = (HomeViewModel)this.second;
                    int flags = W.d_2.Z(changedBits | 1);
                    EpisodePlaceholder.HomeScreen(valueCallback, homeViewModel, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 11:
                {
                    // Kinds 11, 18 and 19 pass the model object from second first and the
                    // Function0 callback from first last.
                    GenreTile genreTile = (GenreTile)this.second;
                    Function0 callback = (Function0)this.first;
                    int flags = W.d_2.Z(changedBits | 1);
                    MovieScreens.GenreCard(genreTile, callback, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 12:
                {
                    PersonDetail personDetail = (PersonDetail)this.first;
                    // Kinds 12 and 13 take a String in second, and kind 13 also takes one in
                    // first. Swapped values there would still pass both casts but hand the two
                    // texts to InfoRow in the other order.
                    String str = (String)this.second;
                    int flags = W.d_2.Z(changedBits | 1);
                    PersonDetailSections.PersonDetailContent(personDetail, str, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 13:
                {
                    String str = (String)this.first;
                    String str2 = (String)this.second;
                    int flags = W.d_2.Z(changedBits | 1);
                    DownloadUiHelpers.InfoRow(str, str2, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 14:
                {
                    List list = (List)this.first;
                    i0.o_2 modifier = (i0.o_2)this.second;
                    int flags = W.d_2.Z(changedBits | 1);
                    DownloadUiHelpers.ProgressSparkline(list, modifier, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 15:
                {
                    Function0 callback = (Function0)this.first;
                    OnboardingViewModel onboardingViewModel = (OnboardingViewModel)this.second;
                    int flags = W.d_2.Z(changedBits | 1);
                    MediaScreens.OnboardingScreen(callback, onboardingViewModel, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 16:
                {
                    SkipState skipState = (SkipState)this.first;
                    i0.o_2 modifier = (i0.o_2)this.second;
                    int flags = W.d_2.Z(changedBits | 1);
                    PlayerOverlayKt.SkipIndicator(skipState, modifier, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 17:
                {
                    // Kind 17 passes the i0.o_2 value before the callback, the reverse of the
                    // other Function0 cases.
                    i0.o_2 modifier = (i0.o_2)this.second;
                    Function0 callback = (Function0)this.first;
                    int flags = W.d_2.Z(changedBits | 1);
                    PlayerOverlayKt.ErrorRetryButton(modifier, callback, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 18:
                {
                    Media media = (Media)this.second;
                    Function0 callback = (Function0)this.first;
                    int flags = W.d_2.Z(changedBits | 1);
                    SearchScreenKt.MediaDetailCard(media, callback, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 19:
                {
                    PersonSummary personSummary = (PersonSummary)this.second;
                    Function0 callback = (Function0)this.first;
                    int flags = W.d_2.Z(changedBits | 1);
                    SearchScreenKt.PersonCard(personSummary, callback, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            case 20:
                {
                    Function0 callback = (Function0)this.first;
                    AppearanceViewModel appearanceViewModel = (AppearanceViewModel)this.second;
                    int flags = W.d_2.Z(changedBits | 1);
                    AppearanceComposables.AppearanceScreen(callback, appearanceViewModel, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
            default:
                {
                    // Reached for kind 21 and every unlisted value. first must be an AccentColor
                    // and second a Function1, the reverse of the callback-then-model order used
                    // elsewhere.
                    AccentColor accentColor = (AccentColor)this.first;
                    Function1 valueCallback = (Function1)this.second;
                    int flags = W.d_2.Z(changedBits | 1);
                    AppearanceComposables.AccentColorSwatch(accentColor, valueCallback, composer, flags);
                    Unit result = Unit.INSTANCE;
                    return result;
                }
        }
    }

    /**
     * Takes the arguments in the order (second, first, changedBits, kind), with first typed as
     * Function0, which matches the cases that cast first to a callback. It fills the same four
     * fields as the other constructor.
     */
    public ComposableLambda(Object second, Function0 first, int changedBits, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.changedBits = changedBits;
    }
}
