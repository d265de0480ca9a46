/*
 * Turns a failure into an ErrorReason shown to the user. Order matters: UnknownHostException,
 * SSLException and SocketTimeoutException are all IOExceptions, so they must be tested before the
 * general IOException case. Anything unmatched becomes a custom error with its message, or
 * "Unknown error".
 */
package app.error

import app.data.CancelledError
import app.data.CustomError
import app.data.DnsFailedError
import app.data.ErrorReason
import app.data.HttpError
import app.data.NotFoundError
import app.data.RateLimitedError
import app.data.ServerError
import app.data.ServiceUnreachableError
import app.data.TimeoutError
import app.data.TlsFailedError
import app.data.UnauthorizedError
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

/** Maps a failure to the reason shown to the user, as the playback resolver does while online. */
fun Throwable.toError(): ErrorReason = when (this) {
    is UnknownHostException -> DnsFailedError.INSTANCE
    is SSLException -> TlsFailedError.INSTANCE
    is SocketTimeoutException -> TimeoutError.INSTANCE
    is HttpException -> when (val code = code()) {
        // Both 401 and 403 map to unauthorized. Codes from 500 through 599 map to server errors.
        // Any other code, such as 400, keeps its number and the response's error body.
        401, 403 -> UnauthorizedError.INSTANCE
        404 -> NotFoundError.INSTANCE
        429 -> RateLimitedError.INSTANCE
        in 500..599 -> ServerError.INSTANCE
        else -> HttpError(code, response()?.errorBody()?.string())
    }
    is CancellationException -> CancelledError.INSTANCE
    is IOException -> ServiceUnreachableError.INSTANCE
    else -> CustomError(message ?: "Unknown error")
}
