package com.fentenex.cinema.data.update

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent2
import com.fentenex.cinema.ScenaApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class UpdateHandOffTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = StubServer.fromResources().start(0)

    @After
    fun stop() {
        server.stop()
        System.clearProperty("stubs.update.version_code")
    }

    private fun UpdateCoordinator.await(done: (UpdateState) -> Boolean): UpdateState {
        repeat(200) { if (done(state.value)) return state.value; Thread.sleep(25) }
        return state.value
    }

    @Test
    fun aVerifiedPackageGoesToTheInstallerFromTheReadyNotification() {
        // The host's part: the update host routed to the stand-in, free space, a package manager
        // that reads the downloaded file as the app signed with its own key, the install permission.
        System.setProperty("stubs.update.version_code", "2")
        app.getSharedPreferences("scena_endpoints", Context.MODE_PRIVATE).edit().putString("update_base_url", server.baseUrl()).commit()
        ShadowStatFs.registerStats(app.filesDir, 1 shl 20, 1 shl 19, 1 shl 19)
        val packages = shadowOf(app.packageManager)
        packages.getInternalMutablePackageInfo(app.packageName).signingInfo = signedBy("app key")
        val updates = ((app as ScenaApplication).generatedComponent() as AppComponent2).updateCoordinatorProvider.get() as UpdateCoordinator

        updates.check(UpdateTrigger.MANUAL)
        val offered = updates.await { it is UpdateState.Available } as UpdateState.Available
        packages.setPackageArchiveInfo(updates.updateFile(offered.release).absolutePath, archive(app.packageName, 2, "app key"))
        updates.startDownload()
        assertEquals(UpdateState.ReadyToInstall(offered.release), updates.await { it is UpdateState.ReadyToInstall })

        // The notification follows the state on the download's thread.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        var ready = notifications.getNotification(UpdateNotificationManager.READY_ID)
        for (wait in 1..200) { if (ready != null) break; Thread.sleep(25); ready = notifications.getNotification(UpdateNotificationManager.READY_ID) }
        ready.actions[0].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        // Without the install permission the app asks for it first, then hands off on return.
        assertEquals(UpdateCoordinator.MANAGE_UNKNOWN_APP_SOURCES_ACTION, shadowOf(app).nextStartedActivity.action)
        packages.setCanRequestPackageInstalls(true)
        updates.onAppResumed()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The install lands: the next start shows the installed notice from the hand-off's mark.
        packages.getInternalMutablePackageInfo(app.packageName).longVersionCode = 2
        updates.showInstalledNoticeIfNeeded()
        assertEquals(UpdateState.InstalledNotice(offered.release.versionName), updates.state.value)
    }
}
