/*
 * Declares a view contract that adds nothing to IBaseView and a presenter contract bound to it.
 * Each presenter method takes request inputs, as strings, a Map or HttpParams, and returns void,
 * so a caller gets no result from the call itself.
 */
package com.obravik.location_module.ui.location.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.Map;

/**
 * @description :位置管理Presenter层接口
 */
public interface ILocationContract {

    /**
     * Declares no methods of its own; a presenter can use only what IBaseView provides.
     */
    interface View extends IBaseView {
    }

    /**
     * Typed on this contract's View, so an implementation attaches to that view type.
     */
    interface Presenter extends IPresenter<View> {

        void getGridEmpClockInList(String orgId, String days);

        void getFacilityList(HttpParams params);

        void getEmpLocation(HttpParams params);

        void getVehLocation(HttpParams params);

        void getLocateSearchList(String key, String value);

        void getRangeSysDic(String dicSort);

        void getWorkGridList(Map map, String userId, boolean isCustom);

        void getWorkGridDetails(String wgId, String wgType);

        void getRangeEmpClockInList(Map map, String downList);

        void getEmpWorkDetails(String userId, String days);

        void getEventKlmyList(String orgId);

        /**
         * The boolean flag is passed through as given; the two methods that follow have the same
         * shape.
         */
        void getFacTypeCountList(HttpParams params, boolean isHidden);

        void getGroupVehCountList(HttpParams params, boolean isHidden);

        void getOrgEmpCountList(HttpParams params, boolean isHidden);

        void addAttention(HttpParams httpParams);

        void getQualityAreasInfo(String getQualityAreasInfo);

    }
}
