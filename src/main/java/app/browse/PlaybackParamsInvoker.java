/*
 * Captures every argument of one MediaListScreen call so the call can be replayed later as a
 * two-argument function. The constructor stores the title, subtitle, paged state, callbacks, item
 * list, selection, display flags and the three int values unchanged. invoke takes its first
 * argument as the W.p_2 value and calls MediaListScreen with the stored values in the same order,
 * inserting that value before the ints.
 */
package app.browse;

import app.download2.PagedMediaState;
import java.util.List;
import n4.Function0;
import n4.Function2;
import n4.Function1;
import a4.Unit;

public final class PlaybackParamsInvoker implements Function2 {
    public final String title;
    public final boolean showBadges;
    public final i0.o_2 modifier;
    public final boolean showTitles;
    public final int changed;
    public final boolean refreshing;
    public final List items;
    public final Function0 onRetry;
    public final Function1 onItemClick;
    public final int changed1;
    public final Function0 onBack;
    public final PagedMediaState pagedState;
    public final int defaults;
    public final Function0 onRefresh;
    public final Function1 onSelectionChange;
    public final Function0 onLoadMore;
    public final String subtitle;
    public final boolean loading;
    public final Object selection;

    public PlaybackParamsInvoker(String title, String subtitle, PagedMediaState pagedState, Function0 onBack,
                                 Function1 onItemClick, Function0 onRetry, Function0 onLoadMore,
                                 i0.o_2 modifier, List<?> items, Object selection,
                                 Function1 onSelectionChange, boolean showTitles, boolean showBadges, boolean loading,
                                 Function0 onRefresh, boolean refreshing, int changed, int changed1, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.pagedState = pagedState;
        this.onBack = onBack;
        this.onItemClick = onItemClick;
        this.onRetry = onRetry;
        this.onLoadMore = onLoadMore;
        this.modifier = modifier;
        // The list reference is kept as given, so later changes to that same list are seen when
        // invoke runs.
        this.items = items;
        this.selection = selection;
        this.onSelectionChange = onSelectionChange;
        this.showTitles = showTitles;
        this.showBadges = showBadges;
        this.loading = loading;
        this.onRefresh = onRefresh;
        this.refreshing = refreshing;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // n4.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a W.p_2, or the cast throws ClassCastException.
        W.p_2 composer = (W.p_2) obj;
        ((Integer) obj2).getClass();
        // changed is OR-ed with 1 before W.d_2.updateChangedFlags, so 4 becomes 5. changed1 goes
        // through the same call unaltered, and defaults is passed straight through.
        P.MediaListScreenKt.MediaListScreen(this.title, this.subtitle, this.pagedState, this.onBack, this.onItemClick, this.onRetry, this.onLoadMore, this.modifier, this.items, this.selection, this.onSelectionChange, this.showTitles, this.showBadges, this.loading, this.onRefresh, this.refreshing, composer, W.d_2.updateChangedFlags(this.changed | 1), W.d_2.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
