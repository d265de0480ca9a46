/*
 * Activity-level Hilt component that supplies the set of view model class names Hilt may create,
 * and the builder for their view model component. It holds only the app component and the
 * activity-retained component passed to its constructor. getViewModelKeys and
 * getHiltInternalFactoryFactory both rebuild the 46-name map through a(). The factory pairs that
 * map with a fresh ViewModelCBuilder from getViewModelComponentBuilder. injectMainActivity does
 * nothing.
 */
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

/**
 * Hilt's activity-level entry points all resolve to this one object, so the key map and the
 * internal factory come from the same a() list.
 */
public final class AppComponent implements ActivityComponent, RetryableErrorCodes, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
    /**
     * App-wide component, handed to every ViewModelCBuilder this object creates.
     */
    public final AppComponent2 daggerComponent;
    /**
     * Activity-retained component, handed with the app component to every view model component
     * builder made here.
     */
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
        // Every value is TRUE, so a lookup only tests whether a class name is present.
        Boolean true_ = Boolean.TRUE;
        // Each name's position, counting from 0, matches the factory index
        // UseCaseModule.getHiltViewModelMap pairs with the same name. For example,
        // TvDetailViewModel is entry 41 there and maps to factory41, so both lists must change
        // together.
        builder.put("app.about.AboutViewModel", true_);
        builder.put("actordetail.ActorDetailViewModel", true_);
        builder.put("app.lock.LockViewModel", true_);
        builder.put("app.settings3.AppearanceViewModel", true_);
        builder.put("app.audio.AudioViewModel", true_);
        builder.put("app.backup.BackupViewModel", true_);
        builder.put("app.binge.BingeQueueViewModel", true_);
        builder.put("app.browse.CategoryViewModel2", true_);
        builder.put("collectiondetail.CollectionDetailViewModel", true_);
        builder.put("app.cinema.state.HistoryViewModel", true_);
        builder.put("actordetail.PersonViewModel", true_);
        builder.put("app.downloads.DownloadProgressViewModel", true_); // route DownloadProgress, ProviderFactory case 11
        builder.put("app.downloads.DownloadProgressViewModel2", true_); // route Downloads, ProviderFactory case 12
        builder.put("app.episodedetail.EpisodeDetailViewModel", true_);
        builder.put("app.browse.GenreBrowseViewModel", true_);
        builder.put("app.browse.GenresViewModel", true_);
        builder.put("app.home.HomeViewModel", true_);
        builder.put("app.language.LanguageSettingsViewModel", true_);
        builder.put("app.cinema.state.LibraryViewModel", true_);
        builder.put("app.navigation.UpdateViewModel", true_);
        builder.put("app.moviedetail.MovieDetailViewModel", true_);
        builder.put("app.movies.ui.MoviesViewModel", true_);
        builder.put("app.settings.SettingsViewModel", true_); // route NetworkSettings, ProviderFactory case 22
        builder.put("app.ui.notifications.NotificationSettingsViewModel", true_);
        builder.put("app.browse.NowPlayingViewModel", true_);
        builder.put("offline.OfflineViewModel", true_); // route Offline, ProviderFactory case 25
        builder.put("app.onboarding.OnboardingViewModel", true_);
        builder.put("app.parental.ParentalControlsViewModel", true_);
        builder.put("app.playback.settings.PlayerViewModel", true_);
        // Two PlayerViewModel classes in different packages; the keys are full names, so they stay
        // distinct.
        builder.put("app.player.PlayerViewModel", true_);
        builder.put("app.browse.PopularViewModel", true_);
        builder.put("app.profile.ProfileViewModel", true_);
        builder.put("app.search2.SearchViewModel", true_);
        builder.put("app.episode.ui.DetailViewModel", true_); // route SeasonDetail, ProviderFactory case 33
        builder.put("app.ui.detail.SettingsViewModel", true_);
        builder.put("ui.shows.ShowsViewModel", true_);
        // The app.home, app.splash and app.browse packages each have a HomeViewModel. The full
        // names keep the three keys apart.
        builder.put("app.splash.HomeViewModel", true_);
        builder.put("app.storage.StorageViewModel", true_);
        builder.put("subtitle.settings.SubtitleViewModel", true_);
        builder.put("app.browse.TopRatedViewModel", true_);
        builder.put("app.browse.TrendingViewModel", true_);
        builder.put("app.tvdetail.TvDetailViewModel", true_); // route TvDetail, ProviderFactory case 41
        builder.put("app.browse.HomeViewModel", true_);
        builder.put("app.watchstats.WatchStatsViewModel", true_);
        builder.put("app.cinema.state.WatchlistViewModel", true_);
        builder.put("app.whatsnew.WhatsNewViewModel", true_);
        // buildOrThrow throws IllegalArgumentException if any name was put twice, so a copied line
        // fails when the map is first built instead of replacing an entry.
        Map<String, Boolean> map = builder.buildOrThrow();
        // LazyClassKeyMap keeps the String keys and matches a Class key by its name at lookup, so
        // none of the 46 classes is loaded here.
        return LazyClassKeyMap.of(map);
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Builds a new map on every call; nothing is cached.
        return a();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Returns a new builder on each call, carrying both the app and the retained component so
        // the built view model component can reach both.
        return new ComponentBuilders.ViewModelCBuilder(daggerComponent, scopeComponent);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Calls a() again instead of reusing an earlier map, so this factory gets its own equal
        // copy of the keys. Hilt checks a requested view model class against those keys and builds
        // a match through the component builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(a(), getViewModelComponentBuilder());
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        // MainActivity has no injected fields.
    }
}
