/*
 * Collects the settings of one image request and turns them into a Request. Any setting can be
 * left null, and build then fills it from the ImageDefaults, from values derived from the context,
 * or from fixed fallbacks such as NullRequestData, Tags.EMPTY, Parameters.EMPTY and Scale.FIT. A
 * builder starts either fresh from a Context or seeded from an existing Request. The
 * RequestDefaults stored in each built Request keep only the explicitly set values, so seeding
 * restores those choices without the fallbacks.
 */
package app.imagerequest;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.room.x_2;

import app.async.TaskDispatcher;
import app.collection.EmptyItemList;
import app.collection.MapCopies;
import app.image.ImageTarget;
import app.image4.GlobalImageDefaults;
import app.image4.ImageUtils;
import app.maps.MapUtils;
import app.net.RequestHeaders;
import app.net.RequestHeadersBuilder;
import app.size.DisplaySizeFactory;
import app.size.Precision;
import app.size.Scale;
import app.size.SizeResolver;
import app.size.ViewSizeResolver;
import app.transition.TransitionFactory;

import java.util.LinkedHashMap;

public final class ImageRequestBuilder {
    public final boolean allowHardware;
    public final boolean allowRgb565;
    /**
     * Left null, this becomes NullRequestData.INSTANCE in build, so a built Request never carries
     * null data.
     */
    public Object data;
    public final EmptyItemList items;
    /**
     * Supplies the bitmap config, the cache policies and the dispatchers, and the fallbacks for
     * precision and transition used in build.
     */
    public ImageDefaults defaults;
    /**
     * defaultSizeResolver, defaultScale and lifecycle hold resolved values taken from a seeding
     * Request with the same context; in build they rank below sizeResolver and requestScale but
     * above the fallbacks.
     */
    public SizeResolver defaultSizeResolver;
    public Scale defaultScale;
    public final Context context;
    public final x_2 extras;
    public Lifecycle lifecycle;
    /**
     * sizeResolver and requestScale are set for this request itself; they win over the default
     * fields and are the only ones written into RequestDefaults.
     */
    public SizeResolver sizeResolver;
    public Scale requestScale;
    public Precision precision;
    public final RequestHeadersBuilder headersBuilder;
    public ImageTarget target;
    public TransitionFactory transitionFactory;
    public final LinkedHashMap tags;

    /**
     * A fresh builder leaves every setting unset except the global defaults and an empty item
     * list, and allows both hardware and RGB565 bitmaps.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = GlobalImageDefaults.DEFAULTS;
        this.data = null;
        this.target = null;
        this.precision = null;
        this.items = EmptyItemList.INSTANCE;
        this.transitionFactory = null;
        this.headersBuilder = null;
        this.tags = null;
        this.allowHardware = true;
        this.allowRgb565 = true;
        this.extras = null;
        this.sizeResolver = null;
        this.requestScale = null;
        this.lifecycle = null;
        this.defaultSizeResolver = null;
        this.defaultScale = null;
    }

    /**
     * Explicit choices come back from request.requestDefaults, not from the request's resolved
     * fields, so any fallback filled in by an earlier build stays open to change here.
     */
    public ImageRequestBuilder(Request request, Context context) {
        RequestDefaults requestDefaults;
        this.context = context;
        this.defaults = request.defaults;
        this.data = request.data;
        this.target = request.target;
        requestDefaults = request.requestDefaults;
        this.precision = requestDefaults.precision;
        this.items = request.items;
        this.transitionFactory = requestDefaults.transitionFactory;
        this.headersBuilder = request.headers.newBuilder();
        this.tags = MapCopies.toLinkedHashMap(request.tags.entries);
        this.allowHardware = request.allowHardware;
        this.allowRgb565 = request.allowRgb565;
        Parameters parameters = request.extras;
        this.extras = new x_2(parameters);
        this.sizeResolver = requestDefaults.sizeResolver;
        this.requestScale = requestDefaults.scale;
        // Resolved values only carry over when the builder keeps the same context.
        if (request.context == context) {
            this.lifecycle = request.lifecycle;
            this.defaultSizeResolver = request.sizeResolver;
            this.defaultScale = request.scale;
        } else {
            this.lifecycle = null;
            this.defaultSizeResolver = null;
            this.defaultScale = null;
        }
    }

    /**
     * Resolves each setting in a fixed order of preference and constructs the Request; it only
     * reads the builder's fields, so build can be called again.
     */
    public final Request build() {
        RequestHeadersBuilder headersBuilder;
        RequestHeaders headers;
        Tags tags;
        RequestDefaults requestDefaults;
        Object obj = this.data;
        if (obj == null) {
            obj = NullRequestData.INSTANCE;
        }
        Object requestData = obj;
        ImageTarget imageTarget = this.target;
        ImageDefaults imageDefaults = this.defaults;
        Bitmap.Config config = imageDefaults.bitmapConfig;
        Precision precision = this.precision;
        // Precision and transition fall back to the ImageDefaults when they are not set on the
        // builder.
        if (precision == null) {
            precision = imageDefaults.precision;
        }
        Precision precision2 = precision;
        TransitionFactory transitionFactory = this.transitionFactory;
        if (transitionFactory == null) {
            transitionFactory = imageDefaults.transitionFactory;
        }
        TransitionFactory transitionFactory2 = transitionFactory;
        headersBuilder = this.headersBuilder;
        // If there is no headers builder, or the builder builds null, ImageUtils.HEADERS is used.
        if (headersBuilder != null) {
            headers = headersBuilder.build();
        } else {
            headers = null;
        }
        if (headers == null) {
            headers = ImageUtils.HEADERS;
        } else {
            Bitmap.Config config2 = ImageUtils.BITMAP_CONFIG;
        }
        LinkedHashMap linkedHashMap = this.tags;
        // Tags are converted from the builder's map; with no map the request gets Tags.EMPTY.
        if (linkedHashMap != null) {
            tags = new Tags(MapUtils.toMap(linkedHashMap));
        } else {
            tags = null;
        }
        if (tags == null) {
            tags = Tags.EMPTY;
        }
        // The hardware and RGB565 defaults, the three cache policies and the four dispatchers come
        // only from the ImageDefaults.
        ImageDefaults imageDefaults2 = this.defaults;
        boolean defaultAllowHardware = imageDefaults2.allowHardware;
        boolean defaultAllowRgb565 = imageDefaults2.allowRgb565;
        CachePolicy cachePolicy = imageDefaults2.memoryCachePolicy;
        CachePolicy cachePolicy2 = imageDefaults2.diskCachePolicy;
        CachePolicy cachePolicy3 = imageDefaults2.networkCachePolicy;
        TaskDispatcher fetcherDispatcher = imageDefaults2.fetcherDispatcher;
        TaskDispatcher decoderDispatcher = imageDefaults2.decoderDispatcher;
        TaskDispatcher transformationDispatcher = imageDefaults2.transformationDispatcher;
        TaskDispatcher interceptorDispatcher = imageDefaults2.interceptorDispatcher;
        Lifecycle lifecycle = this.lifecycle;
        Context context = this.context;
        // Lifecycle order: the builder's lifecycle, then the first LifecycleOwner found by
        // unwrapping the context, then GlobalLifecycle.LIFECYCLE. For example, a ContextWrapper
        // around a LifecycleOwner context yields that owner's lifecycle after one unwrap step.
        if (lifecycle == null) {
            // Unwrap the context until one of them owns a lifecycle.
            Context context2 = context;
            while (true) {
                if (context2 instanceof LifecycleOwner) {
                    lifecycle = ((LifecycleOwner) context2).getLifecycle();
                    break;
                }
                if (context2 instanceof ContextWrapper) {
                    context2 = ((ContextWrapper) context2).getBaseContext();
                } else {
                    // The walk ends here on a context that is neither an owner nor a wrapper; a
                    // null base context also lands here, because instanceof is false for null.
                    lifecycle = null;
                    break;
                }
            }
            if (lifecycle == null) {
                lifecycle = GlobalLifecycle.LIFECYCLE;
            }
        }
        Lifecycle lifecycle2 = lifecycle;
        // Size order: sizeResolver, then defaultSizeResolver, then a DisplaySizeFactory built on
        // the builder's context.
        SizeResolver sizeResolver = this.sizeResolver;
        SizeResolver sizeResolver2 = sizeResolver == null ? this.defaultSizeResolver : sizeResolver;
        if (sizeResolver2 == null) {
            sizeResolver2 = new DisplaySizeFactory(context);
        }
        // Scale order: requestScale, then defaultScale, then Scale.FIT.
        Scale scale = this.requestScale;
        if (scale == null) {
            scale = this.defaultScale;
            if (scale == null) {
                if (sizeResolver instanceof ViewSizeResolver) {
                    throw null;
                }
                scale = Scale.FIT;
            }
        }
        x_2 extras = this.extras;
        Parameters parameters = null;
        // Extras, when present, become Parameters through MapUtils.toMap; otherwise the request
        // gets Parameters.EMPTY.
        if (extras != null) {
            parameters = new Parameters(MapUtils.toMap(extras.a));
        }
        if (parameters == null) {
            parameters = Parameters.EMPTY;
        }
        // Records the raw builder values, nulls included, so a builder seeded from this Request
        // sees the same fields unset.
        SizeResolver sizeResolver3 = this.sizeResolver;
        Scale scale2 = this.requestScale;
        TransitionFactory transitionFactory3 = this.transitionFactory;
        Precision precision3 = this.precision;
        requestDefaults = new RequestDefaults(sizeResolver3, scale2, transitionFactory3, precision3);
        return new Request(this.context, requestData, imageTarget, config, precision2, this.items, transitionFactory2, headers, tags, this.allowHardware, defaultAllowHardware, defaultAllowRgb565, this.allowRgb565, cachePolicy, cachePolicy2, cachePolicy3, fetcherDispatcher, decoderDispatcher, transformationDispatcher, interceptorDispatcher, lifecycle2, sizeResolver2, scale, parameters, requestDefaults, this.defaults);
    }
}
