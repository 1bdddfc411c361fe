package com.obravik.common_library.ui.video.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.Map;

public interface IVideoContract {

    interface View extends IBaseView {

    }

    /**
     * Each call carries a caller-chosen tag that comes back with the result, so one view can tell
     * insert and update replies apart.
     */
    interface Presenter extends IPresenter<View> {
        /**
         * 阅读记录新增
         *  studyId	学习计划id
         *  studyFileId	学习文件id
         *  playProgress	视频播放进度（秒）
         *  fileType	文件类型（2：视频）
         */
        void getInsertReadStudyFileRecords(Map map , String tag);

        /**
         * 阅读记录修改
         *  readId	阅读记录id
         *  playProgress	视频播放进度（秒）
         */
        void getUpdateReadStudyFileRecords(Map map , String tag);
    }

}
