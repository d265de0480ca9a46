/*
 * Gathers several unrelated single-method callbacks from the media library and the app into one
 * class, so one instance can be handed wherever any of those interfaces is expected. Only apply
 * reads the kind chosen at construction, and it uses it to pick one of several conversions between
 * media objects and Bundles. Every other method does the same thing for any kind, forwarding
 * straight to a static helper or to a listener call.
 */
package app.media;

import app.scroll.ScrollOffsetState;

import app.work.FinishWorking;

import app.input.ActionDispatcher;
import app.input.EpisodeActionSource;
import app.input.TvDetailState;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;

import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.StreamKey;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.media3.exoplayer.image.ImageDecoderException;
import androidx.media3.extractor.DefaultExtractorsFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class MediaAdapter implements TvDetailState, DebugViewProvider, ScrollOffsetState, ListenerSet.Event, CacheKeyFactory, ListenerSet.IterationFinishedEvent, BitmapFactoryImageDecoder.BitmapDecoder, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    /**
     * Selects the conversion that apply performs; the other interface methods ignore it.
     */
    public final int kind;

    public MediaAdapter(int kind) {
        this.kind = kind;
    }

    @Override // app.input.TvDetailState
    public EpisodeActionSource create(FinishWorking finishWorking) {
        return new EpisodeActionSource(finishWorking, ActionDispatcher.DEFAULT);
    }

    @Override // app.scroll.ScrollOffsetState
    public Object apply(Object obj) {
        // Each case casts its argument to the type it expects, so an object of the wrong type
        // throws ClassCastException. Kinds 9, 14, 15, 17, 18, 19, 21, 23 and 24 rebuild an object
        // from a Bundle. Kinds 10, 12, 13, 20 and 22 turn an object into a Bundle, and kind 11
        // passes a Label to Format.a.
        switch (this.kind) {
            case 9:
                return Label.fromBundle((Bundle) obj);
            case 10:
                return ((Label) obj).toBundle();
            case 11:
                return Format.a((Label) obj);
            case 12:
                return ((StreamKey) obj).toBundle();
            case 13:
                return ((MediaItem.SubtitleConfiguration) obj).toBundle();
            case 14:
                return StreamKey.fromBundle((Bundle) obj);
            case 15:
                return MediaItem.SubtitleConfiguration.fromBundle((Bundle) obj);
            case 17:
                return Timeline.Window.fromBundle((Bundle) obj);
            case 18:
                return Timeline.Period.fromBundle((Bundle) obj);
            case 19:
                return Format.fromBundle((Bundle) obj);
            case 20:
                return ((TrackSelectionOverride) obj).toBundle();
            case 21:
                return TrackSelectionOverride.fromBundle((Bundle) obj);
            case 22:
                return ((Tracks.Group) obj).toBundle();
            case 23:
                return Tracks.Group.fromBundle((Bundle) obj);
            case 24:
                return Cue.fromBundle((Bundle) obj);
            // Kind 16 has no case, so it falls through here like every value outside 9 to 24, and
            // its argument is treated as a Cue written to a binder-based Bundle.
            default:
                return ((Cue) obj).toBinderBasedBundle();
        }
    }

    @Override // androidx.media3.datasource.cache.CacheKeyFactory
    public String buildCacheKey(DataSpec dataSpec) {
        // The key is computed by the static helper from the DataSpec alone, so it comes out the
        // same for any kind.
        return CacheKeyFactory.c(dataSpec);
    }

    @Override // androidx.media3.exoplayer.image.BitmapFactoryImageDecoder.BitmapDecoder
    public Bitmap decode(byte[] data, int length) throws ImageDecoderException {
        return BitmapFactoryImageDecoder.Factory.a(length, data);
    }

    @Override // androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Any reflective exception thrown while the helper looks up the constructor propagates to
        // the caller unchanged.
        return DefaultExtractorsFactory.b();
    }

    @Override // androidx.media3.common.DebugViewProvider
    public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return DebugViewProvider.b(width, height);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.o0((AnalyticsListener) obj, flagSet);
    }
}
