package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements {@link Function1} for {@link Long} values, forwarding each value
 * to {@link ChainedBitSet#recordSample(long)}.
 */
public final class LongCallbackAdapter implements Function1<Long, Unit> {
    public final int id;
    public final ChainedBitSet handler;

    public LongCallbackAdapter(ChainedBitSet handler, int id) {
        this.id = id;
        this.handler = handler;
    }

    @Override
    public Unit invoke(Long byteSample) {
        // Both variants unbox the sample and forward it to the handler.
        switch (id) {
            case 0:
                handler.addSample(byteSample);
                return Unit.INSTANCE;
            default:
                handler.addSample(byteSample);
                return Unit.INSTANCE;
        }
    }
}
