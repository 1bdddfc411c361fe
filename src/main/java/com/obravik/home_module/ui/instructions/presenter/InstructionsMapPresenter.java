/*
 * Connects the instructions map view type to the base presenter, inheriting all behavior
 * unchanged.
 */
package com.obravik.home_module.ui.instructions.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;

public class InstructionsMapPresenter extends BasePresenter<IInstructionsMapContract.View> implements IInstructionsMapContract.Presenter {

}
