package app.di

import com.fentenex.cinema.MainActivity
import kotlin.jvm.internal.Lambda

class ActivityAccessor(
    @JvmField val activity: MainActivity,
    @JvmField val index: Int,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Index 0 calls c(), index 1 calls f(), and any other index falls back to d().
     */
    override fun invoke(): Any? = when (index) {
        0 -> activity.c()

        1 -> activity.f()

        else -> activity.d()
    }
}
