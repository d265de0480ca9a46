/*
 * Checks toError, which turns Retrofit HTTP failures and network exceptions into the app's error
 * values. Known statuses map to shared singleton errors, and any other status keeps its code and
 * body text. IO failures are split by subtype, so DNS and TLS failures come out distinct from the
 * general unreachable case.
 */
package app.error

import app.data.DnsFailedError
import app.data.HttpError
import app.data.NotFoundError
import app.data.RateLimitedError
import app.data.ServerError
import app.data.ServiceUnreachableError
import app.data.TlsFailedError
import app.data.UnauthorizedError
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

class ErrorMappingTest {
    /**
     * Wraps an error response with the given status and body, empty by default, in Retrofit's
     * HttpException.
     */
    private fun http(code: Int, body: String = "") = HttpException(Response.error<Any>(code, body.toResponseBody()))

    @Test
    fun httpStatusesMapToTheirReasons() {
        assertEquals(UnauthorizedError.INSTANCE, http(403).toError())
        assertEquals(NotFoundError.INSTANCE, http(404).toError())
        assertEquals(RateLimitedError.INSTANCE, http(429).toError())
        assertEquals(ServerError.INSTANCE, http(503).toError())
        // A status with no mapping of its own, such as 418, is carried through with both its code
        // and its body text.
        assertEquals(HttpError(418, "teapot"), http(418, "teapot").toError())
    }

    @Test
    fun networkFailuresAreToldApartBeforeTheGenericIoCase() {
        assertEquals(DnsFailedError.INSTANCE, UnknownHostException("api").toError())
        assertEquals(TlsFailedError.INSTANCE, SSLHandshakeException("bad cert").toError())
        // UnknownHostException and SSLHandshakeException both extend IOException. They must be
        // matched before the plain IOException case, or they would collapse into
        // ServiceUnreachableError.
        assertEquals(ServiceUnreachableError.INSTANCE, IOException("reset").toError())
    }
}
