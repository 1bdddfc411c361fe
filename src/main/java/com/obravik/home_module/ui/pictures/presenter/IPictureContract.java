package com.obravik.home_module.ui.pictures.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import java.util.Map;

/**
 * Contract between the screens of this package and PicturePresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IPictureContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IPictureContract.View> {
        void getMyAppPhotolList(Map<String, Object> paramMap, String interfaceTag);

        void getMyAppPhotolLists(Map<String, Object> paramMap, String interfaceTag);

        void selectPhotoFromAppCamera(Map<String, Object> paramMap, String interfaceTag);
    }
}
