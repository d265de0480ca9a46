/*
 * Turns one of thirty fixed targets into a no-argument callback. The kind set at construction
 * picks a value, and invoke passes it to the stored function and returns Unit. The values are
 * ScenaRoute singletons, app.navigation action singletons and two download events, so the same
 * function receives both screen routes and dialog or pause events. Several kinds send the same
 * value; for example, Settings goes out for 5 and 8.
 */
package app.downloads;

import kotlin.Unit;
import app.navigation.NavigateBackAction;
import app.navigation.OpenAboutAction;
import app.navigation.OpenAccountAction;
import app.navigation.OpenHelpAction;
import app.navigation.OpenLicensesAction;
import app.navigation.OpenPreferencesAction;
import app.navigation.OpenPrivacyAction;
import app.navigation.OpenStorageAction;
import com.fentenex.cinema.presentation.navigation.ScenaRoute;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationAction implements Function0<Unit> {
    public final int kind;
    public final Function1 navigator;

    public NavigationAction(int i, Function1 valueCallback) {
        this.kind = i;
        this.navigator = valueCallback;
    }

    @Override
    public final Unit invoke() {
        // Kinds 0 and 1 send download events rather than routes: a shown cancel dialog and the
        // shared PauseAction2 instance.
        switch (this.kind) {
            case 0:
                this.navigator.invoke(new ShowCancelDialog(true));
                return Unit.INSTANCE;
            case 1:
                this.navigator.invoke(PauseAction2.instance);
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 through 15 send ScenaRoute destinations. Repeats such as Downloads at 4,
                // 9 and 13 and ContinueWatching at 6, 11 and 12 give several kinds the same
                // target, so changing one case leaves the others untouched.
                this.navigator.invoke(ScenaRoute.Offline.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.navigator.invoke(ScenaRoute.Search.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.navigator.invoke(ScenaRoute.Downloads.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.navigator.invoke(ScenaRoute.Settings.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.navigator.invoke(ScenaRoute.ContinueWatching.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.navigator.invoke(ScenaRoute.Profile.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.navigator.invoke(ScenaRoute.Settings.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.navigator.invoke(ScenaRoute.Downloads.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.navigator.invoke(ScenaRoute.Watchlist.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.navigator.invoke(ScenaRoute.ContinueWatching.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.navigator.invoke(ScenaRoute.ContinueWatching.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.navigator.invoke(ScenaRoute.Downloads.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.navigator.invoke(ScenaRoute.Watchlist.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.navigator.invoke(ScenaRoute.Home.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                // Kinds 16 to 28 send app.navigation actions. Back navigation at 18, 21, 23, 24
                // and 27 is interleaved with open actions, with preferences appearing twice, at 17
                // and 19.
                this.navigator.invoke(OpenAccountAction.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.navigator.invoke(OpenPreferencesAction.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.navigator.invoke(NavigateBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.navigator.invoke(OpenPreferencesAction.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.navigator.invoke(OpenStorageAction.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.navigator.invoke(NavigateBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.navigator.invoke(OpenHelpAction.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                this.navigator.invoke(NavigateBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.navigator.invoke(NavigateBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                this.navigator.invoke(OpenAboutAction.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                this.navigator.invoke(OpenPrivacyAction.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.navigator.invoke(NavigateBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.navigator.invoke(OpenLicensesAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 28, including negative values, also navigates back, so an
                // unexpected kind still produces an action.
                this.navigator.invoke(NavigateBackAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
