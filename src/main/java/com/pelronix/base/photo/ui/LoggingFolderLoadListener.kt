/*
 * Same folder-scan callback as FolderLoadListener, but on success it first logs the folder count,
 * which CollectionUtils.size reports as 0 for a null list, then posts state 1 and the folders.
 */
package com.pelronix.base.photo.ui

import app.util.LogUtil2
import com.blankj.utilcode.util.CollectionUtils
import listener.ImageLoadCallback
import com.pelronix.base.photo.bean.LocalImgFolder

class LoggingFolderLoadListener(private val viewModel: ImageSelectorViewModel) : ImageLoadCallback {
    override fun loadComplete(folders: List<LocalImgFolder>) {
        LogUtil2.log("====加载完成====" + CollectionUtils.size(folders))
        viewModel.loadState.postValue(1)
        viewModel.folders.postValue(folders)
    }

    override fun loadFailed(e: Exception?) {
        viewModel.secondaryLiveData.postValue("加载失败: ${e?.message}")
        viewModel.loadState.postValue(2)
    }

}
