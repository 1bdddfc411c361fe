/*
 * Downloads a URL into a directory and reports through an optional DownloadListener. download only
 * enqueues the request and returns at once. The OkHttp callback thread then creates the directory,
 * names the file from the URL, streams the body in 2048-byte chunks and reports onStart,
 * onDownloading percentages, and finally onDownloadSuccess or onDownloadFailed.
 */
package com.obravik.common_library.web.utils

import com.obravik.base_library.utils.MLog
import com.obravik.common_library.web.utils.interfaces.DownloadListener

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object DownLoadUtils {

    /**
     * A single client, created when the object is first used, serves every download.
     */
    private var okHttpClient: OkHttpClient
    init {
        okHttpClient = OkHttpClient()
    }

    /**
     * A fileSize of 0 means the Content-Length is used instead, and a null listener means no
     * callbacks are made.
     */
    @JvmOverloads
    fun download(url: String, saveDir: String, fileSize: Long = 0, replaceName: Boolean = true,listener: DownloadListener?=null) {
        val builder = Request.Builder()
        builder.url(url)
        val okHttpClient1 =
            okHttpClient
                ?: return
        val request: Request = builder.build()

        val call = okHttpClient1.newCall(request) ?: return
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener?.onDownloadFailed()
            }

            override fun onResponse(call: Call, response: Response) {
                var `is`: InputStream? = null
                var fos: FileOutputStream? = null
                try {
                    if (!response.isSuccessful) {
                        listener?.onDownloadFailed()
                        return
                    }
                    val buffer = ByteArray(2048)
                    var len = 0
                    // 储存下载文件的目录
                    if (!File(saveDir).exists()) {
                        File(saveDir).mkdirs()
                    }
                    val fileName = FileUtils.getNameFromUrl(url)
                    var name = fileName
                    if (replaceName){
                        name = FileUtils.replaceSpecialCharacters(fileName,"_")
                    }
                    val downloadPath = saveDir + File.separator + name
                    val file = File(downloadPath)
                    // Removing any existing file first means the path ends up holding only this
                    // download's bytes.
                    if (file.exists()) file.delete()
                    listener?.onStart()
                    `is` = response.body?.byteStream()
                    var sum: Long = 0
                    // With fileSize 0 and a Content-Length of 4096, the first 2048-byte chunk
                    // reports 50. An unknown length of -1 stops progress reports through the check
                    // below.
                    val fileSize_ = if (fileSize == 0L) response.body!!.contentLength() else fileSize
                    fos = FileOutputStream(file)
                    while (`is`!!.read(buffer).also { len = it } != -1) {
                        fos.write(buffer, 0, len)
                        sum += len.toLong()
                        // The percentage is truncated, so 1000 of 3000 bytes reports 33.
                        if (fileSize_ > 0) listener?.onDownloading(((sum * 1.0F / fileSize_) * 100).toInt())
                    }
                    fos!!.flush()
                    // 下载完成
                    listener?.onDownloadSuccess(downloadPath)
                } catch (e: Exception) {
                    // Any exception, including a missing body hitting the non-null assertions,
                    // ends in onDownloadFailed, so listener callbacks must not throw.
                    MLog.e("下载异常：$e")
                    listener?.onDownloadFailed()
                } finally {
                    // Each stream is closed in its own try so that a failure closing one still
                    // lets the other and the response be released.
                    try { fos?.close() } catch (e: IOException) { }
                    try { `is`?.close() } catch (e: IOException) { }
                    response.close()
                }
            }
        })
    }

}
