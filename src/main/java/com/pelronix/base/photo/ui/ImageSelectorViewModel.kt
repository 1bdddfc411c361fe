/*
 * Holds the image picker's folder list and load state, and starts a folder scan through one of two
 * loaders chosen by Android version. setActivity must be called before loadData, because loadData
 * returns without doing anything when no activity is set or it has been collected. The activity is
 * held weakly and cleared in onCleared. loadData posts state 3, and the chosen listener later
 * posts 1 with the folders or 2 with an error.
 */
package com.pelronix.base.photo.ui

import android.os.Build
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelronix.base.mvvm.StateViewModel
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import photo.loader.ImageFolderLoader
import com.pelronix.base.photo.bean.LocalImgFolder
import photo.loader.MediaStoreImageLoader

class ImageSelectorViewModel : StateViewModel() {
    val folders: MutableLiveData<List<LocalImgFolder>> = MutableLiveData()
    var loadState = MutableLiveData<Int>()
    var activityRef: WeakReference<FragmentActivity>? = null

    override fun onCleared() {
        super.onCleared()
        activityRef?.clear()
    }

    fun rotateForward(iv: View) {
        // Pivots at the view's centre and keeps the end pose; paired with rotateBackward, which
        // turns 180 to 360, it flips a view and turns it back.
        val rotateAni = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAni.duration = 300
        rotateAni.fillAfter = true
        iv.startAnimation(rotateAni)
    }

    fun rotateBackward(iv: View) {
        val rotateAni = RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAni.duration = 300
        rotateAni.fillAfter = true
        iv.startAnimation(rotateAni)
    }

    /**
     * 加载所有图片
     */
    fun loadData() {
        val mContext = activityRef?.get() ?: return
        viewModelScope.launch {
            loadState.postValue(3)
            // SDK versions above P, meaning API 29 and later, use the MediaStore loader with the
            // logging listener; older versions use ImageFolderLoader with the plain listener.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                val imageLoader = MediaStoreImageLoader(mContext)
                imageLoader.load(LoggingFolderLoadListener(this@ImageSelectorViewModel))
            } else {
                val imageLoader = ImageFolderLoader(mContext)
                imageLoader.load(FolderLoadListener(this@ImageSelectorViewModel))
            }
        }
    }

    fun setActivity(activity: FragmentActivity) {
        activityRef = WeakReference(activity)
    }

}
