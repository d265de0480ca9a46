/*
 * Builds every object the application component asks for, choosing what to build from the
 * providerId this provider was created with. A single get() runs one branch of a when. That branch
 * pulls its dependencies through component.<name>.get(), so one call can construct a whole chain
 * first: OkHttp clients go into Retrofit instances, Retrofit creates API proxies, and the proxies
 * and Room DAOs go into repositories and managers. get() keeps no state and caches nothing, so
 * each call runs its branch again and returns a new object. An id with no branch throws
 * AssertionError carrying the id.
 */
package app.di

import app.backup2.BackupManager
import binge.BingeQueue
import app.search.GetExtra
import search.SetExtra
import caching.CacheControlInterceptor
import app.playback.CatalogSource
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import com.google.gson.GsonBuilder
import com.fentenex.cinema.data.local.ScenaDatabase
import com.fentenex.cinema.data.remote.api.ConfigurationApi
import com.fentenex.cinema.data.remote.api.DiscoverApi
import com.fentenex.cinema.data.remote.api.GenreApi
import com.fentenex.cinema.data.remote.api.MovieApi
import com.fentenex.cinema.data.remote.api.PeopleApi
import com.fentenex.cinema.data.remote.api.ScenaApi
import com.fentenex.cinema.data.remote.api.SearchApi
import com.fentenex.cinema.data.remote.api.TrendingApi
import com.fentenex.cinema.data.remote.api.TvApi
import com.fentenex.cinema.data.update.ApkDownloader
import com.fentenex.cinema.data.update.ApkVerifier
import com.fentenex.cinema.data.update.UpdateApi
import com.fentenex.cinema.data.update.UpdateConfig
import com.fentenex.cinema.data.update.UpdateCoordinator
import com.fentenex.cinema.data.update.UpdateNotificationManager
import dagger.internal.Preconditions
import dispatch.DefaultDispatcherSet
import app.download.DownloadNotifications
import app.download.DownloadScheduler
import app.download.DownloadStateMap
import app.download.DownloadStorage
import app.download.StreamDownloader as HttpDownloader
import interceptor.AuthInterceptor
import interceptor.CacheInterceptor
import interceptor.RetryInterceptor
import androidx.room.Room
import dagger.internal.Provider
import netcheck.DnsResolver
import netcheck.DnsEndpoints as EndpointStore
import netcheck.FailoverInterceptor
import netcheck.HostRewriteInterceptor as HostInterceptor
import netcheck.NetworkMonitor
/* pending library, settings:
import notification.ContinueWatchingNotifier
import notification.NotificationScheduler
*/
import app.work2.EpisodeCompletionChecker as ContinueWatchingNotifier // binding 36: the same constructor, (context, ObserveWatchHistoryUseCase)
import app.work2.NewEpisodeScheduler as NotificationScheduler // settings: the scheduler binding 40 builds
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import app.settings2.UserSettingsRepository as QueueManager
import app.catalog.CatalogRepository as ConfigurationRepository
import app.catalog.DownloadRepositoryImpl
import app.catalog.UpcomingRepository as MovieRepository
import app.catalog.PeopleRepository
import app.catalog.PlaybackSourceResolver
import app.catalog.ProgressRepository
import app.catalog.ToggleWatchlistUseCase as QueueHandler
import app.catalog.SearchHistoryRepository as SearchRepository
import app.catalog.GenreRepository as TvRepository
import app.catalog.WatchlistRepositoryImpl as WatchlistRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.search.ObserveWatchHistoryUseCase
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Switching provider of the application component: builds the dependency registered under [providerId].
 */
class ScenaProviderFactory<T : Any>(
    val component: AppComponent2,
    val providerId: Int,
) : Provider<T> {

    /**
     * The when result is cast to T once, at the end. Because of erasure that cast is not checked
     * here, so a caller who asks for the wrong type for an id gets a ClassCastException later,
     * where the value is used, not inside get().
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Each branch resolves its dependencies before calling its own constructor. A branch whose
        // component dependency leads back to itself would recurse without end, so new bindings
        // must not form a cycle.
        return when (providerId) {
            // Receives this provider and index 0; branch 23 does the same with index 1.
            0 -> IndexedOwner(this, 0)

            1 -> {
                // checkNotNullFromProvides throws NullPointerException if the module returns null,
                // so a missing context fails here instead of inside Room.
                val context = Preconditions.checkNotNullFromProvides(component.applicationContextModule.provideContext())
                // The database file is "scena.db". With fallbackToDestructiveMigration, a schema
                // version change that has no migration makes Room drop and recreate the tables.
                // Every DAO-backed store built below then starts out empty.
                Room.databaseBuilder(context, ScenaDatabase::class.java, "scena.db")
                    .fallbackToDestructiveMigration()
                    .build()
            }

            2 -> {
                val catalogSource = component.catalogSource.get()
                // The local name says cache, but the value is the download DAO from the shared
                // database.
                val cacheDao = Preconditions.checkNotNullFromProvides(component.scenaDatabase.get().downloadDao())
                val api = component.scenaApi.get()
                val networkMonitor = component.networkMonitor.get()
                val dispatcherSet = component.dispatcherSet.get()
                PlaybackSourceResolver(
                    catalogSource,
                    cacheDao,
                    api,
                    networkMonitor,
                    dispatcherSet,
                )
            }

            3 -> CatalogSource(
                component.scenaApi.get(),
                component.dispatcherSet.get(),
            )

            // Retrofit.create returns a runtime proxy that turns each annotated ScenaApi method
            // into an HTTP call on the Retrofit instance's client.
            4 -> component.scenaRetrofit.get().create(ScenaApi::class.java)

            5 -> {
                val client = component.scenaOkHttpClient.get()
                val gson = component.gsonInterface.get()
                // Retrofit resolves relative endpoint paths against this base URL. A base URL
                // whose path does not end in "/" makes build() throw IllegalArgumentException.
                Retrofit.Builder()
                    .baseUrl("https://backend.example/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            }

            6 -> {
                val retryInterceptor = component.retryInterceptor.get()
                val hostInterceptor = component.hostInterceptor.get()
                val failoverInterceptor = component.failoverInterceptor.get()
                val dnsResolver = component.dnsResolver.get()
                // Application interceptors run in the order they are added. A request passes host
                // rewrite, then retry, then failover, then CacheControlInterceptor(1), and the
                // response travels back in reverse. The 150 s callTimeout caps the whole call,
                // including repeats made inside the interceptors. Connect, read and write limits
                // apply to each single operation. Up to 6 idle connections are kept for 45 s.
                OkHttpClient.Builder()
                    .dns(dnsResolver)
                    .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(90, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .callTimeout(150, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(hostInterceptor)
                    .addInterceptor(retryInterceptor)
                    .addInterceptor(failoverInterceptor)
                    .addInterceptor(CacheControlInterceptor(1))
                    .connectionPool(ConnectionPool(6, 45, TimeUnit.SECONDS))
                    .dispatcher(Dispatcher().apply {
                        // OkHttp's dispatcher defaults are 64 concurrent requests and 5 per host.
                        // This client allows 32 in total and 8 per host, and extra calls wait in
                        // the dispatcher queue.
                        maxRequests = 32
                        maxRequestsPerHost = 8
                    })
                    .build()
            }

            // Built without arguments, so each get() returns a new interceptor. The scena and TMDB
            // clients each receive whatever component.retryInterceptor yields.
            7 -> RetryInterceptor()

            // Host rewriting and failover (branch 10) are both built from component.endpointStore.
            8 -> HostInterceptor(component.endpointStore.get())

            9 -> {
                val context = Preconditions.checkNotNullFromProvides(component.applicationContextModule.provideContext())
                EndpointStore(context)
            }

            10 -> FailoverInterceptor(component.endpointStore.get())

            11 -> DnsResolver()

            12 -> {
                // setLenient lets Gson parse JSON that strict mode rejects. serializeNulls writes
                // null fields explicitly instead of leaving them out. Every Retrofit converter
                // here is built from the Gson that component.gsonInterface yields.
                GsonBuilder()
                    .setLenient()
                    .serializeNulls()
                    .create()
            }

            13 -> DefaultDispatcherSet()

            14 -> {
                val context = Preconditions.checkNotNullFromProvides(component.applicationContextModule.provideContext())
                val endpointStore = component.endpointStore.get()
                // Built from the context, the endpoint store and the resolver, all taken from the
                // component.
                NetworkMonitor(context, endpointStore, component.dnsResolver.get())
            }

            15 -> HttpDownloader(component.downloadClient.get())

            16 -> {
                val hostInterceptor = component.hostInterceptor.get()
                val dnsResolver = component.dnsResolver.get()
                // This client sets no callTimeout, so a long transfer is limited only by 30 s to
                // connect and 60 s between reads or writes. Only host rewriting is applied, with
                // no retry or failover interceptor, and idle connections are kept for 5 minutes.
                OkHttpClient.Builder()
                    .dns(dnsResolver)
                    .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(hostInterceptor)
                    .connectionPool(ConnectionPool(6, 5, TimeUnit.MINUTES))
                    .build()
            }

            17 -> {
                val context = Preconditions.checkNotNullFromProvides(component.applicationContextModule.provideContext())
                DownloadStorage(context)
            }

            18 -> {
                val context = Preconditions.checkNotNullFromProvides(component.applicationContextModule.provideContext())
                DownloadNotifications(context)
            }

            // Wraps whatever component.queueManager yields (the QueueManager alias built in branch
            // 20).
            19 -> QueueHandler(component.queueManager.get())

            20 -> {
                val context = Preconditions.checkNotNullFromProvides(component.applicationContextModule.provideContext())
                QueueManager(context)
            }

            21 -> DownloadStateMap()

            22 -> {
                val context = Preconditions.checkNotNullFromProvides(component.applicationContextModule.provideContext())
                DownloadScheduler(context)
            }

            23 -> IndexedOwner(this, 1)

            24 -> {
                // Uses the watchlist DAO from the same Room database as the other repositories.
                val watchlistDao = Preconditions.checkNotNullFromProvides(component.scenaDatabase.get().watchlistDao())
                WatchlistRepository(watchlistDao)
            }

            25 -> {
                val tvApi = component.tvApi.get()
                val trendingApi = component.trendingApi.get()
                val discoverApi = component.discoverApi.get()
                val genreApi = component.genreApi.get()
                // Despite its local name, this DAO comes from preferenceCacheDao(); branch 48
                // passes the same DAO to MovieRepository.
                val genreDao = Preconditions.checkNotNullFromProvides(component.scenaDatabase.get().preferenceCacheDao())
                // The arguments are positional, so their order must match the TvRepository
                // constructor exactly.
                TvRepository(
                    tvApi,
                    trendingApi,
                    discoverApi,
                    genreApi,
                    genreDao,
                    component.settingsRepository.get(),
                    component.gsonInterface.get(),
                    component.dispatcherSet.get(),
                )
            }

            // TvApi, TrendingApi, DiscoverApi, GenreApi, PeopleApi, MovieApi, ConfigurationApi and
            // SearchApi are all created from component.tmdbRetrofit, so they share its client and
            // base URL.
            26 -> component.tmdbRetrofit.get().create(TvApi::class.java)

            27 -> {
                val client = component.tmdbOkHttpClient.get()
                val gson = component.gsonInterface.get()
                // The "/3/" path must keep its trailing slash. Endpoint paths without a leading
                // slash are appended after it.
                Retrofit.Builder()
                    .baseUrl("https://api.themoviedb.org/3/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            }

            28 -> {
                val cache = component.cache.get()
                val authInterceptor = component.authInterceptor.get()
                val cacheInterceptor = component.cacheInterceptor.get()
                val retryInterceptor = component.retryInterceptor.get()
                val loggingInterceptor = component.logging.get()
                val dnsResolver = component.dnsResolver.get()
                val context = Preconditions.checkNotNullFromProvides(component.applicationContextModule.provideContext())
                // HostOverrideInterceptor runs first, built with KEY_TMDB and the default host, so
                // authentication, caching, retry and logging all see the request after its host is
                // settled. Logging is added last, so it sees any headers the earlier interceptors
                // set. The client also uses the disk cache from component.cache.
                OkHttpClient.Builder()
                    .dns(dnsResolver)
                    .cache(cache)
                    .addInterceptor(HostOverrideInterceptor(context, HostOverrideInterceptor.KEY_TMDB, "api.themoviedb.org"))
                    .addInterceptor(authInterceptor)
                    .addInterceptor(cacheInterceptor)
                    .addInterceptor(retryInterceptor)
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .connectionPool(ConnectionPool(8, 5, TimeUnit.MINUTES))
                    .dispatcher(Dispatcher().apply {
                        // Allows 12 concurrent requests per host, against OkHttp's default of 5.
                        maxRequests = 32
                        maxRequestsPerHost = 12
                    })
                    .retryOnConnectionFailure(true)
                    .build()
            }

            29 -> {
                val context = Preconditions.checkNotNullFromProvides(component.applicationContextModule.provideContext())
                // The cache lives in http_cache under the app's cache directory. Its maxSize is
                // Long.MAX_VALUE bytes, so OkHttp's own size limit never causes eviction.
                val cacheDir = File(context.cacheDir, "http_cache")
                Cache(cacheDir, Long.MAX_VALUE)
            }

            30 -> AuthInterceptor(component.settingsRepository.get())

            31 -> CacheInterceptor()

            32 -> {
                // The level stays at the library default, NONE. redactHeader masks the
                // Authorization value whenever the level is raised to log headers.
                HttpLoggingInterceptor().apply {
                    redactHeader("Authorization")
                }
            }

            33 -> component.tmdbRetrofit.get().create(TrendingApi::class.java)

            34 -> component.tmdbRetrofit.get().create(DiscoverApi::class.java)

            35 -> component.tmdbRetrofit.get().create(GenreApi::class.java)

            36 -> {
                val context = Preconditions.checkNotNullFromProvides(component.applicationContextModule.provideContext())
                // A new ObserveWatchHistoryUseCase is wrapped around
                // component.watchHistoryRepository on every get().
                ContinueWatchingNotifier(context, ObserveWatchHistoryUseCase(component.watchHistoryRepository.get()))
            }

            37 -> {
                val progressDao = Preconditions.checkNotNullFromProvides(component.scenaDatabase.get().watchHistoryDao())
                // Built from the watch-history DAO of the shared database.
                ProgressRepository(progressDao)
            }

            38 -> {
                val context = Preconditions.checkNotNullFromProvides(component.applicationContextModule.provideContext())
                // A separate client just for images: it adds only the host override (KEY_IMAGE,
                // default "image.tmdb.org") and uses OkHttp's default DNS, not the component's
                // resolver.
                val client = OkHttpClient.Builder()
                    .addInterceptor(HostOverrideInterceptor(context, HostOverrideInterceptor.KEY_IMAGE, "image.tmdb.org"))
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build()
                // Coil stores the memory-cache and disk-cache initializers and calls them lazily
                // when a cache is first needed. crossfade(true) and then crossfade(280) leave a
                // 280 ms crossfade, because the later call replaces the earlier duration. With
                // respectCacheHeaders(false), images are cached whatever the server's cache
                // headers say. allowHardware(true) lets Coil decode to hardware bitmaps, whose
                // pixels cannot be read directly.
                ImageLoader.Builder(context)
                    .okHttpClient(client)
                    // The first commit's cache sizes: memory 28 %, disk image_cache 320 MiB.
                    .memoryCache(app.ui.notifications.SettingsFactory(context, 1) as () -> MemoryCache)
                    .diskCache(app.ui.notifications.SettingsFactory(context, 2) as () -> DiskCache)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .networkCachePolicy(CachePolicy.ENABLED)
                    .crossfade(true)
                    .crossfade(280)
                    .respectCacheHeaders(false)
                    .allowHardware(true)
                    .build()
            }

            39 -> {
                val context = Preconditions.checkNotNullFromProvides(component.applicationContextModule.provideContext())
                // All three DAOs come from the same database. The constructor below receives them
                // in a different order than they are fetched here, so keep the positional order
                // when editing.
                val episodeMetadataDao = Preconditions.checkNotNullFromProvides(component.scenaDatabase.get().episodeMetadataDao())
                val downloadDao = Preconditions.checkNotNullFromProvides(component.scenaDatabase.get().downloadDao())
                val offlineMediaDao = Preconditions.checkNotNullFromProvides(component.scenaDatabase.get().offlineMediaDao())
                val scheduler = component.downloadScheduler.get()
                val storage = component.downloadStorage.get()
                val notifications = component.downloadNotifications.get()
                val stateMap = component.downloadStateMap.get()
                DownloadRepositoryImpl(
                    context,
                    downloadDao,
                    episodeMetadataDao,
                    offlineMediaDao,
                    scheduler,
                    storage,
                    notifications,
                    stateMap,
                    component.settingsRepository.get(),
                )
            }

            40 -> {
                val context = Preconditions.checkNotNullFromProvides(component.applicationContextModule.provideContext())
                // Receives the context and component.settingsRepository.
                NotificationScheduler(context, component.settingsRepository.get())
            }

            41 -> {
                val context = Preconditions.checkNotNullFromProvides(component.applicationContextModule.provideContext())
                val api = component.updateApi.get()
                // The downloader is created here on each get() rather than through the component.
                // It uses the same updateOkHttpClient that branch 42 gives to UpdateApi, so APK
                // downloads and update metadata share one client's settings.
                val downloader = ApkDownloader(component.updateOkHttpClient.get())
                val verifier = component.apkVerifier.get()
                val manager = component.updateNotificationManager.get()
                UpdateCoordinator(context, api, downloader, verifier, manager)
            }

            42 -> {
                val client = component.updateOkHttpClient.get()
                val gson = component.gsonInterface.get()
                // No Retrofit instance is kept for updates: the base URL comes from UpdateConfig,
                // and the branch returns the UpdateApi proxy directly.
                Retrofit.Builder()
                    .baseUrl(UpdateConfig.INSTANCE.baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(UpdateApi::class.java)
            }

            43 -> {
                val resolver = component.dnsResolver.get()
                val context = Preconditions.checkNotNullFromProvides(component.applicationContextModule.provideContext())
                // Sends update traffic through the component's resolver and a host override keyed
                // KEY_UPDATE with default "releases.example". It keeps at most 4 idle connections
                // for 5 minutes.
                OkHttpClient.Builder()
                    .dns(resolver)
                    .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(HostOverrideInterceptor(context, HostOverrideInterceptor.KEY_UPDATE, "releases.example"))
                    .connectionPool(ConnectionPool(4, 5, TimeUnit.MINUTES))
                    .build()
            }

            44 -> {
                val context = Preconditions.checkNotNullFromProvides(component.applicationContextModule.provideContext())
                ApkVerifier(context)
            }

            45 -> {
                val context = Preconditions.checkNotNullFromProvides(component.applicationContextModule.provideContext())
                UpdateNotificationManager(context)
            }

            46 -> PeopleRepository(
                component.peopleApi.get(),
                component.dispatcherSet.get(),
            )

            47 -> component.tmdbRetrofit.get().create(PeopleApi::class.java)

            48 -> {
                val movieApi = component.movieApi.get()
                val trendingApi = component.trendingApi.get()
                val discoverApi = component.discoverApi.get()
                val genreApi = component.genreApi.get()
                val genreDao = Preconditions.checkNotNullFromProvides(component.scenaDatabase.get().preferenceCacheDao())
                MovieRepository(
                    movieApi,
                    trendingApi,
                    discoverApi,
                    genreApi,
                    genreDao,
                    component.settingsRepository.get(),
                    component.gsonInterface.get(),
                    component.dispatcherSet.get(),
                )
            }

            49 -> component.tmdbRetrofit.get().create(MovieApi::class.java)

            50 -> ConfigurationRepository(
                component.configurationApi.get(),
                component.dispatcherSet.get(),
            )

            51 -> component.tmdbRetrofit.get().create(ConfigurationApi::class.java)

            52 -> {
                val context = Preconditions.checkNotNullFromProvides(component.applicationContextModule.provideContext())
                // Receives the settings repository, the watchlist store and the watch-history
                // repository, each taken from the component.
                BackupManager(
                    context,
                    component.settingsRepository.get(),
                    component.watchlistStore.get(),
                    component.watchHistoryRepository.get(),
                )
            }

            // GetExtra and SetExtra are new on each get() and both wrap
            // component.settingsRepository, so the queue reads and writes through the same
            // settings source.
            53 -> BingeQueue(
                GetExtra(component.settingsRepository.get()),
                SetExtra(component.settingsRepository.get()),
            )

            54 -> {
                val searchApi = component.searchApi.get()
                val trendingApi = component.trendingApi.get()
                // The search DAO is recentSearchDao() from the shared database, passed together
                // with the search and trending APIs.
                val searchDao = Preconditions.checkNotNullFromProvides(component.scenaDatabase.get().recentSearchDao())
                SearchRepository(
                    searchApi,
                    trendingApi,
                    searchDao,
                    component.dispatcherSet.get(),
                )
            }

            55 -> component.tmdbRetrofit.get().create(SearchApi::class.java)

            56 -> {
                val hostInterceptor = component.hostInterceptor.get()
                val dnsResolver = component.dnsResolver.get()
                // Has the same shape as the branch-6 client but with host rewriting and
                // CacheControlInterceptor(2) only. It uses shorter limits (45 s read, 90 s whole
                // call), keeps 8 idle connections for 45 s, and allows 64 requests in total and 16
                // per host.
                OkHttpClient.Builder()
                    .dns(dnsResolver)
                    .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(45, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .callTimeout(90, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(hostInterceptor)
                    .addInterceptor(CacheControlInterceptor(2))
                    .connectionPool(ConnectionPool(8, 45, TimeUnit.SECONDS))
                    .dispatcher(Dispatcher().apply {
                        maxRequests = 64
                        maxRequestsPerHost = 16
                    })
                    .build()
            }

            else -> throw AssertionError(providerId)
        } as T
    }
}
