/*
 * Forwards a folder scan result into ImageSelectorViewModel: success posts load state 1 and then
 * the folder list, and failure posts the error message and then state 2.
 */
package com.pelronix.base.photo.ui

import listener.ImageLoadCallback
import com.pelronix.base.photo.bean.LocalImgFolder

class FolderLoadListener(
    private val viewModel: ImageSelectorViewModel
) : ImageLoadCallback {

    override fun loadComplete(folders: List<LocalImgFolder>) {
        viewModel.loadState.postValue(1)
        viewModel.folders.postValue(folders)
    }

    override fun loadFailed(e: Exception?) {
        viewModel.secondaryLiveData.postValue("加载失败: ${e?.message}")
        viewModel.loadState.postValue(2)
    }
}
