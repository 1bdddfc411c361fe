package com.obravik.common_library.ui.manage.impl;

import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.team.CarGroupBean;

/**
 * What the add-car dialog asks of its screen: the teams and drivers to pick from, and sending the
 * filled form.
 */
public interface IOnAddCarInfo {

    void onGetTeam();

    void onGetDriver();

    void onSubmit(String productSerialNo, String vehType, String brand, String projectInnerNo, CarGroupBean carGroupBean,
                  String vehLicense, PeopleInfoBean driverBean, String photoUrl);
}
