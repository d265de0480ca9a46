/*
 * Injects a DownloadForegroundService from the app component: its download DAO from the
 * ScenaDatabase the database provider yields, and its DownloadNotifications.
 */
package app.di;

import com.fentenex.cinema.data.download.DownloadForegroundService;
import com.fentenex.cinema.data.local.ScenaDatabase;

import app.download.DownloadNotifications;

import download.DownloadServiceInjector;

public final class ServiceInjector implements DownloadServiceInjector, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent2 appComponent;

    public ServiceInjector(AppComponent2 appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void injectDownloadForegroundService(DownloadForegroundService service) {
        // downloadDao() is called on every injection; the provider must yield a ScenaDatabase or
        // the cast fails.
        service.downloadDao = ((ScenaDatabase) appComponent.databaseProvider.get()).downloadDao();
        service.notifications = (DownloadNotifications) appComponent.downloadNotificationsProvider.get();
    }
}
