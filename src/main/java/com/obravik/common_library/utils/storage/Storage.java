/*
 * Keeps login, project, location and assorted app settings in SharedPreferences through the blankj
 * SPUtils wrapper, reached through the single instance from getInstance. Most values sit in the
 * default preference file under fixed keys. Project info, last-login data, location, IP address
 * and service phone each use their own named file, and clean empties only the default file and
 * "projectInfo". Objects are stored as JSON text: fastjson parses the login, project, location,
 * car, oil and entry beans, while Gson handles the project list, web cache list and quality event.
 * When nothing is stored, some object getters return a fresh empty bean and others return null.
 */
package com.obravik.common_library.utils.storage;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.saasWeb.bizExt.bean.WebCacheBean;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.CarAddOilRecordBean;
import com.obravik.network_library.model.CarAddOilRecordBean1;
import com.obravik.network_library.model.EntryWorkBean;
import com.obravik.network_library.model.QualityEventDetailBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;

import java.util.ArrayList;
import java.util.List;

public class Storage implements IStorage {
    /**保存最后一次登录时间的缓存名*/
    public static final String LAST_LOGIN_TIME_NAME = "cache_login_last_time";
    /**保存最后一个定位位置*/
    public static final String LOCATION_INFO_NAME = "cache_location";
    /**
     * Used as the name of a separate preference file, not as a key.
     */
    public static final String IP_ADDRESS = "ip_address";
    /**
     * The oil record and entry keys live in the default file, so clean removes them.
     */
    public static final String ADD_OIL_RECORD = "addOilRecord";// 加油记录
    public static final String ADD_OIL_RECORD1 = "addOilRecord1";// 加油记录1
    public static final String ENTRY_WORK = "entryWork";// 进场登记
    /**
     * volatile, so that the lazy creation in getInstance hands other threads a fully built object.
     */
    private static volatile Storage instance;

    private String TAG = Storage.class.getSimpleName();

    /**
     * Double-checked locking: the unlocked null test keeps later calls free of the lock. The
     * second test inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static Storage getInstance() {
        if (instance == null) {
            synchronized (Storage.class) {
                if (instance == null) {
                    instance = new Storage();
                }
            }
        }
        return instance;
    }


    public void saveUseProjectList(List<LoginBean.ProjectListBean> useProjectList) {
        String cacheStr = "";
        // A null or empty list is saved as an empty string, which getUseProjectList then reports
        // as null rather than as an empty list.
        if (CollectionUtils.isNotEmpty(useProjectList)) {
            cacheStr = GsonUtils.toJson(useProjectList);
        }
        SPUtils.getInstance().put("useProjectList", cacheStr);
    }

    public List<LoginBean.ProjectListBean> getUseProjectList() {
        String jsonStr = SPUtils.getInstance().getString("useProjectList");
        if (!TextUtils.isEmpty(jsonStr)) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ProjectListBean items instead of plain maps.
            return GsonUtils.fromJson(jsonStr, new TypeToken<List<LoginBean.ProjectListBean>>() {
            }.getType());
        }
        return null;
    }

    /**
     * Returns the first cached entry whose project name equals the argument; TextUtils.equals also
     * matches two null names. Returns null when nothing is stored or no entry matches.
     */
    public WebCacheBean getWebCacheBeanFromProjectName(String projectName){
        String jsonStr = SPUtils.getInstance().getString("WebCache");
        if (!TextUtils.isEmpty(jsonStr)) {
            List<WebCacheBean> list = GsonUtils.fromJson(jsonStr, new TypeToken<List<WebCacheBean>>() {
            }.getType());
            if(CollectionUtils.isNotEmpty(list)){
                for(WebCacheBean item:list){
                    if(TextUtils.equals(projectName,item.getProjectName())){
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Adds or replaces an entry by project name: the whole list is read, changed and written back
     * as one JSON string. With stored [A, B], adding a new B replaces index 1 to give [A, B'];
     * adding C gives [A, B, C].
     */
    public void addWebCacheBean(WebCacheBean cacheBean){
        String jsonStr = SPUtils.getInstance().getString("WebCache");
        List<WebCacheBean> list = null;
        boolean isEmpty = true;
        if (!TextUtils.isEmpty(jsonStr)) {
            list = GsonUtils.fromJson(jsonStr, new TypeToken<List<WebCacheBean>>() {
            }.getType());
            if(CollectionUtils.isNotEmpty(list)){
                isEmpty = false;
            }
        }
        // When nothing is stored, or the stored list parses as empty, the method starts a new list
        // holding only the given bean.
        if(isEmpty){
            list = new ArrayList<>();
            list.add(cacheBean);
            SPUtils.getInstance().put("WebCache", GsonUtils.toJson(list));
            return;
        }
        int index = -1;
        for(int i=0;i<list.size();i++){
            WebCacheBean item = list.get(i);
            if(TextUtils.equals(cacheBean.getProjectName(),item.getProjectName())){
                index = i;
                // Stopping at the first match means only one entry is replaced, even if the stored
                // list has duplicates.
                break;
            }
        }
        if(index>=0){
            list.set(index,cacheBean);
        }else{
            list.add(cacheBean);
        }
        SPUtils.getInstance().put("WebCache", GsonUtils.toJson(list));
    }

    public String getHeadImage() {
        return SPUtils.getInstance().getString("headUrl", "");
    }

    public void setHeadImage(String url) {
        SPUtils.getInstance().put("headUrl", url);
    }

    /**
     * 清除登录数据
     */
    @Override
    public void clean() {
        // Only the default file and "projectInfo" are emptied. Role, last login time and loginMd5
        // in the LAST_LOGIN_TIME_NAME file keep their values, as do the location, IP address and
        // service-phone files.
        SPUtils.getInstance().clear();
        SPUtils.getInstance("projectInfo").clear();
    }

    @Override
    public void remove(String key) {
        // The key names a whole preference file, which is cleared entirely. An empty or null name
        // is ignored.
        if (!TextUtils.isEmpty(key)) {
            SPUtils.getInstance(key).clear();
        }
    }

    @Override
    public LoginBean.ProjectListBean getProjectInfo() {
        // Reads the JSON written by setProjectInfo. When parsing gives null, for example when
        // nothing is stored, the method falls back to an empty bean, so callers never get null.
        LoginBean.ProjectListBean projectListBean = JSON.parseObject(
                SPUtils.getInstance("projectInfo").getString("project"),
                LoginBean.ProjectListBean.class);
        if (projectListBean == null) {
            projectListBean = new LoginBean.ProjectListBean();
        }
        return projectListBean;
    }

    @Override
    public void setProjectInfo(String projectJson) {
        SPUtils.getInstance("projectInfo").put("project", projectJson);
    }

    @Override
    public String getLastLoginTime() {
        return SPUtils.getInstance(LAST_LOGIN_TIME_NAME).getString("loginLastTime", "");
    }

    @Override
    public void setLastLoginTime(String loginLastTime) {
        // Last login time, role and loginMd5 share this one named file under different keys.
        SPUtils.getInstance(LAST_LOGIN_TIME_NAME).put("loginLastTime", loginLastTime);
    }

    @Override
    public String getRole() {
        return SPUtils.getInstance(LAST_LOGIN_TIME_NAME).getString("role", "");
    }

    @Override
    public void setRole(String role) {
        SPUtils.getInstance(LAST_LOGIN_TIME_NAME).put("role", role);
    }

    @Override
    public LoginBean getLoginInfo() {
        // Reads the raw JSON saved by setLoginInfo and falls back to an empty bean when parsing
        // gives null.
        LoginBean loginBean = JSON.parseObject(SPUtils.getInstance().getString("login"), LoginBean.class);
        if (loginBean == null) {
            loginBean = new LoginBean();
        }
        return loginBean;
    }

    @Override
    public void setLoginInfo(String loginJson) {
        // The raw JSON is kept for getLoginInfo, and four of its fields are also copied to their
        // own keys in the default file. If parsing gives null, those four keys keep their earlier
        // values.
        SPUtils.getInstance().put("login", loginJson);
        LoginBean loginBean = JSON.parseObject(loginJson, LoginBean.class);
        if (null != loginBean){
            SPUtils.getInstance().put("userToken", loginBean.getUserToken());
            SPUtils.getInstance().put("accountId", loginBean.getAccountId());
            SPUtils.getInstance().put("employerId", loginBean.getEmployerId());
            SPUtils.getInstance().put("homePageType", loginBean.getHomePageType());
        }
    }

    @Override
    public LocationInfo getLocationInfo() {
        // Reads the raw JSON saved by setLocationInfo and never returns null.
        LocationInfo locationInfo = JSON.parseObject(SPUtils.getInstance(LOCATION_INFO_NAME).getString("location"),
                LocationInfo.class);
        if (locationInfo == null) {
            locationInfo = new LocationInfo();
        }
        return locationInfo;
    }

    @Override
    public void setLocationInfo(String locationJson) {
        SPUtils.getInstance(LOCATION_INFO_NAME).put("location", locationJson);
        LocationInfo locationInfo = JSON.parseObject(locationJson,LocationInfo.class);
        double lng = 0.0D;
        double lat = 0.0D;
        if(null != locationInfo){
            lng = locationInfo.getLon();
            lat = locationInfo.getLat();
        }
        // Longitude and latitude are also stored as separate strings built by concatenation, so a
        // lon of 116.4 becomes "116.4". A null parse stores "0.0" for both.
        SPUtils.getInstance(LOCATION_INFO_NAME).put("lon", lng+"");
        SPUtils.getInstance(LOCATION_INFO_NAME).put("lat", lat+"");
    }

    @Override
    public boolean getLoginState() {

        // The state is stored as "1" or "2", and only "1" counts as logged in. A missing value
        // defaults to "2" and reads as false.
        return "1".equals(SPUtils.getInstance().getString("loginState", "2"));
    }

    @Override
    public void setLoginState(boolean loginState) {
        MLog.e(TAG, "将登录属性赋值:" + loginState);
        // Every change is logged before it is written.
        SPUtils.getInstance().put("loginState", loginState ? "1" : "2");
    }

    @Override
    public DriverVehListBean getDriverCar() {
        // Falls back to a new empty bean whenever parsing gives null.
        DriverVehListBean driverVehListBean = JSON.parseObject(SPUtils.getInstance().getString("driverCar",""),
                DriverVehListBean.class);
        if(driverVehListBean==null){
            driverVehListBean = new DriverVehListBean();
        }
        return driverVehListBean;
    }

    @Override
    public void setDriverCar(String driverCarJson) {
        SPUtils.getInstance().put("driverCar", driverCarJson);
    }

    @Override
    public String getIpAddress() {
        // The IP address lives in its own file named by IP_ADDRESS, so clean does not remove it.
        return SPUtils.getInstance(IP_ADDRESS).getString("ip", "");
    }

    @Override
    public void setIpAddress(String ipAddress) {
        SPUtils.getInstance(IP_ADDRESS).put("ip", ipAddress);
    }

    /**
     * 返回服务电话
     * @return
     */
    @Override
    public String getCustomServicePhone() {
        // The service phone is kept in its own "customServicePhone" file, so clean does not remove
        // it.
        return SPUtils.getInstance("customServicePhone").getString("phone", "");
    }

    /**
     * 保存服务电话
     * @param phone
     */
    @Override
    public void setCustomServicePhone(String phone) {
        SPUtils.getInstance("customServicePhone").put("phone", phone);
    }

    public boolean getInsidePersonEdit() {
        return SPUtils.getInstance().getBoolean("editOrg", false);
    }

    public void setInsidePersonEdit(boolean editOrg) {
        SPUtils.getInstance().put("editOrg", editOrg);
    }

    /**
     * 返回当前所选择的项目的id
     * @return
     */
    @Override
    public String getProjectId(){
        return SPUtils.getInstance().getString("projectId", "");
    }

    /**
     * 保存当前所选择的项目的项目id
     * @param projectId
     */
    @Override
    public void setProjectId(String projectId){
        SPUtils.getInstance().put("projectId", projectId);
    }

    /**
     * 返回当前所选择的项目的名称，
     * @return
     */
    public String getProjectName(){
        return SPUtils.getInstance().getString("projectName", "");
    }

    /**
     * 保存当前所选择的项目的项目名
     * @param projectName
     */
    public void setProjectName(String projectName){
        SPUtils.getInstance().put("projectName", projectName);
    }

    /**
     * 返回当前定位的城市
     *
     * @return
     */
    public String getCityLocation() {
        return SPUtils.getInstance().getString("city");
    }

    /**
     * 保存当前定位的所在的城市
     * @param city
     */
    public void setCityLocation(String city) {
        SPUtils.getInstance().put("city", city);
    }

    public boolean getCheckFlag() {
        return SPUtils.getInstance().getBoolean("checkFlag", false);
    }

    public void setCheckFlag(boolean checkFlag) {
        SPUtils.getInstance().put("checkFlag", checkFlag);
    }

    /**
     * 返回审批用户的工号
     *
     * @return
     */
    public String getApproveUserCode() {
        return SPUtils.getInstance().getString("approveUserCode");
    }

    /**
     * 保存审批用户的工号
     */
    public void setApproveUserCode(String approveUserCode) {
        SPUtils.getInstance().put("approveUserCode", StrUtil.getDefaultValue(approveUserCode));
    }

    /**
     * 返回最后选中的项目的编码，默认为-1
     * @return
     */
    @Override
    public String getIsProject() {
        // Returns "-1" when no value was ever saved.
        return SPUtils.getInstance().getString("isProject", "-1");
    }

    /**
     * 设置项目的编码
     *
     * @param isProject
     */
    @Override
    public void setIsProject(String isProject) {
        SPUtils.getInstance().put("isProject", isProject);
    }

    /**
     * 返回设备视频的token
     * @return
     */
    public String getVideoToken() {
        return SPUtils.getInstance().getString("videoToken", "");
    }

    /**
     * 保存设备视频token
     *
     * @param videoToken
     */
    public void setVideoToken(String videoToken) {
        SPUtils.getInstance().put("videoToken", videoToken);
    }

    /**
     * 返回设备的视频是否初始化的信息
     * @return
     */
    public boolean getVideoInitState() {
        return SPUtils.getInstance().getBoolean("videoInitState", false);
    }

    /**
     * 保存视频是否已经初始化过
     *
     * @param videoInitState
     */
    public void setVideoInitState(boolean videoInitState) {
        SPUtils.getInstance().put("videoInitState", videoInitState);
    }

    /**
     * 返回缓存的升级包的保存路径
     * @return
     */
    public String getCacheApkPath() {
        return SPUtils.getInstance().getString("CacheApkPath");
    }

    public void setCacheApkPath(String path) {
        SPUtils.getInstance().put("CacheApkPath", path);
    }

    /**
     * 返回所有网格的json串
     * @return
     */
    public String getAllGridData() {
        return SPUtils.getInstance().getString("gridData");
    }

    public void saveGeTuiCID(String geTuiCID) {
        SPUtils.getInstance().put("GeTuiCID", geTuiCID);
    }

    /**
     * Reads the same "GeTuiCID" key written by saveGeTuiCID, with an empty default.
     */
    public String getGetTuiCID() {
        return SPUtils.getInstance().getString("GeTuiCID", "");
    }

    public void setAllGridData(String all) {
        SPUtils.getInstance().put("gridData", all);
    }

    /**
     * The h5 argument is used directly as a key in the default file. Empty or null content deletes
     * that key instead of storing an empty value.
     */
    public void saveH5Content(String h5, String content) {
        if (TextUtils.isEmpty(content)) {
            if (SPUtils.getInstance().contains(h5)) {
                SPUtils.getInstance().remove(h5);
            }
        } else {
            SPUtils.getInstance().put(h5, content);
        }
    }

    public String getH5Content(String h5) {
        return SPUtils.getInstance().getString(h5);
    }

    /**
     * 返回是否注册了每日打卡
     * @return
     */
    public boolean getRegisterDailyTips() {
        return SPUtils.getInstance().getBoolean("dailyTips", false);
    }

    /**
     * 保存是否已经注册过每日打卡
     *
     * @param registerDailyTips
     */
    public void setRegisterDailyTips(boolean registerDailyTips) {
        SPUtils.getInstance().put("dailyTips", registerDailyTips);
    }

    /**
     * 获取保存的质量事件内容
     *
     * @return
     */
    public QualityEventDetailBean getQualityEventBean(){
        // Gson counterpart of saveAddQualityEvent. Returns null, not an empty bean, when nothing
        // is saved.
        String value = SPUtils.getInstance().getString("QualityEventBean");
        if(!TextUtils.isEmpty(value)){
            return GsonUtils.fromJson(value,QualityEventDetailBean.class);
        } else {
            return null;
        }
    }

    /**
     * 保存质量事件，为空时移除
     *
     * @param qualityEventDetailBean
     */
    public void saveAddQualityEvent(QualityEventDetailBean qualityEventDetailBean){
        // A null bean removes the key, so getQualityEventBean returns null again.
        if(null!=qualityEventDetailBean){
            SPUtils.getInstance().put("QualityEventBean",GsonUtils.toJson(qualityEventDetailBean));
        } else {
            SPUtils.getInstance().remove("QualityEventBean");
        }
    }

    /**
     * 返回保存的actionbar的高度
     * @return
     */
    public int getActionBarHeight() {
        // Returns 0 when no height was saved, so an unsaved height cannot be told apart from a
        // saved zero.
        return SPUtils.getInstance().getInt("actionBarHeight",0);
    }

    public void saveActionBarHeight(int height) {
        SPUtils.getInstance().put("actionBarHeight",height);
    }

    public boolean getMonitorFlag() {
        return SPUtils.getInstance().getBoolean("monitorFlag", false);
    }

    public void setMonitorFlag(boolean monitorFlag) {
        SPUtils.getInstance().put("monitorFlag", monitorFlag);
    }

    /**
     * 返回选择的地图地理编码方式，默认为"1"
     * @return
     */
    public String getMapGeocoder() {
        // Returns "1" when nothing was saved.
        return SPUtils.getInstance().getString("MapGeocoder", "1");
    }

    public void saveMapGeocoder(String mapGeocoder) {
        SPUtils.getInstance().put("MapGeocoder", mapGeocoder);
    }

    /**
     * 加油记录录入
     *
     * @return
     */
    public CarAddOilRecordBean getOilRecord() {
        // Unlike getOilRecord1 and getEntry, this getter falls back to a new empty bean, both when
        // nothing is stored and when parsing throws.
        try {
            String oilRecord = SPUtils.getInstance().getString(ADD_OIL_RECORD, "");
            if (StringUtils.isEmpty(oilRecord)) {
                return new CarAddOilRecordBean();
            }
            return JSON.parseObject(oilRecord, CarAddOilRecordBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new CarAddOilRecordBean();

    }

    /**
     * 设置加油记录
     */
    public void setOilRecord(String oilRecord) {
        SPUtils.getInstance().put(ADD_OIL_RECORD, oilRecord);
    }

    public void setOilRecord1(String oilRecord) {
        SPUtils.getInstance().put(ADD_OIL_RECORD1, oilRecord);
    }

    public CarAddOilRecordBean1 getOilRecord1() {
        try {
            // Returns null both when nothing is stored and when parsing throws, so callers must
            // check for null.
            String oilRecord = SPUtils.getInstance().getString(ADD_OIL_RECORD1, "");
            if (StringUtils.isEmpty(oilRecord)) {
                return null;
            }
            return JSON.parseObject(oilRecord, CarAddOilRecordBean1.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * 进场登记
     *
     * @return
     */
    public EntryWorkBean getEntry() {
        // Same pattern as getOilRecord1: an empty value or a parse failure gives null.
        try {
            String entryWork = SPUtils.getInstance().getString(ENTRY_WORK, "");
            if (StringUtils.isEmpty(entryWork)) {
                return null;
            }
            return JSON.parseObject(entryWork, EntryWorkBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setEntry(String entry) {
        SPUtils.getInstance().put(ENTRY_WORK, entry);
    }

    public void setWorkCalendarVersion(String workCalendarVersion) {
        SPUtils.getInstance().put("calendarVersion", workCalendarVersion);
    }

    public String getWorkCalendarVersion() {
        return SPUtils.getInstance().getString("calendarVersion");
    }

    /**
     * 保存登录时提交的（已加密的）密码
     */
    public void setLoginMd5(String loginMd5) {
        // Stored in the LAST_LOGIN_TIME_NAME file next to role and last login time, so clean
        // leaves it in place.
        SPUtils.getInstance(LAST_LOGIN_TIME_NAME).put("loginMd5", loginMd5);
    }
}
