/*
 * Checks CatalogSource.parseFiles and toCandidate on loosely shaped catalog JSON. An array may mix
 * objects with different link keys, bare strings and nulls, and a single object or null is
 * accepted too. The tests pin how the id, quality, container and verified flag of each candidate
 * are derived.
 */
package app.playback

import app.playback.CatalogSource.Companion.toCandidate
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CatalogSourceTest {
    @Test
    fun looseCatalogJsonBecomesResolvedFiles() {
        val json = JsonParser.parseString(
            """[{"link":"https://cdn.example/a/movie.MKV?sig=1","q":" 1080p ","lang":"en","verified":false},
               "https://cdn.example/b.mp4", null, {"url":"ftp://x/y.mp4"}]""",
        )
        val files = CatalogSource.parseFiles(json)
        // Four array entries give three files.
        assertEquals(3, files.size)

        val first = files[0].toCandidate("", verified = true)!!
        // The id is the whole link, query included.
        assertEquals("https://cdn.example/a/movie.MKV?sig=1", first.id)
        // The quality is trimmed of surrounding spaces.
        assertEquals("1080p", first.quality)
        // The container comes from the path's extension, lower-cased, with the query ignored.
        assertEquals("mkv", first.container)
        // The entry's own verified false wins over the verified = true argument.
        assertEquals(false, first.verified)
        assertEquals("mp4", files[1].toCandidate("", verified = true)!!.container)
        // The third file yields no candidate, even with "mp4" given as the first argument.
        assertNull(files[2].toCandidate("mp4", verified = true))
    }

    @Test
    fun aSingleObjectOrNullIsAccepted() {
        // "href" is accepted as a link key, and a lone object counts as one file.
        assertEquals(1, CatalogSource.parseFiles(JsonParser.parseString("""{"href":"https://h/x.mp4"}""")).size)
        assertEquals(0, CatalogSource.parseFiles(null).size)
    }
}
