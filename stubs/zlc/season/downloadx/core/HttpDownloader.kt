// Stand-in for DownloadX's plain downloader (library not served): fetches the URL with HttpURLConnection
// into a side file and renames it to savePath/saveName once complete, so the full size is reported only
// when the file is in place.
package zlc.season.downloadx.core

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope

class HttpDownloader(coroutineScope: CoroutineScope) : BaseDownloader(coroutineScope) {

    override suspend fun download(url: String, param: DownloadParam) {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode} for $url")
            }
            totalSize = connection.contentLengthLong
            isChunked = totalSize < 0
            param.dir().mkdirs()
            val part = File(param.dir(), param.saveName + ".part")
            var written = 0L
            connection.inputStream.use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        written += n
                        if (written < totalSize) downloadSize = written
                    }
                }
            }
            if (!part.renameTo(param.file())) throw IOException("cannot move $part to ${param.file()}")
            totalSize = written
            downloadSize = written
        } finally {
            connection.disconnect()
        }
    }
}
