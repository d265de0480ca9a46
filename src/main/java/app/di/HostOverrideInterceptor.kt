/*
 * Rewrites matching requests as an OkHttp interceptor; every call reads the override from shared
 * preferences, so a changed setting applies to the next request without rebuilding the client.
 */
package app.di

import android.content.Context
import netcheck.UrlUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the requests for [host] to the base URL stored under [key] in the `scena_endpoints`
 * settings (its scheme, host and port; the path stays), as the backend's `base_url` does for the
 * backend. Without that setting the requests go to [host] unchanged.
 */
class HostOverrideInterceptor(
    context: Context,
    private val key: String,
    private val host: String,
) : Interceptor {
    /**
     * Built from the application context, so an activity passed in as context is not kept alive by
     * the interceptor.
     */
    private val prefs = context.applicationContext
        .getSharedPreferences("scena_endpoints", Context.MODE_PRIVATE)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val origin = prefs.getString(key, null)
            ?.let { UrlUtils.parseUrlOrigin(UrlUtils.normalize(it)) }
        // When no origin could be read from the setting, or the request targets another host, the
        // request goes on unchanged.
        if (origin == null || !request.url.host.equals(host, ignoreCase = true)) {
            return chain.proceed(request)
        }
        // Only scheme, host and port change; the path, query and headers are kept, so a request
        // for /3/movie/1 keeps that path on the new origin.
        val url = request.url.newBuilder()
            .scheme(origin.scheme)
            .host(origin.host)
            .port(origin.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        /** Base URL for the catalogue API host (api.themoviedb.org). */
        const val KEY_TMDB = "tmdb_base_url"

        /** Base URL for the image host (image.tmdb.org). */
        const val KEY_IMAGE = "image_base_url"

        /** Base URL for the update host (releases.example). */
        const val KEY_UPDATE = "update_base_url"
    }
}
