package app.di

import B.o0_2
import Y3.c_2
import Y3.e_2
import com.fentenex.cinema.data.local.ScenaDatabase
import com.fentenex.cinema.data.update.UpdateActionReceiver
import com.fentenex.cinema.data.update.UpdateActionReceiver_GeneratedInjector
import com.fentenex.cinema.data.update.UpdateActionReceiver_MembersInjector
import com.fentenex.cinema.data.update.UpdateCoordinator
import dao.CacheDao
import repository.ContentRepository
import repository.SettingsRepository
import repository.SyncRepository
import usecase.QueueHandler
import usecase.QueueManager
import usecase.SettingsStore
import usecase.SyncManager

// Singleton component holding one provider per binding id.
class AppComponent2(
    @JvmField
    val application: G1.p_2,
) : ApplicationInjector, O2.b_2, O2.d_2, UpdateActionReceiver_GeneratedInjector, V3.c_2, V3.g_2, X3.a_2 {
    @JvmField
    val component: AppComponent2 = this

    /**
     * The number passed with this component is the binding id the provider asks for; ids are not
     * in field order, so each provider is matched to its binding by the id, not by its position.
     */
    @JvmField
    val databaseProvider: c_2<Any?> =
        o0_2.c(this, 1)

    @JvmField
    val binding7Provider: c_2<Any?> =
        o0_2.c(this, 7)

    @JvmField
    val binding9Provider: c_2<Any?> =
        o0_2.c(this, 9)

    @JvmField
    val binding8Provider: c_2<Any?> =
        o0_2.c(this, 8)

    @JvmField
    val binding10Provider: c_2<Any?> =
        o0_2.c(this, 10)

    @JvmField
    val binding11Provider: c_2<Any?> =
        o0_2.c(this, 11)

    @JvmField
    val binding6Provider: c_2<Any?> =
        o0_2.c(this, 6)

    @JvmField
    val binding12Provider: c_2<Any?> =
        o0_2.c(this, 12)

    @JvmField
    val binding5Provider: c_2<Any?> =
        o0_2.c(this, 5)

    @JvmField
    val binding4Provider: c_2<Any?> =
        o0_2.c(this, 4)

    @JvmField
    val binding13Provider: c_2<Any?> =
        o0_2.c(this, 13)

    @JvmField
    val binding3Provider: c_2<Any?> =
        o0_2.c(this, 3)

    @JvmField
    val binding14Provider: c_2<Any?> =
        o0_2.c(this, 14)

    @JvmField
    val binding2Provider: c_2<Any?> =
        o0_2.c(this, 2)

    @JvmField
    val binding16Provider: c_2<Any?> =
        o0_2.c(this, 16)

    @JvmField
    val binding15Provider: c_2<Any?> =
        o0_2.c(this, 15)

    @JvmField
    val binding17Provider: c_2<Any?> =
        o0_2.c(this, 17)

    @JvmField
    val binding18Provider: c_2<Any?> =
        o0_2.c(this, 18)

    @JvmField
    val binding20Provider: c_2<Any?> =
        o0_2.c(this, 20)

    /**
     * This provider is backed by binding 19, so its name and its id differ; the queue handler and
     * queue manager both get their ContentRepository from it.
     */
    @JvmField
    val repositoryProvider: c_2<Any?> =
        o0_2.c(this, 19)

    @JvmField
    val binding21Provider: c_2<Any?> =
        o0_2.c(this, 21)

    @JvmField
    val binding22Provider: c_2<Any?> =
        o0_2.c(this, 22)

    // Cached provider assembled by hand around the switching provider for binding 0.
    @JvmField
    val binding0Provider: c_2<Any?> = run {
        // Unlike the other providers, this one wraps a switching provider in a cache by hand: b
        // starts at the e_2.c marker and a holds the delegate it resolves through.
        val switchingProvider = SwitchingProvider<Any?>(this, 0)
        val cached = e_2<Any?>()
        // Set the marker before the delegate, so the cache never holds a delegate without its
        // starting value.
        cached.b = e_2.c
        cached.a = switchingProvider
        cached
    }

    /**
     * Binding 24 backs this provider; the settings store casts what it returns to
     * SettingsRepository.
     */
    @JvmField
    val settingsProvider: c_2<Any?> =
        o0_2.c(this, 24)

    @JvmField
    val binding29Provider: c_2<Any?> =
        o0_2.c(this, 29)

    @JvmField
    val binding30Provider: c_2<Any?> =
        o0_2.c(this, 30)

    @JvmField
    val binding31Provider: c_2<Any?> =
        o0_2.c(this, 31)

    @JvmField
    val binding32Provider: c_2<Any?> =
        o0_2.c(this, 32)

    @JvmField
    val binding28Provider: c_2<Any?> =
        o0_2.c(this, 28)

    @JvmField
    val binding27Provider: c_2<Any?> =
        o0_2.c(this, 27)

    @JvmField
    val binding26Provider: c_2<Any?> =
        o0_2.c(this, 26)

    @JvmField
    val binding33Provider: c_2<Any?> =
        o0_2.c(this, 33)

    @JvmField
    val binding34Provider: c_2<Any?> =
        o0_2.c(this, 34)

    @JvmField
    val binding35Provider: c_2<Any?> =
        o0_2.c(this, 35)

    /**
     * Binding 25 backs this provider, and the sync manager casts what it returns to
     * SyncRepository.
     */
    @JvmField
    val syncManagerProvider: c_2<Any?> =
        o0_2.c(this, 25)

    @JvmField
    val binding37Provider: c_2<Any?> =
        o0_2.c(this, 37)

    @JvmField
    val binding36Provider: c_2<Any?> =
        o0_2.c(this, 36)

    // Cached provider assembled by hand around the switching provider for binding 23.
    @JvmField
    val binding23Provider: c_2<Any?> = run {
        // This cache is built the same way as binding0Provider's, around binding 23.
        val switchingProvider = SwitchingProvider<Any?>(this, 23)
        val cached = e_2<Any?>()
        cached.b = e_2.c
        cached.a = switchingProvider
        cached
    }

    @JvmField
    val binding38Provider: c_2<Any?> =
        o0_2.c(this, 38)

    @JvmField
    val binding39Provider: c_2<Any?> =
        o0_2.c(this, 39)

    @JvmField
    val binding40Provider: c_2<Any?> =
        o0_2.c(this, 40)

    @JvmField
    val binding43Provider: c_2<Any?> =
        o0_2.c(this, 43)

    @JvmField
    val binding42Provider: c_2<Any?> =
        o0_2.c(this, 42)

    @JvmField
    val binding44Provider: c_2<Any?> =
        o0_2.c(this, 44)

    @JvmField
    val binding45Provider: c_2<Any?> =
        o0_2.c(this, 45)

    /**
     * Binding 41 backs this provider; the receiver injection below casts what it returns to
     * UpdateCoordinator.
     */
    @JvmField
    val updateCoordinatorProvider: c_2<Any?> =
        o0_2.c(this, 41)

    @JvmField
    val binding47Provider: c_2<Any?> =
        o0_2.c(this, 47)

    @JvmField
    val binding46Provider: c_2<Any?> =
        o0_2.c(this, 46)

    @JvmField
    val binding49Provider: c_2<Any?> =
        o0_2.c(this, 49)

    @JvmField
    val binding48Provider: c_2<Any?> =
        o0_2.c(this, 48)

    @JvmField
    val binding51Provider: c_2<Any?> =
        o0_2.c(this, 51)

    @JvmField
    val binding50Provider: c_2<Any?> =
        o0_2.c(this, 50)

    @JvmField
    val binding52Provider: c_2<Any?> =
        o0_2.c(this, 52)

    @JvmField
    val binding53Provider: c_2<Any?> =
        o0_2.c(this, 53)

    @JvmField
    val binding55Provider: c_2<Any?> =
        o0_2.c(this, 55)

    @JvmField
    val binding54Provider: c_2<Any?> =
        o0_2.c(this, 54)

    @JvmField
    val binding56Provider: c_2<Any?> =
        o0_2.c(this, 56)

    override fun injectUpdateActionReceiver(updateActionReceiver: UpdateActionReceiver) {
        // The receiver gets its coordinator from the provider each time it is injected, and a
        // wrong binding shows up here as a ClassCastException.
        UpdateActionReceiver_MembersInjector.injectCoordinator(updateActionReceiver, updateCoordinatorProvider.get()
                as UpdateCoordinator)
    }

    /**
     * Each factory reads its dependency through the component's provider fields, so the component
     * must be fully built before any factory runs.
     */
    companion object {
        @JvmStatic
        fun provideQueueHandler(component: AppComponent2): QueueHandler =
            QueueHandler(component.repositoryProvider.get() as ContentRepository)

        @JvmStatic
        fun provideQueueManager(component: AppComponent2): QueueManager =
            QueueManager(component.repositoryProvider.get() as ContentRepository)

        @JvmStatic
        fun provideSettingsStore(component: AppComponent2): SettingsStore =
            SettingsStore(component.settingsProvider.get() as SettingsRepository)

        @JvmStatic
        fun provideSyncManager(component: AppComponent2): SyncManager =
            SyncManager(component.syncManagerProvider.get() as SyncRepository)

        @JvmStatic
        fun provideCacheDao(component: AppComponent2): CacheDao {
            val database = component.databaseProvider.get() as ScenaDatabase
            val dao = database.cacheDao()
            // The DAO is passed to P.c_2.r before it is returned.
            P.c_2.r(dao)
            return dao
        }
    }
}
