package app.downloads;

import a4.G_2;
import app.navigation.NavigateBackAction;
import app.navigation.OpenAboutAction;
import app.navigation.OpenAccountAction;
import app.navigation.OpenHelpAction;
import app.navigation.OpenLicensesAction;
import app.navigation.OpenPreferencesAction;
import app.navigation.OpenPrivacyAction;
import app.navigation.OpenStorageAction;
import com.fentenex.cinema.presentation.navigation.ScenaRoute;
import n4.a_2;
import n4.c_2;

public final class NavigationAction implements a_2 {
    public final int kind;
    public final c_2 navigator;

    public NavigationAction(int i, c_2 valueCallback) {
        this.kind = i;
        this.navigator = valueCallback;
    }

    @Override
    public final Object invoke() {
        // Several kind numbers map to the same destination, e.g. Downloads for 4, 9 and 13,
        // ContinueWatching for 6, 11 and 12, and back navigation for 18, 21, 23, 24 and 27. Kinds
        // are positional, so renumbering a case changes what every caller with that number opens.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 send download dialog and pause events through the navigator rather
                // than routes.
                this.navigator.invoke(new ShowCancelDialog(true));
                return G_2.a;
            case 1:
                this.navigator.invoke(PauseAction2.instance);
                return G_2.a;
            case 2:
                this.navigator.invoke(ScenaRoute.Offline.INSTANCE);
                return G_2.a;
            case 3:
                this.navigator.invoke(ScenaRoute.Search.INSTANCE);
                return G_2.a;
            case 4:
                this.navigator.invoke(ScenaRoute.Downloads.INSTANCE);
                return G_2.a;
            case 5:
                this.navigator.invoke(ScenaRoute.Settings.INSTANCE);
                return G_2.a;
            case 6:
                this.navigator.invoke(ScenaRoute.ContinueWatching.INSTANCE);
                return G_2.a;
            case 7:
                this.navigator.invoke(ScenaRoute.Profile.INSTANCE);
                return G_2.a;
            case 8:
                this.navigator.invoke(ScenaRoute.Settings.INSTANCE);
                return G_2.a;
            case 9:
                this.navigator.invoke(ScenaRoute.Downloads.INSTANCE);
                return G_2.a;
            case 10:
                this.navigator.invoke(ScenaRoute.Watchlist.INSTANCE);
                return G_2.a;
            case 11:
                this.navigator.invoke(ScenaRoute.ContinueWatching.INSTANCE);
                return G_2.a;
            case 12:
                this.navigator.invoke(ScenaRoute.ContinueWatching.INSTANCE);
                return G_2.a;
            case 13:
                this.navigator.invoke(ScenaRoute.Downloads.INSTANCE);
                return G_2.a;
            case 14:
                this.navigator.invoke(ScenaRoute.Watchlist.INSTANCE);
                return G_2.a;
            case 15:
                this.navigator.invoke(ScenaRoute.Home.INSTANCE);
                return G_2.a;
            case 16:
                this.navigator.invoke(OpenAccountAction.INSTANCE);
                return G_2.a;
            case 17:
                this.navigator.invoke(OpenPreferencesAction.INSTANCE);
                return G_2.a;
            case 18:
                this.navigator.invoke(NavigateBackAction.INSTANCE);
                return G_2.a;
            case 19:
                this.navigator.invoke(OpenPreferencesAction.INSTANCE);
                return G_2.a;
            case 20:
                this.navigator.invoke(OpenStorageAction.INSTANCE);
                return G_2.a;
            case 21:
                this.navigator.invoke(NavigateBackAction.INSTANCE);
                return G_2.a;
            case 22:
                this.navigator.invoke(OpenHelpAction.INSTANCE);
                return G_2.a;
            case 23:
                this.navigator.invoke(NavigateBackAction.INSTANCE);
                return G_2.a;
            case 24:
                this.navigator.invoke(NavigateBackAction.INSTANCE);
                return G_2.a;
            case 25:
                this.navigator.invoke(OpenAboutAction.INSTANCE);
                return G_2.a;
            case 26:
                this.navigator.invoke(OpenPrivacyAction.INSTANCE);
                return G_2.a;
            case 27:
                this.navigator.invoke(NavigateBackAction.INSTANCE);
                return G_2.a;
            case 28:
                this.navigator.invoke(OpenLicensesAction.INSTANCE);
                return G_2.a;
            // Any kind above 28 navigates back.
            default:
                // The default also covers 29 and negative values, so an unknown kind never throws.
                this.navigator.invoke(NavigateBackAction.INSTANCE);
                return G_2.a;
        }
    }
}
