/*
 * Runs one of many unrelated jobs chosen by an integer variant, each casting the single untyped
 * payload to the type that job needs. The jobs are creating a string state holder, making an
 * activity window edge to edge, building an HTTP client, reading or calling into a payload,
 * retrying or reloading screen view models, bumping a counter, toggling a flag on the about
 * screen, and decoding an image. The decode path works in order: it reads the bounds from a peeked
 * stream, optionally reads EXIF from another peek, picks the bitmap config, sample size and
 * density scaling, decodes the full stream, and finally draws any flip or rotation into a new
 * bitmap.
 */
package app.settings

import app.about.AboutViewModel
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.viewModelScope
import catalog.CatalogViewModel
import compat.PlatformCompat
import decode.BitmapDecoder
import decode.DecodeResult
import decode.DecodeUtils
import decode.ExifData
import decode.ExifInterfaceInputStream
import decode.ExifOrientationPolicy
import decode.ExifUtils
import decode.ResourceMetadata
import home.HomeRetry
import home.HomeViewModel
import insets.InsetsControllerApi26
import insets.InsetsControllerApi30
import insets.InsetsControllerApi35
import keyboard.SoftKeyboardController
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loader.ImageLoaderImpl
import netcheck.NetworkMonitor
import okio.buffer
import player.PlayerRetry
import player.PlayerViewModel
import request.RequestService
import search.SearchViewModel
import app.size.Scale
import size.Size
import transport.ClientBuilder
import transport.ExceptionCatchingSource
import transport.HttpClient
import util.SizeUtils
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Branches that only cause effects return Unit. A payload of the wrong type throws
 * ClassCastException, and any variant not matched above 16 takes the last branch.
 */
class BackgroundTask(private val variant: Int, private val payload: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (variant) {
            0 -> mutableStateOf(payload as String)
            1 -> {
                val view = payload as View
                // The window is reached only when the view's context is itself an Activity. Any
                // other context leaves the window and bars unchanged.
                val window = (view.getContext() as? android.app.Activity)?.getWindow()
                if (window != null) {
                    PlatformCompat.setDecorFitsSystemWindows(window, false)
                    val transparentColor = Color.Transparent
                    window.setStatusBarColor(transparentColor.toArgb())
                    window.setNavigationBarColor(transparentColor.toArgb())
                    val insetsController = SoftKeyboardController(view)
                    val apiLevel = Build.VERSION.SDK_INT
                    @Suppress("DEPRECATION") val controller = when {
                        // The last constructor argument is 1 from API 30 up and 0 below it. The
                        // same SoftKeyboardController wraps the view for every level.
                        apiLevel >= 35 -> InsetsControllerApi35(window, insetsController, 1)
                        apiLevel >= 30 -> InsetsControllerApi30(window, insetsController, 1)
                        apiLevel >= 26 -> InsetsControllerApi26(window, insetsController, 0)
                        else -> InsetsControllerApi30(window, insetsController, 0)
                    }
                    controller.setAppearanceLightStatusBars(false)
                    controller.setAppearanceLightNavigationBars(false)
                }
                Unit
            }
            2 -> {
                val builder = ClientBuilder()
                builder.eventListener((payload as NetworkMonitor).eventListener)
                val timeUnit = java.util.concurrent.TimeUnit.SECONDS
                builder.connectTimeout(5L, timeUnit)
                builder.readTimeout(5L, timeUnit)
                builder.callTimeout(20L, timeUnit)
                // With retries off and a 20 second call timeout, one failed connect attempt ends
                // the call instead of trying another route.
                builder.retryOnConnectionFailure = false
                HttpClient(builder)
            }
            3 -> androidx.work.impl.WorkContinuationImpl.a(payload as androidx.work.impl.WorkContinuationImpl)
            4 -> (payload as androidx.work.impl.utils.PreferenceUtils).lastCancelAllTimeMillis
            5 -> androidx.work.impl.WorkManagerImpl.a(payload as androidx.work.impl.WorkManagerImpl)
            6 -> (payload as Array<*>).iterator()
            7 -> {
                (payload as HomeViewModel).dispatch(HomeRetry)
                Unit
            }
            8 -> {
                val viewModel = payload as CatalogViewModel
                // The load runs in the view model's own scope, so it outlives this call and is
                // cancelled when the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.load() }
                Unit
            }
            9 -> kotlinx.serialization.descriptors.SerialDescriptorImpl.a(payload as kotlinx.serialization.descriptors.SerialDescriptorImpl)
            10 -> (payload as ImageLoaderImpl).lazyService.value as RequestService
            11 -> decodeImage(payload as BitmapDecoder)
            12 -> {
                (payload as List<*>).size
            }
            13 -> {
                val viewModel = payload as SearchViewModel
                viewModel.viewModelScope.launch { viewModel.load() }
                Unit
            }
            14 -> payload
            15 -> {
                (payload as PlayerViewModel).dispatch(PlayerRetry)
                Unit
            }
            16 -> {
                val counter = payload as MutableIntState
                // Writing intValue raises the count by one and notifies any composition reading
                // it.
                counter.intValue = counter.intValue + 1
                Unit
            }
            else -> {
                val holder = payload as AboutViewModel
                // update recomputes from the latest state if another writer changes it in between,
                // so the flag is inverted exactly once per call.
                holder.state.update {
                    it.copy(librariesExpanded = !it.librariesExpanded)
                }
                Unit
            }
        }
    }

    /**
     * The bounds and EXIF passes read through peek(), which does not consume the buffered bytes,
     * so the final decode still starts at the first byte. The wrapping source records read errors
     * instead of letting them surface as a partial image, and each read is followed by a rethrow
     * check.
     */
    private fun decodeImage(source: BitmapDecoder): DecodeResult {
        val options = BitmapFactory.Options()
        val imageSource = source.imageSource
        val safeSource = ExceptionCatchingSource(imageSource.source())
        val safeBufferedSource = safeSource.buffer()

        // Read only the image bounds first, from a peeked copy of the stream.
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, only outWidth, outHeight, outMimeType and, from API 26,
        // outConfig are filled, and no pixels are allocated.
        BitmapFactory.decodeStream(safeBufferedSource.peek().inputStream(), null, options)
        safeSource.exception?.let { throw it }
        options.inJustDecodeBounds = false

        val outMimeType = options.outMimeType
        val exifPolicy = source.exifOrientationPolicy
        // EXIF is skipped under IGNORE, or under RESPECT_SUPPORTED when the MIME type is unknown
        // or unsupported. Any other policy always reads it.
        val exifData = if (exifPolicy == ExifOrientationPolicy.IGNORE ||
            (exifPolicy == ExifOrientationPolicy.RESPECT_SUPPORTED &&
                (outMimeType == null || outMimeType !in ExifUtils.supportedMimeTypes))
        ) {
            ExifData.NONE
        } else {
            val exif = ExifInterface(ExifInterfaceInputStream(safeBufferedSource.peek().inputStream()))
            // EXIF orientations 2, 4, 5 and 7 include a mirror. A missing tag defaults to 1, which
            // means no change.
            val isFlipped = when (exif.getAttributeInt("Orientation", 1)) {
                2, 7, 4, 5 -> true
                else -> false
            }
            // Each mirrored orientation pairs with a rotation. For example, 7 gives isFlipped true
            // and 90 degrees, and 5 gives true and 270.
            val rotationDegrees = when (exif.getAttributeInt("Orientation", 1)) {
                3, 4 -> 180
                5, 8 -> 270
                6, 7 -> 90
                else -> 0
            }
            ExifData(isFlipped, rotationDegrees)
        }
        safeSource.exception?.let { throw it }

        options.inMutable = false
        val apiLevel = Build.VERSION.SDK_INT
        val decodeOptions = source.options
        if (apiLevel >= 26) {
            val colorSpace = decodeOptions.colorSpace
            if (colorSpace != null) {
                options.inPreferredColorSpace = colorSpace
            }
        }
        options.inPremultiplied = decodeOptions.premultipliedAlpha

        val rotation = exifData.rotationDegrees
        var config = decodeOptions.config
        // Flipping or rotating needs a software bitmap to draw into.
        if ((exifData.isFlipped || rotation > 0) && (config == null || PlatformCompat.isHardware(config))) {
            config = Bitmap.Config.ARGB_8888
        }
        // JPEG has no alpha, so dropping to RGB_565 halves memory only when the caller allows it
        // and ARGB_8888 was the pick.
        if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
            config = Bitmap.Config.RGB_565
        }
        // A wide-gamut RGBA_F16 source keeps that depth unless a hardware bitmap was asked for.
        options.inPreferredConfig = if (apiLevel >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
            config != Bitmap.Config.HARDWARE
        ) {
            Bitmap.Config.RGBA_F16
        } else {
            config
        }

        val metadata = imageSource.metadata
        val context = decodeOptions.context
        val size = decodeOptions.size
        // A resource decoded at original size scales by density alone. For example, a 160 dpi
        // resource on a 480 dpi display comes out three times larger.
        if (metadata is ResourceMetadata && size == Size.ORIGINAL) {
            options.inSampleSize = 1
            options.inScaled = true
            options.inDensity = metadata.density
            options.inTargetDensity = context.resources.displayMetrics.densityDpi
        } else if (options.outWidth > 0 && options.outHeight > 0) {
            // The target size describes the image as displayed, so width and height swap for
            // quarter-turn rotations.
            val srcWidth = if (rotation == 90 || rotation == 270) options.outHeight else options.outWidth
            val srcHeight = if (rotation == 90 || rotation == 270) options.outWidth else options.outHeight
            val scale = decodeOptions.scale
            val dstWidth = if (size == Size.ORIGINAL) srcWidth else SizeUtils.toPx(size.width, scale)
            val dstHeight = if (size == Size.ORIGINAL) srcHeight else SizeUtils.toPx(size.height, scale)

            // Sampling uses powers of two. For a 4000x3000 source and a 1000x1000 target, the
            // width sample is highestOneBit(4)=4 and the height sample is highestOneBit(3)=2. FILL
            // takes 2 and FIT takes 4.
            val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
            val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
            var sampleSize = when (scale) {
                Scale.FILL -> min(widthSample, heightSample)
                Scale.FIT -> max(widthSample, heightSample)
            }
            // A source smaller than the target gives 0 from the integer division, and a sample
            // size of 1 means full resolution.
            if (sampleSize < 1) {
                sampleSize = 1
            }
            options.inSampleSize = sampleSize

            // Remaining scale after sampling, applied through the density fields.
            val widthPercent = dstWidth / (srcWidth / sampleSize.toDouble())
            val heightPercent = dstHeight / (srcHeight / sampleSize.toDouble())
            var scaleFactor = when (scale) {
                // Continuing FILL with sample 2, the 2000x1500 decode gives width 0.5 and height
                // 0.667, and the larger value 0.667 yields 1333x1000, covering the target. FIT
                // with sample 4 gives 1.0 and 1.333, takes 1.0, and needs no further scaling.
                Scale.FILL -> max(widthPercent, heightPercent)
                Scale.FIT -> min(widthPercent, heightPercent)
            }
            if (decodeOptions.noUpscaling && scaleFactor > 1.0) {
                scaleFactor = 1.0
            }
            val isUnscaled = scaleFactor == 1.0
            options.inScaled = !isUnscaled
            if (!isUnscaled) {
                if (scaleFactor > 1.0) {
                    // Pairing the factor with Int.MAX_VALUE keeps the density ratio as precise as
                    // an Int allows. BitmapFactory scales by inTargetDensity / inDensity.
                    options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                    options.inTargetDensity = Int.MAX_VALUE
                } else {
                    options.inDensity = Int.MAX_VALUE
                    options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                }
            }
        } else {
            options.inSampleSize = 1
            options.inScaled = false
        }

        // use closes the source once the full decode ends, even if it throws.
        var bitmap = safeBufferedSource.use {
            BitmapFactory.decodeStream(it.inputStream(), null, options)
        }
        safeSource.exception?.let { throw it }
        if (bitmap == null) {
            throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
        }
        // Setting the display density makes the drawable below treat pixel size as its intrinsic
        // size.
        bitmap.density = context.resources.displayMetrics.densityDpi

        // Apply the EXIF flip and rotation.
        if (exifData.isFlipped || rotation > 0) {
            val matrix = Matrix()
            val centerX = bitmap.width / 2.0f
            val centerY = bitmap.height / 2.0f
            if (exifData.isFlipped) {
                matrix.postScale(-1.0f, 1.0f, centerX, centerY)
            }
            if (rotation > 0) {
                matrix.postRotate(rotation.toFloat(), centerX, centerY)
            }
            val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            // mapRect yields the transformed bounds, which can leave the origin. For example,
            // rotating a 400x200 bitmap 90 degrees about its centre gives (100,-100,300,300), and
            // translating by (-100,100) moves it to 0..200 by 0..400.
            matrix.mapRect(rect)
            if (rect.left != 0.0f || rect.top != 0.0f) {
                matrix.postTranslate(-rect.left, -rect.top)
            }
            // Quarter turns swap the output's width and height. Flips and half turns keep them.
            val output = if (rotation != 90 && rotation != 270) {
                Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
            }
            Canvas(output).drawBitmap(bitmap, matrix, DecodeUtils.paint)
            // The source bitmap is recycled once drawn, and only the transformed copy is kept.
            bitmap.recycle()
            bitmap = output
        }

        val drawable = BitmapDrawable(context.resources, bitmap)
        // The flag is true when the decode was sampled below full size or density-scaled.
        return DecodeResult(drawable, options.inSampleSize > 1 || options.inScaled)
    }
}
