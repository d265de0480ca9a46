/*
 * Binds a view model, an episode and a variant number into a no-argument callback. On invoke it
 * sends one event for that episode to the view model's onEvent and returns Unit, so one class
 * serves four episode actions.
 */
package app.episode.ui;

import com.fentenex.cinema.domain.model.Episode;


import kotlin.Unit;

public final class EpisodeEventEmitter implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final DetailViewModel viewModel;
    public final Episode episode;

    public EpisodeEventEmitter(DetailViewModel episodeViewModel, Episode episode, int i) {
        this.variant = i;
        this.viewModel = episodeViewModel;
        this.episode = episode;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 1 and 2 map to download, mark watched and mark up to. Any other value, such
        // as 3 or -1, falls through to add-to-queue.
        switch (this.variant) {
            case 0:
                this.viewModel.onEvent(new DownloadEpisodeAction(this.episode));
                break;
            case 1:
                this.viewModel.onEvent(new MarkWatched(this.episode));
                break;
            case 2:
                this.viewModel.onEvent(new MarkUpTo(this.episode));
                break;
            default:
                this.viewModel.onEvent(new AddToQueueAction(this.episode));
                break;
        }
        return Unit.INSTANCE;
    }
}
