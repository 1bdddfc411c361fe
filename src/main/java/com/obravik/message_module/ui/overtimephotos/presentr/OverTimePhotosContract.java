package com.obravik.message_module.ui.overtimephotos.presentr;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import java.util.Map;

/**
 * Contract between the screens of this package and OverTimePhotosPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface OverTimePhotosContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<OverTimePhotosContract.View> {
        void overtimeOrgPhotoList(Map map, String url);
    }
}
