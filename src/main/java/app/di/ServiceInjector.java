package app.di;

import download.DownloadServiceInjector;

/**
 * Keeps only the application component; anything it injects is read through that component.
 */
public final class ServiceInjector implements DownloadServiceInjector, X3.a_2 {
    public final AppComponent2 appComponent;

    public ServiceInjector(AppComponent2 appComponent) {
        this.appComponent = appComponent;
    }
}
