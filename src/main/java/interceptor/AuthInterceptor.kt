package interceptor

import app.repository.SettingsRepository
import com.fentenex.cinema.BuildConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs every TMDB call with [BuildConfig.TMDB_API_KEY] and asks for the user's content language.
 * A v4 read token (a JWT, with dots) goes in the Authorization header as a bearer token, a v3 key
 * in the api_key query parameter; a blank key sends the call unsigned. A language already on the
 * URL is kept.
 */
class AuthInterceptor(private val settingsRepository: SettingsRepository) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val key = BuildConfig.TMDB_API_KEY
        val url = request.url.newBuilder().apply {
            if (key.isNotBlank() && '.' !in key) setQueryParameter("api_key", key)
            if (request.url.queryParameter("language") == null) {
                addQueryParameter("language", settingsRepository.locale.value.language)
            }
        }.build()
        val signed = request.newBuilder().url(url).apply {
            if (key.isNotBlank() && '.' in key) header("Authorization", "Bearer $key")
        }.build()
        return chain.proceed(signed)
    }
}
