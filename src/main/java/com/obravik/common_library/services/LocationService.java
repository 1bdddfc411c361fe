/*
 * Requests the location permission, runs the AMap locator through LocationUtil, fills in the
 * address fields and hands the result to a ResultCallBack as a LocationInfo. The flow is execute,
 * then the permission success callback, then startLocation. Each fix then goes through
 * gaodeLocationSuccessful and locationSuccessFunction, and may take a reverse-geocoding detour.
 * The paths end in nextAction, which saves the info and reports it, or in getCacheNextAction,
 * which reports the stored info. The instance fields are the state shared across these
 * asynchronous steps. Unless the instance is continuous, callBack calls destroy after the first
 * result, and an optional headless fragment ties pause, resume and destroy to the host activity.
 */
package com.obravik.common_library.services;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.NetUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.location.BaiduGeocoderUtils;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.location.IBaiduGaodeListener;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import toast.ToastUtils;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 *
 *  *定位工具，获取经纬度及地址信息
 */
public class LocationService {
    /**
     * Passed as the second constructor argument to LocationUtil; the constructors use 10 when no
     * value is given.
     */
    private int time = 10;


    /**
     * Receives every result. destroy sets it to null, so replies that arrive after destroy are
     * dropped silently.
     */
    private ResultCallBack resultCallBack;

    private String TAG=getClass().getSimpleName();

    /**
     * 是否开启持续定位
     */
    private boolean isContinuous;

    /**
     * May be null. execute then asks the top activity for the permission, but activityIsAlive
     * returns false, so every fix is dropped in locationSuccessFunction.
     */
    private FragmentActivity activity;

    /**
     * Built lazily by initLocation and reused by later execute calls. destroy sets it back to
     * null, so the next execute builds a new one.
     */
    private LocationUtil locationUtils;

    /**
     * When true, nextAction posts an event-bus message after saving the location.
     */
    private boolean withSendEvent;

    //是否展示定位失败对话框
    private boolean showFailureDialog;

    /**
     * Holds the failure dialog once it is shown. The null check in gaodeLocationFailt relies on
     * it, so at most one dialog is shown per instance.
     */
    private PubDialog dialogs;

    /**
     * Weather is fetched only when this is true, the city is non-empty and the point lies inside
     * AMap data coverage.
     */
    private boolean withWeatherData=false;

    /**
     * 是否自动管理生命周期
     */
    private boolean autoManagerLifecycle;

    /**
     * Created only when autoManagerLifecycle is true and an activity was given; otherwise the
     * caller must call the lifecycle methods.
     */
    private LifecycleFragment lifecycleFragment;

    /**
     * 缓存经度
     */
    private double cacheLng;
    /**
     * 缓存纬度
     */
    private double cacheLat;

    /**
     * Forwards the lifecycle events of the fragment to this service; onCreate has nothing to do
     * because location only starts with execute.
     */
    private LifecycleCallBack callBack=new LifecycleCallBack() {
        @Override
        public void onResume() {
            // Restarts updates that onPause stopped; it does nothing before execute has created
            // locationUtils.
            onResumeFunction();
        }

        @Override
        public void onPause() {
            onPauseFunction();
        }

        @Override
        public void onDestroy() {
            // Also detaches this fragment from the activity and stops the locator.
            destroy();
        }

        @Override
        public void onCreate() {
        }
    };




    /**
     * 提供者
     */
    private String provider="";

    // 国家
    private String country;
    // 省份
    private String province;
    // 城市
    private String city;
    //经度
    private double longitude;
    //纬度
    private double latitude;
    // 地址信息
    private String address;
    // 区县
    private String district;
    // 街道
    private String street;
    // 街道号
    private String streetNum;
    // 地点
    private String aoiName;
    //天气
    private String weather;
    //温度
    private String temperature;
    //国家编码
    private String countryCode;
    //gps状态
    private int gpsStatus;
    //坐标系类型
    private String coordType;
    //定位精度
    private Float locationAccuracy;
    //定位类型
    private Integer locationType;


    //每定位5次使用一次SDK逆编码功能
    private Integer geocoderTag=0;


    /**
     * Defaults to one-shot mode, value 10, no event, no failure dialog and no lifecycle fragment.
     */
    public LocationService(FragmentActivity activity, @NonNull ResultCallBack back) {
        this(activity,false,back);
    }

    public LocationService(FragmentActivity activity, boolean isContinuous, @NonNull ResultCallBack back) {
        this(activity,isContinuous,10,back);
    }

    /**
     * The chain of constructors has no weather parameter, so the flag is set after delegating.
     */
    public LocationService(FragmentActivity activity, boolean isContinuous,boolean withWeatherData, @NonNull ResultCallBack back) {
        this(activity,isContinuous,10,false,false,false, back);
        this.withWeatherData=withWeatherData;
    }


    public LocationService(FragmentActivity activity, boolean isContinuous,int time, @NonNull ResultCallBack back) {
        this(activity,isContinuous,time,false,back);
    }

    public LocationService(FragmentActivity activity, boolean isContinuous,int time, boolean withSendEvent, @NonNull ResultCallBack back) {
        this(activity,isContinuous,time,withSendEvent,false,back);

    }

    public LocationService(FragmentActivity activity, boolean isContinuous, int time, boolean withSendEvent, boolean showFailureDialog, @NonNull ResultCallBack back) {
        this(activity,isContinuous,time,withSendEvent,showFailureDialog,false,back);
    }

    /**
     * All the other constructors end here; nothing starts until execute is called.
     */
    public LocationService(FragmentActivity activity, boolean isContinuous, int time, boolean withSendEvent, boolean showFailureDialog,boolean autoManagerLifecycle, @NonNull ResultCallBack back) {
        this.time = time;
        this.isContinuous = isContinuous;
        this.activity=activity;

        this.withSendEvent=withSendEvent;
        this.autoManagerLifecycle=autoManagerLifecycle;
        if (autoManagerLifecycle&&activity!=null){
            lifecycleFragment=new LifecycleFragment();

            lifecycleFragment.setLifecycleCallBack(callBack);

            // A random tag lets several services attach their own fragments to the same activity
            // without clashing.
            String tag = UUID.randomUUID().toString();
            // commit is asynchronous, so the fragment attaches, and lifecycle events begin, only
            // after the current main-thread work is done.
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(lifecycleFragment, tag)
                    .commit();
        }

        setResultCallBack(back);

        this.showFailureDialog=showFailureDialog;
    }



    /**
     * Clearing the callback first means no pending geocoding reply can report after this.
     * commitAllowingStateLoss lets the removal go through even when it is called from onDestroy,
     * after the state has been saved.
     */
    public void destroy() {
        setResultCallBack(null);
        if (activity!=null&&lifecycleFragment!=null){
            lifecycleFragment.setLifecycleCallBack(null);
            activity.getSupportFragmentManager().beginTransaction().remove(lifecycleFragment).commitAllowingStateLoss();
            lifecycleFragment=null;
        }

        if (locationUtils!=null){
            locationUtils.stopContinueLocation();

            locationUtils.onDestroy();
            locationUtils=null;
        }

    }

    public void setResultCallBack(ResultCallBack resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    public void setWithWeatherData(boolean withWeatherData) {
        this.withWeatherData = withWeatherData;
    }

    /**
     * Activity暂停时调用的方法
     */
    public void onPauseFunction() {
        // Stops continuous updates only if they are running; locationUtils stays alive so that
        // onResumeFunction can restart it.
        if (locationUtils!=null&&locationUtils.isRunning()){
            locationUtils.stopContinueLocation();
        }
    }
    /**
     * Activity恢复时调用的方法
     */
    public void onResumeFunction() {
        // Restarts only an existing locator that is stopped; it never creates one.
        if (locationUtils!=null&&!locationUtils.isRunning()){
            locationUtils.startContinueLocation();
        }
    }

    /**
     * Entry point. Location starts only from the permission success callback, so a denied request
     * produces no result and no callback.
     */
    public void execute() {

        Activity activity1 = activity;

        if (activity1==null){
            activity1=ActivityUtils.getTopActivity();
        }

        PermissionUtil.requestPermission(activity1,
                StringUtils.getString(R.string.common_permission_location),
                new IPermissionService() {
                    @Override
                    public void success() {
                        startLocation();
                    }
                },
                PermissionData.Group.LOCATION);
    }

    /**
     * initLocation must run first so that locationUtils is not null when updates start.
     */
    private void startLocation(){
        if (activity!=null&&activity instanceof BaseMvpActivity){
        }
        initLocation();
        locationUtils.startContinueLocation();
    }


    private void initLocation(){
        if (locationUtils==null){
            // This listener receives each fix, whether successful or failed, for the life of this
            // LocationUtil.
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationFailt() {
                    // The dialog appears only if showFailureDialog was set and none has been shown
                    // yet; dismissing it does not clear the field, so it never reappears.
                    if (dialogs==null&&showFailureDialog){
                        dialogs=new PubDialog(activity,true);
                        dialogs.show();
                        dialogs.setTitle("当前缺少定位权限");
                        dialogs.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");

                        // Final copy for the lambda, since the dialogs field may change before the
                        // button is pressed.
                        PubDialog finalDialogs1 = dialogs;
                        dialogs.setConfirmCallback(() -> {
                            finalDialogs1.dismiss();
                            // Asks for the permission again. Once it is granted, the system GPS
                            // setting page opens if GPS is switched off and the activity is still
                            // running.
                            PermissionUtil.requestPermission(
                                    activity,
                                    "掌上环卫需要获取您的定位信息用于照片水印和位置记录，您需要开启定位权限",
                                    new IPermissionService() {
                                        @Override
                                        public void success() {
                                            if (activity!=null&&!activity.isFinishing()){
                                                if (!PermissionUtil.getGpsStatus()){
                                                    PermissionUtil.goToOpenGps(activity);
                                                }
                                            }
                                        }
                                    },
                                    PermissionData.Group.LOCATION);
                        });
                    }
                }

                @Override
                public void gaodeLocationSuccessful(AMapLocation mapLocation) {
                    MLog.e(TAG,"得到经纬度了mMapLocation："+mapLocation);
                    if (mapLocation!=null){
                        //可在其中解析amapLocation获取相应内容。
                        if (mapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            locationSuccessFunction(mapLocation);
                        }else if (mapLocation.getErrorCode()==AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION){//缺少定位权限 未开定位服务
                            ToastUtils.show("缺少定位权限、未开启定位服务！");
                            destroy();
                        }else{
                            //定位失败
                            ToastUtils.show("定位失败" +
                                    "location Error, ErrCode:" + mapLocation.getErrorCode() + ", errInfo:"+ mapLocation.getErrorInfo());
                            destroy();
                        }
                    }

                }

            },time);
        }
    }

    /**
     * 定位成功处理
     * @param mapLocation
     */
    private void locationSuccessFunction(AMapLocation mapLocation) {
        // A fix that arrives after the activity is finishing or gone is ignored and no callback is
        // made.
        if (!activityIsAlive()){
            return;
        }

        // The quality fields are copied on every fix and passed through unchanged to the
        // LocationInfo in nextAction.
        gpsStatus = mapLocation.getGpsAccuracyStatus();
        locationAccuracy=mapLocation.getAccuracy();
        locationType=mapLocation.getLocationType();

        provider=mapLocation.getProvider();
        MLog.e("当前的定位提供者："+provider+",locationType:"+locationType+",locationAccuracy:"+locationAccuracy);

        // 获取经纬度
        longitude = mapLocation.getLongitude();
        latitude = mapLocation.getLatitude();
        // 获取国家
        country = mapLocation.getCountry();
        // 获取省份
        province = mapLocation.getProvince();
        // 城市
        city = mapLocation.getCity();
        // 地址详情
        address = mapLocation.getAddress();

        //区县
        district = StrUtil.getDefaultValue(mapLocation.getDistrict());
        // 街道
        street = StrUtil.getDefaultValue(mapLocation.getStreet());
        // 门牌号
        streetNum = StrUtil.getDefaultValue(mapLocation.getStreetNum());
        // 地点
        aoiName = StrUtil.getDefaultValue(mapLocation.getAoiName());

        //补充一下街道详情
        if (android.text.TextUtils.isEmpty(address)){
            // Builds a fallback address. For example, city A, district B, street C and number 1
            // give "A·BC1".
            address=city+"·"+district+street+streetNum;
        }

        coordType=mapLocation.getCoordType();

        // Selects the branch: inside AMap data coverage the SDK address is used, and outside it
        // the web regeo service is called.
        boolean isChina = CoordinateConverter.isAMapDataAvailable(latitude, longitude);
        if (isChina){//是否是中国高德内部
            //地址为空时需要逆编码获取
            if (!android.text.TextUtils.isEmpty(StrUtil.getDefaultValue(address).replace("·",""))){
                MLog.e("不需要逆编码获取位置信息");
                getLocationNextAction();
            }else{
                MLog.e("需要SDK逆编码获取位置信息");
                // Address-less fixes are geocoded only every fifth time: the counter goes 1, 2, 3,
                // 4, then 5, resets to 0 and geocodes. Fixes 1 to 4 end here with no callback.
                geocoderTag++;
                if (geocoderTag==5){
                    geocoderTag=0;
                    //地图信息地址来源
                    String mapGeocoder = Storage.getInstance().getMapGeocoder();

                    if (StringUtils.equals("1",mapGeocoder)){
                        inverseEncodingAddress();
                    }else{
                        // This lookup replaces the address field, then moves on to the next step
                        // on the UI thread.
                        new BaiduGeocoderUtils(mapLocation.getLongitude()+""
                                ,mapLocation.getLatitude()+"",new IBaiduGaodeListener() {
                                    @Override
                                    public void getAddress(String address) {
                                        // Only the address is replaced; city, district and the
                                        // other fields keep the values from this fix.
                                        LocationService.this.address=address;
                                        ThreadUtils.runOnUiThread(()->getLocationNextAction());
                                    }
                                });
                    }
                }

            }
        }else{//不是中国高德定位为空
            MLog.e("需要逆编码获取位置信息:cacheLng:"+cacheLng+",cacheLat:"+cacheLat+",longitude:"+longitude+",latitude:"+latitude+",lng是否超过："+(Math.abs(longitude - cacheLng)>0.00001)+",lat是否超过："+(Math.abs(latitude - cacheLat)>0.00001));
            // The location parameter is written as longitude,latitude, in that order, and language
            // is set to cn.
            String url = "https://restapi.amap.com/v3/geocode/regeo?key=YOUR_AMAP_WEB_API_KEY&location=" +
                    ""+longitude+","+latitude+"" +
                    "&language=cn";
            // A new request is sent only if either coordinate moved more than 0.00001 degrees from
            // the last reply that was stored. For example, if longitude moved 0.00002 the request
            // is sent; if both moved less, the stored LocationInfo is returned.
            if ((Math.abs(longitude - cacheLng)>0.00001)||
                    (Math.abs(latitude - cacheLat)>0.00001)){
                // These copies record which point the request was for, so the stale check later in
                // the reply can compare them with the latest fix.
                final double reqLng=longitude;
                final double reqLat=latitude;
                NetUtils.doGet(url, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(TAG,e.toString()+"----------");

                        // On a network failure the user sees a toast, and the flow continues with
                        // the address fields from the SDK fix.
                        ThreadUtils.runOnUiThread(()->{
                            ToastUtils.show("webservice逆编码错误："+e);

                            getLocationNextAction();
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here, on the OkHttp callback thread, so that only the
                        // finished string is passed to the UI thread.
                        String body = response.body() != null ? response.body().string() : null;
                        // Fields are only touched on the UI thread; a reply for an older location
                        // is dropped.
                        ThreadUtils.runOnUiThread(()->{
                        if (reqLng != longitude || reqLat != latitude) {
                            return;
                        }
                        if (body != null) {
                            // The cache point is updated before parsing, so even an unparseable
                            // reply stops a second request for the same point.
                            cacheLng=reqLng;
                            cacheLat=reqLat;
                            String results = body;
                            MLog.e(TAG,"逆编码得到信息："+results);
                            if (!android.text.TextUtils.isEmpty(results)){
                                try{
                                    // Each field is overwritten only when the JSON has it as a
                                    // string; a missing key or a non-string value such as an array
                                    // leaves the earlier value.
                                    JSONObject jsonObject = JSON.parseObject(results);
                                    if (jsonObject!=null){
                                        JSONObject regeocode = jsonObject.getJSONObject("regeocode");
                                        if (regeocode!=null){
                                            Object formattedAddress = regeocode.get("formatted_address");

                                            if (formattedAddress!=null&&(formattedAddress instanceof String)){
                                                LocationService.this.address=(String) formattedAddress;
                                            }

                                            JSONObject addressComponent = regeocode.getJSONObject("addressComponent");

                                            if (addressComponent!=null){
                                                Object country = addressComponent.get("country");

                                                if ((country!=null)&&(country instanceof String)){
                                                    LocationService.this.country=(String) country;
                                                }

                                                Object countryCodeTemp = addressComponent.get("countrycode");
                                                if ((countryCodeTemp!=null)&&(countryCodeTemp instanceof String)){
                                                    LocationService.this.countryCode=(String) countryCodeTemp;
                                                }

                                                Object provinceTemp = addressComponent.get("province");
                                                if ((provinceTemp!=null)&&(provinceTemp instanceof String)){
                                                    LocationService.this.province=(String) provinceTemp;
                                                }

                                                Object cityTemp = addressComponent.get("city");
                                                if ((cityTemp!=null)&&(cityTemp instanceof String)){
                                                    LocationService.this.city=(String) cityTemp;
                                                }

                                                JSONObject streetNumber = addressComponent.getJSONObject("streetNumber");

                                                if (streetNumber!=null){
                                                    Object streetTemp = streetNumber.get("street");
                                                    if ((streetTemp!=null)&&(streetTemp instanceof String)){
                                                        LocationService.this.street=(String) streetTemp;
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }catch (Exception e){//catch异常
                                    MLog.e("解释异常："+e.getMessage());
                                }
                            }
                        }
                            // Runs for a null body as well, so each reply that is not stale still
                            // leads to exactly one result.
                            getLocationNextAction();
                        });
                    }
                });
            }else{
                // Returns the LocationInfo stored by the last nextAction, not the fields of this
                // fix, and stores nothing new.
                getCacheNextAction();
            }
        }
    }

    /**
     * The coverage check is repeated here because the web reply may have changed the city.
     */
    private void getLocationNextAction(){
        boolean aMapDataAvailable = CoordinateConverter.isAMapDataAvailable(latitude, longitude);
        if (withWeatherData&&!(TextUtils.isEmpty(city))&&aMapDataAvailable){//天气
            getWeatherData();
        }else{
            nextAction();
        }
    }

    /**
     * Skips nextAction, so nothing is stored and no event is posted; callBack may still destroy
     * the service in one-shot mode.
     */
    private void getCacheNextAction(){
        callBack(Storage.getInstance().getLocationInfo());
    }


    private void getWeatherData(){
    }

    private boolean activityIsAlive(){
        if (activity==null||activity.isFinishing()){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Uses the AMap SDK reverse geocoder on the current fields; the result arrives asynchronously
     * in getGeocodeSearch.
     */
    private void inverseEncodingAddress(){
        if (!activityIsAlive()){
            return;
        }
        GeocoderSearchUtils geocoderSearchUtils=new GeocoderSearchUtils(activity,new IGaodeLocationListener() {
            @Override
            public void gaodeLocationSuccessful(AMapLocation mapLocation) {

            }

            @Override
            public void getGeocodeSearch(RegeocodeResult result) {
                if (result!=null){
                    RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                    if (regeocodeAddress!=null){
                        //区县
                        district = StrUtil.getDefaultValue(regeocodeAddress.getDistrict());
                        //设置街道
                        StreetNumber streetNumber = regeocodeAddress.getStreetNumber();
                        if (streetNumber!=null){
                            street=StrUtil.getDefaultValue(streetNumber.getStreet());
                            streetNum=StrUtil.getDefaultValue(streetNumber.getNumber());
                        }
                        // City is replaced even when the geocoder returns none, and the address is
                        // then rebuilt in the "city·district street number" form.
                        city=regeocodeAddress.getCity();
                        address=city+"·"+district+street+streetNum;
                        String formatAddress = regeocodeAddress.getFormatAddress();
                        if (!TextUtils.isEmpty(formatAddress)){
                            // aoiName becomes whatever follows the street number. For example, a
                            // formatted address "X Road 12 Y Tower" with street number "12" gives
                            // " Y Tower".
                            if (formatAddress.contains(streetNum)){
                                aoiName=formatAddress.substring(formatAddress.indexOf(streetNum)+streetNum.length());
                            }
                        }

                        MLog.e(TAG,"通过逆编码获取到地址address："+address+",aoiName:"+aoiName);

                        getLocationNextAction();
                    }else{
                        MLog.e(TAG,"通过逆编码没有获取到地址,取缓存");
                        getCacheNextAction();
                    }
                }else{
                    MLog.e(TAG,"通过逆编码没有获取到地址,取缓存");
                    getCacheNextAction();
                }
            }

            @Override
            public void getPoiResult(PoiResultV2 poiResult) {
                IGaodeLocationListener.super.getPoiResult(poiResult);
            }

            @Override
            public void gaodeLocationFailt() {

            }

            @Override
            public void getMarkerClick(Marker marker) {

            }
        });
        // LatLonPoint第一个参数表示纬度，第二个参数表示经度
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude),200, GeocodeSearch.AMAP);
        GeocodeSearch geocoderSearch = geocoderSearchUtils.getGeocodeSearch();
        geocoderSearch.getFromLocationAsyn(query);
    }



    /**
     * Builds the result from the fields, saves it to Storage as JSON and saves four values to
     * SPUtils, then reports it through callBack.
     */
    private void nextAction() {
        //获取经纬度
        LocationInfo locationInfo=new LocationInfo();

        locationInfo.setLat(latitude);
        locationInfo.setLon(longitude);
        locationInfo.setGpsStatus(gpsStatus);
        //区县
        locationInfo.setDistrictName(StrUtil.getDefaultValue(district));
        //街道
        locationInfo.setStreet(StrUtil.getDefaultValue(street));
        //门牌号
        locationInfo.setStreetNum(StrUtil.getDefaultValue(streetNum));

        locationInfo.setWeather(StrUtil.getDefaultValue(weather));
        locationInfo.setTemperature(StrUtil.getDefaultValue(temperature));

        locationInfo.setCountry(StrUtil.getDefaultValue(country));
        // Not defaulted. Only the web regeo branch sets it, so on other paths it keeps an earlier
        // value or stays null.
        locationInfo.setCountrycode(countryCode);
        locationInfo.setProvinceName(StrUtil.getDefaultValue(province));

        locationInfo.setAddress(StrUtil.getDefaultValue(address));
        locationInfo.setAoiName(StrUtil.getDefaultValue(aoiName));
        locationInfo.setCityName(StrUtil.getDefaultValue(city));
        locationInfo.setLocationAccuracy(locationAccuracy);
        locationInfo.setLocationType(locationType);
        locationInfo.setProvider(provider);
        //其他信息
        locationInfo.setCoordType(StrUtil.getDefaultValue(coordType));

        //存储
        Storage.getInstance().setLocationInfo(JSON.toJSONString(locationInfo));
        // The coordinates are saved as strings, with the address and aoiName below, apart from the
        // JSON copy in Storage.
        SPUtils.getInstance().put("locationLatitude", latitude + "");
        SPUtils.getInstance().put("locationLongitude", longitude + "");

        SPUtils.getInstance().put("locationaddress", StrUtil.getDefaultValue(locationInfo.getAddress()));
        SPUtils.getInstance().put("locationAoiName", StrUtil.getDefaultValue(locationInfo.getAoiName()));

        //定位回调
        if(withSendEvent){
            // Posted with an empty payload, after the data is saved, so listeners can read the
            // stored location.
            EventBusUtils.post(-1215,"");
        }

        MLog.e("得到经纬度信息："+locationInfo);
        callBack(locationInfo);
    }

    /**
     * Every path that produces a result ends here. In one-shot mode the first result destroys the
     * service, so a later execute builds a new LocationUtil.
     */
    private void callBack(LocationInfo locationInfo) {
        if (resultCallBack!=null){
            resultCallBack.getResult(locationInfo);
        }

        if (!isContinuous){
            destroy();
        }
    }

}
