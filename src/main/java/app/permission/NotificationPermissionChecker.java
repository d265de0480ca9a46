/*
 * Decides whether notifications may be posted and, if not, whether a rationale should be shown,
 * yielding a PermissionGranted or PermissionDenied value. The constructor runs this check once and
 * passes the result with Q.i to W.d_2.O, keeping the returned e0_2. checkPermission can be called
 * again later for a fresh result. The callback field starts null and is set back to null by
 * ReleaseTask kind 0.
 */
package app.permission;

import W.Q;
import W.e0_2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;

public final class NotificationPermissionChecker {
    public P.d_2 callback;
    public final Context context;
    public final Activity activity;
    public final e0_2 permissionLauncher;

    public NotificationPermissionChecker(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.permissionLauncher = W.d_2.O(this.checkPermission(), Q.i);
        return;
    }

    /**
     * A check result of 0, which is the value of PackageManager.PERMISSION_GRANTED, yields the
     * shared PermissionGranted instance. Any other result builds a new PermissionDenied carrying
     * the rationale flag.
     */
    public final FinishWorking checkPermission() {
        FinishWorking status;
        if (j1.a_2.g(this.context, "android.permission.POST_NOTIFICATIONS") == 0) {
            status = PermissionGranted.INSTANCE;
        } else {
            Activity activity = this.activity;
            int sdkInt = Build.VERSION.SDK_INT;
            boolean shouldShowRationale;
            // Below API 33 the string comparison is always true, so on API 30 the result is
            // PermissionDenied(false). From API 33 on, the next branch asks the activity directly.
            if (sdkInt < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS",
                    "android.permission.POST_NOTIFICATIONS")) {
                shouldShowRationale = false;
            } else if (sdkInt >= 32) {
                shouldShowRationale = activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
            } else if (sdkInt == 31) {
                // API 31 asks the package manager through reflection, falling back to the activity
                try {
                    PackageManager packageManager = activity.getApplication().getPackageManager();
                    Class[] parameterTypes = {String.class};
                    shouldShowRationale = (Boolean) PackageManager.class.getMethod("shouldShowRequestPermissionRationale", parameterTypes)
                            .invoke(packageManager, "android.permission.POST_NOTIFICATIONS");
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                    shouldShowRationale = activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
                }
            } else {
                shouldShowRationale = activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
            }
            status = new PermissionDenied(shouldShowRationale);
        }
        return status;
    }
}
