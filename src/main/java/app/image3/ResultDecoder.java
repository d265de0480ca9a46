/*
 * Decodes an in-memory input by kind: 0 wraps a Bitmap in a BitmapDrawable, 1 copies a ByteBuffer
 * into a DataBuffer held by a ClosableSinkHandle, and any other kind takes a Drawable and turns
 * vector and animated drawables into bitmaps built from the request options. Every result is
 * tagged DataSource.MEMORY, and decode returns without suspending.
 */
package app.image3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import app.episodedetail.DrawableBitmaps;
import app.image2.ClosableSinkHandle;
import app.image2.DataSource;
import app.image4.ImageUtils;
import app.imagerequest.RequestOptions;
import bytes.DataBuffer;
import coroutines.Continuation;
import drawables.AnimatedDrawable;

import java.nio.ByteBuffer;

public final class ResultDecoder implements Decoder2 {
    /**
     * Set at construction, it decides which cast decode applies to input, so a wrong pairing fails
     * with ClassCastException.
     */
    public final int kind;
    public final Object input;
    public final RequestOptions options;

    public ResultDecoder(Object obj, RequestOptions requestOptions, int i9) {
        this.kind = i9;
        this.input = obj;
        this.options = requestOptions;
    }

    @Override // app.image3.Decoder2
    public final Object decode(Continuation continuation) {
        RequestOptions requestOptions = this.options;
        boolean z = false;
        Object obj = this.input;
        switch (this.kind) {
            case 0:
                return new ScrollOffsetState(new BitmapDrawable(requestOptions.context.getResources(), (Bitmap) obj), false, DataSource.MEMORY);
            case 1:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                DataBuffer dataBuffer;
                try {
                    dataBuffer = new DataBuffer();
                    dataBuffer.write(byteBuffer);
                } finally {
                    // Resetting the position to 0, even when the copy throws, leaves the caller's
                    // buffer readable from the start again.
                    byteBuffer.position(0);
                }
                Context context = requestOptions.context;
                return new PinSubmitted(new ClosableSinkHandle(dataBuffer, null), null, DataSource.MEMORY);
            default:
                Drawable drawable = (Drawable) obj;
                Bitmap.Config config = ImageUtils.bitmapConfig;
                if ((drawable instanceof VectorDrawable) || (drawable instanceof AnimatedDrawable)) {
                    z = true;
                }
                // The flag passed to the result is true exactly when the drawable was turned into
                // a bitmap here: a VectorDrawable becomes a BitmapDrawable with the flag true,
                // while a BitmapDrawable passes through with false.
                if (z) {
                    Bitmap bitmap = DrawableBitmaps.toBitmap(drawable, requestOptions.config, requestOptions.sizeResolver, requestOptions.scale, requestOptions.premultipliedConfig);
                    drawable = new BitmapDrawable(requestOptions.context.getResources(), bitmap);
                }
                return new ScrollOffsetState(drawable, z, DataSource.MEMORY);
        }
    }
}
