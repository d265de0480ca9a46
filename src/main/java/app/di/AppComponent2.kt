/*
 * Builds the application-wide dependency graph as provider fields, each created from this
 * component and a numeric binding id, then exposes the same provider objects again under
 * descriptive names and types. Kotlin runs property initializers in declaration order, so every
 * provider exists before the alias block reads it. Two ids, 0 and 23, are built another way: a
 * ScenaProviderFactory wrapped in a SingleCheck cache. The component also injects
 * UpdateActionReceiver with the coordinator from binding 41, and hands out activity-retained
 * component builders bound to itself.
 */
package app.di

import app.di.SwitchingProviders
import dagger.internal.Provider
import dagger.internal.SingleCheck
import com.fentenex.cinema.data.local.ScenaDatabase
import com.fentenex.cinema.data.update.UpdateActionReceiver
import com.fentenex.cinema.data.update.UpdateActionReceiver_GeneratedInjector
import com.fentenex.cinema.data.update.UpdateActionReceiver_MembersInjector
import com.fentenex.cinema.data.update.UpdateCoordinator
/* pending (use cases the companion builds; their classes are missing):
import dao.CacheDao
import repository.ContentRepository
import repository.SettingsRepository
import repository.SyncRepository
import usecase.QueueHandler
import usecase.QueueManager
import usecase.SettingsStore
import usecase.SyncManager
*/

import app.data.DispatcherSet
import app.download.DownloadNotifications
import app.download.DownloadScheduler
import app.download.DownloadStateMap
import app.download.DownloadStorage
import app.playback.CatalogSource
import app.repository.SettingsRepository
import app.repository.WatchHistoryRepository
import app.repository.WatchlistRepository
import app.settings2.UserSettingsRepository
import com.fentenex.cinema.data.remote.api.ConfigurationApi
import com.fentenex.cinema.data.remote.api.DiscoverApi
import com.fentenex.cinema.data.remote.api.GenreApi
import com.fentenex.cinema.data.remote.api.MovieApi
import com.fentenex.cinema.data.remote.api.PeopleApi
import com.fentenex.cinema.data.remote.api.ScenaApi
import com.fentenex.cinema.data.remote.api.SearchApi
import com.fentenex.cinema.data.remote.api.TrendingApi
import com.fentenex.cinema.data.remote.api.TvApi
import com.fentenex.cinema.data.update.ApkVerifier
import com.fentenex.cinema.data.update.UpdateApi
import com.fentenex.cinema.data.update.UpdateNotificationManager
import com.google.gson.Gson
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint as ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponent
import interceptor.AuthInterceptor
import interceptor.CacheInterceptor
import interceptor.RetryInterceptor
import netcheck.DnsEndpoints
import netcheck.DnsResolver
import netcheck.FailoverInterceptor
import netcheck.HostRewriteInterceptor
import netcheck.NetworkMonitor
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

// Singleton component holding one provider per binding id.
class AppComponent2(
    @JvmField
    val application: ApplicationContextModule,
) : ApplicationInjector, UpdateActionReceiver_GeneratedInjector, ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Self-reference declared first; it is always the same object as this, and because
     * initializers run top to bottom it is already set when the provider fields below are created.
     */
    @JvmField
    val component: AppComponent2 = this

    /**
     * Binding id 1, re-exposed below as scenaDatabase; the aliases and their casts rely on which
     * id each field carries, so an id must not move to another field.
     */
    @JvmField
    val databaseProvider: Provider<Any?> =
        SwitchingProviders.c(this, 1)

    /**
     * Field order does not follow id order (7, 9, 8, 10, 11, 6 and so on). Only declaration order
     * decides when each initializer runs, and an initializer that read a provider field declared
     * below it would still see null.
     */
    @JvmField
    val binding7Provider: Provider<Any?> =
        SwitchingProviders.c(this, 7)

    @JvmField
    val binding9Provider: Provider<Any?> =
        SwitchingProviders.c(this, 9)

    @JvmField
    val binding8Provider: Provider<Any?> =
        SwitchingProviders.c(this, 8)

    @JvmField
    val binding10Provider: Provider<Any?> =
        SwitchingProviders.c(this, 10)

    @JvmField
    val binding11Provider: Provider<Any?> =
        SwitchingProviders.c(this, 11)

    @JvmField
    val binding6Provider: Provider<Any?> =
        SwitchingProviders.c(this, 6)

    @JvmField
    val binding12Provider: Provider<Any?> =
        SwitchingProviders.c(this, 12)

    @JvmField
    val binding5Provider: Provider<Any?> =
        SwitchingProviders.c(this, 5)

    @JvmField
    val binding4Provider: Provider<Any?> =
        SwitchingProviders.c(this, 4)

    @JvmField
    val binding13Provider: Provider<Any?> =
        SwitchingProviders.c(this, 13)

    @JvmField
    val binding3Provider: Provider<Any?> =
        SwitchingProviders.c(this, 3)

    @JvmField
    val binding14Provider: Provider<Any?> =
        SwitchingProviders.c(this, 14)

    @JvmField
    val binding2Provider: Provider<Any?> =
        SwitchingProviders.c(this, 2)

    @JvmField
    val binding16Provider: Provider<Any?> =
        SwitchingProviders.c(this, 16)

    /**
     * Id 15, re-exposed untyped as streamDownloaderProvider.
     */
    @JvmField
    val binding15Provider: Provider<Any?> =
        SwitchingProviders.c(this, 15)

    @JvmField
    val binding17Provider: Provider<Any?> =
        SwitchingProviders.c(this, 17)

    @JvmField
    val binding18Provider: Provider<Any?> =
        SwitchingProviders.c(this, 18)

    @JvmField
    val binding20Provider: Provider<Any?> =
        SwitchingProviders.c(this, 20)

    /**
     * Id 19 sits between ids 20 and 21 under a descriptive name; settingsRepository below is this
     * same object, cast to SettingsRepository.
     */
    @JvmField
    val repositoryProvider: Provider<Any?> =
        SwitchingProviders.c(this, 19)

    @JvmField
    val binding21Provider: Provider<Any?> =
        SwitchingProviders.c(this, 21)

    @JvmField
    val binding22Provider: Provider<Any?> =
        SwitchingProviders.c(this, 22)

    // Cached provider assembled by hand around the switching provider for binding 0.
    @JvmField
    val binding0Provider: Provider<Any?> = run {
        // Unlike the other providers, this one wraps a switching provider in a cache by hand: b
        // starts at the SingleCheck.c marker and a holds the delegate it resolves through.
        val switchingProvider = ScenaProviderFactory<Any>(this, 0)
        // SingleCheck keeps the first value the delegate returns, so later get() calls on
        // binding0Provider reuse it instead of asking the factory again; the cache lives in this
        // component instance.
        val cached = SingleCheck.provider(switchingProvider)
        cached
    }

    /**
     * Id 24; watchlistStore below is this provider typed as WatchlistRepository.
     */
    @JvmField
    val settingsProvider: Provider<Any?> =
        SwitchingProviders.c(this, 24)

    @JvmField
    val binding29Provider: Provider<Any?> =
        SwitchingProviders.c(this, 29)

    @JvmField
    val binding30Provider: Provider<Any?> =
        SwitchingProviders.c(this, 30)

    @JvmField
    val binding31Provider: Provider<Any?> =
        SwitchingProviders.c(this, 31)

    @JvmField
    val binding32Provider: Provider<Any?> =
        SwitchingProviders.c(this, 32)

    @JvmField
    val binding28Provider: Provider<Any?> =
        SwitchingProviders.c(this, 28)

    @JvmField
    val binding27Provider: Provider<Any?> =
        SwitchingProviders.c(this, 27)

    @JvmField
    val binding26Provider: Provider<Any?> =
        SwitchingProviders.c(this, 26)

    @JvmField
    val binding33Provider: Provider<Any?> =
        SwitchingProviders.c(this, 33)

    @JvmField
    val binding34Provider: Provider<Any?> =
        SwitchingProviders.c(this, 34)

    @JvmField
    val binding35Provider: Provider<Any?> =
        SwitchingProviders.c(this, 35)

    /**
     * Id 25, re-exposed untyped as tvRepositoryProvider.
     */
    @JvmField
    val syncManagerProvider: Provider<Any?> =
        SwitchingProviders.c(this, 25)

    @JvmField
    val binding37Provider: Provider<Any?> =
        SwitchingProviders.c(this, 37)

    @JvmField
    val binding36Provider: Provider<Any?> =
        SwitchingProviders.c(this, 36)

    // Cached provider assembled by hand around the switching provider for binding 23.
    @JvmField
    val binding23Provider: Provider<Any?> = run {
        // Same hand-built pattern as binding 0: a ScenaProviderFactory for id 23 behind a
        // SingleCheck cache; newEpisodeProvider below is this cached provider, not a second one.
        val switchingProvider = ScenaProviderFactory<Any>(this, 23)
        val cached = SingleCheck.provider(switchingProvider)
        cached
    }

    @JvmField
    val binding38Provider: Provider<Any?> =
        SwitchingProviders.c(this, 38)

    @JvmField
    val binding39Provider: Provider<Any?> =
        SwitchingProviders.c(this, 39)

    /**
     * Id 40, re-exposed untyped as workSchedulerProvider.
     */
    @JvmField
    val binding40Provider: Provider<Any?> =
        SwitchingProviders.c(this, 40)

    @JvmField
    val binding43Provider: Provider<Any?> =
        SwitchingProviders.c(this, 43)

    @JvmField
    val binding42Provider: Provider<Any?> =
        SwitchingProviders.c(this, 42)

    @JvmField
    val binding44Provider: Provider<Any?> =
        SwitchingProviders.c(this, 44)

    @JvmField
    val binding45Provider: Provider<Any?> =
        SwitchingProviders.c(this, 45)

    /**
     * Id 41; injectUpdateActionReceiver reads it and casts the value it returns to
     * UpdateCoordinator.
     */
    @JvmField
    val updateCoordinatorProvider: Provider<Any?> =
        SwitchingProviders.c(this, 41)

    @JvmField
    val binding47Provider: Provider<Any?> =
        SwitchingProviders.c(this, 47)

    @JvmField
    val binding46Provider: Provider<Any?> =
        SwitchingProviders.c(this, 46)

    @JvmField
    val binding49Provider: Provider<Any?> =
        SwitchingProviders.c(this, 49)

    @JvmField
    val binding48Provider: Provider<Any?> =
        SwitchingProviders.c(this, 48)

    @JvmField
    val binding51Provider: Provider<Any?> =
        SwitchingProviders.c(this, 51)

    @JvmField
    val binding50Provider: Provider<Any?> =
        SwitchingProviders.c(this, 50)

    @JvmField
    val binding52Provider: Provider<Any?> =
        SwitchingProviders.c(this, 52)

    @JvmField
    val binding53Provider: Provider<Any?> =
        SwitchingProviders.c(this, 53)

    @JvmField
    val binding55Provider: Provider<Any?> =
        SwitchingProviders.c(this, 55)

    @JvmField
    val binding54Provider: Provider<Any?> =
        SwitchingProviders.c(this, 54)

    @JvmField
    val binding56Provider: Provider<Any?> =
        SwitchingProviders.c(this, 56)

    // The bindings again under the names the switching provider, the view model factories, the
    // worker factory and the application read them by (same provider objects, typed).
    @JvmField val applicationContextModule: ApplicationContextModule = application
    /**
     * Each alias holds the very provider object of its binding: typed changes only the static
     * type, so a cached value is shared by every name, for example binding37Provider,
     * watchHistoryRepository, watchHistoryRepositoryProvider and watchHistoryProvider. This block
     * has to stay below all provider declarations, or it would read fields not yet initialized.
     */
    @JvmField val scenaDatabase: Provider<ScenaDatabase> = typed(databaseProvider)
    /**
     * Untyped aliases pass the provider on without typed, for callers that cast the value
     * themselves.
     */
    @JvmField val streamSourceProvider: Provider<Any?> = binding2Provider
    @JvmField internal val catalogSource: Provider<CatalogSource> = typed(binding3Provider)
    @JvmField val scenaApi: Provider<ScenaApi> = typed(binding4Provider)
    @JvmField val scenaRetrofit: Provider<Retrofit> = typed(binding5Provider)
    @JvmField val scenaOkHttpClient: Provider<OkHttpClient> = typed(binding6Provider)
    @JvmField val retryInterceptor: Provider<RetryInterceptor> = typed(binding7Provider)
    @JvmField val hostInterceptor: Provider<HostRewriteInterceptor> = typed(binding8Provider)
    @JvmField val endpointStore: Provider<DnsEndpoints> = typed(binding9Provider)
    @JvmField val failoverInterceptor: Provider<FailoverInterceptor> = typed(binding10Provider)
    @JvmField val dnsResolver: Provider<DnsResolver> = typed(binding11Provider)
    @JvmField val gsonInterface: Provider<Gson> = typed(binding12Provider)
    @JvmField val dispatcherSet: Provider<DispatcherSet> = typed(binding13Provider)
    @JvmField val networkMonitor: Provider<NetworkMonitor> = typed(binding14Provider)
    /**
     * Binding 14 is reachable both typed as networkMonitor and untyped here; both names return
     * what the one provider supplies.
     */
    @JvmField val networkMonitorProvider: Provider<Any?> = binding14Provider
    @JvmField val streamDownloaderProvider: Provider<Any?> = binding15Provider
    @JvmField val downloadClient: Provider<OkHttpClient> = typed(binding16Provider)
    @JvmField val downloadStorage: Provider<DownloadStorage> = typed(binding17Provider)
    @JvmField val downloadStorageProvider: Provider<Any?> = binding17Provider
    @JvmField val downloadNotifications: Provider<DownloadNotifications> = typed(binding18Provider)
    @JvmField val downloadNotificationsProvider: Provider<Any?> = binding18Provider
    @JvmField val settingsRepository: Provider<SettingsRepository> = typed(repositoryProvider)
    @JvmField val queueManager: Provider<UserSettingsRepository> = typed(binding20Provider)
    @JvmField val downloadStateMap: Provider<DownloadStateMap> = typed(binding21Provider)
    @JvmField val downloadStateMapProvider: Provider<Any?> = binding21Provider
    @JvmField val downloadScheduler: Provider<DownloadScheduler> = typed(binding22Provider)
    @JvmField val downloadSchedulerProvider: Provider<Any?> = binding22Provider
    /**
     * The download worker name resolves to the SingleCheck-cached binding 0, so it shares that
     * cached value.
     */
    @JvmField val downloadWorkerProvider: Provider<Any?> = binding0Provider
    @JvmField val newEpisodeProvider: Provider<Any?> = binding23Provider
    @JvmField val watchlistStore: Provider<WatchlistRepository> = typed(settingsProvider)
    @JvmField val tvRepositoryProvider: Provider<Any?> = syncManagerProvider
    @JvmField val tvApi: Provider<TvApi> = typed(binding26Provider)
    @JvmField val tmdbRetrofit: Provider<Retrofit> = typed(binding27Provider)
    @JvmField val tmdbOkHttpClient: Provider<OkHttpClient> = typed(binding28Provider)
    @JvmField val cache: Provider<Cache> = typed(binding29Provider)
    @JvmField val authInterceptor: Provider<AuthInterceptor> = typed(binding30Provider)
    @JvmField val cacheInterceptor: Provider<CacheInterceptor> = typed(binding31Provider)
    @JvmField val logging: Provider<HttpLoggingInterceptor> = typed(binding32Provider)
    @JvmField val trendingApi: Provider<TrendingApi> = typed(binding33Provider)
    @JvmField val discoverApi: Provider<DiscoverApi> = typed(binding34Provider)
    @JvmField val genreApi: Provider<GenreApi> = typed(binding35Provider)
    @JvmField val notifierProvider: Provider<Any?> = binding36Provider
    @JvmField val watchHistoryRepository: Provider<WatchHistoryRepository> = typed(binding37Provider)
    @JvmField val watchHistoryRepositoryProvider: Provider<Any?> = binding37Provider
    @JvmField val watchHistoryProvider: Provider<Any?> = binding37Provider
    @JvmField val imageLoaderProvider: Provider<Any?> = binding38Provider
    @JvmField val downloadRepositoryProvider: Provider<Any?> = binding39Provider
    @JvmField val workSchedulerProvider: Provider<Any?> = binding40Provider
    @JvmField val updateApi: Provider<UpdateApi> = typed(binding42Provider)
    @JvmField val updateOkHttpClient: Provider<OkHttpClient> = typed(binding43Provider)
    @JvmField val apkVerifier: Provider<ApkVerifier> = typed(binding44Provider)
    @JvmField val updateNotificationManager: Provider<UpdateNotificationManager> = typed(binding45Provider)
    @JvmField val catalogRepositoryProvider: Provider<Any?> = binding46Provider
    @JvmField val peopleApi: Provider<PeopleApi> = typed(binding47Provider)
    @JvmField val movieRepositoryProvider: Provider<Any?> = binding48Provider
    /**
     * movieRepositoryProvider and contentRepositoryProvider both point at binding 48, so the two
     * names always yield the same provider.
     */
    @JvmField val contentRepositoryProvider: Provider<Any?> = binding48Provider
    @JvmField val movieApi: Provider<MovieApi> = typed(binding49Provider)
    @JvmField val sessionRepositoryProvider: Provider<Any?> = binding50Provider
    @JvmField val configurationApi: Provider<ConfigurationApi> = typed(binding51Provider)
    @JvmField val backupManagerProvider: Provider<Any?> = binding52Provider
    @JvmField val bingeQueueProvider: Provider<Any?> = binding53Provider
    @JvmField val favoritesRepositoryProvider: Provider<Any?> = binding54Provider
    @JvmField val searchApi: Provider<SearchApi> = typed(binding55Provider)

    /**
     * Unchecked cast: type arguments are erased at runtime, so nothing is verified here, and a
     * binding whose value is not a T fails with ClassCastException only where a caller uses the
     * result of get() as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(provider: Provider<Any?>): Provider<T> = provider as Provider<T>

    // Activity-retained components are built per activity from this component.
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ComponentBuilders.ActivityRetainedCBuilder(this)

    /**
     * Fetches from binding 41 on every call and passes the result to the generated members
     * injector; whether repeated calls give the same coordinator depends on that provider, not on
     * this method. A value that is not an UpdateCoordinator throws ClassCastException before the
     * receiver is touched.
     */
    override fun injectUpdateActionReceiver(updateActionReceiver: UpdateActionReceiver) {
        UpdateActionReceiver_MembersInjector.injectCoordinator(updateActionReceiver, updateCoordinatorProvider.get()
                as UpdateCoordinator)
    }

    companion object {
        /* pending (usecase.QueueHandler/QueueManager/SettingsStore/SyncManager, dao.CacheDao are missing):
        @JvmStatic
        fun provideQueueHandler(component: AppComponent2): QueueHandler =
            QueueHandler(component.repositoryProvider.get() as ContentRepository)

        @JvmStatic
        fun provideQueueManager(component: AppComponent2): QueueManager =
            QueueManager(component.repositoryProvider.get() as ContentRepository)

        @JvmStatic
        fun provideSettingsStore(component: AppComponent2): SettingsStore =
            SettingsStore(component.settingsProvider.get() as SettingsRepository)

        @JvmStatic
        fun provideSyncManager(component: AppComponent2): SyncManager =
            SyncManager(component.syncManagerProvider.get() as SyncRepository)

        @JvmStatic
        fun provideCacheDao(component: AppComponent2): CacheDao {
            val database = component.databaseProvider.get() as ScenaDatabase
            val dao = database.cacheDao()
            // The DAO is passed to P.c_2.r before it is returned.
            P.c_2.r(dao)
            return dao
        }
        */
    }
}
