/*
 * Describes persistent app state kept as individual entries. Structured values are saved as JSON
 * strings, and the matching getters return parsed objects (LoginBean, its ProjectListBean,
 * LocationInfo, DriverVehListBean), so callers must serialize before saving. clean and remove(key)
 * clear all entries or a single one.
 */
package com.obravik.common_library.utils.storage;

import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;

/**
 * 本地保存的登录、项目、定位等信息的读写（Storage 以 SharedPreferences 实现）
 */
public interface IStorage {

    void clean();

    void remove(String key);

    LoginBean.ProjectListBean getProjectInfo();

    void setProjectInfo(String projectJson);

    String getLastLoginTime();

    void setLastLoginTime(String loginLastTime);

    String getRole();

    void setRole(String role);

    LoginBean getLoginInfo();

    void setLoginInfo(String loginJson);

    LocationInfo getLocationInfo();

    void setLocationInfo(String locationJson);

    boolean getLoginState();

    void setLoginState(boolean loginState);

    DriverVehListBean getDriverCar();

    void setDriverCar(String driverCarJson);

    String getIpAddress();

    void setIpAddress(String ipAddress);

    String getCustomServicePhone();

    void setCustomServicePhone(String phone);

    String getProjectId();

    void setProjectId(String projectId);

    String getIsProject();

    void setIsProject(String isProject);
}
