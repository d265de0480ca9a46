/*
 * Checks, with real sleeps, that ChainedBitSet reports speed only over the last three seconds of
 * samples.
 */
package app.download

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SpeedSamplerTest {
    @Test
    fun theSpeedCountsTheLastThreeSecondsOnly() {
        val sampler = ChainedBitSet(0)
        sampler.addSample(1000)
        // A single sample spans no time, so no speed is reported yet.
        assertEquals(0L, sampler.bytesPerSecond())
        Thread.sleep(50)
        sampler.addSample(1000)
        assertTrue(sampler.bytesPerSecond() in 1L..40000L)
        Thread.sleep(3100)
        // After more than three seconds the earlier samples fall out of the window, leaving one
        // sample and therefore no speed.
        sampler.addSample(10)
        assertEquals(0L, sampler.bytesPerSecond())
    }
}
