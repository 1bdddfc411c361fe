/*
 * Declares the calls a facility-management presenter offers and the view it reports to. Request
 * results and errors reach the view through methods the View interface inherits from IBaseView.
 */
package com.obravik.home_module.ui.facilitymanager.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public interface IFacilityManageContract {
    interface Presenter extends IPresenter<View> {
        void queryFacilitys(HashMap<String,Object> facilityInfoBean,boolean isDialog);
        void uploadPhotos(List<MultipartBody.Part> list, String codeUploadPhotoFacility);//上传照片信息
        /**
         * The argument is used both as the request URL and as the tag the result comes back under.
         */
        void getSupplierInfoList(String URLs);//供应商列表
        /**
         * The argument only tags the result; the request URL is fixed.
         */
        void queryFacilityType(String URLs);//查询站点(设备)类别
        void addFacility(HttpParams paramsMap);//新增站点(设备)
        void editFacility(HashMap<String,Object> paramsMap);//编辑站点(设备)
        void deleteFacility(HttpParams params);//站点（设备）中删除
        void getCarHouseSysDic(String sdGroupid, String url);//获取系统类型
        void getFacilityTypeCount(HashMap<String,Object> map);//站点（设备）各类型数量
    }
    /**
     * Adds nothing to IBaseView. showResult, showError and getDialog, which the presenter calls,
     * come from that base type.
     */
    interface View extends IBaseView{
    }
}
