/*
 * Declares the MVP contract between the safety screens and their presenter: View adds nothing
 * beyond IBaseView, and Presenter, bound to that View, lists the request operations. Most
 * operations take a parameter Map together with a url, so the caller chooses the endpoint. List
 * requests carry either a request tag with a loading flag or a refresh flag, and the upload
 * methods take multipart parts.
 */
package com.obravik.message_module.ui.safe.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface SafeContract {
    interface View extends IBaseView {

    }

    /**
     * The presenter is typed to this contract's View, so any implementation reports to views that
     * implement SafeContract.View.
     */
    interface Presenter extends IPresenter<View> {
        void selectExplainByDangerworkType(Map map, String url);

        void selectEachDangerworkCountDatas(String url);

        void selectDangerworkList(Map map, String requestTag, boolean isShowLoading);

        void selectDangerworkTypeSelector(Map map, String url);

        void deleteDangerworkById(Map map, String url);

        void getAccidentRecordList(Map map, String requestTag, boolean isShowLoading);

        void getAccidentRecordDetail(Map map, String url);

        void getAccidentSafeDay(String url);

        void getAccidentTypeSelector(String url);

        void getAccidentProjectRank(String url);

        void addOrUpdateVehAccident(Map map, String url);

        /**
         * The ids are passed as a single string rather than inside a parameter Map.
         */
        void deletesVehAccidentEvent(String url, String ids);

        void getSafeSelfCheckGetAddr(String url);

        void getSafeSelfCheckGetInfo(Map map, String url);

        /**
         * Photo uploads combine form parameters in the Map with the file parts in the multipart
         * list.
         */
        void uploadPhotos(Map map, List<MultipartBody.Part> multipartBodies, String url);

        /**
         * The audio length travels as an int alongside the multipart parts, with no parameter Map.
         */
        void uploadAudio(List<MultipartBody.Part> multipartBodies, String url, int audioTime);

        void getEmpListForQuality(Map map, String url);

        void getTransferEmpListForQuality(Map map, String url);

        void confirmSafeEvent(Map map, String url);

        void deleteSafeEvent(Map map, String url);

        void getSafeEventCount(Map map, String url);

        void getSafeEventListAppTitle(String url);

        void getSafeEventList(Map map, boolean isRefresh, String url);

        void addSafeEvent(Map map, String url);

        void getSafeEventDetail(Map map, String url);

        void transferSafeEvent(Map map, String url);

        void handleSafeEvent(Map map, String url);

        void getContractLockContrast(Map map, String url);
    }
}
