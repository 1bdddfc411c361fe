/*
 * Contract between the scan screen and CapturePresenter: the view adds nothing to IBaseView, and
 * the presenter offers four requests built from a parameter map, two of which pass a typeflag back
 * with their results.
 */
package com.obravik.common_library.ui.scan.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.Map;

/**
 * Description：CaptureContract
 */
public interface ICaptureContract {

    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<View> {

        void getCarInfos(Map<String, Object> map,String typeflag);

        void getQrcodeLogin(Map<String, Object> map);

        void getQrcodeLoginVerify(Map<String, Object>  map);

        void getContractInfoByQrCodeUuid(Map<String, Object>  map,String typeflag);
    }
}
