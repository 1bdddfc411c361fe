package com.obravik.home_module.ui.operations_analysis_klmy.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

public interface IOperationsAnalysisKlmyContract {

    /**
     * Declares nothing of its own; all results reach the view through showResult(Object, String).
     */
    interface View extends IBaseView {

    }

    /**
     * Every method takes a tag that the presenter hands back unchanged to showResult, so one view
     * can tell several replies apart.
     */
    interface  Presenter extends IPresenter<View>{
        /**
         * 获取项目
         * @param tag Tag
         */
        void getProjectAction(String tag);
        /**
         * 待办任务
         * @param selectProjectId 项目编号
         * @param tag Tag
         */
        void getCarDutyToady(String selectProjectId, String tag);

        /**
         * 故障数、保养数统计数据
         * @param selectProjectId projectId
         * @param tag             tag
         */
        void getMaintainTotalInfo(String selectProjectId, String tag);

        /**
         * 获取项目油耗
         * @param selectProjectId String
         * @param tag             String
         */
        void getOilUse(String selectProjectId, String tag);

        /**
         * 工单统计分析
         * @param selectProjectId String
         * @param workType  工单类型
         * @param tag             String
         */
        void getVehWorkInfo(String selectProjectId,String workType, String tag);

        /**
         * 告警数量统计
         * @param selectProjectId String
         * @param tag             String
         */
        void selectAlarmListCount(String selectProjectId, String tag);
    }
}
