/*
 * Creates WorkManager workers from a map of providers keyed by worker class name. Each provider
 * yields an IndexedOwner whose index picks the worker type and whose owner supplies the component
 * from which that worker's dependencies are drawn. Unknown class names return null, and any
 * non-zero index builds a NewEpisodeWorker.
 */
package app.work;

import java.util.Map;
import dagger.internal.Provider;
import com.fentenex.cinema.data.local.ScenaDatabase;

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

import app.repository.SettingsRepository;
import app.repository.TvRepository;
import app.repository.WatchlistRepository;

import com.fentenex.cinema.data.download.DownloadWorker;
import com.fentenex.cinema.data.notification.NewEpisodeWorker;

import netcheck.NetworkMonitor;

public final class WorkerFactoryImpl extends WorkerFactory {
    /**
     * Keyed by the worker class name WorkManager passes to createWorker; the values must yield
     * IndexedOwner, because the result of get is cast without a check.
     */
    public final Map<String, Provider> providers;

    public WorkerFactoryImpl(Map<String, Provider> providers) {
        this.providers = providers;
    }

    @Override
    public ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters parameters) {
        Provider provider = providers.get(workerClassName);
        // A class name missing from the map returns null rather than throwing, so this factory
        // declines that worker.
        if (provider == null) {
            return null;
        }
        // A provider returning anything else throws ClassCastException here.
        IndexedOwner entry = (IndexedOwner) provider.get();
        CoroutineWorker worker;
        // The entry's index selects which worker type to build.
        switch (entry.index) {
            // Index 0 alone builds a DownloadWorker; its dependencies are fetched from the
            // component's providers each time a worker is created.
            case 0: {
                AppComponent2 component = entry.owner.getComponent();
                // Fails with ClassCastException if the application context is not an
                // android.app.Application.
                worker = new DownloadWorker(
                        context,
                        parameters,
                        (android.app.Application) context.getApplicationContext(),
                        (StreamDownloader) component.streamDownloaderProvider.get(),
                        (DownloadStorage) component.downloadStorageProvider.get(),
                        (DownloadNotifications) component.downloadNotificationsProvider.get(),
                        (SettingsRepository) component.repositoryProvider.get(),
                        (NetworkMonitor) component.networkMonitorProvider.get(),
                        (DownloadStateMap) component.downloadStateMapProvider.get(),
                        (DownloadScheduler) component.downloadSchedulerProvider.get(),
                        ((ScenaDatabase) component.databaseProvider.get()).downloadDao()
                );
                break;
            }
            // Every index other than 0 lands here, so a bad index quietly yields a
            // NewEpisodeWorker instead of an error.
            default: {
                AppComponent2 component = entry.owner.getComponent();
                // A fresh NewEpisodeChecker is built for each worker from three providers, whose
                // results are cast to the types shown.
                worker = new NewEpisodeWorker(
                        context,
                        parameters,
                        new NewEpisodeChecker(context, (WatchlistRepository) component.settingsProvider.get(),
                                (TvRepository) component.syncManagerProvider.get(), (SettingsRepository) component.repositoryProvider.get())
                );
                break;
            }
        }
        // Always non-null once a provider is found, since both switch branches assign worker.
        return worker;
    }
}
