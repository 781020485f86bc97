// Stand-in for DownloadX's core types (library not served) that BaseDownloader builds on: the Downloader
// contract, the progress query message and the save location.
package zlc.season.downloadx.core

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.SendChannel
import zlc.season.downloadx.Progress

interface Downloader {
    var actor: SendChannel<QueryProgress>

    suspend fun queryProgress(): Progress

    suspend fun download(url: String, param: DownloadParam)
}

class QueryProgress(val completableDeferred: CompletableDeferred<Progress>)

class DownloadParam(val savePath: String, val saveName: String)
