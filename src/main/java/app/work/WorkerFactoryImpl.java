package app.work;

import D2.E0;

import app.di.AppComponent2;
import app.di.IndexedOwner;

import app.download.DownloadNotifications;
import app.download.DownloadScheduler;
import app.download.DownloadStateMap;
import app.download.DownloadStorage;
import app.download.StreamDownloader;

import episodes.NewEpisodeChecker;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import repository.SettingsRepository;
import repository.StreamSourceProvider;

import com.fentenex.cinema.data.download.DownloadWorker;
import com.fentenex.cinema.data.notification.NewEpisodeWorker;

import netcheck.NetworkMonitor;

/**
 * Builds the app's coroutine workers from the class-name-keyed provider map, so workers get their
 * dependencies injected instead of the default reflective constructor.
 */
public final class WorkerFactoryImpl extends WorkerFactory {
    public final E0 providers;

    public WorkerFactoryImpl(E0 providers) {
        this.providers = providers;
    }

    @Override
    public ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters parameters) {
        // A name with no provider returns null, which lets WorkManager fall back to its default
        // factory for that class.
        Z3.a_2 provider = (Z3.a_2) providers.get(workerClassName);
        if (provider == null) {
            return null;
        }
        IndexedOwner entry = (IndexedOwner) provider.get();
        CoroutineWorker worker;
        // The entry's index selects which worker type to build.
        switch (entry.index) {
            case 0: {
                AppComponent2 component = entry.owner.component;
                // Each dependency is fetched from its provider at creation time, so every worker
                // gets whatever instance the component's scoping yields.
                worker = new DownloadWorker(
                        context,
                        parameters,
                        AppComponent2.application(component),
                        (StreamSourceProvider) component.streamSourceProvider.get(),
                        (StreamDownloader) component.streamDownloaderProvider.get(),
                        (DownloadStorage) component.downloadStorageProvider.get(),
                        (DownloadNotifications) component.downloadNotificationsProvider.get(),
                        (SettingsRepository) component.repositoryProvider.get(),
                        (NetworkMonitor) component.networkMonitorProvider.get(),
                        (DownloadStateMap) component.downloadStateMapProvider.get(),
                        (DownloadScheduler) component.downloadSchedulerProvider.get()
                );
                break;
            }
            default: {
                AppComponent2 component = entry.owner.component;
                worker = new NewEpisodeWorker(
                        context,
                        parameters,
                        AppComponent2.provideSettingsStore(component),
                        AppComponent2.provideSyncManager(component),
                        AppComponent2.provideQueueManager(component),
                        AppComponent2.provideQueueHandler(component),
                        (NewEpisodeChecker) component.newEpisodeProvider.get()
                );
                break;
            }
        }
        return worker;
    }
}
