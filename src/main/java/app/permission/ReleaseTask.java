/*
 * Runs one teardown step on a stored target, with kind choosing both the expected target type and
 * the step: 14 numbered cases plus a default. Steps include clearing reference fields, dismissing
 * dialogs, detaching a popup view, stopping an EmbedController and destroying a WebView. The
 * target is only cast inside a(), so a kind paired with a target of the wrong type fails there
 * with ClassCastException.
 */
package app.permission;

import E.J_2;
import E.t_2;

import I0.z0_2;

import N.N_2;

import S.i0_2;

import W.F_2;

import a4.Unit;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.X_2;

import app.player.EmbedController;

import com.fentenex.cinema.MainActivity;

import d.k_2;

public final class ReleaseTask implements F_2 {
    public final Object target;
    public final int kind;

    public ReleaseTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        switch (kind) {
            case 0:
                ((NotificationPermissionChecker)this.target).callback = null;
                break;
            case 1:
                ((t_2)this.target).d = null;
                break;
            case 2:
                ((J_2)this.target).d = null;
                break;
            case 3:
                E.F_2 entries = (E.F_2)this.target;
                // The count is read once before the loop, so b() runs exactly that many times even
                // if the calls change what d.f() would return.
                int count = entries.d.f();
                for(int i = 0; i < count; ++i) {
                    entries.b();
                }
                break;
            case 4:
                ((z0_2)this.target).a.invoke();
                break;
            case 5:
                ((N_2)this.target).k();
                break;
            case 6:
                i0_2 dialog = (i0_2)this.target;
                dialog.dismiss();
                dialog.j.d();
                break;
            case 7:
                f.e_2 launcher = ((d.a_2)this.target).a;
                Unit result;
                // If the launcher field is null, nothing is called and an IllegalStateException is
                // thrown instead of returning quietly.
                if (launcher != null) {
                    launcher.I();
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }

                if (result == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                break;
            case 8:
                d.c_2 registration = (d.c_2)this.target;
                registration.e();
                break;
            case 9:
                ((k_2)this.target).e();
                break;
            case 10:
                g1.r_2 dialogWindow = (g1.r_2)this.target;
                dialogWindow.dismiss();
                dialogWindow.j.d();
                break;
            case 11:
                g1.t_2 popupLayout = (g1.t_2)this.target;
                popupLayout.d();
                X_2.j(popupLayout, null);
                popupLayout.q.removeViewImmediate(popupLayout);
                break;
            case 12:
                EmbedController embedcontroller = (EmbedController)this.target;
                // The flag and counter are updated before the handler is cleared.
                // removeCallbacksAndMessages(null) drops every pending callback and message on
                // that handler.
                embedcontroller.destroyed = true;
                embedcontroller.navigationCount++;
                embedcontroller.handler.removeCallbacksAndMessages((Object)null);
                break;
            case 13:
                WebView webview = (WebView)this.target;
                // Clients are replaced and about:blank is loaded before destroy(), because a
                // destroyed WebView must not be used again. The final flush writes cookies to
                // persistent storage.
                webview.stopLoading();
                webview.setWebViewClient(new WebViewClient());
                webview.setWebChromeClient((android.webkit.WebChromeClient)null);
                webview.loadUrl("about:blank");
                webview.removeAllViews();
                webview.destroy();
                CookieManager.getInstance().flush();
                break;
            default:
                // Covers kind 14 and every value outside 0 to 13. A null target is tolerated here,
                // while the other cases dereference their target without such a check.
                MainActivity mainactivity = (MainActivity)this.target;
                if (mainactivity != null) {
                    mainactivity.userLeaveHintListener = null;
                }
        }
    }
}
