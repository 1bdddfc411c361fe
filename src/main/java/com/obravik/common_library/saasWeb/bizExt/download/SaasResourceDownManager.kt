/*
 * Downloads a URL with OkHttp on a new thread into a temporary file named from the URL's hash,
 * then renames that file to its final name in the target directory. downWebResource, holding this
 * object's lock, records the URL in a shared set that rejects duplicates and caps concurrent
 * downloads. downBiz removes the URL from that set in its finally block, whatever the outcome. A
 * downloaded index.html that comes with a version is also recorded through Storage as a
 * WebCacheBean.
 */
package com.obravik.common_library.saasWeb.bizExt.download

import android.text.TextUtils
import com.obravik.base_library.utils.MLog
import com.obravik.common_library.saasWeb.bizExt.bean.WebCacheBean
import com.obravik.common_library.saasWeb.utils.WebUtilsExt
import com.obravik.common_library.ui.webview.base.utils.DownFileUtils
import com.obravik.common_library.utils.storage.Storage
import java.io.File
import java.io.FileOutputStream
import java.util.HashSet
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object SaasResourceDownManager {

    /**
     * URLs now downloading; read and changed only under this object's lock.
     */
    private val downHashSet = HashSet<String>()

    /**
     * Errors are caught and only logged, so the caller learns nothing of the outcome.
     */
    private fun downBiz(downLoadUrl: String, saveDir: String, fileName: String = "", version: String = "") {
        var resp: Response? = null
        try {
            val request = Request.Builder().url(downLoadUrl).build()
            resp = OkHttpClient().newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build().newCall(request).execute()
            if (resp?.isSuccessful == true) {
                val fileLen = resp?.body?.contentLength() ?: 0L
                var localFileName = fileName
                if (TextUtils.isEmpty(localFileName)) {
                    // The index.html check below tests the passed name, not this fallback, so a
                    // cache record needs an explicit file name.
                    localFileName = DownFileUtils.getNameFromUrl(downLoadUrl)

                }
                MLog.e("保存的文件路径：" + saveDir + ",保存的文件名：" + localFileName)
                val saveFileDir = File(saveDir)
                if (!saveFileDir.exists()) {
                    saveFileDir.mkdirs()
                }
                // The same URL always maps to the same temp name, so a partial file left by an
                // earlier attempt is removed first.
                val cache = saveDir + File.separator + "${downLoadUrl.hashCode()}.tmp"
                if (File(cache).exists()) {
                    File(cache).delete()
                }
                val saveFile = File(saveDir, "${downLoadUrl.hashCode()}.tmp")
                val buffer = ByteArray(1024 * 1024)
                val out = FileOutputStream(saveFile, false)
                resp?.body?.let {
                    var s: Int
                    try {
                        while (it.source().read(buffer).also { s = it } != -1) {
                            out.write(buffer, 0, s)
                        }
                        out.flush()
                    } catch (e: Exception) {
                        // On failure the partial temp file is deleted and the error is rethrown to
                        // the outer catch, which logs it.
                        out.close()
                        saveFile.delete()
                        throw e
                    }
                    out.close()
                    val localPath = saveDir + File.separator + localFileName
                    MLog.e("===下载成功保存的路径===$localPath")
                    // The final name appears only once the whole body has been written.
                    saveFile.renameTo(File(saveDir, localFileName))
                    if (TextUtils.equals("index.html", fileName)) {
                        if (!TextUtils.isEmpty(version)) {
                            val bean = WebCacheBean()
                            bean.indexPath = localPath
                            bean.projectName = WebUtilsExt.getProjectName(downLoadUrl)
                            bean.version = version
                            Storage.getInstance().addWebCacheBean(bean)
                        }
                    }
                }
            }
        }catch (ex:Exception){
            MLog.e("===异常发射===${ex.message}")
        } finally {
            resp?.close()
            synchronized(this) { downHashSet.remove(downLoadUrl) }
        }

    }

    @Synchronized
    fun downWebResource(downLoadUrl: String, saveDir: String, fileName: String = "", version: String = "") {
        if (!downHashSet.contains(downLoadUrl)) {
            //最多同时进行8个下载
            if (downHashSet.size < 8) {
                // The URL is added before the thread starts, so a second call for it is rejected
                // at once; a call made while 8 are running is dropped, not queued.
                downHashSet.add(downLoadUrl)
                Thread {
                    downBiz(downLoadUrl,saveDir,fileName,version)
                }.start()
            }
        }
    }
}
