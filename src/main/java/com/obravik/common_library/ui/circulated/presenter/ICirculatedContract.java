/*
 * Pairs an empty View with a Presenter that offers two requests, each taking a parameter map and
 * the endpoint url; the employee-list request also takes a showDialog flag.
 */
package com.obravik.common_library.ui.circulated.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.Map;

/**
 * Contract pairing the circulated (to-be-read) dialog with its presenter.
 */
public class ICirculatedContract {

    public interface View extends IBaseView {

    }

    public interface Presenter extends IPresenter<View> {

        void getPerusalEmployeeList(Map<String, Object> params, String url, boolean showDialog);

        void addProcessPerusal(Map<String, Object> params, String url);
    }
}
