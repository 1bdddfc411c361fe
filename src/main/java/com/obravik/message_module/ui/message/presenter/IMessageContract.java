package com.obravik.message_module.ui.message.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.Map;

/**
 * MVP contract for the message screen. Every presenter call takes the endpoint url and hands it
 * back with the result, so one view callback can tell the responses apart.
 */
public interface IMessageContract {
    /**
     * Has no methods of its own. Results arrive through the inherited showResult(Object, String)
     * and failures through showError.
     */
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<View> {
        /**
         * 查询消息模块列表
         *
         * @param url
         */
        void getHomePageMsgFouldMethod(String url);

        /**
         * 操作企业消息已读
         *
         * @param url
         */
        void getOperatingOrgReadList(String url);

        /**
         * 首页消息详情管理---列表消息数查询--根据菜单编号展示消息
         *
         * @param url
         */
        void getHomePageMsgMethod(String url);

        /**
         * 业务简报信息---业务简报信息消息
         *
         * @param map
         * @param url
         */
        void getHomePageReportMsgMethod(Map map, String url);

        /**
         * 首页消息详情
         *
         * @param map
         * @param url
         * @param isShowDialog
         */
        void getHomePageMsgDetailMethod(Map map,String url,boolean isShowDialog);

        /**
         * 查询当前业务简报信息
         *
         * @param url
         */
        void getMsgReportInfoMethod(String url);

        /**
         * 查询业务报表列表
         *
         * @param map
         * @param url
         */
        void getMsgReportListMethod(Map map, String url);

        /**
         * 设置当前业务简报为已读
         *
         * @param url
         */
        void readMsgReportCurrentMethod(String url);
    }
}
