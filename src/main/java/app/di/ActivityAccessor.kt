package app.di

import com.fentenex.cinema.MainActivity
import kotlin.jvm.internal.Lambda

class ActivityAccessor(
    @JvmField val activity: MainActivity,
    @JvmField val index: Int,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Index 0 gives the default factory, index 1 the view model store, and any other index the
     * creation extras.
     */
    override fun invoke(): Any? = when (index) {
        0 -> activity.defaultViewModelProviderFactory

        1 -> activity.viewModelStore

        else -> activity.defaultViewModelCreationExtras
    }
}
