package com.fentenex.cinema

import android.util.Log

import androidx.work.Configuration

import background.BackgroundTask

import coroutines.Coroutines

import di.BackgroundLaunchBlock
import di.InjectedApplication
import di.SyncLaunchBlock

import javax.inject.Inject

import media.MediaLoader
import media.MediaProvider

import scheduling.ScopeImpl

import schedulers.IoScheduler

import startup.StartupTask

import syncing.SyncTask

import util.Contexts

import workers.AppWorkerFactory

class ScenaApplication : InjectedApplication(), Configuration.Provider, MediaProvider {

    @Inject lateinit var workerFactory: AppWorkerFactory
    @Inject lateinit var serviceLocator: MediaLoader
    @JvmField @Inject var startupInitializer: StartupTask? = null
    @JvmField @Inject var syncTask: SyncTask? = null
    @JvmField @Inject var backgroundTask: BackgroundTask? = null

    /**
     * Application-wide coroutine scope backed by a supervisor job.
     */
    val appScope: ScopeImpl = Coroutines.scopeOf(Contexts.combine(Coroutines.supervisorJob(), IoScheduler.instance))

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

    override fun onCreate() {
        super.onCreate()

        // Each injected task is optional, and a null one is skipped.
        startupInitializer?.start()

        // Launch the sync and background work on the application scope.
        if (syncTask != null) {
            // Sync and background work run on the supervisor scope, so a failure in one does not
            // cancel the other.
            Coroutines.launch(appScope, null, null, SyncLaunchBlock(this, null), 3)
        }

        if (backgroundTask != null) {
            Coroutines.launch(appScope, null, null, BackgroundLaunchBlock(this, null), 3)
        }
    }
}
