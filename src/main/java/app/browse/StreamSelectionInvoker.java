/*
 * Deferred handler whose meaning depends on switching_field. It casts callback to a Function1,
 * Function3 or Function4, casts first and second to matching types, then calls callback with
 * values taken from them. Genre tiles, season episodes, TV episodes and stream renditions each get
 * a case. If switching_field and the stored objects do not match, ClassCastException is thrown
 * when invoke runs, not at construction.
 */
package app.browse;

import androidx.compose.runtime.State;
import kotlin.Function;
import kotlin.Unit;
import app.episode.ui.SeasonDetailScreenKt;
import app.episode.ui.SeasonDetailUiState;
import app.player.SelectRendition;
import com.fentenex.cinema.domain.model.Episode;
import com.fentenex.cinema.domain.model.PlaybackRequest;
import com.fentenex.cinema.domain.model.StreamProvider;
import com.fentenex.cinema.domain.model.StreamRendition;
import com.fentenex.cinema.domain.model.TvDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

public final class StreamSelectionInvoker implements Function0 {

    public final int switching_field;
    public final Function callback;
    public final Object first;
    public final Object second;

    public StreamSelectionInvoker(Function callback, Object first, Object second, int i) {
        this.switching_field = i;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override // n4.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // second is a State, so the media type is read from the current GenresUiState at
                // call time, not when the handler was built.
                GenreTile genreTile = (GenreTile) this.first;
                ((Function3) this.callback).invoke(genreTile.getGenre().getId(), genreTile.getGenre().getName(), ((GenresUiState) ((State) this.second).getValue()).getMediaType().getApiValue());
                return Unit.INSTANCE;
            case 1:
                // The request is built from the episode and the latest SeasonDetailUiState.
                PlaybackRequest playbackRequest = SeasonDetailScreenKt.playbackRequest((SeasonDetailUiState) ((State) this.second).getValue(), (Episode) this.first);
                ((Function1) this.callback).invoke(playbackRequest);
                return Unit.INSTANCE;
            case 2:
                Object stateHolder = this.second;
                // tvId and showName come from two separate getValue calls on this State.
                State composeState = (State) stateHolder;
                Integer num = ((SeasonDetailUiState) composeState.getValue()).getTvId();
                Episode episode = (Episode) this.first;
                ((Function4) this.callback).invoke(num, episode.getSeasonNumber(), episode.getEpisodeNumber(), ((SeasonDetailUiState) composeState.getValue()).getShowName());
                return Unit.INSTANCE;
            case 3:
                // Here first is a TvDetail and second the Episode itself, so nothing is read from
                // a State.
                Object detail = this.first;
                TvDetail tvDetail = (TvDetail) detail;
                ((Function4) this.callback).invoke(tvDetail.getId(), ((Episode) this.second).getSeasonNumber(), ((Episode) this.second).getEpisodeNumber(), tvDetail.getName());
                return Unit.INSTANCE;
            default:
                // Example: provider P and a rendition with id r yield SelectRendition(P, r), which
                // is passed to callback.
                SelectRendition selectRendition = new SelectRendition((StreamProvider) this.first, ((StreamRendition) this.second).getId());
                ((Function1) this.callback).invoke(selectRendition);
                return Unit.INSTANCE;
        }
    }
}
