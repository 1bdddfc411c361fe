package com.obravik.message_module.ui.toboread.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import java.util.Map;

/**
 * Contract between the screens of this package and ToBeReadPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface ToBeReadContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<ToBeReadContract.View> {
        void getProcessPerusal(Map map, String url, boolean isShowLoading);

        void readProcessPerusal(Map map, String url);

        void getProcessDetail(Map map, String tag);

        void getWaitingReadNoticeList(String url);

        void getContractLockContrast(Map map, String url);

        void getContractInfo(Map<String, Object> map, String tag);
    }
}
