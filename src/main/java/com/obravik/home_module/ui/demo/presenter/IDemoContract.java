package com.obravik.home_module.ui.demo.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.Map;

/**
 * Pairs the join-project views and presenter. Results reach the view through IBaseView's
 * showResult, tagged with DemoPresenter's codes where a screen makes several requests.
 */
public interface IDemoContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IPresenter<View> {

        /**
         * 申请加入项目
         */
        void applyJoin(Map<String, Object> map);

        /**
         * 加入申请列表
         */
        void applyJoinList(Map<String, Object> map);

        /**
         * 加入申请列表（不显示加载框）
         */
        void applyJoinLists(Map<String, Object> map);

        /**
         * 审核加入申请
         */
        void auditApplyJoin(Map<String, Object> map);

        /**
         * 查询岗位
         */
        void peopleQueryJob(HttpParams httpParams);

        /**
         * 查询车队
         */
        void peopleQueryTeam(HttpParams httpParams);
    }
}
