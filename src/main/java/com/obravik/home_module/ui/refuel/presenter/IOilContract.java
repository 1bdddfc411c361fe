/*
 * Defines the MVP contract for the refuelling screens: a View that adds nothing to IBaseView, and
 * a Presenter whose methods each start one backend request. The requests cover vehicles, refuel
 * statistics, refuel history, subsystems, car types, photo types, uploads and OCR. Every method
 * returns void, and results reach the screen later through the attached view. OilKlmyPresenter
 * does this with showResult, tagging each reply with a string code.
 */
package com.obravik.home_module.ui.refuel.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Nests View and Presenter so that a screen and its presenter are both written against this one
 * pair of types.
 */
public interface IOilContract {

    /**
     * Declares no members of its own, so a presenter can only report back through what IBaseView
     * offers; OilKlmyPresenter uses showResult, showError and getDialog from it.
     */
    interface View extends IBaseView {
    }

    /**
     * Where a method takes a bare String, as getAddOilPhotoType and getOilChangeDesc do,
     * OilKlmyPresenter echoes it back as the result tag so the view can route the reply.
     */
    interface Presenter extends IPresenter<View> {

        //获取车辆
        void getVehList(HttpParams params);

        //获取车辆
        void getVehLists(HttpParams params);

        //获取车辆
        void getAllVehList1(HttpParams params);

        //获取司机车辆
        void getDriverVehList(HttpParams params);

        //获取车牌号
        void getLicenseVeh(HttpParams params);

        //获取全部车辆
        void getAllVehList(HttpParams params);

        //加油统计列表
        void vehOilStatisticsList(HttpParams params);

        //加油统计排名
        void vehOilStatisticsRank(HttpParams params);

        //加油统计历史明细
        void vehOilStatisticsHistory(HttpParams params);

        //加油统计历史明细
        void vehOilStatisticsHistorys(HttpParams params);

        //加油统计电子对账详情
        void vehOilStatisticsBill(HashMap<String, Object> map);

        //加油统计电子对账详情
        void vehOilStatisticsBills(HashMap<String, Object> map);

        //加油统计分析详情
        void vehOilStatisticsAnalysis(HttpParams params);

        //加油统计统计次数
        void vehOilStatisticsCount(HttpParams params);

        //查询车辆加油次数
        void getDriverVehOilCount(Map<String, Object> map, String code);

        //获取上次加油详情
        void getLastVehOilDetail(HashMap<String, Object> map);

        //获取设施选项
        void queryFacility(Map map, String s);

        //获取加油历史列表
        void getOilHistroyList(HashMap<String, Object> map);

        //获取加油历史列表
        void getOilHistroyLists(HashMap<String, Object> map);

        //加油申请提交
        void addOilSubmit(HashMap<String, Object> map);

        //获取子系统编号
        void getVehSubsystemList();

        //车辆大类
        void queryCarModel();

        //车辆小类
        void queryCarSmallType(HttpParams params);

        //上传图片
        void uploadPhoto(MultipartBody.Part file, String s);

        //上传多张图片
        void uploadPhotos(MultipartBody.Part file, String s);

        //上传多张图片
        void uploadPhotos(List<MultipartBody.Part> file, String s);

        //获取加油照片类型
        void getAddOilPhotoType(String s);

        //得到加油变化描述
        void getOilChangeDesc(String s);

        //图片OCR
        void uploadFileForOCR(MultipartBody.Part files, String s);

        /**
         * Overload of the single-file OCR upload that also carries an int, m_type_ocr, imgKey and
         * imageCode alongside the file part.
         */
        void uploadFileForOCR(MultipartBody.Part files, int i, String m_type_ocr, String imgKey, String imageCode);
    }

}
