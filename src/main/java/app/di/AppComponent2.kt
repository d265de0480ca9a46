package app.di

import app.di.SwitchingProviders as o0_2
import dagger.internal.Provider as c_2
import dagger.internal.SingleCheck as e_2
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
    @JvmField
    val component: AppComponent2 = this

    /**
     * The number passed with this component is the binding id the provider asks for; ids are not
     * in field order, so each provider is matched to its binding by the id, not by its position.
     */
    @JvmField
    val databaseProvider: c_2<Any?> =
        o0_2.c(this, 1)

    @JvmField
    val binding7Provider: c_2<Any?> =
        o0_2.c(this, 7)

    @JvmField
    val binding9Provider: c_2<Any?> =
        o0_2.c(this, 9)

    @JvmField
    val binding8Provider: c_2<Any?> =
        o0_2.c(this, 8)

    @JvmField
    val binding10Provider: c_2<Any?> =
        o0_2.c(this, 10)

    @JvmField
    val binding11Provider: c_2<Any?> =
        o0_2.c(this, 11)

    @JvmField
    val binding6Provider: c_2<Any?> =
        o0_2.c(this, 6)

    @JvmField
    val binding12Provider: c_2<Any?> =
        o0_2.c(this, 12)

    @JvmField
    val binding5Provider: c_2<Any?> =
        o0_2.c(this, 5)

    @JvmField
    val binding4Provider: c_2<Any?> =
        o0_2.c(this, 4)

    @JvmField
    val binding13Provider: c_2<Any?> =
        o0_2.c(this, 13)

    @JvmField
    val binding3Provider: c_2<Any?> =
        o0_2.c(this, 3)

    @JvmField
    val binding14Provider: c_2<Any?> =
        o0_2.c(this, 14)

    @JvmField
    val binding2Provider: c_2<Any?> =
        o0_2.c(this, 2)

    @JvmField
    val binding16Provider: c_2<Any?> =
        o0_2.c(this, 16)

    @JvmField
    val binding15Provider: c_2<Any?> =
        o0_2.c(this, 15)

    @JvmField
    val binding17Provider: c_2<Any?> =
        o0_2.c(this, 17)

    @JvmField
    val binding18Provider: c_2<Any?> =
        o0_2.c(this, 18)

    @JvmField
    val binding20Provider: c_2<Any?> =
        o0_2.c(this, 20)

    /**
     * This provider is backed by binding 19, so its name and its id differ; the queue handler and
     * queue manager both get their ContentRepository from it.
     */
    @JvmField
    val repositoryProvider: c_2<Any?> =
        o0_2.c(this, 19)

    @JvmField
    val binding21Provider: c_2<Any?> =
        o0_2.c(this, 21)

    @JvmField
    val binding22Provider: c_2<Any?> =
        o0_2.c(this, 22)

    // Cached provider assembled by hand around the switching provider for binding 0.
    @JvmField
    val binding0Provider: c_2<Any?> = run {
        // Unlike the other providers, this one wraps a switching provider in a cache by hand: b
        // starts at the e_2.c marker and a holds the delegate it resolves through.
        val switchingProvider = ScenaProviderFactory<Any>(this, 0)
        val cached = e_2.provider(switchingProvider)
        // Set the marker before the delegate, so the cache never holds a delegate without its
        // starting value.
        cached
    }

    /**
     * Binding 24 backs this provider; the settings store casts what it returns to
     * SettingsRepository.
     */
    @JvmField
    val settingsProvider: c_2<Any?> =
        o0_2.c(this, 24)

    @JvmField
    val binding29Provider: c_2<Any?> =
        o0_2.c(this, 29)

    @JvmField
    val binding30Provider: c_2<Any?> =
        o0_2.c(this, 30)

    @JvmField
    val binding31Provider: c_2<Any?> =
        o0_2.c(this, 31)

    @JvmField
    val binding32Provider: c_2<Any?> =
        o0_2.c(this, 32)

    @JvmField
    val binding28Provider: c_2<Any?> =
        o0_2.c(this, 28)

    @JvmField
    val binding27Provider: c_2<Any?> =
        o0_2.c(this, 27)

    @JvmField
    val binding26Provider: c_2<Any?> =
        o0_2.c(this, 26)

    @JvmField
    val binding33Provider: c_2<Any?> =
        o0_2.c(this, 33)

    @JvmField
    val binding34Provider: c_2<Any?> =
        o0_2.c(this, 34)

    @JvmField
    val binding35Provider: c_2<Any?> =
        o0_2.c(this, 35)

    /**
     * Binding 25 backs this provider, and the sync manager casts what it returns to
     * SyncRepository.
     */
    @JvmField
    val syncManagerProvider: c_2<Any?> =
        o0_2.c(this, 25)

    @JvmField
    val binding37Provider: c_2<Any?> =
        o0_2.c(this, 37)

    @JvmField
    val binding36Provider: c_2<Any?> =
        o0_2.c(this, 36)

    // Cached provider assembled by hand around the switching provider for binding 23.
    @JvmField
    val binding23Provider: c_2<Any?> = run {
        // This cache is built the same way as binding0Provider's, around binding 23.
        val switchingProvider = ScenaProviderFactory<Any>(this, 23)
        val cached = e_2.provider(switchingProvider)
        cached
    }

    @JvmField
    val binding38Provider: c_2<Any?> =
        o0_2.c(this, 38)

    @JvmField
    val binding39Provider: c_2<Any?> =
        o0_2.c(this, 39)

    @JvmField
    val binding40Provider: c_2<Any?> =
        o0_2.c(this, 40)

    @JvmField
    val binding43Provider: c_2<Any?> =
        o0_2.c(this, 43)

    @JvmField
    val binding42Provider: c_2<Any?> =
        o0_2.c(this, 42)

    @JvmField
    val binding44Provider: c_2<Any?> =
        o0_2.c(this, 44)

    @JvmField
    val binding45Provider: c_2<Any?> =
        o0_2.c(this, 45)

    /**
     * Binding 41 backs this provider; the receiver injection below casts what it returns to
     * UpdateCoordinator.
     */
    @JvmField
    val updateCoordinatorProvider: c_2<Any?> =
        o0_2.c(this, 41)

    @JvmField
    val binding47Provider: c_2<Any?> =
        o0_2.c(this, 47)

    @JvmField
    val binding46Provider: c_2<Any?> =
        o0_2.c(this, 46)

    @JvmField
    val binding49Provider: c_2<Any?> =
        o0_2.c(this, 49)

    @JvmField
    val binding48Provider: c_2<Any?> =
        o0_2.c(this, 48)

    @JvmField
    val binding51Provider: c_2<Any?> =
        o0_2.c(this, 51)

    @JvmField
    val binding50Provider: c_2<Any?> =
        o0_2.c(this, 50)

    @JvmField
    val binding52Provider: c_2<Any?> =
        o0_2.c(this, 52)

    @JvmField
    val binding53Provider: c_2<Any?> =
        o0_2.c(this, 53)

    @JvmField
    val binding55Provider: c_2<Any?> =
        o0_2.c(this, 55)

    @JvmField
    val binding54Provider: c_2<Any?> =
        o0_2.c(this, 54)

    @JvmField
    val binding56Provider: c_2<Any?> =
        o0_2.c(this, 56)

    // The bindings again under the names the switching provider, the view model factories, the
    // worker factory and the application read them by (same provider objects, typed).
    @JvmField val applicationContextModule: ApplicationContextModule = application
    @JvmField val scenaDatabase: c_2<ScenaDatabase> = typed(databaseProvider)
    @JvmField val streamSourceProvider: c_2<Any?> = binding2Provider
    @JvmField internal val catalogSource: c_2<CatalogSource> = typed(binding3Provider)
    @JvmField val scenaApi: c_2<ScenaApi> = typed(binding4Provider)
    @JvmField val scenaRetrofit: c_2<Retrofit> = typed(binding5Provider)
    @JvmField val scenaOkHttpClient: c_2<OkHttpClient> = typed(binding6Provider)
    @JvmField val retryInterceptor: c_2<RetryInterceptor> = typed(binding7Provider)
    @JvmField val hostInterceptor: c_2<HostRewriteInterceptor> = typed(binding8Provider)
    @JvmField val endpointStore: c_2<DnsEndpoints> = typed(binding9Provider)
    @JvmField val failoverInterceptor: c_2<FailoverInterceptor> = typed(binding10Provider)
    @JvmField val dnsResolver: c_2<DnsResolver> = typed(binding11Provider)
    @JvmField val gsonInterface: c_2<Gson> = typed(binding12Provider)
    @JvmField val dispatcherSet: c_2<DispatcherSet> = typed(binding13Provider)
    @JvmField val networkMonitor: c_2<NetworkMonitor> = typed(binding14Provider)
    @JvmField val networkMonitorProvider: c_2<Any?> = binding14Provider
    @JvmField val streamDownloaderProvider: c_2<Any?> = binding15Provider
    @JvmField val downloadClient: c_2<OkHttpClient> = typed(binding16Provider)
    @JvmField val downloadStorage: c_2<DownloadStorage> = typed(binding17Provider)
    @JvmField val downloadStorageProvider: c_2<Any?> = binding17Provider
    @JvmField val downloadNotifications: c_2<DownloadNotifications> = typed(binding18Provider)
    @JvmField val downloadNotificationsProvider: c_2<Any?> = binding18Provider
    @JvmField val settingsRepository: c_2<SettingsRepository> = typed(repositoryProvider)
    @JvmField val queueManager: c_2<UserSettingsRepository> = typed(binding20Provider)
    @JvmField val downloadStateMap: c_2<DownloadStateMap> = typed(binding21Provider)
    @JvmField val downloadStateMapProvider: c_2<Any?> = binding21Provider
    @JvmField val downloadScheduler: c_2<DownloadScheduler> = typed(binding22Provider)
    @JvmField val downloadSchedulerProvider: c_2<Any?> = binding22Provider
    @JvmField val downloadWorkerProvider: c_2<Any?> = binding0Provider
    @JvmField val newEpisodeProvider: c_2<Any?> = binding23Provider
    @JvmField val watchlistStore: c_2<WatchlistRepository> = typed(settingsProvider)
    @JvmField val tvRepositoryProvider: c_2<Any?> = syncManagerProvider
    @JvmField val tvApi: c_2<TvApi> = typed(binding26Provider)
    @JvmField val tmdbRetrofit: c_2<Retrofit> = typed(binding27Provider)
    @JvmField val tmdbOkHttpClient: c_2<OkHttpClient> = typed(binding28Provider)
    @JvmField val cache: c_2<Cache> = typed(binding29Provider)
    @JvmField val authInterceptor: c_2<AuthInterceptor> = typed(binding30Provider)
    @JvmField val cacheInterceptor: c_2<CacheInterceptor> = typed(binding31Provider)
    @JvmField val logging: c_2<HttpLoggingInterceptor> = typed(binding32Provider)
    @JvmField val trendingApi: c_2<TrendingApi> = typed(binding33Provider)
    @JvmField val discoverApi: c_2<DiscoverApi> = typed(binding34Provider)
    @JvmField val genreApi: c_2<GenreApi> = typed(binding35Provider)
    @JvmField val notifierProvider: c_2<Any?> = binding36Provider
    @JvmField val watchHistoryRepository: c_2<WatchHistoryRepository> = typed(binding37Provider)
    @JvmField val watchHistoryRepositoryProvider: c_2<Any?> = binding37Provider
    @JvmField val watchHistoryProvider: c_2<Any?> = binding37Provider
    @JvmField val imageLoaderProvider: c_2<Any?> = binding38Provider
    @JvmField val downloadRepositoryProvider: c_2<Any?> = binding39Provider
    @JvmField val workSchedulerProvider: c_2<Any?> = binding40Provider
    @JvmField val updateApi: c_2<UpdateApi> = typed(binding42Provider)
    @JvmField val updateOkHttpClient: c_2<OkHttpClient> = typed(binding43Provider)
    @JvmField val apkVerifier: c_2<ApkVerifier> = typed(binding44Provider)
    @JvmField val updateNotificationManager: c_2<UpdateNotificationManager> = typed(binding45Provider)
    @JvmField val catalogRepositoryProvider: c_2<Any?> = binding46Provider
    @JvmField val peopleApi: c_2<PeopleApi> = typed(binding47Provider)
    @JvmField val movieRepositoryProvider: c_2<Any?> = binding48Provider
    @JvmField val contentRepositoryProvider: c_2<Any?> = binding48Provider
    @JvmField val movieApi: c_2<MovieApi> = typed(binding49Provider)
    @JvmField val sessionRepositoryProvider: c_2<Any?> = binding50Provider
    @JvmField val configurationApi: c_2<ConfigurationApi> = typed(binding51Provider)
    @JvmField val backupManagerProvider: c_2<Any?> = binding52Provider
    @JvmField val bingeQueueProvider: c_2<Any?> = binding53Provider
    @JvmField val favoritesRepositoryProvider: c_2<Any?> = binding54Provider
    @JvmField val searchApi: c_2<SearchApi> = typed(binding55Provider)

    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(provider: c_2<Any?>): c_2<T> = provider as c_2<T>

    // Activity-retained components are built per activity from this component.
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ComponentBuilders.ActivityRetainedCBuilder(this)

    override fun injectUpdateActionReceiver(updateActionReceiver: UpdateActionReceiver) {
        // The receiver gets its coordinator from the provider each time it is injected, and a
        // wrong binding shows up here as a ClassCastException.
        UpdateActionReceiver_MembersInjector.injectCoordinator(updateActionReceiver, updateCoordinatorProvider.get()
                as UpdateCoordinator)
    }

    /**
     * Each factory reads its dependency through the component's provider fields, so the component
     * must be fully built before any factory runs.
     */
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
