package com.obravik.home_module.ui.enclosure.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import java.util.Map;

/**
 * Contract between the screens of this package and EnclosurePresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IEnclosureContract {
    interface View extends IBaseView {
        android.widget.TextView getSelectTypeView();

        java.util.List<String> getTypeList();
    }

    interface Presenter extends IPresenter<IEnclosureContract.View> {
        void addFence(Map<String, Object> map, String type);

        void delFence(Map<String, Object> map, String type);

        void getFacilityList(Map<String, Object> map, String type);

        void getFenceList(Map<String, Object> map, String type);

        void getUserProjectAndGroup(String type);

        void upFence(Map<String, Object> map, String type);
    }
}
