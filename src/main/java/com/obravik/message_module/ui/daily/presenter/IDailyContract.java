/*
 * Declares the presenter and view pair for the daily-report screens. Presenter has one method per
 * backend request, and every method takes a String type that DailyPresenter hands back with the
 * result. View adds nothing to IBaseView, so results, errors and the dialog reach the screen
 * through what it inherits.
 */
package com.obravik.message_module.ui.daily.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface IDailyContract {
    /**
     * Most methods take the request arguments as a raw Map, which DailyPresenter serializes
     * unchecked. Only dailyRecordList and getDailyStatistic let the caller turn the progress
     * dialog off.
     */
    interface Presenter extends IPresenter<IDailyContract.View> {
        /**
         * 日报信息列表
         */
        void dailyRecordList(Map map, String type, boolean showProgress);

        /**
         * 日报信息列表（无进度框）
         */
        void getStatus(Map map, String type);

        /**
         * 日报状态
         */
        void status(String type);

        /**
         * 日报详情
         */
        void detail(Map map, String type);

        /**
         * 日报评论新增
         */
        void addComment(Map map, String type);

        /**
         * 日报评论删除
         */
        void delComment(Map map, String type);

        /**
         * 查询评论列表
         */
        void listByDaily(Map map, String type);

        /**
         * 上一条、下一条
         */
        void getPrevOrNext(Map map, String type);

        /**
         * 日报批量阅读
         */
        void batchDailyRead(Map map, String type);

        /**
         * 阅读角标
         */
        void tabCount(Map map, String type);

        /**
         * 未阅读日报数
         */
        void unreadCount(String type);

        /**
         * 日报点赞
         */
        void dailystar(Map map, String type);

        /**
         * 日报点赞删除
         */
        void dailyDelete(Map map, String type);

        /**
         * 获取月度统计
         */
        void getDailyMonthCount(Map map, String type);

        /**
         * DailyPresenter answers this with a GetUserSubmitDailyBean passed to showResult.
         */
        void getUserSubmitDaily(Map map, String type);

        /**
         * 获取用户未阅读日报
         */
        void getUserNotRead(Map map, String type);

        /**
         * 获取首页消息数量
         *
         * @param map
         * @param type
         */
        void getHeadMessageCount(Map map, String type);

        /**
         * 获取个人日报状态
         *
         * @param map
         * @param type
         */
        void getMyDailyStatus(Map map, String type);

        /**
         * 上传图片
         *
         * @param partList
         * @param type
         */
        void uploadPhotos(List<MultipartBody.Part> partList, String type);

        /**
         * 获取未提交日报人员列表
         *
         * @param map
         * @param type
         */
        void getDailyLackUser(Map map, String type);

        /**
         * 获取日报概览
         *
         * @param map
         * @param type
         */
        void getDailyStatistic(Map map, String type, boolean showProgress);
    }

    /**
     * Empty: getDialog, showResult and showError, as DailyPresenter uses them, are inherited
     * through IBaseView.
     */
    interface View extends IBaseView {

    }
}
