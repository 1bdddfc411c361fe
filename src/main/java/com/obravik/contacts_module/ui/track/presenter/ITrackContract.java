package com.obravik.contacts_module.ui.track.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;
import java.util.Map;

/**
 * Contract between the screens of this package and TrackPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface ITrackContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<ITrackContract.View> {
        void getEmpTrack(HttpParams params, String taskId);

        void getEmpWorkGridList(Map map, String type);

        void getVehTrajectory(Map<String, Object> map);

        void getVehTrajectoryPlus(Map<String, Object> params, String type);

        void getVehTrajectoryPluss(Map<String, Object> params, String type);

        void getCarInfo(Map<String, Object> params, String taskId);

        void getVehTrajectorys(Map<String, Object> params);

        void getVehicleTaskPlanLine(Map<String, Object> params, String type);
    }
}
