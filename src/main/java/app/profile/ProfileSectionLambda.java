/*
 * One two-argument callback class reused for five screen sections, with the section chosen by
 * variant. invoke casts the generic fields back to the types each target function expects and
 * calls it with the first argument and W.d_2.Z(flags | 1). The first constructor takes its variant
 * from the caller, the second always sets 1, and the third always sets 2. Field names do not match
 * roles everywhere: watchProgress mostly holds an n4.c_2, and extra holds a view model or a
 * callback.
 */
package app.profile;

import androidx.lifecycle.f0_2;

import com.fentenex.cinema.domain.model.WatchProgress;

import app.moviedetail.DownloadScreenKt;
import app.episodedetail.DownloadUiHelpers;
import app.cinema.state.HistoryViewModel;
import app.home.HomeScreenKt;
import app.home.HomeViewModel;
import offline.OfflineViewModel;

public final class ProfileSectionLambda implements n4.e_2 {
    public final int variant;
    public final Object watchProgress;
    public final a4.f_2 onSelect;
    public final a4.f_2 onClick;
    public final a4.f_2 onDismiss;
    public final Object extra;
    public final int flags;

    /**
     * The variant comes from i2, so a caller building case 0, 3 or 4 must put the matching view
     * model in extra: ProfileViewModel, HistoryViewModel or OfflineViewModel. invoke casts extra
     * to that type, and a mismatch throws ClassCastException.
     */
    public ProfileSectionLambda(n4.a_2 callback, n4.c_2 valueCallback, a4.f_2 function0, a4.f_2 newState0, f0_2 newState1, int i, int i2) {
        this.variant = i2;
        this.onSelect = callback;
        this.watchProgress = valueCallback;
        this.onClick = function0;
        this.onDismiss = newState0;
        this.extra = newState1;
        this.flags = i;
    }

    /**
     * The arguments are stored as watchProgress, onClick, onSelect and onDismiss. Case 1 passes
     * them to showHomeScreen in that same order, so positions line up even where names do not.
     */
    public ProfileSectionLambda(n4.c_2 valueCallback, n4.c_2 valueCallback2, n4.c_2 valueCallback3, n4.c_2 valueCallback4, HomeViewModel homeViewModel, int i) {
        this.variant = 1;
        this.watchProgress = valueCallback;
        this.onClick = valueCallback2;
        this.onSelect = valueCallback3;
        this.onDismiss = valueCallback4;
        this.extra = homeViewModel;
        this.flags = i;
    }

    /**
     * The WatchProgress and the four n4.a_2 callbacks reach WatchProgressCard in constructor
     * order, with extra holding the fourth callback.
     */
    public ProfileSectionLambda(WatchProgress watchProgress, n4.a_2 callback, n4.a_2 callback2, n4.a_2 callback3, n4.a_2 callback4, int i) {
        this.variant = 2;
        this.watchProgress = watchProgress;
        this.onSelect = callback;
        this.onClick = callback2;
        this.onDismiss = callback3;
        this.extra = callback4;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 calls BrowseContent, 1 showHomeScreen, 2 WatchProgressCard, 3
        // ContinueWatchingScreen, and 4 or any other value OfflineBanner.
        switch (this.variant) {
            case 0:
                W.p_2 composer = (W.p_2) obj;
                ((Integer) obj2).getClass();
                // Setting the low bit means flags 4 becomes 5 and flags 5 stays 5 before Z is
                // applied.
                int changed = W.d_2.Z(this.flags | 1);
                // Case 0 casts onDismiss to n4.f_2 rather than n4.a_2, so the value stored there
                // for this variant must be of that type.
                n4.f_2 content = (n4.f_2) this.onDismiss;
                ProfileViewModel state = (ProfileViewModel) this.extra;
                BrowseScreen.BrowseContent(
                        (n4.a_2) this.onSelect,
                        (n4.c_2) this.watchProgress,
                        (n4.c_2) this.onClick,
                        content,
                        state,
                        composer,
                        changed
                );
                return a4.G_2.a;
            case 1:
                W.p_2 composer3 = (W.p_2) obj;
                ((Integer) obj2).getClass();
                int changed3 = W.d_2.Z(this.flags | 1);
                n4.c_2 callback = (n4.c_2) this.onDismiss;
                HomeViewModel viewModel = (HomeViewModel) this.extra;
                HomeScreenKt.showHomeScreen(
                        (n4.c_2) this.watchProgress,
                        (n4.c_2) this.onClick,
                        (n4.c_2) this.onSelect,
                        callback,
                        viewModel,
                        composer3,
                        changed3
                );
                return a4.G_2.a;
            case 2:
                W.p_2 composer4 = (W.p_2) obj;
                ((Integer) obj2).intValue();
                int changed4 = W.d_2.Z(this.flags | 1);
                DownloadScreenKt.WatchProgressCard(
                        (WatchProgress) this.watchProgress,
                        (n4.a_2) this.onSelect,
                        (n4.a_2) this.onClick,
                        (n4.a_2) this.onDismiss,
                        (n4.a_2) this.extra,
                        composer4,
                        changed4
                );
                return a4.G_2.a;
            case 3:
                W.p_2 composer5 = (W.p_2) obj;
                ((Integer) obj2).getClass();
                int changed5 = W.d_2.Z(this.flags | 1);
                n4.a_2 callback2 = (n4.a_2) this.onDismiss;
                HistoryViewModel historyViewModel = (HistoryViewModel) this.extra;
                DownloadScreenKt.ContinueWatchingScreen(
                        (n4.a_2) this.onSelect,
                        (n4.c_2) this.watchProgress,
                        (n4.c_2) this.onClick,
                        callback2,
                        historyViewModel,
                        composer5,
                        changed5
                );
                return a4.G_2.a;
            default:
                W.p_2 composer6 = (W.p_2) obj;
                ((Integer) obj2).getClass();
                int changed6 = W.d_2.Z(this.flags | 1);
                n4.a_2 callback3 = (n4.a_2) this.onDismiss;
                OfflineViewModel offlineViewModel = (OfflineViewModel) this.extra;
                DownloadUiHelpers.OfflineBanner(
                        (n4.a_2) this.onSelect,
                        (n4.c_2) this.watchProgress,
                        (n4.a_2) this.onClick,
                        callback3,
                        offlineViewModel,
                        composer6,
                        changed6
                );
                return a4.G_2.a;
        }
    }
}
