// Stand-in for DownloadX's DownloadTask (library not served): start() runs the HTTP download once in the
// task's scope; progress() polls the downloader until the download has ended, then gives the last value.
package zlc.season.downloadx.core

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import zlc.season.downloadx.Progress

class DownloadTask(
    private val coroutineScope: CoroutineScope,
    private val url: String,
    private val param: DownloadParam
) {
    private val downloader: Downloader = HttpDownloader(coroutineScope)
    private var job: Job? = null

    fun start() {
        if (job != null) return
        job = coroutineScope.launch(Dispatchers.IO) {
            try {
                downloader.download(url, param)
            } catch (e: Exception) {
                Log.w("DownloadX", "download of $url failed", e)
            }
        }
    }

    fun progress(interval: Long = 200): Flow<Progress> = flow {
        while (true) {
            val ended = job?.isCompleted == true
            emit(downloader.queryProgress())
            if (ended) break
            delay(interval)
        }
    }
}
