/*
 * Hilt calls this with each MainActivity instance it injects.
 */
package app.di;

import com.fentenex.cinema.MainActivity;

/**
 * The activity's generated injector: the activity component implements it, and MainActivity has no
 * injected fields.
 */
public interface RetryableErrorCodes {
    void injectMainActivity(MainActivity mainActivity);
}
