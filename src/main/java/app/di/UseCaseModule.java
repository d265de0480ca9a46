package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

public final class UseCaseModule implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    public final AppComponent2 appComponent;
    public final SavedStateHandle lifecycleOwner;

    /**
     * One factory per binding index from 0 to 45, forty-six in all, matching the key count in
     * AppComponent.a().
     */
    public final ProviderFactory factory0;
    public final ProviderFactory factory1;
    public final ProviderFactory factory2;
    public final ProviderFactory factory3;
    public final ProviderFactory factory4;
    public final ProviderFactory factory5;
    public final ProviderFactory factory6;
    public final ProviderFactory factory7;
    public final ProviderFactory factory8;
    public final ProviderFactory factory9;
    public final ProviderFactory factory10;
    public final ProviderFactory factory11;
    public final ProviderFactory factory12;
    public final ProviderFactory factory13;
    public final ProviderFactory factory14;
    public final ProviderFactory factory15;
    public final ProviderFactory factory16;
    public final ProviderFactory factory17;
    public final ProviderFactory factory18;
    public final ProviderFactory factory19;
    public final ProviderFactory factory20;
    public final ProviderFactory factory21;
    public final ProviderFactory factory22;
    public final ProviderFactory factory23;
    public final ProviderFactory factory24;
    public final ProviderFactory factory25;
    public final ProviderFactory factory26;
    public final ProviderFactory factory27;
    public final ProviderFactory factory28;
    public final ProviderFactory factory29;
    public final ProviderFactory factory30;
    public final ProviderFactory factory31;
    public final ProviderFactory factory32;
    public final ProviderFactory factory33;
    public final ProviderFactory factory34;
    public final ProviderFactory factory35;
    public final ProviderFactory factory36;
    public final ProviderFactory factory37;
    public final ProviderFactory factory38;
    public final ProviderFactory factory39;
    public final ProviderFactory factory40;
    public final ProviderFactory factory41;
    public final ProviderFactory factory42;
    public final ProviderFactory factory43;
    public final ProviderFactory factory44;
    public final ProviderFactory factory45;

    /**
     * The scope argument is accepted but never stored; only the application component and the
     * lifecycle owner are kept.
     */
    public UseCaseModule(AppComponent2 appComponent, ScopedComponent scope, SavedStateHandle lifecycleOwner) {
        this.appComponent = appComponent;
        this.lifecycleOwner = lifecycleOwner;

        // Each factory receives this module while the constructor is still running, so a factory
        // must not read module fields during construction.
        this.factory0 = new ProviderFactory(appComponent, this, 0);
        this.factory1 = new ProviderFactory(appComponent, this, 1);
        this.factory2 = new ProviderFactory(appComponent, this, 2);
        this.factory3 = new ProviderFactory(appComponent, this, 3);
        this.factory4 = new ProviderFactory(appComponent, this, 4);
        this.factory5 = new ProviderFactory(appComponent, this, 5);
        this.factory6 = new ProviderFactory(appComponent, this, 6);
        this.factory7 = new ProviderFactory(appComponent, this, 7);
        this.factory8 = new ProviderFactory(appComponent, this, 8);
        this.factory9 = new ProviderFactory(appComponent, this, 9);
        this.factory10 = new ProviderFactory(appComponent, this, 10);
        this.factory11 = new ProviderFactory(appComponent, this, 11);
        this.factory12 = new ProviderFactory(appComponent, this, 12);
        this.factory13 = new ProviderFactory(appComponent, this, 13);
        this.factory14 = new ProviderFactory(appComponent, this, 14);
        this.factory15 = new ProviderFactory(appComponent, this, 15);
        this.factory16 = new ProviderFactory(appComponent, this, 16);
        this.factory17 = new ProviderFactory(appComponent, this, 17);
        this.factory18 = new ProviderFactory(appComponent, this, 18);
        this.factory19 = new ProviderFactory(appComponent, this, 19);
        this.factory20 = new ProviderFactory(appComponent, this, 20);
        this.factory21 = new ProviderFactory(appComponent, this, 21);
        this.factory22 = new ProviderFactory(appComponent, this, 22);
        this.factory23 = new ProviderFactory(appComponent, this, 23);
        this.factory24 = new ProviderFactory(appComponent, this, 24);
        this.factory25 = new ProviderFactory(appComponent, this, 25);
        this.factory26 = new ProviderFactory(appComponent, this, 26);
        this.factory27 = new ProviderFactory(appComponent, this, 27);
        this.factory28 = new ProviderFactory(appComponent, this, 28);
        this.factory29 = new ProviderFactory(appComponent, this, 29);
        this.factory30 = new ProviderFactory(appComponent, this, 30);
        this.factory31 = new ProviderFactory(appComponent, this, 31);
        this.factory32 = new ProviderFactory(appComponent, this, 32);
        this.factory33 = new ProviderFactory(appComponent, this, 33);
        this.factory34 = new ProviderFactory(appComponent, this, 34);
        this.factory35 = new ProviderFactory(appComponent, this, 35);
        this.factory36 = new ProviderFactory(appComponent, this, 36);
        this.factory37 = new ProviderFactory(appComponent, this, 37);
        this.factory38 = new ProviderFactory(appComponent, this, 38);
        this.factory39 = new ProviderFactory(appComponent, this, 39);
        this.factory40 = new ProviderFactory(appComponent, this, 40);
        this.factory41 = new ProviderFactory(appComponent, this, 41);
        this.factory42 = new ProviderFactory(appComponent, this, 42);
        this.factory43 = new ProviderFactory(appComponent, this, 43);
        this.factory44 = new ProviderFactory(appComponent, this, 44);
        // The indices must stay contiguous and unique; a gap or a repeat would leave one binding
        // unreachable or served twice.
        this.factory45 = new ProviderFactory(appComponent, this, 45);
    }

    /**
     * The view model providers by the view model's class name, in the key order of
     * AppComponent.a(); HiltViewModelFactory looks the requested class up here.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(46);
        builder.put("app.about.AboutViewModel", factory0);
        builder.put("actordetail.ActorDetailViewModel", factory1);
        builder.put("app.lock.LockViewModel", factory2);
        builder.put("app.settings3.AppearanceViewModel", factory3);
        builder.put("app.audio.AudioViewModel", factory4);
        builder.put("app.backup.BackupViewModel", factory5);
        builder.put("app.binge.BingeQueueViewModel", factory6);
        builder.put("app.browse.CategoryViewModel2", factory7);
        builder.put("collectiondetail.CollectionDetailViewModel", factory8);
        builder.put("app.cinema.state.HistoryViewModel", factory9);
        builder.put("actordetail.PersonViewModel", factory10);
        builder.put("app.downloads.DownloadProgressViewModel", factory11);
        builder.put("app.downloads.DownloadProgressViewModel2", factory12);
        builder.put("app.episodedetail.EpisodeDetailViewModel", factory13);
        builder.put("app.browse.GenreBrowseViewModel", factory14);
        builder.put("app.browse.GenresViewModel", factory15);
        builder.put("app.home.HomeViewModel", factory16);
        builder.put("app.language.LanguageSettingsViewModel", factory17);
        builder.put("app.cinema.state.LibraryViewModel", factory18);
        builder.put("app.navigation.UpdateViewModel", factory19);
        builder.put("app.moviedetail.MovieDetailViewModel", factory20);
        builder.put("app.movies.ui.MoviesViewModel", factory21);
        builder.put("app.settings.SettingsViewModel", factory22);
        builder.put("app.ui.notifications.NotificationSettingsViewModel", factory23);
        builder.put("app.browse.NowPlayingViewModel", factory24);
        builder.put("offline.OfflineViewModel", factory25);
        builder.put("app.onboarding.OnboardingViewModel", factory26);
        builder.put("app.parental.ParentalControlsViewModel", factory27);
        builder.put("app.playback.settings.PlayerViewModel", factory28);
        builder.put("app.player.PlayerViewModel", factory29);
        builder.put("app.browse.PopularViewModel", factory30);
        builder.put("app.profile.ProfileViewModel", factory31);
        builder.put("app.search2.SearchViewModel", factory32);
        builder.put("app.episode.ui.DetailViewModel", factory33);
        builder.put("app.ui.detail.SettingsViewModel", factory34);
        builder.put("ui.shows.ShowsViewModel", factory35);
        builder.put("app.splash.HomeViewModel", factory36);
        builder.put("app.storage.StorageViewModel", factory37);
        builder.put("subtitle.settings.SubtitleViewModel", factory38);
        builder.put("app.browse.TopRatedViewModel", factory39);
        builder.put("app.browse.TrendingViewModel", factory40);
        builder.put("app.tvdetail.TvDetailViewModel", factory41);
        builder.put("app.browse.HomeViewModel", factory42);
        builder.put("app.watchstats.WatchStatsViewModel", factory43);
        builder.put("app.cinema.state.WatchlistViewModel", factory44);
        builder.put("app.whatsnew.WhatsNewViewModel", factory45);
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    // No view model here takes assisted arguments.
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    /**
     * Every provider below builds a new use case on each call but pulls its repository from the
     * application component, so all use cases built over one repository share that repository
     * instance.
     */
    /* pending (their repository types or use cases are not in the build yet):
    public static app.search.DownloadDeleter provideUserUseCase(UseCaseModule module) {
        Y3.c_2 downloadRepoProvider = module.appComponent.downloadRepositoryProvider;
        // The cast assumes this provider yields a DownloadRepositoryHolder; any other type fails
        // here with ClassCastException.
        repo.DownloadRepositoryHolder repository = (repo.DownloadRepositoryHolder) downloadRepoProvider.get();
        return new app.search.DownloadDeleter(repository);
    }

    public static app.search.DownloadEnqueuer provideFavoriteUseCase(UseCaseModule module) {
        Y3.c_2 downloadRepoProvider = module.appComponent.downloadRepositoryProvider;
        repo.DownloadRepositoryHolder repository = (repo.DownloadRepositoryHolder) downloadRepoProvider.get();
        return new app.search.DownloadEnqueuer(repository);
    }

    public static app.search.GetMovieGenres provideSessionUseCase(UseCaseModule module) {
        Y3.c_2 movieRepoProvider = module.appComponent.movieRepositoryProvider;
        repo.MovieRepository repository = (repo.MovieRepository) movieRepoProvider.get();
        return new app.search.GetMovieGenres(repository);
    }

    public static app.search.LoadSeasonDetailUseCase provideDownloadUseCase(UseCaseModule module) {
        // This ShowRepository comes from the provider named for the sync manager, so a change to
        // that provider's type breaks this cast.
        Y3.c_2 showRepoProvider = module.appComponent.syncManagerProvider;
        repo.ShowRepository repository = (repo.ShowRepository) showRepoProvider.get();
        return new app.search.LoadSeasonDetailUseCase(repository);
    }

    public static app.search.ObserveHomeUseCase provideFileUseCase(UseCaseModule module) {
        Y3.c_2 showRepoProvider = module.appComponent.syncManagerProvider;
        repo.ShowRepository repository = (repo.ShowRepository) showRepoProvider.get();
        return new app.search.ObserveHomeUseCase(repository);
    }
    */

    public static app.search.DownloadsFlowProvider provideCatalogUseCase(UseCaseModule module) {
        // The settings repository is read from the general repositoryProvider field; the cast
        // requires that provider to yield a SettingsRepository.
        Provider settingsRepoProvider = module.appComponent.repositoryProvider;
        app.repository.SettingsRepository repository = (app.repository.SettingsRepository) settingsRepoProvider.get();
        return new app.search.DownloadsFlowProvider(repository);
    }

    /* pending (their repository types or use cases are not in the build yet):
    public static app.search.CompletedDownloadsQuery provideProfileUseCase(UseCaseModule module) {
        Y3.c_2 downloadRepoProvider = module.appComponent.downloadRepositoryProvider;
        repo.DownloadRepositoryHolder repository = (repo.DownloadRepositoryHolder) downloadRepoProvider.get();
        return new app.search.CompletedDownloadsQuery(repository);
    }
    */

    public static app.search.SettingsFlowProvider provideSearchUseCase(UseCaseModule module) {
        Provider settingsRepoProvider = module.appComponent.repositoryProvider;
        app.repository.SettingsRepository repository = (app.repository.SettingsRepository) settingsRepoProvider.get();
        return new app.search.SettingsFlowProvider(repository);
    }

    /* pending (their repository types or use cases are not in the build yet):
    public static app.search.NotificationHolder provideHistoryUseCase(UseCaseModule module) {
        Y3.c_2 settingsRepoProvider = module.appComponent.repositoryProvider;
        repo.SettingsRepository repository = (repo.SettingsRepository) settingsRepoProvider.get();
        return new app.search.NotificationHolder(repository);
    }

    public static app.search.StorageStatsQuery provideSettingsUseCase(UseCaseModule module) {
        Y3.c_2 downloadRepoProvider = module.appComponent.downloadRepositoryProvider;
        repo.DownloadRepositoryHolder repository = (repo.DownloadRepositoryHolder) downloadRepoProvider.get();
        return new app.search.StorageStatsQuery(repository);
    }

    public static app.search.WatchHistoryQuery2 providePlayerUseCase(UseCaseModule module) {
        Y3.c_2 watchHistoryProvider = module.appComponent.watchHistoryProvider;
        repo.WatchHistoryRepository repository = (repo.WatchHistoryRepository) watchHistoryProvider.get();
        return new app.search.WatchHistoryQuery2(repository);
    }

    public static usecase.WatchHistoryRemover provideNotificationUseCase(UseCaseModule module) {
        Y3.c_2 watchHistoryProvider = module.appComponent.watchHistoryProvider;
        repo.WatchHistoryRepository repository = (repo.WatchHistoryRepository) watchHistoryProvider.get();
        return new usecase.WatchHistoryRemover(repository);
    }

    public static usecase.WatchHistoryUpdater provideSubtitleUseCase(UseCaseModule module) {
        Y3.c_2 watchHistoryProvider = module.appComponent.watchHistoryProvider;
        repo.WatchHistoryRepository repository = (repo.WatchHistoryRepository) watchHistoryProvider.get();
        return new usecase.WatchHistoryUpdater(repository);
    }
    */

    /**
     * StreamSourceQuery is the only use case here built over the stream source provider.
     */
    /* pending (their repository types or use cases are not in the build yet):
    public static usecase.StreamSourceQuery provideCacheUseCase(UseCaseModule module) {
        Y3.c_2 streamSourceProvider = module.appComponent.streamSourceProvider;
        repo.StreamSourceProvider repository = (repo.StreamSourceProvider) streamSourceProvider.get();
        return new usecase.StreamSourceQuery(repository);
    }
    */

    /**
     * SaveSessionUseCase is built over the download repository, not a session store, so it depends
     * on that provider.
     */
    /* pending (their repository types or use cases are not in the build yet):
    public static app.search.SaveSessionUseCase provideSyncUseCase(UseCaseModule module) {
        Y3.c_2 downloadRepoProvider = module.appComponent.downloadRepositoryProvider;
        repo.DownloadRepositoryHolder repository = (repo.DownloadRepositoryHolder) downloadRepoProvider.get();
        return new app.search.SaveSessionUseCase(repository);
    }

    public static app.search.SaveWatchProgressUseCase provideTrackingUseCase(UseCaseModule module) {
        Y3.c_2 watchHistoryProvider = module.appComponent.watchHistoryProvider;
        repo.WatchHistoryRepository repository = (repo.WatchHistoryRepository) watchHistoryProvider.get();
        return new app.search.SaveWatchProgressUseCase(repository);
    }
    */
}
