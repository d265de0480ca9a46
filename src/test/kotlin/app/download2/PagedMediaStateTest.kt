/*
 * Checks how PagedMediaState combines paged results. A later page is appended, minus ids already
 * held and items the predicate rejects. A failed later page is stored as loadMoreError while the
 * items already loaded stay.
 */
package app.download2

import app.data.ErrorResult
import app.data.NetworkError
import app.data.SuccessResult
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PagedResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PagedMediaStateTest {
    private fun media(id: Int) = Media(id, MediaType.MOVIE, "M$id", "M$id", "", null, null, null, 7.0, 1, 0.0, emptyList(), "en", false)

    @Test
    fun aLaterPageIsAppendedWithoutDuplicatesAndItsFailureStaysInTheFooter() {
        val first = PagedMediaState().withLoading(true)
            .applyResult(SuccessResult(PagedResult(1, listOf(media(1), media(2)), 3, 6)), true) { true }
        val second = first.withLoading(false)
            .applyResult(SuccessResult(PagedResult(2, listOf(media(2), media(3), media(4)), 3, 6)), false) { it.id != 4 }
        assertEquals(listOf(1, 2, 3), second.items.map { it.id })
        assertEquals(2, second.page)
        // The failure lands in loadMoreError rather than in error, and the three items are kept.
        val failed = second.withLoading(false).applyResult(ErrorResult(NetworkError.INSTANCE), false) { true }
        assertEquals(NetworkError.INSTANCE, failed.loadMoreError)
        assertNull(failed.error)
        assertEquals(3, failed.items.size)
    }
}
