// Stand-in for DownloadX's Progress (library not served): the sizes BaseDownloader fills in and the
// percent() that SyllabusFragment reads.
package zlc.season.downloadx

class Progress(
    var downloadSize: Long = 0L,
    var totalSize: Long = 0L,
    var isChunked: Boolean = false
) {
    /** 0..100; 0 while the total size is not known. */
    fun percent(): Double = if (totalSize <= 0) 0.0 else downloadSize * 100.0 / totalSize
}
