/*
 * Packs the arguments of either MovieScreens.FilterBar or MediaScreens.MediaDetailScreen into
 * shared slots and replays them on invoke. The first constructor sets kind 0 for the filter bar,
 * and the second sets kind 1 for the detail screen. Invoke casts each slot back to the type its
 * constructor stored there. Slot layout differs per kind, so first, second and fourth through
 * sixth are only meaningful through the casts of the matching branch.
 */
package app.download2;

import app.common.MovieScreens;
import app.episodedetail.EpisodeDetailViewModel;
import app.episodedetail.MediaScreens;
import java.util.List;

public final class ScreenActionLambda implements n4.e_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final n4.a_2 third;
    /**
     * Fields fourth to sixth are typed a4.f_2, so every n4 callback the constructors store in them
     * must be assignable to a4.f_2 for this to compile.
     */
    public final a4.f_2 fourth;
    public final a4.f_2 fifth;
    public final a4.f_2 sixth;
    public final Object state;
    public final int flags;

    public ScreenActionLambda(BrowseFilters filters, List selectedGenres, n4.a_2 onYearClick, n4.a_2 onLanguageClick, n4.a_2 onResetClick, n4.a_2 onToggleGenre, i0.o_2 theme, int modifier) {
        this.kind = 0;
        this.first = filters;
        this.second = selectedGenres;
        this.third = onYearClick;
        this.fourth = onLanguageClick;
        this.fifth = onResetClick;
        this.sixth = onToggleGenre;
        this.state = theme;
        this.flags = modifier;
    }

    /**
     * Slots shift here: onBackClick goes to third, onPlayClick to first and theme to second. The
     * parameter named flags carries the EpisodeDetailViewModel into state, while $changed becomes
     * flags.
     */
    public ScreenActionLambda(n4.a_2 onBackClick, n4.c_2 onPlayClick, n4.g_2 theme, n4.c_2 onDownloadClick, n4.g_2 viewModel, n4.c_2 onToggleWatchlist, EpisodeDetailViewModel flags, int $changed) {
        this.kind = 1;
        this.third = onBackClick;
        this.first = onPlayClick;
        this.second = theme;
        this.fourth = onDownloadClick;
        this.fifth = viewModel;
        this.sixth = onToggleWatchlist;
        this.state = flags;
        this.flags = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                W.p_2 $composer = (W.p_2) p1;
                ((Integer) p2).intValue();
                int $dirty = W.d_2.Z(this.flags | 1);
                final n4.a_2 onYearClick = this.third;
                final n4.a_2 onLanguageClick = (n4.a_2) this.fourth;
                final n4.a_2 onResetClick = (n4.a_2) this.fifth;
                final n4.a_2 onToggleGenre = (n4.a_2) this.sixth;
                final i0.o_2 modifier = (i0.o_2) this.state;
                // first and second are cast to BrowseFilters and List only in this branch,
                // matching what the first constructor stored.
                MovieScreens.FilterBar((BrowseFilters) this.first, (List) this.second, onYearClick, onLanguageClick, onResetClick, onToggleGenre, modifier, $composer, $dirty);
                return a4.G_2.a;
            }
            default: {
                W.p_2 $composer = (W.p_2) p1;
                ((Integer) p2).intValue();
                int $dirty = W.d_2.Z(this.flags | 1);
                final n4.a_2 onBackClick = this.third;
                final n4.c_2 onPlayClick = (n4.c_2) this.first;
                final n4.g_2 theme = (n4.g_2) this.second;
                final n4.c_2 onDownloadClick = (n4.c_2) this.fourth;
                final n4.g_2 viewModel = (n4.g_2) this.fifth;
                final n4.c_2 onToggleWatchlist = (n4.c_2) this.sixth;
                final EpisodeDetailViewModel detailViewModel = (EpisodeDetailViewModel) this.state;
                MediaScreens.MediaDetailScreen(onBackClick, onPlayClick, theme, onDownloadClick, viewModel, onToggleWatchlist, detailViewModel, $composer, $dirty);
                return a4.G_2.a;
            }
        }
    }
}
