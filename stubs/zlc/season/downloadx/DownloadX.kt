// Stand-in for the DownloadX library (com.github.ssseasonnn:DownloadX, not served): the download() entry
// that SyllabusFragment calls. It builds a task that fetches the URL over HTTP into savePath/saveName.
package zlc.season.downloadx

import kotlinx.coroutines.CoroutineScope
import zlc.season.downloadx.core.DownloadParam
import zlc.season.downloadx.core.DownloadTask

fun CoroutineScope.download(url: String, saveName: String, savePath: String): DownloadTask =
    DownloadTask(this, url, DownloadParam(savePath, saveName))
