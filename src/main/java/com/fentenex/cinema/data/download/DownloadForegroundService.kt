package com.fentenex.cinema.data.download

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.dao.DownloadDao
import app.di.AppComponent2
import app.di.ServiceInjector
import com.fentenex.cinema.ScenaApplication
import app.download.DownloadCountCollector
import app.download.DownloadNotifications
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Keeps the summary notification 3999 in the foreground while downloads are active and stops
 * itself when none are left.
 */
class DownloadForegroundService : Service() {
    lateinit var downloadDao: DownloadDao
    lateinit var notifications: DownloadNotifications

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var collecting = false

    override fun onCreate() {
        super.onCreate()
        // The service component reads the DAO and the notifications from the application's component.
        (application as? ScenaApplication)?.let { ServiceInjector(it.generatedComponent() as AppComponent2).injectDownloadForegroundService(this) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!::downloadDao.isInitialized || !::notifications.isInitialized) {
            stopSelf()
            return START_NOT_STICKY
        }
        ServiceCompat.startForeground(this, 3999, notifications.buildSummaryNotification(0),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        if (!collecting) {
            collecting = true
            scope.launch { DownloadCountCollector(this@DownloadForegroundService, this).collect() }
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, DownloadForegroundService::class.java))
        }
    }
}
