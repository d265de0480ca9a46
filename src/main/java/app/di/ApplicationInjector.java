package app.di;

/**
 * The application's generated injector: the application component implements it; the injection
 * itself is done in ScenaBaseApplication.onCreate.
 */
public interface ApplicationInjector {
}
