/*
 * A callback that hands the Watchlist route to the supplied navigation function each time it runs,
 * then returns Unit.
 */
package app.home;

import com.fentenex.cinema.presentation.navigation.ScenaRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigateToWatchlistAction implements Function0 {
    public final Function1 onNavigate;

    public NavigateToWatchlistAction(Function1 onNavigate) {
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        // The route is the shared INSTANCE, so no new route object is made on each call.
        ScenaRoute route = ScenaRoute.Watchlist.INSTANCE;
        this.onNavigate.invoke(route);
        return Unit.INSTANCE;
    }
}
