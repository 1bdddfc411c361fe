/*
 * Declares the MVP contract for the service screen: a View with nothing beyond IBaseView's
 * methods, and a Presenter whose report requests each take an HttpParams (alarm, attendance rate,
 * Ec, work rate), plus a customer-service request keyed by a uuid.
 */
package com.obravik.home_module.ui.service.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

public interface IServiceContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<View> {
          void getDataAlarm(HttpParams map);//报警情况

          void getDataAlarm1(HttpParams map);//报警情况

          void getDataAlarms(HttpParams map);//报警情况

          void getDataAttRate(HttpParams map);//出勤率

          void getDataAttRate1(HttpParams map);//出勤率

          void getDataAttRates(HttpParams map);//出勤率

          void getDataEc(HttpParams map);

          void getDataEcs(HttpParams map);

          void getDataWorkRate(HttpParams map);

          void getDataWorkRates(HttpParams map);


    void getCustomerService(String uuid);
    }
}
