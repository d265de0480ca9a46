package com.fentenex.cinema.data.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.catalog.DownloadRepository
import com.fentenex.cinema.ScenaApplication
import app.download.DownloadActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Runs the pause, resume, cancel and retry buttons of the download notifications. */
class DownloadActionReceiver : BroadcastReceiver() {
    lateinit var downloadRepository: DownloadRepository

    override fun onReceive(context: Context, intent: Intent) {
        // The application holds the component's repository (ScenaBaseApplication sets it).
        if (!::downloadRepository.isInitialized) (context.applicationContext as? ScenaApplication)?.downloadRepository?.let { downloadRepository = it }
        val downloadId = intent.getStringExtra("extra_download_id") ?: return
        if (!::downloadRepository.isInitialized) return
        val pendingResult = goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            DownloadActionHandler(this@DownloadActionReceiver, intent, downloadId, pendingResult).handle()
        }
    }
}
