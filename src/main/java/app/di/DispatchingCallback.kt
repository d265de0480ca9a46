/*
 * Packs many one-method callbacks into one class: target holds the object each entry point acts
 * on, and kind chooses a branch only in accept (6 or other) and invoke (1 or other). Every other
 * method ignores kind and casts target to the one type it needs, so a wrong target type shows up
 * as ClassCastException at the first call, not at construction. The secondary constructor fixes
 * kind at 11 for an observer lambda, the shape unregisterListener expects.
 */
package app.di

import D2.V_2
import W.X_2
import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingSeiMessageQueue
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.extractor.ts.SeiReader
import androidx.work.impl.WorkDatabase
import com.fentenex.cinema.MainActivity
import g0.m_2
import kotlin.jvm.internal.Lambda
import n.u_2
import u1.H_2

// Shared callback; [kind] selects which behaviour the overloaded entry points run.
class DispatchingCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : r1.d_2, ListenerSet.Event<Any>, DefaultTrackSelector.TrackInfo.Factory<Nothing>,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter, Consumer<Any?>,
        ReorderingSeiMessageQueue.SeiConsumer, e2.c_2, f.b_2<Any?> {
    /**
     * Treats target as an X_2, casts its value to a one-argument function and forwards result to
     * it; whatever that function returns is dropped.
     */
    override fun a(result: Any?) {
        ((target as X_2<*>).value as (Any?) -> Any?).invoke(result)
    }

    /**
     * Both branches require value to be CuesWithTiming; kind 6 hands it to the SubtitleExtractor
     * helper with target as the extractor, any other kind to target as a V_2.
     */
    override fun accept(value: Any?) {
        when (kind) {
            6 -> {
                SubtitleExtractor.a(target as SubtitleExtractor, value as CuesWithTiming)
            }

            else -> {
                val timing = value as CuesWithTiming
                (target as V_2).a(timing)
            }
        }
    }

    // Removes the first registration of this observer from the shared observer list.
    fun unregisterListener() {
        // List minus drops only the first element equal to observer and returns a new list, so [a,
        // b, a] minus a leaves [b, a]; the field is swapped for that copy while holding the m_2.b
        // lock, and an absent observer leaves the contents unchanged.
        val observer = target as Lambda<*>
        synchronized(m_2.b) {
            m_2.g = (m_2.g as List<Any?>) - observer
        }
    }

    override fun c(configuration: e2.b_2): e2.d_2 = WorkDatabase.Companion.a(target as Context, configuration)

    override fun consume(presentationTimeUs: Long, seiBuffer: ParsableByteArray): Unit {
        SeiReader.a(target as SeiReader, presentationTimeUs, seiBuffer)
    }

    override fun create(
        rendererIndex: Int,
        trackGroup: TrackGroup,
        formatSupports: IntArray,
    ): List<Nothing> =
        DefaultTrackSelector.a(target as DefaultTrackSelector.Parameters, rendererIndex, trackGroup, formatSupports)
            as List<Nothing>

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection =
            RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)

    /**
     * Read on each call, so the result follows the activity's flag at that moment.
     */
    override fun d(): Boolean = (target as MainActivity).keepSplashOnScreen

    // Hands content committed by an input method to the target view; true when the view consumed it.
    fun onCommitContent(contentInfo: g.a_2, flags: Int, opts: Bundle?): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        var extras = opts
        var accepted = false
        // Bit 1 of flags is honoured only on API 25 and up; then the permission request must
        // succeed, or the method logs and returns false without building a payload.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (contentInfo.e as w1.h_2).c()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return accepted
            }
            val parcelable = (contentInfo.e as w1.h_2).f() as Parcelable
            // A copy is made so the caller's opts bundle is never modified when the content info
            // is added.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val description = (contentInfo.e as w1.h_2).e()
        val info = contentInfo.e as w1.h_2
        val clip = ClipData(description, ClipData.Item(info.b()))
        val builder: u1.c_2
        // Both branches use the same clip and the same value 2, so the API level changes only
        // which builder type assembles the payload.
        if (sdkInt >= 31) {
            builder = g.a_2(clip, 2)
        } else {
            val compatBuilder = u1.d_2()
            builder = compatBuilder
            compatBuilder.e = clip
            compatBuilder.f = 2
        }
        builder.j(info.d())
        builder.setExtras(extras)
        val payload = builder.build()
        // The commit counts as accepted only when H_2.f returns null; any non-null result leaves
        // accepted false.
        if (H_2.f(target as u_2, payload) == null) {
            accepted = true
        }
        return accepted
    }

    /**
     * Kind 1 treats target as a MediaSource, any other kind as a PreloadException; listener must
     * be a BasePreloadManager.Listener in both.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            1 -> {
                BasePreloadManager.a(target as MediaSource, listener as BasePreloadManager.Listener)
            }

            else -> {
                BasePreloadManager.e(target as PreloadException, listener as BasePreloadManager.Listener)
            }
        }
    }

    /**
     * Maps a time in microseconds to a FLAC sample number using the stream metadata held in
     * target.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long = (target as FlacStreamMetadata).getSampleNumber(timeUs)

    /**
     * Kind 11 is checked nowhere; unregisterListener needs only a Lambda target, and the cast here
     * fails at construction when observer is not one.
     */
    constructor(observer: Function2<*, *, *>) : this(11, observer as Lambda<*>)
}
