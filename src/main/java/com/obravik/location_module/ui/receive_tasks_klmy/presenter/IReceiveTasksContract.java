/*
 * Contract for the receive-tasks screen. Its presenter loads the task type list and one task's
 * core data, and its view adds no methods.
 */
package com.obravik.location_module.ui.receive_tasks_klmy.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

public interface IReceiveTasksContract {

    interface Presenter extends IPresenter<View> {
        void collectTaskTypeList();

        void queryCoreData(String taskId);
    }

    interface View extends IBaseView {
    }
}
