/*
 * Application base that owns the app-level component manager and fills ScenaApplication's fields
 * from that component on the first onCreate. The manager is built from a TaskScope around this
 * application, and generatedComponent returns its component. After the fields are set, onCreate
 * hands over to Application.onCreate. The cast to ScenaApplication throws ClassCastException for
 * any other concrete subclass.
 */
package app.di;

import supplier.TaskScope;

import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import android.app.Application;

import app.download.DownloadNotifications;

import com.fentenex.cinema.ScenaApplication;

public abstract class ScenaBaseApplication extends Application implements GeneratedComponentManagerHolder {
    public boolean injected = false;
    public final ApplicationComponentManager componentProvider;

    public ScenaBaseApplication() {
        this.componentProvider = new ApplicationComponentManager(new TaskScope(this));
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return componentProvider;
    }

    @Override
    public final Object generatedComponent() {
        return componentProvider.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag makes a repeated onCreate call skip all provider lookups and field assignments.
        if (!injected) {
            injected = true;
            ApplicationInjector root = (ApplicationInjector) componentProvider.generatedComponent();

            ScenaApplication app = (ScenaApplication) this;
            AppComponent2 c = (AppComponent2) root;

            Provider downloadWorker = (Provider) c.downloadWorkerProvider;
            Provider newEpisodeWorker = (Provider) c.newEpisodeProvider;
            // checkNotNull throws NullPointerException, with the worker's class name as message,
            // before either provider reaches the map.
            Preconditions.checkNotNull(downloadWorker, "com.fentenex.cinema.data.download.DownloadWorker");
            Preconditions.checkNotNull(newEpisodeWorker, "com.fentenex.cinema.data.notification.NewEpisodeWorker");
            // Keys are worker class names and values are providers, so no worker object is built
            // at this point.
            Map<String, Provider> workerMap = ImmutableMap.of(
                "com.fentenex.cinema.data.download.DownloadWorker", downloadWorker,
                "com.fentenex.cinema.data.notification.NewEpisodeWorker", newEpisodeWorker
            );
            app.workerFactory = new app.work.WorkerFactoryImpl(workerMap);

            app.notifier = (app.work2.EpisodeCompletionChecker) c.notifierProvider.get();
            app.downloadNotifications = (DownloadNotifications) c.downloadNotificationsProvider.get();
            app.downloadRepository = (app.catalog.DownloadRepository) c.downloadRepositoryProvider.get();
            /* pending settings (NotificationScheduler; the field is ScenaApplication.backgroundTask):
            app.scheduler = (work.WorkScheduler) c.workSchedulerProvider.get();
            */
            app.newEpisodeScheduler = (app.work2.NewEpisodeScheduler) c.workSchedulerProvider.get();
            app.settingsRepository = (app.repository.SettingsRepository) c.repositoryProvider.get();
            // serviceLocator holds the coil ImageLoader from imageLoaderProvider.
            app.serviceLocator = (coil.ImageLoader) c.imageLoaderProvider.get();
        }

        super.onCreate();
    }
}
