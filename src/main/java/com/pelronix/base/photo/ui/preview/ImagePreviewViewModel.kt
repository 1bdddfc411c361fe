/*
 * Holds the preview's full image list, the current selection, and whether the shown image is
 * ticked, as LiveData that the activity observes. loadData copies both lists once from the
 * PreviewDataHolder singleton on an IO thread. toggleSelect and updateChecked then edit the
 * selection and recompute the tick state, matching images by path.
 */
package com.pelronix.base.photo.ui.preview

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CollectionUtils
import com.pelronix.base.mvvm.StateViewModel
import com.pelronix.base.photo.bean.LocalImg
import data.PreviewDataHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

//显示大图viewModel
class ImagePreviewViewModel : StateViewModel() {
    //所有的图片数据
    val allImages = MutableLiveData<MutableList<LocalImg>>(ArrayList())

    //选中的图片
    val selectedImages = MutableLiveData<MutableList<LocalImg>?>(ArrayList())

    //当前图片, 是否已勾选
    val checkedState = MutableLiveData(false)

    //切换勾选状态
    fun toggleSelect(iamge:LocalImg){
        // The stored list is mutated in place, so updateChecked below already sees the change
        // before postValue is delivered.
        val selectedImages:MutableList<LocalImg> = selectedImages.value?:arrayListOf()
        if (CollectionUtils.isEmpty(selectedImages)){
            selectedImages.add(iamge)
        }else{
            var found= false
            for (localImg in selectedImages) {
                // Entries with an empty path never count as a match.
                if (!TextUtils.isEmpty(localImg.path) && TextUtils.equals(
                        localImg.path,
                        iamge.path
                    )
                ) {
                    found = true
                    break
                }
            }
            if (found){
                // Removes every entry with the same path, so duplicates are dropped together.
                selectedImages.removeAll { TextUtils.equals(it.path, iamge.path) }
            }else{
                selectedImages.add(iamge)
            }
        }
        this.selectedImages.postValue(selectedImages)
        updateChecked(iamge)
    }

    /**
     * Posts and returns whether an image with the same non-empty path is in the selection; a null
     * or empty selection gives false.
     */
    fun updateChecked(iamge:LocalImg):Boolean{
        val selectedImages=selectedImages.value
        if (selectedImages!=null && CollectionUtils.isNotEmpty(selectedImages)){
            var found=false
            for (localImg in selectedImages){
                if (!TextUtils.isEmpty(localImg.path) && TextUtils.equals(
                        localImg.path,
                        iamge.path
                    )
                ) {
                    found = true
                    break
                }
            }
            if (found){
                checkedState.postValue(true)
                return true
            }
        }
        checkedState.postValue(false)
        return false
    }

    fun loadData(){
        GlobalScope.launch(Dispatchers.IO) {
            val images=ArrayList<LocalImg>()
            val selectedImages=ArrayList<LocalImg>()
            val dao=PreviewDataHolder.getInstance()
            images.addAll(dao.allList)

            selectedImages.addAll(dao.selectList)

            // The selection is posted before the full list.
            this@ImagePreviewViewModel.selectedImages.postValue(selectedImages)
            allImages.postValue(images)

            // The holder is cleared after copying, so its lists are handed over only once.
            dao.clearAllList()
            dao.clearSelectList()
        }
    }
}
