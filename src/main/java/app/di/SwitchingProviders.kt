/*
 * Gives generated component code a one-letter entry point, c, plus an extension that reads the
 * application context from Hilt's module.
 */
package app.di

import android.content.Context
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * The scoped provider of binding [id]: one instance per component, built on first use by the
 * switching provider.
 */
object SwitchingProviders {
    /**
     * DoubleCheck makes the first get() build the instance under a lock, and every later get()
     * returns that cached instance; the cast to Provider<Any?> is unchecked.
     */
    @JvmStatic
    fun c(component: AppComponent2, id: Int): Provider<Any?> =
        DoubleCheck.provider(ScenaProviderFactory<Any>(component, id) as Provider<Any?>)
}

/** The application context the module holds (what Dagger's ApplicationContextModule_ProvideContextFactory reads). */
internal fun ApplicationContextModule.provideContext(): Context =
    ApplicationContextModule_ProvideContextFactory.provideContext(this)
