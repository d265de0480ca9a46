/*
 * Callback bound to a GenresViewModel held in key, with switching_field picking the action: 0
 * selects MediaType.MOVIE, 1 selects MediaType.TV, and any other value retries the genre load.
 */
package app.browse;

import kotlin.Unit;
import com.fentenex.cinema.domain.model.MediaType;
import kotlin.jvm.functions.Function0;

public final class MediaTypeEventInvoker implements Function0 {

    public final int switching_field;
    public final GenresViewModel key;

    public MediaTypeEventInvoker(GenresViewModel key, int i) {
        this.switching_field = i;
        this.key = key;
    }

    @Override // n4.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // A new SetMediaType is allocated on each call rather than shared.
                this.key.onAction(new SetMediaType(MediaType.MOVIE));
                return Unit.INSTANCE;
            case 1:
                this.key.onAction(new SetMediaType(MediaType.TV));
                return Unit.INSTANCE;
            default:
                this.key.onAction(RetryGenres.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
