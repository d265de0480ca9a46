/*
 * Replays one of two composable calls with captured arguments. Kind 0 renders a season summary
 * through IndexClamp.renderSeason, and kind 1 renders a home section through
 * HomeScreenKt.renderSection. The constructor used sets kind and fixes the runtime types of data
 * and onSelect, which invoke casts back.
 */
package app.tvdetail;

import app.home.HomeScreenKt;
import app.home.HomeSection;

import com.fentenex.cinema.domain.model.SeasonSummary;

import lang.FunctionBase;
import lang.Unit;

import runtime.ComposeSession;
import runtime.ComposerHelper;

public final class SeasonRenderer implements functions.Function2 {
    /**
     * Holds a SeasonSummary when kind is 0 and a HomeSection when kind is 1.
     */
    public final Object data;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final int kind;
    public final functions.Callback onRetry;
    /**
     * A Callback for kind 0 and a ValueCallback for kind 1; either way it is passed on as the
     * select handler.
     */
    public final FunctionBase onSelect;
    public final int changed;

    public SeasonRenderer(SeasonSummary seasonSummary, boolean isLoading, boolean isRefreshing, functions.Callback callback, functions.Callback callback2, int changed) {
        this.kind = 0;
        this.data = seasonSummary;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.onRetry = callback;
        this.onSelect = callback2;
        this.changed = changed;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Unboxing forces the second argument to be a non-null Integer; its value is not used
        // otherwise.
        int intValue = ((Integer) obj2).intValue();
        Object handler = this.onSelect;
        Object item = this.data;
        switch (kind) {
            case 0:
                // Both branches pass the stored flags, with bit 1 set, through updateChangedFlags.
                screens.IndexClamp.renderSeason((SeasonSummary) item, this.isLoading, this.isRefreshing, this.onRetry, (functions.Callback) handler, (ComposeSession) obj, ComposerHelper.updateChangedFlags(this.changed | 1));
                return unit;
            default:
                // For the home section, the select and retry handlers are passed in the opposite
                // order from renderSeason.
                HomeScreenKt.renderSection((HomeSection) item, this.isLoading, this.isRefreshing, (functions.ValueCallback) handler, this.onRetry, (ComposeSession) obj, ComposerHelper.updateChangedFlags(this.changed | 1));
                return unit;
        }
    }

    /**
     * Sets kind 1; the select handler given here takes a value.
     */
    public SeasonRenderer(HomeSection homeSection, boolean isLoading, boolean isRefreshing, functions.ValueCallback valueCallback, functions.Callback callback, int changed) {
        this.kind = 1;
        this.data = homeSection;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.onSelect = valueCallback;
        this.onRetry = callback;
        this.changed = changed;
    }
}
