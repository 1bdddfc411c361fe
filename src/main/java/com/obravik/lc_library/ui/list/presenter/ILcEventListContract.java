/*
 * Defines the contract between the event list screen and its presenter: View adds nothing to
 * IBaseView, and Presenter declares the server requests. Each request takes a body map and a
 * request tag. In LcEventIngFragment the tag is what showResult and showError switch on to tell
 * replies apart, so a caller must pass the tag its handling branch expects.
 */
package com.obravik.lc_library.ui.list.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.Map;

/**
 * @Description: 契约类
 */
public interface ILcEventListContract {

    interface View extends IBaseView {

    }

    /**
     * Every method has the same shape, a body map plus a tag, and returns nothing; results come
     * back through the View.
     */
    interface Presenter extends IPresenter<View> {
        /**
         * 事件管理--处置中事件列表
         */
        void getEventIngList(Map<String, Object> requestBody, String requestTag);
        /**
         * 事件管理--已完成事件列表
         */
        void getEventFinishList(Map<String, Object> requestBody, String requestTag);
        /**
         * 事件管理--已完成事件列表
         */
        void getEventFinishLists(Map<String, Object> requestBody, String requestTag);

        /**
         * 关闭事件
         */
        void closeEvent(Map<String, Object> requestBody, String requestTag);

        /**
         * 关闭事件权限
         */
        void hasClosePermission(Map<String, Object> requestBody, String requestTag);

        /**
         * 事件管理--事件数量统计
         */
        void getEventListCount(Map<String, Object> requestBody, String requestTag);

        /**
         * 事件管理--环提样品列表
         */
        void getHTSampleList(Map<String, Object> requestBody, String requestTag);

        /**
         * 事件管理--确认样品数量
         */
        void getConfirmSampleCount(Map<String, Object> requestBody, String requestTag);

        /**
         * 事件管理--修改环提样品
         */
        void updateHTEventSample(Map<String, Object> requestBody, String requestTag);

        /**
         * 事件管理--删除环提样品
         */
        void deleteHTEventSample(Map<String, Object> requestBody, String requestTag);

    }

}
