/*
 * Download callbacks with empty default bodies, so implementers override only what they need.
 */
package com.obravik.common_library.web.utils.interfaces

interface DownloadListener {
    fun onStart() {}

    fun onDownloading(progress: Int) {}

    fun onDownloadFailed() {}

    fun onDownloadSuccess(path: String) {}
}
