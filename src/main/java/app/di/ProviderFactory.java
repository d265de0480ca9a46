/*
 * Maps an integer id to a newly built view model, so one class can act as the provider for every
 * screen's view model in the dependency graph. The constructor stores the graph, a scoped
 * UseCaseModule and the id. On each get() call, the switch on the id pulls repositories and
 * services from providers on the graph or on module.appComponent, wraps them in small use-case
 * objects and passes them to the view model's constructor. Nothing is cached here: every get()
 * call constructs new objects, and any sharing comes only from the providers it reads. An id
 * without a case ends in an AssertionError.
 */
package app.di;

import actordetail.ActorDetailViewModel;
/* pending (not in the build yet; add the import line again below this block when the class comes):
import actordetail.PersonDetailViewModel;
*/

import app.about.AboutViewModel;

/* pending (not in the build yet; add the import line again below this block when the class comes):
import app.account.AccountViewModel;

import app.audio.AudioViewModel;

import app.auth.AuthManager;

import app.backup.BackupViewModel;

import app.backup2.BackupManager;

import binge.BingeQueue;

import app.binge.BingeQueueViewModel;

import app.browse.CategoryListViewModel;
*/
import app.browse.CategoryViewModel2;
import app.browse.GenreBrowseViewModel;
/* pending (not in the build yet; add the import line again below this block when the class comes):
import app.browse.GenreMediaViewModel;
*/
import app.browse.GenresViewModel;
/* pending (not in the build yet; add the import line again below this block when the class comes):
import app.browse.HistoryBrowseViewModel;
import app.browse.MediaListViewModel;
*/
import app.browse.PopularViewModel;

/* pending (not in the build yet; add the import line again below this block when the class comes):
import app.cache.CacheViewModel;

import app.catalog.CatalogViewModel;
*/

import collectiondetail.CollectionDetailViewModel;

/* pending (not in the build yet; add the import line again below this block when the class comes):
import app.data.CatalogRepository;
import app.data.ContentRepository;
import app.data.DownloadRepositoryHolder;
import app.data.FavoritesRepository;
import app.data.ParentalControlRepository;
import app.data.SessionRepository;
import app.data.SettingsRepository;
import app.data.SyncManager;
import app.data.WatchHistoryRepository;
import app.data.WatchlistRepository;

import app.detail.MediaDetailViewModel;

import app.downloads.DownloadProgressViewModel;
import app.downloads.PlayerViewModel;

import app.downloadsettings.DownloadSettingsViewModel;

import app.downloadstatus.DownloadStatusViewModel;

import app.episodedetail.EpisodeDetailViewModel;

import app.favorites.FavoritesViewModel;

import app.history.HistoryDetailViewModel;
import app.history.HistorySettingsViewModel;
*/
import app.cinema.state.HistoryViewModel;

import app.home.HomeViewModel;

/* pending (not in the build yet; add the import line again below this block when the class comes):
import app.language.LanguageViewModel;

import app.cinema.state.LibraryViewModel;

import app.lock.LockViewModel;

import app.media.MediaPlayerFactory;

import app.moviedetail.MovieDetailViewModel;

import app.network.ConnectionTracker;
*/
import netcheck.NetworkMonitor;

/* pending (not in the build yet; add the import line again below this block when the class comes):
import app.parental.ParentalControlViewModel;

import app.playback.PlaybackSettingsViewModel;

import app.queue.DownloadQueueViewModel;

import app.recent.RecentSearchViewModel;

import app.session.SessionManager;

import app.settings.SettingsViewModel;

import app.settings3.AppearanceViewModel;

import app.storage.StorageViewModel;

import app.storagesettings.StorageSettingsViewModel;

import app.subscription.SubscriptionViewModel;

import app.tvcategory.TvCategoryViewModel;

import app.tvdetail.TvDetailViewModel;

import app.videoplayer.VideoPlayerViewModel;

import app.watchhistory.WatchHistoryViewModel;
*/

import android.content.Context;

import com.fentenex.cinema.data.update.UpdateCoordinator;

/* pending (not in the build yet; add the import line again below this block when the class comes):
import app.search.ClearSessionUseCase;
import app.search.SyncProfileUseCase;
import app.search.UpdateAccountUseCase;
import app.search.FetchProfileUseCase;
*/
import app.search.ObserveSettingsUseCase;
import app.search.SearchMediaUseCase;
import app.search.ObserveRecentSearchesUseCase;
import app.search.ObserveFavoritesUseCase;
import app.search.UpdateParentalSettingsUseCase;
import app.search.LoadTvCategoryUseCase;
import app.search.CacheMediaUseCase;
import app.search.ObserveCachedMediaUseCase;
/* pending (not in the build yet; add the import line again below this block when the class comes):
import app.search.UpdateDownloadOptionUseCase;
import app.search.UpdateDownloadStatusUseCase;
*/
import app.search.ObserveDownloadHistoryUseCase;
import app.search.ObserveDownloadQueueUseCase;
import app.search.UpdatePlaybackSettingsUseCase;
import app.search.ObserveSubtitleSettingsUseCase;
import app.search.SaveSearchQueryUseCase;
/* pending (not in the build yet; add the import line again below this block when the class comes):
import app.search.UpdateMediaLanguageUseCase;
*/
import app.search.UpdateAppSettingsUseCase;
import app.search.UpdateAudioSettingsUseCase;
import app.search.ObserveActiveDownloadsUseCase;
/* pending (not in the build yet; add the import line again below this block when the class comes):
import app.search.UpdateSubscriptionUseCase;
*/
import app.search.ObserveLibraryUseCase;
import app.search.SettingsRepositoryHolder;
/* pending (not in the build yet; add the import line again below this block when the class comes):
import app.search.CacheClearer;
*/
import app.search.WatchHistoryQuery;
import app.search.ParentalPinVerifier;
/* pending (not in the build yet; add the import line again below this block when the class comes):
import app.search.DownloadByIdQuery;
import app.search.DownloadsByMediaQuery;
import app.search.DownloadsHolder;
*/
import app.search.WatchlistMembershipQuery;
import app.search.SubscriptionHolder;
import app.search.PlaybackHolder;
import app.search.RatingHolder;
import app.search.WatchHistoryByMediaQuery;
import app.search.WatchHistoryByKeyQuery;
import app.search.DiscoverPageHolder;
import app.search.ReviewHolder;
import app.search.ContinueWatchingHolder;
/* pending (not in the build yet; add the import line again below this block when the class comes):
import app.search.ProfileContinuation;
import app.search.PauseAllUseCase;
import app.search.ContentObserver;
import app.search.PauseDownloadUseCase;
import app.search.WatchlistUpdater;
import app.search.ContentFlow;
import app.search.FavoritesHolder;
import app.search.ContentHolder;
import app.search.ParentalFlow;
import app.search.PinAction;
import app.search.LockUiState;
import app.search.ParentalContinuation;
import app.search.SyncStatusHolder;
*/
import app.search.ProfileHolder2;
/* pending (not in the build yet; add the import line again below this block when the class comes):
import app.search.WatchlistHolder;
*/
import app.search.WatchlistHolder2;
import app.search.HistoryHolder;
import app.search.GenreHolder;
import app.search.MediaDiscoverer;
import app.search.MediaDiscoverPager;
/* pending (not in the build yet; add the import line again below this block when the class comes):
import app.search.DownloadRefresher;
import app.search.DownloadDeleter;
import app.search.DownloadEnqueuer;
*/
import app.search.ObserveWatchHistoryUseCase;
import app.search.ObserveGenresUseCase;
import app.search.ObserveDownloadOptionsUseCase;
/* pending (not in the build yet; add the import line again below this block when the class comes):
import app.search.SessionHolder;
import app.search.ContentSearch;
import app.search.SyncStatusFlow;
import app.search.SettingsHolder;
import app.search.FavoritesQuery;
import app.search.FavoritesUpdater;
import app.search.SettingsReader;
import app.search.SyncObserver;
import app.search.SyncReader;
*/

import android.content.Context;

import app.browse.NowPlayingViewModel;
import app.browse.TopRatedViewModel;
import app.browse.TrendingViewModel;
import app.cinema.state.WatchlistViewModel;
import app.cinema.usecase.ClearWatchlist;
import app.cinema.usecase.ObserveWatchlist;
import app.domain.PeopleProvider;
import app.movies.ui.MoviesViewModel;
import app.navigation.UpdateViewModel;
import app.repository.MovieRepository;
import app.repository.SearchRepository;
import app.repository.SettingsRepository;
import app.repository.TvRepository;
import app.repository.WatchHistoryRepository;
import app.repository.WatchlistRepository;
import app.search.CompletedDownloadsQuery;
import app.search.DiscoverHolder;
import app.search.DownloadsFlowProvider;
import app.search.GetExtra;
import app.search.GetMovieGenres;
import app.search.GetMoviesByGenre;
import app.search.PopularMoviesLoader;
import app.search.LoadPopularTvUseCase;
import app.search.MovieCategoryLoader;
import app.search.NotificationHolder;
import app.search.NowPlayingUseCase;
import app.search.ObserveHomeUseCase;
import app.search.ObserveMoviesUseCase;
import app.search.ObserveTvShowsUseCase;
import app.search.WatchlistSource;
import app.search.WatchHistoryCleaner;
import app.search.RemoveRecentSearchUseCase;
import app.search.SettingsFlowProvider;
import app.search.ToggleWatchlistUseCase;
import app.search.WatchHistoryQuery2;
import app.search2.SearchViewModel;

import com.fentenex.cinema.data.local.ScenaDatabase;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ui.shows.ShowsViewModel;

/**
 * Implements dagger.internal.Provider without a type argument, so get() returns Object. Callers
 * must cast the result to the view model class that matches the id they built the factory with,
 * and a mismatch shows up as a ClassCastException at the caller rather than in this class.
 */
public final class ProviderFactory implements Provider {
    /**
     * The graph supplies the application context and the providers read directly in the cases
     * below, such as graph.databaseProvider, graph.networkMonitorProvider,
     * graph.bingeQueueProvider and graph.updateCoordinatorProvider.
     */
    private final AppComponent2 graph;
    /**
     * The module supplies lifecycleOwner to the view models that take one, the appComponent whose
     * repository providers most cases read, and the argument for the static provideCatalogUseCase
     * and provideSearchUseCase calls.
     */
    private final UseCaseModule module;
    /**
     * Selects the case in get(). Cases exist for every value from 0 through 45, and the id is set
     * once and never changed, so one factory instance always builds the same view model class.
     */
    private final int providerId;

    /**
     * Stores the three values without checks. A null graph or module only fails later, inside
     * get(), when a case dereferences it, and an out-of-range id is only caught by the default
     * branch.
     */
    public ProviderFactory(final AppComponent2 graph, final UseCaseModule module, final int providerId) {
        this.graph = graph;
        this.module = module;
        this.providerId = providerId;
    }

    /**
     * Builds and returns a new view model on each call. For example, with providerId 44 it reads
     * module.appComponent.settingsProvider three times, wraps the results as ObserveWatchlist,
     * WatchlistHolder2 and ClearWatchlist, and returns a new WatchlistViewModel. Two calls give
     * two distinct view models even if the provider hands back the same repository both times.
     */
    @Override
    public final Object get() {
        // Copies the final fields into locals of the same names; every case below refers to these
        // locals, and because the fields are final this changes no behaviour.
        final AppComponent2 graph = this.graph;
        final UseCaseModule module = this.module;
        final int providerId = this.providerId;
        // Each id builds one view model with its dependencies.
        switch (providerId) {
            // Needs only the application context, resolved from graph.application on each call
            // rather than kept in a field or taken from a repository.
            case 0: {
                final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(graph.application);
                // Fails fast with a NullPointerException if the context is null, so AboutViewModel
                // never receives a null Context; cases 29 and 37 make the same check before their
                // constructors.
                Preconditions.checkNotNullFromProvides(context);
                return new AboutViewModel(context);
            }
            // Casts the value of catalogRepositoryProvider to PeopleProvider. Case 10 reads the
            // same provider with the same cast, so both view models rely on that object
            // implementing the interface.
            case 1: {
                return new ActorDetailViewModel(module.lifecycleOwner, (PeopleProvider)module.appComponent.catalogRepositoryProvider.get());
            }
            // GetExtra, SetExtraUseCase and ObserveSubtitleSettingsUseCase each make their own
            // get() call on repositoryProvider. The read, write and observe wrappers therefore
            // share one repository only if that provider returns the same instance.
            case 2: {
                return new app.lock.LockViewModel(new GetExtra((SettingsRepository)module.appComponent.repositoryProvider.get()), new app.search.SetExtraUseCase((SettingsRepository)module.appComponent.repositoryProvider.get()), new ObserveSubtitleSettingsUseCase((SettingsRepository)module.appComponent.repositoryProvider.get()));
            }
            // The first and third arguments wrap repositoryProvider as SettingsRepository.
            // PopularMoviesLoader here reads movieRepositoryProvider, whereas cases 16 and 30
            // build the same loader over contentRepositoryProvider.
            case 3: {
                return new app.settings3.AppearanceViewModel(new DownloadsFlowProvider((SettingsRepository)module.appComponent.repositoryProvider.get()), new PopularMoviesLoader((MovieRepository)module.appComponent.movieRepositoryProvider.get()), new app.search.UpdateDownloadOptionUseCase((SettingsRepository)module.appComponent.repositoryProvider.get()));
            }
            // Builds a three-level chain for languages: graph.configurationApi feeds
            // MovieDetailContentAction, which feeds LanguageLoader, which feeds
            // GetLanguagesUseCase. Case 38 builds the same chain with its own new instances.
            case 4: {
                return new app.audio.AudioViewModel(new SettingsRepositoryHolder((SettingsRepository)module.appComponent.repositoryProvider.get()), new app.catalog.GetLanguagesUseCase(new app.catalog.LanguageLoader(new app.catalog.MovieDetailContentAction(graph.configurationApi.get()))), new UpdateAudioSettingsUseCase((SettingsRepository)module.appComponent.repositoryProvider.get()));
            }
            // BackupManager comes from a graph provider and is cast to app.backup2.BackupManager,
            // while both count sources wrap repositories taken from module.appComponent.
            case 5: {
                // Builds WatchlistCountSource from the settingsProvider, cast to
                // WatchlistRepository; cases 16, 20, 31, 34, 41 and 44 read that provider with the
                // same cast.
                return new app.backup.BackupViewModel((app.backup2.BackupManager)graph.backupManagerProvider.get(), new app.search.WatchlistCountSource((WatchlistRepository)module.appComponent.settingsProvider.get()), new app.search.WatchStatsSource((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()));
            }
            // The binge queue comes from graph.bingeQueueProvider, cast to binge.BingeQueue. Cases
            // 33 and 41 pass the same provider's value, so all three view models see one queue if
            // that provider returns one instance. Season details come from syncManagerProvider,
            // cast to TvRepository.
            case 6: {
                return new app.binge.BingeQueueViewModel((binge.BingeQueue)graph.bingeQueueProvider.get(), new app.search.LoadSeasonDetailUseCase((TvRepository)module.appComponent.syncManagerProvider.get()));
            }
            // Across this switch, TV data comes from syncManagerProvider cast to TvRepository, and
            // most movie data from contentRepositoryProvider cast to MovieRepository. If a
            // provider's object does not implement the cast type, the failure appears here as a
            // ClassCastException.
            case 7: {
                return new CategoryViewModel2(module.lifecycleOwner, new MovieCategoryLoader((MovieRepository)module.appComponent.contentRepositoryProvider.get()), new LoadTvCategoryUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), UseCaseModule.provideCatalogUseCase(module), UseCaseModule.provideSearchUseCase(module));
            }
            // Takes the lifecycleOwner first, then a GenreHolder over the movie repository and a
            // WatchHistoryQuery2 over watchHistoryRepositoryProvider.
            case 8: {
                return new CollectionDetailViewModel(module.lifecycleOwner, new GenreHolder((MovieRepository)module.appComponent.contentRepositoryProvider.get()), new WatchHistoryQuery2((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()));
            }
            // All four arguments wrap watchHistoryRepositoryProvider, each from a separate get()
            // call. SaveSearchQueryUseCase takes a WatchHistoryRepository here, as it also does in
            // case 29.
            case 9: {
                return new HistoryViewModel(new WatchHistoryQuery2((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), new WatchHistoryCleaner((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), new SaveSearchQueryUseCase((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), new HistoryHolder((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()));
            }
            // Uses the same dependencies as case 1 but builds actordetail.PersonViewModel; the two
            // ids differ only in the view model class.
            case 10: {
                return new actordetail.PersonViewModel(module.lifecycleOwner, (PeopleProvider)module.appComponent.catalogRepositoryProvider.get());
            }
            // DownloadByIdQuery takes the download DAO from the ScenaDatabase of
            // graph.databaseProvider. The pause, save, update, holder and delete wrappers each
            // wrap downloadRepositoryProvider, cast to app.catalog.DownloadRepository.
            case 11: {
                return new app.downloads.DownloadProgressViewModel(module.lifecycleOwner, new app.search.DownloadByIdQuery(((ScenaDatabase)graph.databaseProvider.get()).downloadDao()), new app.search.SubscriptionHolder((app.repository.SettingsRepository)module.appComponent.repositoryProvider.get()), new app.search.PauseDownloadUseCase((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.SaveSessionUseCase((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.UpdateAccountUseCase((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.WatchlistHolder((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.DownloadDeleter((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()));
            }
            // Takes twelve constructor arguments. Ten are wrappers over
            // downloadRepositoryProvider; the others are SubscriptionHolder over
            // repositoryProvider and the NetworkMonitor from the graph. The order differs from
            // case 11, with WatchlistHolder before UpdateAccountUseCase here, so each constructor
            // call must follow its own parameter list.
            case 12: {
                return new app.downloads.DownloadProgressViewModel2(new app.search.DownloadsHolder((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.StorageStatsQuery((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.SubscriptionHolder((app.repository.SettingsRepository)module.appComponent.repositoryProvider.get()), (NetworkMonitor)graph.networkMonitorProvider.get(), new app.search.PauseDownloadUseCase((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.SaveSessionUseCase((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.WatchlistHolder((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.UpdateAccountUseCase((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.DownloadDeleter((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.DownloadRefresher((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.PauseAllUseCase((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.ClearSessionUseCase((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()));
            }
            // Draws on five sources: three TV use cases over syncManagerProvider, history queries
            // and writers over watchHistoryRepositoryProvider, DownloadByIdQuery over the database
            // DAO, and download actions over downloadRepositoryProvider. RangeLoader receives
            // graph.catalogSource.get() without the cast that cases 33 and 41 apply.
            case 13: {
                return new app.episodedetail.EpisodeDetailViewModel(module.lifecycleOwner, new app.search.LoadTvDetailUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), new app.search.LoadSeasonDetailUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), new app.usecase.GetEpisodeDetailUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), new WatchHistoryByKeyQuery((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), new app.search.DownloadByIdQuery(((ScenaDatabase)graph.databaseProvider.get()).downloadDao()), new app.search.DownloadEnqueuer((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.RangeLoader(graph.catalogSource.get()), new app.search.SaveSessionUseCase((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.DownloadDeleter((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.SaveWatchProgressUseCase((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), new WatchHistoryCleaner((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()));
            }
            // Pairs movie and TV sources. MediaDiscoverer and GetMovieGenres wrap
            // contentRepositoryProvider, MediaDiscoverPager and ObserveHomeUseCase wrap
            // syncManagerProvider, and the two UseCaseModule use cases follow.
            case 14: {
                return new GenreBrowseViewModel(module.lifecycleOwner, new MediaDiscoverer((MovieRepository)module.appComponent.contentRepositoryProvider.get()), new MediaDiscoverPager((TvRepository)module.appComponent.syncManagerProvider.get()), new GetMovieGenres((MovieRepository)module.appComponent.contentRepositoryProvider.get()), new ObserveHomeUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), UseCaseModule.provideCatalogUseCase(module), UseCaseModule.provideSearchUseCase(module));
            }
            // Takes the same four genre and discovery wrappers as case 14, in a different order,
            // without the lifecycleOwner and without the UseCaseModule use cases.
            case 15: {
                return new GenresViewModel(new GetMovieGenres((MovieRepository)module.appComponent.contentRepositoryProvider.get()), new ObserveHomeUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), new MediaDiscoverer((MovieRepository)module.appComponent.contentRepositoryProvider.get()), new MediaDiscoverPager((TvRepository)module.appComponent.syncManagerProvider.get()));
            }
            // Takes nineteen arguments from seven providers: favoritesRepositoryProvider,
            // contentRepositoryProvider, syncManagerProvider, watchHistoryRepositoryProvider,
            // settingsProvider, repositoryProvider and graph.networkMonitorProvider, plus the two
            // UseCaseModule use cases. The arguments are positional, so any insertion must follow
            // the constructor order exactly.
            case 16: {
                return new HomeViewModel(new ObserveFavoritesUseCase((SearchRepository)module.appComponent.favoritesRepositoryProvider.get()), new PopularMoviesLoader((MovieRepository)module.appComponent.contentRepositoryProvider.get()), new LoadPopularTvUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), new ObserveGenresUseCase((MovieRepository)module.appComponent.contentRepositoryProvider.get()), new NowPlayingUseCase((MovieRepository)module.appComponent.contentRepositoryProvider.get()), new ObserveDownloadHistoryUseCase((MovieRepository)module.appComponent.contentRepositoryProvider.get()), new ProfileHolder2((TvRepository)module.appComponent.syncManagerProvider.get()), new GetMoviesByGenre((MovieRepository)module.appComponent.contentRepositoryProvider.get()), new ObserveCachedMediaUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), new GetMovieGenres((MovieRepository)module.appComponent.contentRepositoryProvider.get()), new ObserveHomeUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), new WatchHistoryQuery((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), new WatchlistSource((WatchlistRepository)module.appComponent.settingsProvider.get()), UseCaseModule.provideCatalogUseCase(module), new NotificationHolder((SettingsRepository)module.appComponent.repositoryProvider.get()), UseCaseModule.provideSearchUseCase(module), new ToggleWatchlistUseCase((WatchlistRepository)module.appComponent.settingsProvider.get()), new WatchHistoryCleaner((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), (NetworkMonitor)graph.networkMonitorProvider.get());
            }
            // Builds three separate usecase.GetLanguagesUseCase objects over
            // sessionRepositoryProvider, cast to app.account.AccountRepository, placed between two
            // app.search.ProfileHolder objects over repositoryProvider. Each is a distinct
            // instance wrapping whatever that provider returns.
            case 17: {
                return new app.language.LanguageSettingsViewModel(new app.search.ProfileHolder((SettingsRepository)module.appComponent.repositoryProvider.get()), new usecase.GetLanguagesUseCase((app.account.AccountRepository)module.appComponent.sessionRepositoryProvider.get()), new usecase.GetLanguagesUseCase((app.account.AccountRepository)module.appComponent.sessionRepositoryProvider.get()), new usecase.GetLanguagesUseCase((app.account.AccountRepository)module.appComponent.sessionRepositoryProvider.get()), new app.search.ProfileHolder((SettingsRepository)module.appComponent.repositoryProvider.get()));
            }
            // Reads the download DAO three times, through CompletedDownloadsQuery,
            // ObserveActiveDownloadsUseCase and DownloadedBytesQuery, and each read calls
            // graph.databaseProvider.get().downloadDao() again. Watchlist access goes through
            // settingsProvider cast to WatchlistRepository.
            case 18: {
                return new app.cinema.state.LibraryViewModel(new NotificationHolder((SettingsRepository)module.appComponent.repositoryProvider.get()), new WatchHistoryQuery((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), new WatchlistSource((WatchlistRepository)module.appComponent.settingsProvider.get()), new CompletedDownloadsQuery(((ScenaDatabase)graph.databaseProvider.get()).downloadDao()), new ObserveActiveDownloadsUseCase(((ScenaDatabase)graph.databaseProvider.get()).downloadDao()), new app.search.ObserveStatsUseCase((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), new app.search.DownloadedBytesQuery(((ScenaDatabase)graph.databaseProvider.get()).downloadDao()), (NetworkMonitor)graph.networkMonitorProvider.get(), new WatchHistoryCleaner((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), new app.search.RemoveFromWatchlistUseCase((WatchlistRepository)module.appComponent.settingsProvider.get()), new GetExtra((SettingsRepository)module.appComponent.repositoryProvider.get()), new app.search.SetExtraUseCase((SettingsRepository)module.appComponent.repositoryProvider.get()));
            }
            // Combines the catalog use case, active-download observation from the DAO, the network
            // monitor and the UpdateCoordinator from the graph with GetExtra and
            // ObserveSubtitleSettingsUseCase over repositoryProvider.
            case 19: {
                return new UpdateViewModel(UseCaseModule.provideCatalogUseCase(module), new ObserveActiveDownloadsUseCase(((ScenaDatabase)graph.databaseProvider.get()).downloadDao()), (NetworkMonitor)graph.networkMonitorProvider.get(), (UpdateCoordinator)graph.updateCoordinatorProvider.get(), new GetExtra((SettingsRepository)module.appComponent.repositoryProvider.get()), new ObserveSubtitleSettingsUseCase((SettingsRepository)module.appComponent.repositoryProvider.get()));
            }
            // Reads movie data from movieRepositoryProvider rather than contentRepositoryProvider;
            // GetMovieDetailUseCase is taken from package app.app.search. Download state combines
            // DownloadByIdQuery on the DAO with actions on downloadRepositoryProvider.
            case 20: {
                return new app.moviedetail.MovieDetailViewModel(module.lifecycleOwner, new app.app.search.GetMovieDetailUseCase((MovieRepository)module.appComponent.movieRepositoryProvider.get()), new WatchlistMembershipQuery((WatchlistRepository)module.appComponent.settingsProvider.get()), new ToggleWatchlistUseCase((WatchlistRepository)module.appComponent.settingsProvider.get()), new WatchHistoryByKeyQuery((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), new app.search.DownloadByIdQuery(((ScenaDatabase)graph.databaseProvider.get()).downloadDao()), new app.search.DownloadEnqueuer((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.RangeLoader(graph.catalogSource.get()), new app.search.PauseDownloadUseCase((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.SaveSessionUseCase((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.WatchlistHolder((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.DownloadDeleter((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new SettingsFlowProvider((SettingsRepository)module.appComponent.repositoryProvider.get()), new RatingHolder((SettingsRepository)module.appComponent.repositoryProvider.get()), (NetworkMonitor)graph.networkMonitorProvider.get());
            }
            // Builds category loading, discovery and genres over contentRepositoryProvider,
            // followed by the catalog and search use cases; no lifecycleOwner is passed.
            case 21: {
                return new MoviesViewModel(new MovieCategoryLoader((MovieRepository)module.appComponent.contentRepositoryProvider.get()), new MediaDiscoverer((MovieRepository)module.appComponent.contentRepositoryProvider.get()), new GetMovieGenres((MovieRepository)module.appComponent.contentRepositoryProvider.get()), UseCaseModule.provideCatalogUseCase(module), UseCaseModule.provideSearchUseCase(module));
            }
            // Casts downloadRepositoryProvider to the concrete app.catalog.DownloadRepositoryImpl
            // instead of the DownloadRepository interface used by cases 11 to 13. Cases 25, 34 and
            // 37 use the same cast, so these view models need that exact class behind the
            // provider. graph.endpointStore.get() is passed without a cast.
            case 22: {
                return new app.settings.SettingsViewModel(new usecase.ObserveNetworkSettingsUseCase((SettingsRepository)module.appComponent.repositoryProvider.get()), (NetworkMonitor)graph.networkMonitorProvider.get(), graph.endpointStore.get(), new UpdatePlaybackSettingsUseCase((SettingsRepository)module.appComponent.repositoryProvider.get()), new app.search.LibraryHolder((app.catalog.DownloadRepositoryImpl)module.appComponent.downloadRepositoryProvider.get()), new app.search.LibraryHolder((app.catalog.DownloadRepositoryImpl)module.appComponent.downloadRepositoryProvider.get()));
            }
            // Takes DownloadNotifications from the graph and a NewEpisodeScheduler built from the
            // application context and from repositoryProvider cast to SettingsRepository.
            case 23: {
                return new app.ui.notifications.NotificationSettingsViewModel(new PlaybackHolder((SettingsRepository)module.appComponent.repositoryProvider.get()), new app.search.UpdateMediaLanguageUseCase((SettingsRepository)module.appComponent.repositoryProvider.get()), (app.download.DownloadNotifications)graph.downloadNotificationsProvider.get(), new app.work2.NewEpisodeScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(graph.application), (SettingsRepository)module.appComponent.repositoryProvider.get()));
            }
            // Takes one NowPlayingUseCase over contentRepositoryProvider plus the two
            // UseCaseModule use cases.
            case 24: {
                return new NowPlayingViewModel(new NowPlayingUseCase((MovieRepository)module.appComponent.contentRepositoryProvider.get()), UseCaseModule.provideCatalogUseCase(module), UseCaseModule.provideSearchUseCase(module));
            }
            // Completed downloads come from the DAO, storage stats from DownloadRepositoryImpl and
            // connectivity from the network monitor; no lifecycleOwner is passed.
            case 25: {
                return new offline.OfflineViewModel(new CompletedDownloadsQuery(((ScenaDatabase)graph.databaseProvider.get()).downloadDao()), new app.usecase.ObserveStorageStatsUseCase((app.catalog.DownloadRepositoryImpl)module.appComponent.downloadRepositoryProvider.get()), (NetworkMonitor)graph.networkMonitorProvider.get());
            }
            // Passes the SettingsRepository itself rather than a wrapper, alongside
            // ObserveRecentSearchesUseCase over contentRepositoryProvider; case 34 also receives
            // the repository directly.
            case 26: {
                return new app.onboarding.OnboardingViewModel(new ObserveRecentSearchesUseCase((MovieRepository)module.appComponent.contentRepositoryProvider.get()), (SettingsRepository)module.appComponent.repositoryProvider.get());
            }
            // All four arguments, including ParentalPinVerifier, wrap repositoryProvider cast to
            // SettingsRepository, so PIN checks and settings updates read from the same provider.
            case 27: {
                return new app.parental.ParentalControlsViewModel(new SettingsFlowProvider((SettingsRepository)module.appComponent.repositoryProvider.get()), new UpdateAppSettingsUseCase((SettingsRepository)module.appComponent.repositoryProvider.get()), new UpdateParentalSettingsUseCase((SettingsRepository)module.appComponent.repositoryProvider.get()), new ParentalPinVerifier((SettingsRepository)module.appComponent.repositoryProvider.get()));
            }
            // RatingHolder and UpdatePlaybackSettingsUseCase both wrap repositoryProvider. This
            // builds app.playback.settings.PlayerViewModel, which is not the
            // app.player.PlayerViewModel of case 29.
            case 28: {
                return new app.playback.settings.PlayerViewModel(new RatingHolder((SettingsRepository)module.appComponent.repositoryProvider.get()), new UpdatePlaybackSettingsUseCase((SettingsRepository)module.appComponent.repositoryProvider.get()));
            }
            // Needs a Context, checked for null before use, and an OkHttpClient cast from
            // graph.binding56Provider.
            case 29: {
                final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(graph.application);
                Preconditions.checkNotNullFromProvides(context);
                // SaveWatchProgress is nested: it takes the watch history repository and a
                // SaveWatchProgressUseCase built over the same provider, each from its own get()
                // call. Playback, subtitle and audio settings are three observers over
                // repositoryProvider, and stream sources come from graph.streamSourceProvider cast
                // to PlaybackSourceResolver.
                return new app.player.PlayerViewModel(module.lifecycleOwner, context, (okhttp3.OkHttpClient)graph.binding56Provider.get(), new app.catalog.ResolvePlaybackSources((app.catalog.PlaybackSourceResolver)graph.streamSourceProvider.get()), new WatchHistoryByKeyQuery((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), new app.catalog.SaveWatchProgress((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get(), new app.search.SaveWatchProgressUseCase((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get())), new SaveSearchQueryUseCase((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), new app.search.LoadSeasonDetailUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), new app.catalog.ObservePlaybackSettings((SettingsRepository)module.appComponent.repositoryProvider.get()), new app.catalog.ObserveSubtitleSettings((SettingsRepository)module.appComponent.repositoryProvider.get()), new app.catalog.ObserveAudioSettings((SettingsRepository)module.appComponent.repositoryProvider.get()), (NetworkMonitor)graph.networkMonitorProvider.get(), graph.endpointStore.get());
            }
            // Pairs PopularMoviesLoader over contentRepositoryProvider with LoadPopularTvUseCase
            // over syncManagerProvider, after the lifecycleOwner.
            case 30: {
                return new PopularViewModel(module.lifecycleOwner, new PopularMoviesLoader((MovieRepository)module.appComponent.contentRepositoryProvider.get()), new LoadPopularTvUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), UseCaseModule.provideCatalogUseCase(module), UseCaseModule.provideSearchUseCase(module));
            }
            // Draws watch stats and history from watchHistoryRepositoryProvider, the watchlist
            // count from settingsProvider, completed downloads from the DAO, and genres from
            // movieRepositoryProvider rather than contentRepositoryProvider.
            case 31: {
                return new app.profile.ProfileViewModel(new NotificationHolder((SettingsRepository)module.appComponent.repositoryProvider.get()), new app.search.WatchStatsSource((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), new app.search.WatchlistCountSource((WatchlistRepository)module.appComponent.settingsProvider.get()), new CompletedDownloadsQuery(((ScenaDatabase)graph.databaseProvider.get()).downloadDao()), new WatchHistoryQuery2((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), new GetMovieGenres((MovieRepository)module.appComponent.movieRepositoryProvider.get()), new ObserveHomeUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), new app.search.UpdateSubscriptionUseCase((SettingsRepository)module.appComponent.repositoryProvider.get()));
            }
            // Passes six wrappers over favoritesRepositoryProvider cast to SearchRepository, each
            // from its own get() call, followed by UseCaseModule.provideSearchUseCase(module).
            case 32: {
                return new SearchViewModel(new SearchMediaUseCase((SearchRepository)module.appComponent.favoritesRepositoryProvider.get()), new ObserveFavoritesUseCase((SearchRepository)module.appComponent.favoritesRepositoryProvider.get()), new DiscoverPageHolder((SearchRepository)module.appComponent.favoritesRepositoryProvider.get()), new ObserveSettingsUseCase((SearchRepository)module.appComponent.favoritesRepositoryProvider.get()), new RemoveRecentSearchUseCase((SearchRepository)module.appComponent.favoritesRepositoryProvider.get()), new DiscoverHolder((SearchRepository)module.appComponent.favoritesRepositoryProvider.get()), UseCaseModule.provideSearchUseCase(module));
            }
            // Similar to case 41 but without the watchlist, network, extra-setting and search
            // dependencies. It takes the TV detail and season use cases, history by media,
            // downloads by media from the DAO, the download actions, RangeLoader with
            // catalogSource cast to app.playback.CatalogSource, and the binge queue last.
            case 33: {
                return new app.episode.ui.DetailViewModel(module.lifecycleOwner, new app.search.LoadTvDetailUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), new app.search.LoadSeasonDetailUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), new WatchHistoryByMediaQuery((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), new app.search.DownloadsByMediaQuery(((ScenaDatabase)graph.databaseProvider.get()).downloadDao()), new app.search.DownloadEnqueuer((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.RangeLoader((app.playback.CatalogSource)graph.catalogSource.get()), new app.search.SaveSessionUseCase((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.DownloadDeleter((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.SaveWatchProgressUseCase((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), new app.search.WatchHistoryCleaner((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), (binge.BingeQueue)graph.bingeQueueProvider.get());
            }
            // Takes the SettingsRepository and UpdateCoordinator directly, then storage stats from
            // DownloadRepositoryImpl, completed downloads from the DAO and the watchlist count
            // from settingsProvider.
            case 34: {
                return new app.ui.detail.SettingsViewModel((SettingsRepository)module.appComponent.repositoryProvider.get(), (UpdateCoordinator)graph.updateCoordinatorProvider.get(), new app.usecase.ObserveStorageStatsUseCase((app.catalog.DownloadRepositoryImpl)module.appComponent.downloadRepositoryProvider.get()), new CompletedDownloadsQuery(((ScenaDatabase)graph.databaseProvider.get()).downloadDao()), new app.search.WatchlistCountSource((WatchlistRepository)module.appComponent.settingsProvider.get()));
            }
            // Takes three TV wrappers over syncManagerProvider, followed by the two UseCaseModule
            // use cases.
            case 35: {
                return new ShowsViewModel(new LoadTvCategoryUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), new MediaDiscoverPager((TvRepository)module.appComponent.syncManagerProvider.get()), new ObserveHomeUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), UseCaseModule.provideCatalogUseCase(module), UseCaseModule.provideSearchUseCase(module));
            }
            // Builds app.splash.HomeViewModel, a different class from the HomeViewModel of case 16
            // and the app.browse.HomeViewModel of case 42. It takes notifications, completed
            // downloads and the network monitor.
            case 36: {
                return new app.splash.HomeViewModel(new NotificationHolder((SettingsRepository)module.appComponent.repositoryProvider.get()), new CompletedDownloadsQuery(((ScenaDatabase)graph.databaseProvider.get()).downloadDao()), (NetworkMonitor)graph.networkMonitorProvider.get());
            }
            // Needs the null-checked application context plus settings and download-repository
            // wrappers; DeleteAllDownloadsUseCase and ClearCacheUseCase both take
            // DownloadRepositoryImpl.
            case 37: {
                final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(graph.application);
                Preconditions.checkNotNullFromProvides(context);
                return new app.storage.StorageViewModel(context, new app.usecase.ObserveStorageSettingsUseCase((SettingsRepository)module.appComponent.repositoryProvider.get()), new app.usecase.ObserveStorageStatsUseCase((app.catalog.DownloadRepositoryImpl)module.appComponent.downloadRepositoryProvider.get()), new app.usecase.UpdateStorageUseCase((SettingsRepository)module.appComponent.repositoryProvider.get()), new app.usecase.DeleteAllDownloadsUseCase((app.catalog.DownloadRepositoryImpl)module.appComponent.downloadRepositoryProvider.get()), new app.usecase.ClearCacheUseCase((app.catalog.DownloadRepositoryImpl)module.appComponent.downloadRepositoryProvider.get()));
            }
            // Rebuilds the configurationApi language chain from case 4 and pairs it with
            // ContinueWatchingHolder and CacheClearer over repositoryProvider.
            case 38: {
                return new subtitle.settings.SubtitleViewModel(new ContinueWatchingHolder((SettingsRepository)module.appComponent.repositoryProvider.get()), new app.catalog.GetLanguagesUseCase(new app.catalog.LanguageLoader(new app.catalog.MovieDetailContentAction(graph.configurationApi.get()))), new app.search.CacheClearer((SettingsRepository)module.appComponent.repositoryProvider.get()));
            }
            // Takes ObserveGenresUseCase over contentRepositoryProvider and ObserveTvShowsUseCase
            // over syncManagerProvider, with the lifecycleOwner and the two UseCaseModule use
            // cases.
            case 39: {
                return new TopRatedViewModel(module.lifecycleOwner, new ObserveGenresUseCase((MovieRepository)module.appComponent.contentRepositoryProvider.get()), new ObserveTvShowsUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), UseCaseModule.provideCatalogUseCase(module), UseCaseModule.provideSearchUseCase(module));
            }
            // Reads three repository providers: favoritesRepositoryProvider as SearchRepository,
            // contentRepositoryProvider as MovieRepository and syncManagerProvider as
            // TvRepository.
            case 40: {
                return new TrendingViewModel(module.lifecycleOwner, new ObserveMoviesUseCase((SearchRepository)module.appComponent.favoritesRepositoryProvider.get()), new ObserveRecentSearchesUseCase((MovieRepository)module.appComponent.contentRepositoryProvider.get()), new ObserveDownloadOptionsUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), UseCaseModule.provideCatalogUseCase(module), UseCaseModule.provideSearchUseCase(module));
            }
            // Takes eighteen arguments covering the TV, watchlist, watch history, download and
            // settings providers plus the DAO, catalog source, network monitor and binge queue.
            // The order differs from case 33, so match the TvDetailViewModel constructor before
            // inserting a dependency.
            case 41: {
                return new app.tvdetail.TvDetailViewModel(module.lifecycleOwner, new app.search.LoadTvDetailUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), new app.search.LoadSeasonDetailUseCase((TvRepository)module.appComponent.syncManagerProvider.get()), new WatchlistMembershipQuery((WatchlistRepository)module.appComponent.settingsProvider.get()), new app.search.ToggleWatchlistUseCase((WatchlistRepository)module.appComponent.settingsProvider.get()), new WatchHistoryByMediaQuery((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), new app.search.DownloadsByMediaQuery(((ScenaDatabase)graph.databaseProvider.get()).downloadDao()), new app.search.DownloadEnqueuer((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.RangeLoader((app.playback.CatalogSource)graph.catalogSource.get()), new app.search.SaveSessionUseCase((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), new app.search.DownloadDeleter((app.catalog.DownloadRepository)module.appComponent.downloadRepositoryProvider.get()), UseCaseModule.provideSearchUseCase(module), (NetworkMonitor)graph.networkMonitorProvider.get(), new app.search.GetExtra((SettingsRepository)module.appComponent.repositoryProvider.get()), new app.search.SetExtraUseCase((SettingsRepository)module.appComponent.repositoryProvider.get()), new app.search.SaveWatchProgressUseCase((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), new app.search.WatchHistoryCleaner((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), (binge.BingeQueue)graph.bingeQueueProvider.get());
            }
            // Takes only ObserveDownloadHistoryUseCase over contentRepositoryProvider and the two
            // UseCaseModule use cases.
            case 42: {
                return new app.browse.HomeViewModel(new ObserveDownloadHistoryUseCase((MovieRepository)module.appComponent.contentRepositoryProvider.get()), UseCaseModule.provideCatalogUseCase(module), UseCaseModule.provideSearchUseCase(module));
            }
            // Takes WatchStatsSource and WatchHistoryQuery2, both over
            // watchHistoryRepositoryProvider.
            case 43: {
                return new app.watchstats.WatchStatsViewModel(new app.search.WatchStatsSource((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()), new WatchHistoryQuery2((WatchHistoryRepository)module.appComponent.watchHistoryRepositoryProvider.get()));
            }
            // Observe, hold and clear are three separate wrappers, each built from its own get()
            // call on the same provider.
            case 44: {
                return new WatchlistViewModel(new ObserveWatchlist((WatchlistRepository)module.appComponent.settingsProvider.get()), new WatchlistHolder2((WatchlistRepository)module.appComponent.settingsProvider.get()), new ClearWatchlist((WatchlistRepository)module.appComponent.settingsProvider.get()));
            }
            // Takes ObserveProfileUseCase and UpdateSubscriptionUseCase, both over
            // repositoryProvider as SettingsRepository; case 31 also builds
            // UpdateSubscriptionUseCase.
            case 45: {
                return new app.whatsnew.WhatsNewViewModel(new app.search.ObserveProfileUseCase((SettingsRepository)module.appComponent.repositoryProvider.get()), new app.search.UpdateSubscriptionUseCase((SettingsRepository)module.appComponent.repositoryProvider.get()));
            }
            // Reached by any id outside 0 to 45, for example 46 or -1.
            default: {
                // Throws instead of returning null, so a wrongly wired id fails at the first get()
                // with the id as the error message rather than handing a null view model to the
                // caller.
                throw new AssertionError(providerId);
            }
        }
    }
}
