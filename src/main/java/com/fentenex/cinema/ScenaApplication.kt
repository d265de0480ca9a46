package com.fentenex.cinema

import android.util.Log

import androidx.work.Configuration

/* pending downloads, library, settings (the start-up tasks):
import background.BackgroundTask
*/

import kotlinx.coroutines.SupervisorJob

/* pending downloads, settings:
import di.BackgroundLaunchBlock
*/
import app.di.ScenaBaseApplication as InjectedApplication
import app.download.DownloadNotifications
import app.catalog.DownloadRepository
import app.di.DownloadSyncCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import javax.inject.Inject

import coil.ImageLoader as MediaLoader
import coil.ImageLoaderFactory as MediaProvider

import kotlinx.coroutines.CoroutineScope as ScopeImpl

import kotlinx.coroutines.Dispatchers

/* pending library, downloads:
import startup.StartupTask

import syncing.SyncTask
*/

import kotlinx.coroutines.CoroutineScope

import androidx.work.WorkerFactory as AppWorkerFactory

class ScenaApplication : InjectedApplication(), Configuration.Provider, MediaProvider {

    @Inject lateinit var workerFactory: AppWorkerFactory
    @Inject lateinit var serviceLocator: MediaLoader
    @JvmField @Inject var downloadNotifications: DownloadNotifications? = null
    /** The notifier binding 36 builds (ContinueWatchingNotifier): tells whether an episode is completed. */
    @JvmField @Inject var notifier: app.work2.EpisodeCompletionChecker? = null
    /* pending (StartupTask is missing; nothing in the first commit implements start()):
    @JvmField @Inject var startupInitializer: StartupTask? = null
    */
    @JvmField @Inject var downloadRepository: DownloadRepository? = null
    @JvmField @Inject var newEpisodeScheduler: app.work2.NewEpisodeScheduler? = null
    /** The settings store whose network settings pick the image size (image quality, data saver). */
    @JvmField @Inject var settingsRepository: app.repository.SettingsRepository? = null
    /*
    @JvmField @Inject var backgroundTask: BackgroundTask? = null
    */

    /**
     * Application-wide coroutine scope backed by a supervisor job.
     */
    val appScope: ScopeImpl = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The injected worker factory is used only once it has been set; before that, the default
     * factory applies. Logging is limited to errors.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .apply {
                if (::workerFactory.isInitialized) {
                    setWorkerFactory(workerFactory)
                }
            }
            .setMinimumLoggingLevel(Log.ERROR)
            .build()

    /** Coil's image loader for the whole app: the one the component builds. */
    override fun newImageLoader(): MediaLoader = serviceLocator

    override fun onCreate() {
        super.onCreate()
        /* pending library, settings (the start-up tasks above):

        // Each injected task is optional, and a null one is skipped.
        startupInitializer?.start()

        */
        // Launch the sync and background work on the application scope.
        if (downloadRepository != null) {
            // Sync and background work run on the supervisor scope, so a failure in one does not
            // cancel the other.
            appScope.launch(block = DownloadSyncCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        }
        // The 12-hourly new-episode check is (re)scheduled from the stored notification settings.
        if (newEpisodeScheduler != null) {
            appScope.launch(block = app.di.EpisodeScheduleCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        }
        // Every emission of the network settings sets the image size the URLs are built with.
        settingsRepository?.network?.onEach(app.catalog.ImageQualitySyncCoroutine(2, null) as suspend (com.fentenex.cinema.domain.model.NetworkSettings) -> Unit)?.launchIn(appScope)
        /*

        if (backgroundTask != null) {
            Coroutines.launch(appScope, null, null, BackgroundLaunchBlock(this, null), 3)
        }
        */
    }
}
