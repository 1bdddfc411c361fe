package com.obravik.common_library.ui.manage.impl;

import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.team.CarGroupBean;

import java.util.List;

/**
 * Hands the teams and drivers the screen loaded to the add-car dialog.
 */
public interface IOnCarInfo {

    void onCarTeam(List<CarGroupBean> list);

    void onDriverName(List<PeopleInfoBean> list);
}
