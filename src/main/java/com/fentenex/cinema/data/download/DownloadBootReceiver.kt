package com.fentenex.cinema.data.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.catalog.DownloadRepository
import com.fentenex.cinema.ScenaApplication
import app.download.DownloadBootHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Queues the unfinished downloads again after the device starts. */
class DownloadBootReceiver : BroadcastReceiver() {
    lateinit var downloadRepository: DownloadRepository

    override fun onReceive(context: Context, intent: Intent) {
        // The application holds the component's repository (ScenaBaseApplication sets it).
        if (!::downloadRepository.isInitialized) (context.applicationContext as? ScenaApplication)?.downloadRepository?.let { downloadRepository = it }
        if (intent.action != Intent.ACTION_BOOT_COMPLETED || !::downloadRepository.isInitialized) return
        val pendingResult = goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            DownloadBootHandler(this@DownloadBootReceiver, pendingResult).handle()
        }
    }
}
