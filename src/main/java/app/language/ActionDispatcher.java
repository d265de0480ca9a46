package app.language;

import com.fentenex.cinema.domain.model.CastMember;
import com.fentenex.cinema.domain.model.CrewMember;
import com.fentenex.cinema.domain.model.Episode;
import com.fentenex.cinema.domain.model.ImageAsset;
import com.fentenex.cinema.domain.model.Media;
import com.fentenex.cinema.domain.model.RegionOption;
import com.fentenex.cinema.domain.model.SearchFilter;
import com.fentenex.cinema.domain.model.SeasonSummary;
import com.fentenex.cinema.domain.model.StreamSource;
import com.fentenex.cinema.domain.model.Video;
import com.fentenex.cinema.domain.model.WatchlistFilter;
import com.fentenex.cinema.domain.model.WatchlistItem;
import com.fentenex.cinema.presentation.navigation.ScenaRoute;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.episode.ui.DetailViewModel;
import app.episode.ui.SeasonFilter;
import app.episode.ui.SeasonSort;
import app.episode.ui.FilterChanged;
import app.episode.ui.SortChanged;
import app.tvdetail.SeasonSelected;
import app.tvdetail.TvDetailViewModel;
/* pending home, library, movies, player, search, actor, shows (kinds 2, 9, 15-24):
import app.home.HomeSection;
import app.home.HomeViewModel;
import app.home.RetrySectionRequest;
import app.cinema.state.LibraryViewModel;
import app.cinema.state.RequestRemove;
import app.cinema.state.SetFilterAction;
import app.cinema.state.WatchlistViewModel;
import movies.MovieFilter;
import movies.MovieFilterChanged;
import app.movies.ui.MoviesViewModel;
import app.player.PlayEpisodeAction;
import app.player.SelectSource;
import search.SearchFilterChanged;
import app.search2.SearchViewModel;
import actordetail.ActorEvent;
import actordetail.ActorPayload;
import actordetail.ActorViewModel;
import shows.ParentalSetting;
import shows.ParentalSettingChanged;
import ui.shows.ShowsViewModel;
*/

/**
 * A single Function0 for many click handlers; kind picks how target and payload are cast, so each
 * constructor call must pair the kind with matching types or the cast fails at invoke time.
 */
public final class ActionDispatcher implements Function0 {
    public final int kind;
    public final Object payload;
    public final Object target;

    public ActionDispatcher(Object target, Object payload, int i) {
        this.kind = i;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                LanguageSettingsViewModel viewModel = (LanguageSettingsViewModel)this.target;
                SelectContentLanguage event = new SelectContentLanguage(((TranslationOption)this.payload).tag);
                viewModel.handleEvent(event);
                return Unit.INSTANCE;
            }
            case 1: {
                LanguageSettingsViewModel viewModel = (LanguageSettingsViewModel)this.target;
                SelectRegion event = new SelectRegion(((RegionOption)this.payload).getCode());
                viewModel.handleEvent(event);
                return Unit.INSTANCE;
            }
            /* pending shows (kind 2: shows.ParentalSetting(Changed) are missing):
            case 2: {
                ShowsViewModel viewModel = (ShowsViewModel)this.target;
                ParentalSettingChanged intent = new ParentalSettingChanged(((ParentalSetting)this.payload));
                viewModel.handleIntent(intent);
                return Unit.INSTANCE;
            }
            */
            /* library code (kind 3: OkHttp's Http2Connection reader on obfuscated P4/J4 classes): stays out
            // Kind 3 is only set by the two-argument constructor below, which fixes the payload
            // and target types.
            case 3: {
                P4.n_2 connection = (P4.n_2)this.payload;
                P4.r_2 reader = (P4.r_2)this.target;
                // Read the settings preface, then frames until none are left.
                try {
                    // The first read must be the settings preface; anything else ends the
                    // connection as a protocol error.
                    if(!reader.b(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // Each call reads one frame and returns false once the stream ends.
                    while(reader.b(false, this)) {
                    }
                }
                catch(IOException ioException) {
                    // An I/O failure is reported and swallowed; the reader is closed in every
                    // path.
                    connection.b(2, 2, ioException);
                    J4.c_2.c(reader);
                    return Unit.INSTANCE;
                }
                catch(Throwable throwable) {
                    // Any other throwable is reported with different codes, then rethrown after
                    // closing the reader.
                    connection.b(3, 3, null);
                    J4.c_2.c(reader);
                    throw throwable;
                }
                // Reached only when the stream ended normally after a valid preface.
                connection.b(1, 9, null);
                J4.c_2.c(reader);
                return Unit.INSTANCE;
            }
            */
            case 4: {
                CastMember castMember = (CastMember)this.payload;
                ((Function1)this.target).invoke(castMember.getId());
                return Unit.INSTANCE;
            }
            case 5: {
                CrewMember crewMember = (CrewMember)this.payload;
                ((Function1)this.target).invoke(crewMember.getId());
                return Unit.INSTANCE;
            }
            case 6: {
                ImageAsset imageAsset = (ImageAsset)this.payload;
                ((Function1)this.target).invoke(imageAsset);
                return Unit.INSTANCE;
            }
            case 7: {
                Video video = (Video)this.payload;
                ((Function1)this.target).invoke(video);
                return Unit.INSTANCE;
            }
            case 8: {
                Media media = (Media)this.payload;
                ((Function1)this.target).invoke(media);
                return Unit.INSTANCE;
            }
            /* pending actor (kind 9):
            case 9: {
                ActorViewModel actorViewModel = (ActorViewModel)this.target;
                ActorEvent actorEvent = new ActorEvent(((ActorPayload)this.payload));
                actorViewModel.handleEvent(actorEvent);
                return Unit.INSTANCE;
            }
            */
            case 10: {
                DetailViewModel detailViewModel = (DetailViewModel)this.target;
                FilterChanged filterChanged = new FilterChanged(((SeasonFilter)this.payload));
                detailViewModel.onEvent(filterChanged);
                return Unit.INSTANCE;
            }
            case 11: {
                DetailViewModel detailViewModel = (DetailViewModel)this.target;
                SortChanged sortChanged = new SortChanged(((SeasonSort)this.payload));
                detailViewModel.onEvent(sortChanged);
                return Unit.INSTANCE;
            }
            case 12: {
                TvDetailViewModel tvDetailViewModel = (TvDetailViewModel)this.target;
                SeasonSelected seasonSelected = new SeasonSelected(((SeasonSummary)this.payload).getSeasonNumber());
                tvDetailViewModel.onEvent(seasonSelected);
                return Unit.INSTANCE;
            }
            case 13: {
                TvDetailViewModel tvDetailViewModel = (TvDetailViewModel)this.target;
                app.tvdetail.FilterChanged filterChanged = new app.tvdetail.FilterChanged(((SeasonFilter)this.payload));
                tvDetailViewModel.onEvent(filterChanged);
                return Unit.INSTANCE;
            }
            case 14: {
                TvDetailViewModel tvDetailViewModel = (TvDetailViewModel)this.target;
                app.tvdetail.SortChanged sortChanged = new app.tvdetail.SortChanged(((SeasonSort)this.payload));
                tvDetailViewModel.onEvent(sortChanged);
                return Unit.INSTANCE;
            }
            /* pending home, library, movies, player, search (kinds 15-24):
            case 15: {
                Function1 callback = (Function1)this.target;
                HomeSection section = (HomeSection)this.payload;
                // Depends on the declaration order of the section kinds; reordering them changes
                // which route each section opens.
                int kindIndex = section.kind.ordinal();
                Object route = null;
                switch(kindIndex) {
                    case 0: {
                        route = new ScenaRoute.Trending("all");
                        break;
                    }
                    case 1: {
                        route = new ScenaRoute.Popular("movie");
                        break;
                    }
                    case 2: {
                        route = new ScenaRoute.Popular("tv");
                        break;
                    }
                    case 3: {
                        route = new ScenaRoute.TopRated("movie");
                        break;
                    }
                    case 4: {
                        route = ScenaRoute.NowPlaying.INSTANCE;
                        break;
                    }
                    case 5: {
                        route = ScenaRoute.Upcoming.INSTANCE;
                        break;
                    }
                    case 6: {
                        route = new ScenaRoute.Category("airing_today", "tv", "");
                        break;
                    }
                    default: {
                        // A missing genre id becomes 0 rather than failing.
                        Integer genreId = section.genreId;
                        route = new ScenaRoute.GenreBrowse((genreId == null ? 0 : ((int)genreId)), "", section.genreMediaType.getApiValue());
                    }
                }
                callback.invoke(route);
                return Unit.INSTANCE;
            }
            case 16: {
                HomeViewModel homeViewModel = (HomeViewModel)this.target;
                RetrySectionRequest retryRequest = new RetrySectionRequest(((HomeSection)this.payload).kind);
                homeViewModel.handleEvent(retryRequest);
                return Unit.INSTANCE;
            }
            case 17: {
                LibraryViewModel libraryViewModel = (LibraryViewModel)this.target;
                SetFilterAction setFilterAction = new SetFilterAction(((WatchlistFilter)this.payload));
                libraryViewModel.onAction(setFilterAction);
                return Unit.INSTANCE;
            }
            case 18: {
                // Here target is the item and payload is the state holder, the reverse of the
                // other item cases.
                WatchlistItem watchlistItem = (WatchlistItem)this.target;
                ((W.X_2)this.payload).setValue(watchlistItem);
                return Unit.INSTANCE;
            }
            case 19: {
                WatchlistItem watchlistItem = (WatchlistItem)this.payload;
                ((Function1)this.target).invoke(watchlistItem.toMedia());
                return Unit.INSTANCE;
            }
            case 20: {
                ((WatchlistViewModel)this.target).onAction(new RequestRemove(((WatchlistItem)this.payload)));
                return Unit.INSTANCE;
            }
            case 21: {
                MoviesViewModel moviesViewModel = (MoviesViewModel)this.target;
                MovieFilterChanged movieFilterChanged = new MovieFilterChanged(((MovieFilter)this.payload));
                moviesViewModel.handleIntent(movieFilterChanged);
                return Unit.INSTANCE;
            }
            case 22: {
                Function1 callback = (Function1)this.target;
                PlayEpisodeAction playEpisodeAction = new PlayEpisodeAction(((Episode)this.payload));
                callback.invoke(playEpisodeAction);
                return Unit.INSTANCE;
            }
            case 23: {
                Function1 callback = (Function1)this.target;
                SelectSource selectSource = new SelectSource(((StreamSource)this.payload));
                callback.invoke(selectSource);
                return Unit.INSTANCE;
            }
            default: {
                SearchViewModel searchViewModel = (SearchViewModel)this.target;
                SearchFilterChanged filterChanged = new SearchFilterChanged(((SearchFilter)this.payload));
                searchViewModel.onEvent(filterChanged);
                return Unit.INSTANCE;
            }
            */
        }
        // The kinds parked above are not in the build yet.
        return Unit.INSTANCE;
    }

    /**
     * Builds the frame-reading task that reads through the reader and reports the outcome to the
     * connection.
     */
    /* library code (kind 3's constructor: OkHttp's frame reader): stays out
    public ActionDispatcher(P4.n_2 connection, P4.r_2 reader) {
        this.kind = 3;
        this.payload = connection;
        this.target = reader;
    }
    */
}
