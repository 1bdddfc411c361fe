/*
 * Pairs the presenter and view interfaces for the instructions map screen, neither adding members
 * beyond its base.
 */
package com.obravik.home_module.ui.instructions.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

public interface IInstructionsMapContract {
    interface Presenter extends IPresenter<View> {

    }

    interface View extends IBaseView {
    }
}
