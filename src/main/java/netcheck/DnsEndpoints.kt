package netcheck

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DnsEndpoints(context: Context) {
    internal val prefs: SharedPreferences = context.applicationContext
        .getSharedPreferences("scena_endpoints", Context.MODE_PRIVATE)

    /**
     * A stored URL is kept only when validate returns null. Otherwise the built-in default is
     * used.
     */
    internal val baseUrl = MutableStateFlow(
        prefs.getString(KEY_BASE_URL, null)
            ?.let { UrlUtils.normalize(it) }
            ?.takeIf { UrlUtils.validate(it) == null }
            ?: UrlUtils.normalize("https://app.lumen.example/")
    )

    private val readOnlyBaseUrl = baseUrl.asStateFlow()

    val baseHost: String get() = readOnlyBaseUrl.value

    /**
     * The base host is always first. Extras follow without repeating it.
     */
    fun getFailoverHosts(): List<String> {
        val extras = fallbackHosts.filter { it != readOnlyBaseUrl.value }
        return listOf(readOnlyBaseUrl.value) + extras
    }

    // Comma-separated list of extra hosts; empty in this build.
    private val fallbackHosts = buildList {
        // Blank candidates are dropped. This initializer reads readOnlyBaseUrl, so it must stay
        // declared after it.
        for (candidate in "".split(',')) {
            val normalized = UrlUtils.normalize(candidate)
            if (normalized.isNotBlank() && normalized != readOnlyBaseUrl.value) add(normalized)
        }
    }

    companion object {
        private const val KEY_BASE_URL = "base_url"
    }

    /** The hosts a probe tries, the base host first. */
    fun hosts(): List<String> = getFailoverHosts()

    fun primary(): String = baseHost

    /** The base URL of the web player's /embed/ pages: the backend's base URL. */
    fun embedBaseUrl(): String = baseHost

    /** The base URL in effect, as a flow (the network settings screen shows it). */
    val primaryHost: StateFlow<String> get() = readOnlyBaseUrl

    fun getBaseUrl(): String = baseHost
}
