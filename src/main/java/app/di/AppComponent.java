package app.di;

import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;

import com.fentenex.cinema.MainActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public final class AppComponent implements ActivityComponent, RetryableErrorCodes, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
    public final AppComponent2 daggerComponent;
    public final ScopedComponent scopeComponent;

    public AppComponent(AppComponent2 daggerComponent, ScopedComponent scopeComponent) {
        this.daggerComponent = daggerComponent;
        this.scopeComponent = scopeComponent;
    }

    // Keys are the class names of the injectable view models.
    public final Map<Class<?>, Boolean> a() {
        // The size check and the builder capacity must both match the 46 keys added below; adding
        // or removing a key means changing both numbers.
        // builderWithExpectedSize checks the size.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(46);
        // Every key maps to TRUE, so the map acts as a set of names and only key presence carries
        // meaning.
        Boolean true_ = Boolean.TRUE;
        builder.put("app.about.AboutViewModel", true_);
        builder.put("app.actordetail.ActorDetailViewModel", true_);
        // pending settings: builder.put("A3.B", true_); // route AppLock, ProviderFactory case 2
        // pending settings: builder.put("z3.t", true_); // route AppearanceSettings, ProviderFactory case 3
        // pending settings: builder.put("B3.t", true_); // route AudioSettings, ProviderFactory case 4
        // pending settings: builder.put("C3.m", true_); // route BackupRestore, ProviderFactory case 5
        builder.put("app.binge.BingeQueueViewModel", true_);
        builder.put("app.browse.CategoryViewModel2", true_);
        builder.put("collectiondetail.CollectionDetailViewModel", true_);
        builder.put("app.cinema.state.HistoryViewModel", true_);
        // pending detail: builder.put("l3.v", true_); // route DirectorDetail, ProviderFactory case 10
        builder.put("app.downloads.DownloadProgressViewModel", true_); // route DownloadProgress, ProviderFactory case 11
        builder.put("app.downloads.DownloadProgressViewModel2", true_); // route Downloads, ProviderFactory case 12
        // pending detail: builder.put("j3.G", true_); // route EpisodeDetail, ProviderFactory case 13
        builder.put("app.browse.GenreBrowseViewModel", true_);
        builder.put("app.browse.GenresViewModel", true_);
        builder.put("app.home.HomeViewModel", true_);
        // pending settings: builder.put("D3.E", true_); // route LanguageSelection, ProviderFactory case 17
        builder.put("app.cinema.state.LibraryViewModel", true_);
        builder.put("app.navigation.UpdateViewModel", true_);
        // pending detail: builder.put("k3.V", true_); // route MovieDetail, ProviderFactory case 20
        builder.put("app.movies.ui.MoviesViewModel", true_);
        // pending settings: builder.put("F3.J", true_); // route NetworkSettings, ProviderFactory case 22
        // pending settings: builder.put("G3.u", true_); // route NotificationSettings, ProviderFactory case 23
        builder.put("app.browse.NowPlayingViewModel", true_);
        builder.put("offline.OfflineViewModel", true_); // route Offline, ProviderFactory case 25
        builder.put("app.onboarding.OnboardingViewModel", true_);
        // pending settings: builder.put("H3.A", true_); // route ParentalControls, ProviderFactory case 27
        builder.put("app.playback.settings.PlayerViewModel", true_);
        builder.put("app.player.PlayerViewModel", true_);
        builder.put("app.browse.PopularViewModel", true_);
        // pending settings: builder.put("J3.T", true_); // route Profile, ProviderFactory case 31
        builder.put("app.search2.SearchViewModel", true_);
        // pending detail: builder.put("m3.g0", true_); // route SeasonDetail, ProviderFactory case 33
        // pending settings: builder.put("E3.T", true_); // route Settings, ProviderFactory case 34
        builder.put("ui.shows.ShowsViewModel", true_);
        builder.put("app.splash.HomeViewModel", true_);
        builder.put("app.storage.StorageViewModel", true_);
        // pending settings: builder.put("L3.t", true_); // route SubtitleSettings, ProviderFactory case 38
        builder.put("app.browse.TopRatedViewModel", true_);
        builder.put("app.browse.TrendingViewModel", true_);
        builder.put("app.tvdetail.TvDetailViewModel", true_); // route TvDetail, ProviderFactory case 41
        builder.put("app.browse.HomeViewModel", true_);
        builder.put("app.watchstats.WatchStatsViewModel", true_);
        builder.put("app.cinema.state.WatchlistViewModel", true_);
        // pending settings: builder.put("M3.l", true_); // route WhatsNew, ProviderFactory case 45
        // The map is fixed here and wrapped as-is, so no key can be added after this point.
        Map<String, Boolean> map = builder.buildOrThrow();
        return LazyClassKeyMap.of(map);
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return a();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ComponentBuilders.ViewModelCBuilder(daggerComponent, scopeComponent);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(a(), getViewModelComponentBuilder());
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        // MainActivity has no injected fields.
    }
}
