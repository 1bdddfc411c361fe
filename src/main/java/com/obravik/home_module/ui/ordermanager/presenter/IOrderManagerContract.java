/*
 * Defines the MVP pairing for the order-manager screens: View adds nothing to IBaseView, and
 * Presenter declares the network calls. Each call takes a tag that the presenter hands back with
 * its result, so one view can tell which request a response belongs to.
 */
package com.obravik.home_module.ui.ordermanager.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface IOrderManagerContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<View> {
        //获取工单事件选项
        void getSnowWorkEventSelect(final String tag);

        void getSnowWorkEventList(Map map, final String tag, boolean isShowDialog);

        //获取车辆列表
        void getUserBindVeh(final String tag);

        //工单事件未处理数量统计
        void getSnowWorkUnhandleCount(Map map, final String tag);

        //上传图片
        void uploadPhotos(List<MultipartBody.Part> parts, final String tag);

        /**
         * isShowDialog decides whether a loading dialog accompanies the request.
         */
        void addUserBindVeh(Map map, final String tag, boolean isShowDialog);

    }
}
