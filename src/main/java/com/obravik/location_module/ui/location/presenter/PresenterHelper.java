/*
 * Static hook that getEventKlmyList calls with the presenter and particulars type.
 */
package com.obravik.location_module.ui.location.presenter;

public abstract class PresenterHelper {
	
	public static void loadEventList(ILocationContract.Presenter presenter,
		String particularsType) {
	}
}
