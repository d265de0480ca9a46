/*
 * Captures the arguments of IndexClamp.renderDetail and replays that call when invoked with a
 * composer and an Integer.
 */
package app.tvdetail;

import com.fentenex.cinema.domain.model.TvDetail;

import lang.Unit;

import runtime.ComposeSession;
import runtime.ComposerHelper;

public final class TvDetailRenderer implements functions.Function2 {
    public final TvDetail detail;
    public final TvDetailUiState uiState;
    public final float offset;
    public final functions.Callback onClose;
    public final functions.Callback onPlay;
    public final functions.ValueCallback onFavorite;
    public final functions.Function2 onBack;
    public final int changed;

    public TvDetailRenderer(TvDetail tvDetail, TvDetailUiState tvDetailUiState, float offset, functions.Callback callback, functions.Callback callback2, functions.ValueCallback valueCallback, functions.Function2 function2, int changed) {
        this.detail = tvDetail;
        this.uiState = tvDetailUiState;
        this.offset = offset;
        this.onClose = callback;
        this.onPlay = callback2;
        this.onFavorite = valueCallback;
        this.onBack = function2;
        this.changed = changed;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((Integer) obj2).intValue();
        // Passes the stored flags with bit 1 set through updateChangedFlags, so 0 becomes 1 and
        // every replay reports the same flags.
        screens.IndexClamp.renderDetail(this.detail, this.uiState, this.offset, this.onClose, this.onPlay, this.onFavorite, this.onBack, (ComposeSession) obj, ComposerHelper.updateChangedFlags(this.changed | 1));
        return unit;
    }
}
