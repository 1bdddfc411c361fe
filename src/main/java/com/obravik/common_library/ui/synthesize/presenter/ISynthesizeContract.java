/*
 * Pairs an empty View with a Presenter of eight requests; seven take an HttpParams of request
 * parameters, and getVehSubsystemList takes none. Since the View declares nothing of its own,
 * implementers offer only what IBaseView declares.
 */
package com.obravik.common_library.ui.synthesize.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

/**
 * Contract pairing the synthesize (oil, water, cost analysis) views with their presenter.
 */
public class ISynthesizeContract {

    public interface View extends IBaseView {

    }

    public interface Presenter extends IPresenter<View> {

        void addAttention(HttpParams params);

        void getVehList(HttpParams params);

        void getVehLists(HttpParams params);

        void getVehSubsystemList();

        void oilAddLeak(HttpParams params);

        void oilConsume(HttpParams params);

        void oilConsumeTrend(HttpParams params);

        void singleOilConsume(HttpParams params);
    }
}
