package app.di;

import supplier.TaskScope;

import D2.E0;
import D2.y_2;

import android.app.Application;

import com.fentenex.cinema.ScenaApplication;

public abstract class ScenaBaseApplication extends Application implements X3.b_2 {
    /**
     * Guards against injecting twice when onCreate runs again on the same instance.
     */
    public boolean injected = false;
    public final V3.f_2 componentProvider;

    public ScenaBaseApplication() {
        // The component is built lazily through this holder, so nothing is created before
        // onCreate.
        this.componentProvider = new V3.f_2(new TaskScope(this));
    }

    @Override
    public final Object b() {
        return componentProvider.b();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // Injection must come before super.onCreate so every field below is set once the
            // framework continues startup.
            ComponentRoot root = (ComponentRoot) componentProvider.b();

            ScenaApplication app = (ScenaApplication) this;
            AppComponent2 c = (AppComponent2) root;

            Y3.c_2 downloadWorker = (Y3.c_2) c.downloadWorkerProvider;
            Y3.c_2 newEpisodeWorker = (Y3.c_2) c.newEpisodeProvider;
            // Both providers are checked before the map is built, so a missing one fails at
            // startup, not when a worker runs.
            y_2.c("com.fentenex.cinema.data.download.DownloadWorker", downloadWorker);
            y_2.c("com.fentenex.cinema.data.notification.NewEpisodeWorker", newEpisodeWorker);
            // The keys are fully qualified worker class names; a renamed worker class no longer
            // matches its key.
            E0 workerMap = E0.h(2, new Object[]{
                "com.fentenex.cinema.data.download.DownloadWorker", downloadWorker,
                "com.fentenex.cinema.data.notification.NewEpisodeWorker", newEpisodeWorker
            }, null);
            app.workerFactory = new O1.a_2(workerMap);

            app.notifier = (notifier.Notifier) c.notifierProvider.get();
            app.downloadNotifications = (app.download.DownloadNotifications) c.downloadNotificationsProvider.get();
            app.downloadRepository = (repo.DownloadRepositoryHolder) c.downloadRepositoryProvider.get();
            app.scheduler = (work.WorkScheduler) c.workSchedulerProvider.get();
        }

        super.onCreate();
    }
}
