/*
 * Builds three settings rows, each a SettingsItem call with a label from z0.c_2.G, an icon and a
 * click handler that routes through the captured onToggle callback. The first and third rows show
 * counts read from the current ProfileUiState in state, and the second shows none. Each handler is
 * a RouteDispatcher with its own code (18, 19 or 20). It is kept through c.K and c.e0, and it is
 * rebuilt only when c.f reports a change or nothing has been stored yet.
 */
package app.profile;

import W.S0_2;
import W.X_2;

import app.ui.detail.RouteDispatcher;
import episodes.EpisodesLoader;

import java.util.List;

public final class ProfileContentLambda implements n4.e_2 {
    public final n4.c_2 onToggle;
    public final X_2 state;

    public ProfileContentLambda(n4.c_2 callback, X_2 composeState) {
        this.onToggle = callback;
        this.state = composeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.p_2 c = (W.p_2) obj;

        // When the low two bits of the second argument equal 2 and c.B() is true, only c.O() runs
        // and no rows are built. For example, 6 gives 6 & 3 = 2 and reaches the B check, while 7
        // gives 3 and always builds.
        if ((((Number) obj2).intValue() & 3) == 2 && c.B()) {
            c.O();
        } else {
            String contentDescriptionLabel = z0.c_2.G(2131756094, c);
            v0.e_2 leadingIcon = android.support.v4.media.session.b_2.l();

            List genreList = BrowseScreen.genreIcons;
            S0_2 composeState = this.state;
            // The count is read from state each time this runs and turned into text, so 12 becomes
            // "12".
            String watchlistCountStr = String.valueOf(((ProfileUiState) composeState.getValue()).watchlistCount);

            c.U(-1596160403);
            n4.c_2 callback = this.onToggle;
            boolean shouldUpdate1 = c.f(callback);
            Object clickHandler1 = c.K();

            W.Q emptyMarker = W.l_2.a;
            // A new RouteDispatcher replaces the stored object only if c.f says the callback
            // changed or the stored value is the W.l_2.a marker. Otherwise the earlier handler is
            // reused, and the second and third rows repeat this with codes 19 and 20.
            if (shouldUpdate1 || clickHandler1 == emptyMarker) {
                clickHandler1 = new RouteDispatcher(18, callback);
                c.e0(clickHandler1);
            }

            n4.a_2 callback1 = (n4.a_2) clickHandler1;
            c.p(false);

            EpisodesLoader.SettingsItem(contentDescriptionLabel, null, null, leadingIcon, 0L, watchlistCountStr, callback1, false, null, false, false, c, 0, 0, 1942);

            // Second settings row
            String secondLabel = z0.c_2.G(2131755255, c);
            v0.e_2 secondIcon = android.support.v4.media.session.b_2.q();

            c.U(-1596154924);
            boolean shouldUpdate2 = c.f(callback);
            Object clickHandler2 = c.K();
            if (shouldUpdate2 || clickHandler2 == emptyMarker) {
                clickHandler2 = new RouteDispatcher(19, callback);
                c.e0(clickHandler2);
            }
            n4.a_2 callback2 = (n4.a_2) clickHandler2;
            c.p(false);

            EpisodesLoader.SettingsItem(secondLabel, null, null, secondIcon, 0L, null, callback2, false, null, false, false, c, 0, 0, 1974);

            // Third settings row
            String thirdLabel = z0.c_2.G(2131755606, c);
            v0.e_2 thirdIcon = p4.a_2.C();
            // The third row shows downloadsCount the same way the first row shows watchlistCount.
            String downloadsCountStr = String.valueOf(((ProfileUiState) composeState.getValue()).downloadsCount);

            c.U(-1596148211);
            boolean shouldUpdate3 = c.f(callback);
            Object clickHandler3 = c.K();
            if (shouldUpdate3 || clickHandler3 == emptyMarker) {
                clickHandler3 = new RouteDispatcher(20, callback);
                c.e0(clickHandler3);
            }
            n4.a_2 callback3 = (n4.a_2) clickHandler3;
            c.p(false);

            EpisodesLoader.SettingsItem(thirdLabel, null, null, thirdIcon, 0L, downloadsCountStr, callback3, false, null, false, false, c, 805306368, 0, 1430);
        }

        return a4.G_2.a;
    }
}
