/*
 * A two-argument Kotlin function that turns a value and a boolean flag into a gesture event for
 * PlayerViewModel. The variant chosen at construction fixes both the event type and the argument
 * types it expects.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventFactory implements Function2<Object, Object, Unit> {
    public final int variant;
    public final PlayerViewModel handler;

    public EventFactory(PlayerViewModel playerViewModel, int variant) {
        this.variant = variant;
        this.handler = playerViewModel;
    }

    /**
     * Arguments are cast without checks: a wrong type throws ClassCastException and a null throws
     * NullPointerException on unboxing. Variant 0 needs a Long, and every other variant needs a
     * Float, each with a Boolean flag.
     */
    @Override
    public final Unit invoke(Object value, Object flag) {
        switch (this.variant) {
            case 0:
                long longValue = ((Long) value).longValue();
                boolean booleanValue = ((Boolean) flag).booleanValue();
                this.handler.handleEvent(new GestureSeekDelta(longValue, booleanValue));
                return Unit.INSTANCE;
            case 1:
                float floatValue = ((Float) value).floatValue();
                boolean booleanValue2 = ((Boolean) flag).booleanValue();
                this.handler.handleEvent(new GestureBrightness(floatValue, booleanValue2));
                return Unit.INSTANCE;
            // Every variant other than 0 and 1 builds a GestureVolume.
            default:
                float floatValue2 = ((Float) value).floatValue();
                boolean booleanValue3 = ((Boolean) flag).booleanValue();
                this.handler.handleEvent(new GestureVolume(floatValue2, booleanValue3));
                return Unit.INSTANCE;
        }
    }
}
