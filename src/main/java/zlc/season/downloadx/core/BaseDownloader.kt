/*
 * Makes download counters readable through a single actor coroutine that answers progress queries
 * one message at a time. Subclasses update downloadSize, totalSize and isChunked. queryProgress
 * sends a message carrying a deferred, and the actor completes it with a Progress object filled
 * from those counters.
 */
package zlc.season.downloadx.core

import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import zlc.season.downloadx.Progress

abstract class BaseDownloader(protected val coroutineScope: CoroutineScope) : Downloader {
    private val progress = Progress()

    protected var downloadSize = 0L
    protected var totalSize = 0L
    protected var isChunked = false


    final override var actor: SendChannel<QueryProgress>

    init {
        actor = GlobalScope.actor(Dispatchers.IO) {
            for (msg in channel) {
                // Every reply is the same reused Progress instance, so a later query overwrites
                // the values an earlier caller received.
                msg.completableDeferred.complete(progress.apply {
                    downloadSize = this@BaseDownloader.downloadSize
                    totalSize = this@BaseDownloader.totalSize
                    isChunked = this@BaseDownloader.isChunked
                })
            }
        }
    }

    override suspend fun queryProgress(): Progress {
        val completableDeferred = CompletableDeferred<Progress>()
        actor.send(QueryProgress(completableDeferred))
        // Suspends until the actor has handled this message.
        return completableDeferred.await()
    }

    fun DownloadParam.dir() = File(savePath)

    fun DownloadParam.file() = File(savePath, saveName)
}
