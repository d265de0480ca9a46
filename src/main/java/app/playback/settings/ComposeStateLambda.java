/*
 * Single composable-lambda class that calls one of eleven render functions, picked by tag, using
 * four stored arguments and a flags value. invoke casts its first argument to the composer, casts
 * each stored argument to the type its case needs, and passes them on with the adjusted flags. The
 * constructors store parameters in different slots, so the slot a value lands in, not its
 * parameter position, decides what each case reads. A tag paired with a constructor whose layout
 * doesn't match fails with ClassCastException in invoke.
 */
package app.playback.settings;

import androidx.lifecycle.f0_2;

import com.fentenex.cinema.domain.model.DownloadItem;

import app.episodedetail.DownloadUiHelpers;
import app.episodedetail.SwipeConfig;

import app.downloads.E_2;

import app.cinema.state.B0_2;

import a4.G_2;

public final class ComposeStateLambda implements n4.e_2 {
    public final int tag;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Changed bits given at construction; invoke sets bit 0 before passing them on.
     */
    public final int flags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        W.p_2 c = (W.p_2) composer;
        ((Integer) changed).getClass();
        // Bit 0 is forced on first, so flags 4 becomes 5 before W.d_2.Z is applied.
        int updated = W.d_2.Z(flags | 1);

        // Tags 0 to 9 each have a case. Any other tag, negative ones included, takes the default
        // branch, which calls SwipeConfig.renderMovies.
        switch (tag) {
            case 0: {
                n4.a_2 cb0 = (n4.a_2) arg0;
                n4.a_2 cb1 = (n4.a_2) arg1;
                n4.a_2 cb2 = (n4.a_2) arg2;
                y_2 vm = (y_2) arg3;
                PlayerControlsKt.PlayerControls(cb0, cb1, cb2, vm, c, updated);
                break;
            }
            // Reads arg2 as the n4.c_2 callback and arg1 as the second n4.a_2. Case 9 and the
            // default use the same slot layout, which the third and fourth constructors fill.
            case 1: {
                n4.a_2 cb0 = (n4.a_2) arg0;
                n4.c_2 cb1 = (n4.c_2) arg2;
                n4.a_2 cb2 = (n4.a_2) arg1;
                N3.v_2 vm = (N3.v_2) arg3;
                episode.EpisodePlaceholder.render(cb1, cb0, cb2, vm, c, updated);
                break;
            }
            case 2: {
                n4.a_2 cb0 = (n4.a_2) arg0;
                n4.c_2 cb1 = (n4.c_2) arg1;
                n4.c_2 cb2 = (n4.c_2) arg2;
                P3.h_2 vm = (P3.h_2) arg3;
                common.CommonErrorCard.render(cb0, cb1, cb2, vm, c, updated);
                break;
            }
            // The call takes the three strings first and the callback last, though the callback is
            // stored in arg0. The second constructor fills this layout, as it does for case 8.
            case 3: {
                n4.a_2 cb0 = (n4.a_2) arg0;
                String s1 = (String) arg1;
                String s2 = (String) arg2;
                String s3 = (String) arg3;
                common.ErrorBanner.render(s1, s2, s3, cb0, c, updated);
                break;
            }
            case 4: {
                n4.a_2 cb0 = (n4.a_2) arg0;
                n4.c_2 cb1 = (n4.c_2) arg1;
                n4.c_2 cb2 = (n4.c_2) arg2;
                l3.m_2 vm = (l3.m_2) arg3;
                stream.StreamUtils.renderActorDetail(cb0, cb1, cb2, vm, c, updated);
                break;
            }
            case 5: {
                n4.a_2 cb0 = (n4.a_2) arg0;
                n4.c_2 cb1 = (n4.c_2) arg1;
                n4.c_2 cb2 = (n4.c_2) arg2;
                l3.v_2 vm = (l3.v_2) arg3;
                credits.CreditsSection.render(cb0, cb1, cb2, vm, c, updated);
                break;
            }
            // The only case where arg0 holds data instead of a callback: a download UI state and
            // its item, with the two callbacks in arg2 and arg3.
            case 6: {
                app.downloads.DownloadProgressUiState uiState = (app.downloads.DownloadProgressUiState) arg0;
                DownloadItem item = (DownloadItem) arg1;
                n4.c_2 cb1 = (n4.c_2) arg2;
                n4.c_2 cb2 = (n4.c_2) arg3;
                DownloadUiHelpers.DownloadItemDetails(uiState, item, cb1, cb2, c, updated);
                break;
            }
            case 7: {
                n4.a_2 cb0 = (n4.a_2) arg0;
                n4.c_2 cb1 = (n4.c_2) arg1;
                n4.c_2 cb2 = (n4.c_2) arg2;
                E_2 vm = (E_2) arg3;
                DownloadUiHelpers.DownloadsScreen(cb0, cb1, cb2, vm, c, updated);
                break;
            }
            // arg1 holds the icon here, not a string; the second constructor accepts that first
            // parameter as Object.
            case 8: {
                n4.a_2 cb0 = (n4.a_2) arg0;
                v0.e_2 icon = (v0.e_2) arg1;
                String s1 = (String) arg2;
                String s2 = (String) arg3;
                app.episodedetail.MediaScreens.SettingsRow(icon, s1, s2, cb0, c, updated);
                break;
            }
            case 9: {
                n4.a_2 cb0 = (n4.a_2) arg0;
                n4.c_2 cb1 = (n4.c_2) arg2;
                n4.a_2 cb2 = (n4.a_2) arg1;
                B0_2 vm = (B0_2) arg3;
                stream.StreamUtils.renderWatchlistScreen(cb0, cb1, cb2, vm, c, updated);
                break;
            }
            default: {
                n4.a_2 cb0 = (n4.a_2) arg0;
                n4.c_2 cb1 = (n4.c_2) arg2;
                n4.a_2 cb2 = (n4.a_2) arg1;
                s3.t_2 vm = (s3.t_2) arg3;
                SwipeConfig.renderMovies(cb1, cb0, cb2, vm, c, updated);
                break;
            }
        }

        // Every case breaks out to this single return, so G_2.a is returned whichever case runs.
        return G_2.a;
    }

    /**
     * Stores arg0 to arg3 in parameter order. callback2 goes into arg2, so its runtime type must
     * also be the type the chosen case casts arg2 to.
     */
    public ComposeStateLambda(Object callback0, Object callback1, a4.f_2 callback2, Object value, int changed, int tag) {
        this.tag = tag;
        this.arg0 = callback0;
        this.arg1 = callback1;
        this.arg2 = callback2;
        this.arg3 = value;
        this.flags = changed;
    }

    /**
     * Layout for tags 3 and 8: the callback is the last parameter but is stored in arg0.
     */
    public ComposeStateLambda(Object arg1, String arg2, String arg3, n4.a_2 arg0, int flags, int tag) {
        this.tag = tag;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg0 = arg0;
        this.flags = flags;
    }

    /**
     * Always tag 9; the two n4.a_2 callbacks go to arg0 and arg1, and the n4.c_2 callback to arg2.
     */
    public ComposeStateLambda(n4.a_2 arg0, n4.c_2 arg2, n4.a_2 arg1, B0_2 arg3, int flags) {
        this.tag = 9;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.flags = flags;
    }

    /**
     * Layout read by case 1 and the default: the leading n4.c_2 callback goes to arg2, and the two
     * n4.a_2 callbacks go to arg0 and arg1.
     */
    public ComposeStateLambda(n4.c_2 arg2, n4.a_2 arg0, n4.a_2 arg1, f0_2 arg3, int flags, int tag) {
        this.tag = tag;
        this.arg2 = arg2;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.flags = flags;
    }
}
