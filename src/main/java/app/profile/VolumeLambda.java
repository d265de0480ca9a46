/*
 * A no-argument callback with two behaviours chosen by variant. Variant 0 passes the boxed number
 * to receiver as a Function1 and returns Unit. Any other value reads a stream volume from receiver
 * as an AudioManager and returns it as a fraction of number.
 */
package app.profile;

import android.media.AudioManager;

public final class VolumeLambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object receiver;
    public final int number;

    public VolumeLambda(Object obj, int i, int i2) {
        this.variant = i2;
        this.receiver = obj;
        this.number = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Integer num = this.number;
                ((kotlin.jvm.functions.Function1) this.receiver).invoke(num);

                return kotlin.Unit.INSTANCE;
            default:
                AudioManager audioMgr = (AudioManager) this.receiver;
                // Stream 3 is AudioManager.STREAM_MUSIC
                int vol = audioMgr.getStreamVolume(3);
                // Casting to float first keeps the fraction, so volume 5 with number 15 gives
                // about 0.333, and number 0 yields Infinity or NaN rather than throwing.
                float ratio = (float) vol / this.number;

                return Float.valueOf(ratio);
        }
    }
}
