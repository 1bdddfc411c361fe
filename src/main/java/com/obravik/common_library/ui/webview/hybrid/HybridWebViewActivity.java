/*
 * Hosts a web page in a WebView that is built in code and handed, together with the toolbar,
 * progress bar and error views, to a HybridHelper, and offers public entry points for native
 * features: camera and OCR capture, image and file picking, locating, a position picker and report
 * exports. Native screens are opened through ARouter, and their returns come back through
 * onActivityResult, which compresses images, uploads them through the presenter or answers the
 * helper directly. Presenter replies arrive in showResult(Object, String) and are routed by their
 * request key back to the helper. Fields such as photoType, outFile, moduleType, hasLocation and
 * realName carry state from the call that starts a capture to the callback that finishes it, so
 * they must be set before the native screen returns.
 */
package com.obravik.common_library.ui.webview.hybrid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationQualityReport;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.webview.presenter.IWebViewContract;
import com.obravik.common_library.ui.webview.presenter.WebViewPresenter;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.popwindow.SettingPopUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.PinYinSelectDialog;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.contacts.DictListBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.people.GetReportOrgTreeBean;
import com.obravik.network_library.model.upload.UploadOcrBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import com.obravik.photo.utils.FileUtils;
import com.obravik.common_library.web.utils.WebUtils;

import toast.ToastUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Route(path = "/common/hybridWebViewActivity")
public class HybridWebViewActivity extends BaseMvpActivity<IWebViewContract.Presenter> implements IWebViewContract.View {

    /**
     * Request code that takeOCRCamera passes when it opens the OCR camera; onActivityResult
     * matches it and sends the returned photoUrl to handlePhoto(String).
     */
    public static final int OCR_CAMERA_QUEST_CODE = 0x199;
    /**
     * Set together with entryWater by setEntryWater and sent with every zipPhotoAndUpload request;
     * both stay null until that setter has run.
     */
    String userName;
    String entryWater;
    LinearLayout linRight;
    TextView tvRight;
    RelativeLayout webViewLayout;
    LinearLayout errorLayout;
    ProgressBar webViewProgressBar;
    private HybridHelper hybridHelper;
    AutoToolbar autoToolbar;
    private LocationUtil locationUtils;
    /**
     * Holds "true" after getLocation, or whatever takePhotoFromSystemCamera was given; the 104
     * upload in handlePhoto sends isShow=1 only when it equals "true", and 0 in every other case,
     * including null.
     */
    private String hasLocation;
    /**
     * Starts empty and is replaced by setModuleType; zipPhotoAndUpload has a parameter with the
     * same name, so it reaches this field through HybridWebViewActivity.this.
     */
    String moduleType = "";
    /**
     * Target file for the ID card camera, created in takeSystemCamera; the request 102 result
     * reads the photo back from here, not from the intent, so it must be set before that screen
     * returns.
     */
    private File outFile;
    /**
     * OCR kind stored by takeOCRCamera; handlePhoto(String) does nothing while it is empty, and
     * showResult compares it with the request key to send OCR replies into ocrResult.
     */
    private String photoType;
    private String realName;
    /**
     * Option labels and the popup for getQualityTaskDetailHtml, both created on the first call and
     * reused afterwards.
     */
    private List<String> listAssist;
    private SettingPopUtils<String> popAssist;
    WebView webView;
    private String TAG = getClass().getSimpleName();

    private boolean isLocation = false;//是否需要定位
    /**
     * Route table parsed from the "ARouters" extra and passed to HybridHelper; it stays null when
     * the extra is missing or empty.
     */
    private Map<String, String> aRouterMaps;


    /**
     * Serves both as the dataType sent to dictList and as the request key that showResult matches
     * to fill workList.
     */
    private String DICTLIST_TYPE = "YGZW";
    /**
     * Created on the first location failure; because gaodeLocationFailt builds it only while it is
     * null, the permission dialog is shown at most once per activity.
     */
    private PubDialog dialogs;

    private LocationUtil getLocationUtils() {
        return locationUtils;
    }


    private HybridHelper getHybridHelper() {
        return hybridHelper;
    }

    private String getRealName() {
        return realName;
    }

    private PubDialog getDialogs() {
        return dialogs;
    }

    private String getHasLocation() {
        return hasLocation;

    }

    private File getOutFile() {
        return outFile;
    }

    private void startLocating() {
        createLocation();
    }

    @Override
    public void showResult(Object result) {

    }

    private void handlePhoto(String path, int from) {
        handlePhoto(Arrays.asList(path), from);
    }

    /**
     * Uploads picked images, with the endpoint chosen by the caller's request code: 88 and 89 each
     * have their own URL constant, 91 is handed to zipPhotoAndUpload with "91" as its key, and
     * every other code uses UPLOADFILE_URL. An empty or null list only shows a toast.
     */
    private void handlePhoto(List<String> datas, final int from) {
        if (CollectionUtils.isEmpty(datas)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // Code 91 is not compressed here because zipPhotoAndUpload runs its own compression; the
        // string "91" becomes the key that showResult sends to onSelectPhoto.
        if (from == 91) {
            zipPhotoAndUpload(datas, String.valueOf(from));
        } else {
            getDialog(getString(R.string.base_dialog_upload)).show();
            // Compression is asynchronous, so the URL choice and the upload happen inside
            // onSuccess; a compression error closes the upload dialog and shows a toast instead.
            LuBanUtils.getInstance().compress(atys, datas, 200, new LuBanUtils.LuBanCallbackListener() {
                @Override
                public void onError(Throwable e) {
                    getDialog().dismiss();
                    ToastUtils.show(getString(R.string.zip_exception));
                }

                @Override
                public void onSuccess(List<File> files) {
                    MLog.e("moduleType==" + moduleType + "=requestCode=" + from);
                    if (CollectionUtils.isNotEmpty(files)) {
                        List<MultipartBody.Part> parts = FileUtil.file2Parts(files);
                        String url = URLs.UPLOADFILE_URL;
                        if (from == 88) {
                            url = URLs.UPLOAD_FILE_FAST_DFS_URL;
                        } else if (from == 89) {
                            url = URLs.UPFQ_URL;
                        } else if (from == 104) {
                            url = URLs.UPLOADFILE_URL;
                            MultipartBody.Part part = (FileUtil.file2Part(getOutFile()));
                            HttpParams httpParams = new HttpParams(url);
                            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
                            String lonlat = locationInfo.getLon() + "," + locationInfo.getLat();
                            httpParams.put("isShow", TextUtils.equals(getHasLocation(), "true") ? "1" : "0");
                            httpParams.put("position", lonlat);
                            httpParams.put("address", StrUtil.getDefaultValue(locationInfo.getAddress()));
                            httpParams.put("userName", getRealName());
                            httpParams.put("moduleType", moduleType);
                            httpParams.put("dateTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                            // The key "0x68" sends this reply in showResult to onTakeSystemPhoto,
                            // not to onSelectPhoto.
                            mPresenter.uploadPhoto(part, httpParams, "0x68");
                            // Returning here keeps the generic uploadPhotos call below from also
                            // running for code 104.
                            return;
                        }
                        // Codes 88, 89 and every other code except 91 and 104 reach this call with
                        // the URL chosen above.
                        mPresenter.uploadPhotos(parts, moduleType, url);
                    }
                }
            });
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_web;
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        autoToolbar = findViewById(R.id.autoToolbar);
        webViewProgressBar = findViewById(R.id.web_view_progress_bar);
        linRight = findViewById(R.id.lin_right);
        tvRight = findViewById(R.id.tv_right);
        webViewLayout = findViewById(R.id.webViewLayout);
        errorLayout = findViewById(R.id.errorLayout);

        // toUrl must always be present: contains is called on it before any empty check, and each
        // start helper in this class puts it.
        String title = getIntent().getStringExtra("title");
        String toUrl = getIntent().getStringExtra("toUrl");
        // When the URL contains this marker the toolbar becomes a white bar with a dark title, the
        // back icon is replaced by a close button that finishes the activity, the status bar turns
        // white with dark icons, an extra permission group is requested and the title is
        // overridden.
        if (toUrl.contains("ctrip")) {
            autoToolbar.setTitleColor(getResources().getColor(R.color.base_color_000000));
            autoToolbar.setRelativeLayout(getResources().getColor(R.color.base_white));
            autoToolbar.setLeftImgIsShow(false);
            LinearLayout linFinish = findViewById(R.id.lin_finish);
            linFinish.setVisibility(View.VISIBLE);
            linFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            BarUtils.setStatusBarColor(this, androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
            BarUtils.setStatusBarLightMode(this, true);

            AndPermission.with(this).runtime().permission(PermissionData.Group.CTRIP).start();
            title = "携程商旅";
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The WebView is created with the application context and added to webViewLayout in code;
        // onShowCustomView later adds full-screen views to the same container.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(params);
        webViewLayout.addView(webView);

        // Pages under this path get a title size of 75 px; other URLs keep the toolbar's default
        // size.
        if (!TextUtils.isEmpty(toUrl) && toUrl.contains("/h5/orderDist/#/")) {
            autoToolbar.setTitleSizePX(75);
        }
        isLocation = getIntent().getBooleanExtra("isLocation", false);
        String routers = getIntent().getStringExtra("ARouters");
        MLog.e("toUrl==" + toUrl);
        if (!TextUtils.isEmpty(routers)) {
            // TypeReference keeps the generic type, so the JSON object parses into a Map<String,
            // String> rather than a raw JSONObject.
            aRouterMaps = JSON.parseObject(routers, new TypeReference<Map<String, String>>() {
            });
        }
        // The helper is stored before initWebView runs, so onActivityResult, onBackPressed and the
        // location callbacks find it non-null from here on.
        hybridHelper = new HybridHelper(this, webView, tvRight, linRight, autoToolbar, webViewLayout, errorLayout, webViewProgressBar, toUrl, title, aRouterMaps);
        hybridHelper.initWebView();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A WebView file chooser callback must be answered once, so when the pick is cancelled
        // each pending callback receives null and is cleared; otherwise the page could not open
        // the chooser again.
        if (requestCode == 67 || requestCode == 66) {
            //---H5的input标签调取本地拍照、本地选取图片
            if (hybridHelper != null && (hybridHelper.getUploadMessage() != null || hybridHelper.getUploadMessageAboveL() != null)) {
                if (resultCode != RESULT_OK) {
                    if (hybridHelper.getUploadMessage() != null) {//----未选取时回传null
                        hybridHelper.getUploadMessage().onReceiveValue(null);
                        hybridHelper.setUploadMessage(null);
                    }
                    if (hybridHelper.getUploadMessageAboveL() != null) {
                        hybridHelper.getUploadMessageAboveL().onReceiveValue(null);
                        hybridHelper.setUploadMessageAboveL(null);
                    }
                }
                if (resultCode == RESULT_OK) {
                    if (requestCode == 67) {//拍照
                        // The photo path is the one the helper stored when it launched the camera;
                        // lubanImageZIP(String) answers only getUploadMessageAboveL, never the
                        // older callback.
                        lubanImageZIP(hybridHelper.getCameraPath());
                    } else if (requestCode == 66) {//选择图片
                        // The picker returns a serialized list of path strings under outputList;
                        // an empty or missing list leaves the chooser callback unanswered and
                        // returns.
                        List<String> imageItemList = (List<String>) data.getSerializableExtra("outputList");
                        if (CollectionUtils.isEmpty(imageItemList)) {
                            return;
                        }
                        try {
                            lubanImageZIP(imageItemList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 88) {//--- fastdfs 上传图片
            List<String> imageItemList = (List<String>) data.getSerializableExtra("outputList");
            if (CollectionUtils.isEmpty(imageItemList)) {
                return;
            }
            handlePhoto(imageItemList, 88);

        } else if (resultCode == RESULT_OK && requestCode == 89) {
            List<String> imageItemList = (List<String>) data.getSerializableExtra("outputList");
            if (CollectionUtils.isEmpty(imageItemList)) {
                return;
            }
            handlePhoto(imageItemList, 89);

        } else if (resultCode == 666 && requestCode == 144) {//----扫码回调
            // The scanned text arrives under scan_key and is passed unchanged to the helper.
            String result = data.getStringExtra("scan_key");
            MLog.e(TAG, "====接收到的数据====" + result);
            hybridHelper.onScan(result);
        } else if (resultCode == RESULT_OK && requestCode == 91) {
            List<String> imageItemList = (List<String>) data.getSerializableExtra("outputList");
            if (CollectionUtils.isEmpty(imageItemList)) {
                return;
            }
            handlePhoto(imageItemList, 91);

        } else if (resultCode == RESULT_OK && requestCode == 92) {
            List<String> imageItemList = (List<String>) data.getSerializableExtra("outputList");
            if (CollectionUtils.isEmpty(imageItemList)) {
                return;
            }
            handlePhoto(imageItemList, 92);

        } else if (requestCode == 4132 && resultCode == RESULT_OK) {//----上传选择文件
            try {
                //----判断返回的uri是否为空并校验文件类型
                Uri uri = data.getData();
                if (uri != null) {
                    File outFile = UriUtils.uri2File(uri);
                    if (outFile != null) {
                        String name = StrUtil.getDefaultValue(outFile.getName());
                        if (name.contains(".") && (name.endsWith(".pdf") || name.endsWith(".PDF")) || !name.contains(".")) {
                            String filePath = FileUtils.fileOrUri2Path(outFile, uri);
                            if (!TextUtils.isEmpty(filePath)) {
                                String fileName = new File(filePath).getName();
                                if (!fileName.endsWith(".pdf") && !fileName.endsWith(".PDF")) {
                                    fileName += ".pdf";
                                }
                                List<MultipartBody.Part> parts = new ArrayList<>();
                                // The file is sent in the form field photourl; the reply comes
                                // back in showResult under UP_FILE_URL and goes to onSelectFile.
                                parts.add(MultipartBody.Part.createFormData("photourl", fileName, RequestBody.create(MediaType.parse("text/plain"), new File(filePath))));
                                mPresenter.uploadFileAttachment(parts, URLs.UP_FILE_URL);
                            }
                        } else {
                            ToastUtils.show("文件格式不正确，请选择PDF文件");

                        }

                    } else {
                        ToastUtils.show("上传文件未找到");
                    }
                } else {
                    ToastUtils.show("上传文件未找到");
                }
            } catch (Exception e) {
                ToastUtils.show("上传文件出错:" + e);
            }
        } else if (requestCode == 4134 && resultCode == RESULT_OK) {//----上传选择文件
            try {
                //----判断返回的uri是否为空
                Uri uri = data.getData();
                if (uri != null) {
                    // The last segment of the URI path is preferred as the file name; when it is
                    // empty or has no dot, the resolved file's name is used. For example a path
                    // ending in /plan.docx gives plan.docx, while one ending in /17 falls back to
                    // the resolved name.
                    String name = uri.getPath();
                    String nameFile = "";
                    if (name != null && name.contains("/")) {
                        int index = name.lastIndexOf("/");
                        nameFile = name.substring(index + 1);
                    }
                    File outFile = UriUtils.uri2File(uri);
                    if (outFile != null) {
                        String filePath = FileUtils.fileOrUri2Path(outFile, uri);
                        if (!TextUtils.isEmpty(filePath)) {
                            String fileName = TextUtils.isEmpty(nameFile) || !nameFile.contains(".") ? new File(filePath).getName() : nameFile;
                            // Only names ending in .pdf, .PDF, .doc or .docx go on to upload; any
                            // other name shows a toast and stops.
                            if (!fileName.endsWith(".pdf") && !fileName.endsWith(".PDF")
                                    && !fileName.endsWith(".doc") && !fileName.endsWith(".docx")) {
                                ToastUtils.show("上传文件未找到或者文件类型不正确，请选择PDF文件或者WORD文件");
                                return;
                            }
                            List<MultipartBody.Part> parts = new ArrayList<>();
                            parts.add(MultipartBody.Part.createFormData("photourl", fileName, RequestBody.create(MediaType.parse("text/plain"), new File(filePath))));
                            mPresenter.uploadFileAttachment(parts, URLs.UP_FILE_URL);
                        }
                    } else {

                        ToastUtils.show("上传文件未找到");
                    }
                } else {
                    ToastUtils.show("上传文件未找到或者文件类型不正确，请选择PDF文件或者WORD文件");
                }
            } catch (Exception e) {
                ToastUtils.show("上传文件出错:" + e);
            }
        } else if (requestCode == 136 && resultCode == RESULT_OK) {
            // Only a GetReportOrgTreeBean is forwarded, serialized to JSON; a result of any other
            // type is ignored.
            Serializable serializable = data.getSerializableExtra("Result");
            if (serializable instanceof GetReportOrgTreeBean) {
                String result = GsonUtils.toJson((GetReportOrgTreeBean) serializable);
                hybridHelper.onGetNativeResult(result);
            }

        } else if (requestCode == OCR_CAMERA_QUEST_CODE && resultCode == RESULT_OK) {//---OCR 识别图片回调
            // The returned photoUrl goes to handlePhoto(String), which needs photoType from
            // takeOCRCamera and otherwise returns without uploading.
            if (data != null) {
                MLog.e(TAG, "得到了OCR识别图片");
                handlePhoto(data.getStringExtra("photoUrl"));
            }
        } else if (requestCode == 4133 && resultCode == RESULT_OK && data != null) {
            // These UploadBean items are already uploaded, so they go straight to the helper with
            // no compression or request.
            List<UploadBean> imageItemList = (List<UploadBean>) data.getSerializableExtra("RESULT");
            if (CollectionUtils.isNotEmpty(imageItemList)) {
                hybridHelper.onTakeSystemPhoto(imageItemList);
            }
        } else if (requestCode == 102 && resultCode == RESULT_OK) {//----Ocr 识别回调
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                if (TextUtils.equals("IDCardFront", contentType)) {//---身份证正面
                } else if (TextUtils.equals("IDCardBack", contentType)) {//---身份证反面
                }
                MLog.e(TAG, "filePath:::::" + outFile);
                // The photo is the outFile prepared by takeSystemCamera; when it is missing, a
                // toast is shown, and otherwise it is compressed and uploaded under "0x99", which
                // showResult hands to onTakeSystemPhoto.
                if (outFile == null || !outFile.exists()) {
                    ToastUtils.show("图片生成失败!");
                    return;
                }
                zipPhotoAndUpload(Arrays.asList(outFile.toString()), "0x99");
            }
        } else if (requestCode == 280 && resultCode == RESULT_OK) {
            if (data != null) {
                // The selected ids arrive as a single string under empId and are passed on only
                // when non-empty.
                String selectEmpIds = data.getStringExtra("empId");
                if (!TextUtils.isEmpty(selectEmpIds)) {
                    hybridHelper.onGetLeavers(selectEmpIds);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Continuous locating is stopped before the location helper is destroyed; both helpers are
        // null-checked because locating starts only on demand and the hybrid helper is created
        // only in initEventAndData.
        super.onDestroy();
        if (locationUtils != null) {
            locationUtils.stopContinueLocation();
            locationUtils.onDestroy();
        }
        if (hybridHelper != null) {
            hybridHelper.onDestroy();
        }

    }

    @Override
    public void isStart() {
        // Locating starts here only when the launcher set isLocation; startLocating runs only
        // after the location permission is granted.
        if (isLocation) {
            PermissionUtil.requestPermission(ActivityUtils.getTopActivity(), "您需要开启定位权限", new IPermissionService() {
                @Override
                public void success() {
                    startLocating();
                }
            }, PermissionData.Group.LOCATION);
        }
    }

    @Override
    public void onBackPressed() {//---系统返回键
        if (hybridHelper != null) {
            hybridHelper.onBackPressed(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Undoes onShowCustomView: removes the full-screen view, shows the toolbar and WebView again,
     * returns to portrait and restores the status bar; the view passed in should be the one that
     * was added.
     */
    public void onHideCustomView(View view) {
        autoToolbar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
        webViewLayout.removeView(view);
        //竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //还原状态栏
        BarUtils.setStatusBarVisibility(this, true);
    }

    /**
     * Puts a full-screen view over the page by adding it to webViewLayout, hiding the WebView and
     * toolbar, switching to landscape and hiding the status bar; onHideCustomView reverses each
     * step.
     */
    public void onShowCustomView(View view) {
        //显示custom view
        webViewLayout.addView(view);
        //去除webview
        webView.setVisibility(View.GONE);
        autoToolbar.setVisibility(View.GONE);
        //横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //隐藏状态栏
        BarUtils.setStatusBarVisibility(this, false);
    }

    @Override
    public IWebViewContract.Presenter initPresenter() {
        return new WebViewPresenter();
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    /**
     * Each starter puts toUrl, which initEventAndData needs; this one leaves title and isLocation
     * unset, so locating stays off.
     */
    public static void start(Context mContext, String toUrl) {
        Intent intent = new Intent(mContext, HybridWebViewActivity.class);
        intent.putExtra("toUrl", toUrl);
        mContext.startActivity(intent);
    }


    /**
     * Same as the single-URL starter, but it also sets isLocation, which makes isStart request the
     * location permission and begin locating.
     */
    public static void start(Context mContext, String toUrl, boolean isLocation) {
        Intent intent = new Intent(mContext, HybridWebViewActivity.class);
        intent.putExtra("toUrl", toUrl);
        intent.putExtra("isLocation", isLocation);
        mContext.startActivity(intent);
    }

    /**
     * Sends an empty title and the router map as a JSON string under ARouters, leaving it out when
     * the map is empty; initEventAndData parses it back into aRouterMaps.
     */
    public static void starts(Context mContext, String toUrl, Map<String, String> routers) {
        Intent intent = new Intent(mContext, HybridWebViewActivity.class);
        intent.putExtra("toUrl", toUrl);
        intent.putExtra("title", "");
        if (!ObjectUtils.isEmpty(routers)) {
            String aRouters = JSON.toJSONString(routers);
            if (!TextUtils.isEmpty(aRouters)) {
                intent.putExtra("ARouters", aRouters);
            }
        }
        mContext.startActivity(intent);
    }

    /**
     * Compresses the chosen images and answers the file chooser with their file URIs. Only the
     * callback from getUploadMessageAboveL is fed here, and a compression error answers it with
     * null before clearing it.
     */
    public void lubanImageZIP(List<String> list) {
        getDialog("压缩中...").show();
        LuBanUtils.getInstance().compress(atys, list, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                if (getHybridHelper().getUploadMessageAboveL() != null) {
                    getHybridHelper().getUploadMessageAboveL().onReceiveValue(null);
                }
                getHybridHelper().setUploadMessageAboveL(null);
                ToastUtils.show(getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(List<File> files) {
                getDialog().dismiss();
                if (CollectionUtils.isNotEmpty(files)) {
                    List<Uri> fileUri = new ArrayList<>();
                    for (File f : files) {
                        Uri uri = Uri.fromFile(f);
                        fileUri.add(uri);
                    }
                    // A correctly sized array lets toArray fill it in place, so three compressed
                    // files give a Uri[3] that is handed to the chooser in one call.
                    Uri[] results = new Uri[fileUri.size()];
                    if (getHybridHelper().getUploadMessageAboveL() != null) {
                        getHybridHelper().getUploadMessageAboveL().onReceiveValue(fileUri.toArray(results));
                        getHybridHelper().setUploadMessageAboveL(null);
                    }
                }
            }
        });
    }

    /**
     * Single-path variant used for a camera shot: it shows no progress dialog, answers
     * getUploadMessageAboveL with a one-element array on success, and prints and ignores any
     * exception raised while answering.
     */
    private void lubanImageZIP(String list) {

        LuBanUtils.getInstance().compress(atys, list, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                try {
                    Uri fileUri = Uri.fromFile(file);
                    getHybridHelper().getUploadMessageAboveL().onReceiveValue(new Uri[]{fileUri});
                    getHybridHelper().setUploadMessageAboveL(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                if (getHybridHelper().getUploadMessageAboveL() != null) {
                    getHybridHelper().getUploadMessageAboveL().onReceiveValue(null);
                }
                getHybridHelper().setUploadMessageAboveL(null);
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }


    /**
     * 在需要启动定位的页面开启定位服务
     */
    private void createLocation() {
        // The location helper is built once and reused; the last argument 1 is passed as it
        // stands.
        if (locationUtils == null) {
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
                    // On a successful fix, a LocationInfo is built and stored as JSON in Storage,
                    // and latitude and longitude are saved as strings in SPUtils, before an
                    // address is chosen for the page.
                    if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        MLog.e(aMapLocation.toStr());
                        LocationInfo info = new LocationInfo();
                        info.setAddress(aMapLocation.getAddress());
                        info.setErrorCode(aMapLocation.getErrorCode());
                        info.setLat(aMapLocation.getLatitude());
                        info.setLon(aMapLocation.getLongitude());
                        info.setProvinceName(aMapLocation.getProvince());
                        info.setCityName(aMapLocation.getCity());
                        info.setDistrictName(aMapLocation.getDistrict());
                        info.setErrorMsg(LocationError.errorMsg(aMapLocation.getErrorCode()));

                        info.setDistrictName(aMapLocation.getDistrict());
                        info.setStreet(aMapLocation.getStreet());
                        info.setStreetNum(aMapLocation.getStreetNum());
                        // gpsStatus stays 0 unless the quality report says GPS is OK; then it is 1
                        // for good accuracy and 2 for any other accuracy.
                        int status = 0;
                        if ((aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) && (aMapLocation.getLocationQualityReport().getGPSStatus() == AMapLocationQualityReport.GPS_STATUS_OK)) {
                            status = aMapLocation.getGpsAccuracyStatus() == AMapLocation.GPS_ACCURACY_GOOD ? 1 : 2;
                        }
                        info.setGpsStatus(status);

                        String strLocationInfo = JSON.toJSONString(info);
                        Storage.getInstance().setLocationInfo(strLocationInfo);

                        double latitude = aMapLocation.getLatitude();//获取纬度
                        double longitude = aMapLocation.getLongitude();//获取经度
                        SPUtils.getInstance().put("locationLatitude", latitude + "");
                        SPUtils.getInstance().put("locationLongitude", longitude + "");

                        // The address for the page comes from the SDK address when present,
                        // otherwise from the joined parts below, otherwise from a reverse geocode.
                        // Each path ends by sending lat, lon and address as JSON to setLocation
                        // and stopping continuous locating, so each start delivers one successful
                        // fix.
                        boolean notNull = !StringUtils.isEmpty(aMapLocation.getAddress());

                        if (notNull) {
                            String address = aMapLocation.getAddress();
                            String aoiName = StrUtil.getDefaultValue(aMapLocation.getAoiName());
                            SPUtils.getInstance().put("locationaddress", address);
                            SPUtils.getInstance().put("locationAoiName", aoiName);
                            Map<String, Object> params = new HashMap<>();
                            params.put("lat", latitude);
                            params.put("lon", longitude);
                            params.put("address", address);
                            String strParams = GsonUtils.toJson(params);
                            MLog.e("===============setLocation===============" + strParams);
                            getHybridHelper().setLocation(strParams);
                            getLocationUtils().stopContinueLocation();
                        } else {
                            // Sources as they stand: country holds city, province holds district,
                            // cityName holds street, cityCode holds street number; the joined
                            // string is the fallback address sent to the page.
                            String country = StrUtil.getDefaultValue(aMapLocation.getCity());
                            String province = StrUtil.getDefaultValue(aMapLocation.getDistrict());
                            String cityName = StrUtil.getDefaultValue(aMapLocation.getStreet());
                            String cityCode = StrUtil.getDefaultValue(aMapLocation.getStreetNum());
                            String desc = StrUtil.getDefaultValue(aMapLocation.getDescription());
                            String aoiName = StrUtil.getDefaultValue(aMapLocation.getAoiName());
                            // Empty parts become empty strings, so a city "A", a district "B" and
                            // nothing else give the address "AB"; only when every part is empty
                            // does the reverse geocode run.
                            String address = country + province + cityName + cityCode + desc;

                            //----地址为空则进行地址解析
                            if (StringUtils.isEmpty(address)) {
                                // Only getGeocodeSearch does work in this listener; the other
                                // three callbacks are left empty.
                                GeocoderSearchUtils geocoderSearchUtils = new GeocoderSearchUtils(HybridWebViewActivity.this, new IGaodeLocationListener() {
                                    @Override
                                    public void gaodeLocationSuccessful(AMapLocation amapLocation) {

                                    }

                                    @Override
                                    public void gaodeLocationFailt() {

                                    }

                                    @Override
                                    public void getMarkerClick(Marker marker) {

                                    }

                                    @Override
                                    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
                                        String district = "";//区县名称
                                        String street = "";//街道
                                        String number = "";//门牌

                                        String descWord = "";

                                        // The geocode result is used only when the formatted
                                        // address, the query point and a non-zero latitude are all
                                        // present; otherwise a placeholder address is stored.
                                        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                                                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null
                                                && regeocodeResult.getRegeocodeQuery() != null
                                                && regeocodeResult.getRegeocodeQuery().getPoint() != null
                                                && regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() != 0.0) {
                                            if (!ObjectUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getDistrict())) {//区县名称
                                                district = regeocodeResult.getRegeocodeAddress().getDistrict();
                                            }
                                            if (!StringUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet())) {
                                                street = regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet();
                                            }
                                            if (!StringUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber())) {
                                                number = regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber();
                                            }
                                            String address = district + street + number;
                                            // The stored address is the city, a middle dot, then
                                            // district, street and number; city "X", district "Y",
                                            // street "Z" and number "5" give "X·YZ5".
                                            String cityCode = regeocodeResult.getRegeocodeAddress().getCity() + "·" + address;
                                            // descWord keeps the part of the formatted address
                                            // that follows the house number. With an empty number,
                                            // contains is true and indexOf returns 0, so descWord
                                            // becomes the whole formatted address.
                                            if (regeocodeResult.getRegeocodeAddress().getFormatAddress().contains(number)) {//----门牌号后边的定位信息
                                                descWord = regeocodeResult.getRegeocodeAddress().getFormatAddress().substring(regeocodeResult.getRegeocodeAddress().getFormatAddress().indexOf(number) + number.length(), regeocodeResult.getRegeocodeAddress().getFormatAddress().length());
                                            }

                                            SPUtils.getInstance().put("locationaddress", cityCode);
                                            SPUtils.getInstance().put("locationAoiName", descWord);

                                        } else {
                                            SPUtils.getInstance().put("locationaddress", "未获取到地址...");
                                        }

                                        // The address sent to the page is read back from SPUtils,
                                        // so it is whichever of the two values was stored just
                                        // above.
                                        String locationaddress = SPUtils.getInstance().getString("locationaddress");
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("lat", latitude);
                                        params.put("lon", longitude);
                                        params.put("address", locationaddress);
                                        String strParams = GsonUtils.toJson(params);
                                        MLog.e("===============setLocation===============" + strParams);
                                        getHybridHelper().setLocation(strParams);
                                        getLocationUtils().stopContinueLocation();
                                    }
                                });
                                //根据坐标进行地址逆解析
                                LatLonPoint mLatLonPoint = new LatLonPoint(latitude, longitude);
                                // The search is asynchronous, and its result arrives in
                                // getGeocodeSearch above, where setLocation is called with the
                                // coordinates captured from this fix.
                                geocoderSearchUtils.getGeocodeSearch().getFromLocationAsyn(new RegeocodeQuery(mLatLonPoint, 200, "autonavi"));
                            } else {

                                SPUtils.getInstance().put("locationaddress", address);
                                Map<String, Object> params = new HashMap<>();
                                params.put("lat", latitude);
                                params.put("lon", longitude);
                                params.put("address", address);
                                String strParams = GsonUtils.toJson(params);
                                MLog.e("===============setLocation===============" + strParams);
                                getHybridHelper().setLocation(strParams);
                                getLocationUtils().stopContinueLocation();
                            }

                        }

                    } else if (aMapLocation != null) {
                        // A failed fix only shows a toast: a specific message for a missing
                        // permission or disabled service, otherwise the error code and info.
                        // Locating keeps running in this case.
                        if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                            ToastUtils.show("缺少定位权限、未开启定位服务！");
                        } else {
                            ToastUtils.show("定位失败" + "location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                        }
                    }

                }

                @Override
                public void gaodeLocationFailt() {
                    if (getDialogs() == null) {
                        dialogs = new PubDialog(HybridWebViewActivity.this, true);
                        getDialogs().show();
                        getDialogs().setTitle("当前缺少定位权限");
                        getDialogs().setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"" +
                                "或者开启通知栏的定位服务。");
                        getDialogs().setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                getDialogs().dismiss();
                                PermissionUtil.requestPermission(HybridWebViewActivity.this,
                                        "您需要开启定位权限",
                                        new IPermissionService() {
                                            @Override
                                            public void success() {
                                                if (!PermissionUtil.getGpsStatus()) {
                                                    PermissionUtil.goToOpenGps(HybridWebViewActivity.this);
                                                }

                                            }
                                        }, PermissionData.Group.LOCATION);
                            }
                        });
                    }
                }
            }, 1);
        }
        // Runs on every call, so a later getLocation restarts locating after an earlier fix has
        // stopped it.
        locationUtils.startContinueLocation();
    }


    @Override
    public void showError(String errorMsg) {
    }

    /**
     * Setting hasLocation to "true" makes a later 104 upload send isShow=1; the call then starts
     * or restarts locating.
     */
    public void getLocation() {
        hasLocation = "true";
        createLocation();
    }

    /**
     * 请求结果回调，按请求标识分发给H5
     */
    @Override
    public void showResult(Object result, String requestCode) {
        // The three upload URL keys and the keys "91" and "92" all end in onSelectPhoto; each
        // result is cast to a list without checking.
        if (StringUtils.equals(URLs.UPFQ_URL, requestCode) || StringUtils.equals(URLs.UPLOAD_FILE_FAST_DFS_URL, requestCode)
                || StringUtils.equals(URLs.UPLOADFILE_URL, requestCode)) {
            List<UploadBean> datas = (List<UploadBean>) result;
            if (CollectionUtils.isNotEmpty(datas)) {
                hybridHelper.onSelectPhoto(datas); //选择图片
            }
        } else if ((TextUtils.equals(requestCode, URLs.GET_QUALITY_TASK_DETAIL_HTML_URL) || TextUtils.equals(requestCode, URLs.GET_SALARY_APPROVE_HTML_URL))
                && result instanceof SingleStringBean) {
            String htmlUrl = ((SingleStringBean) result).getHtmlUrl();
            if (!TextUtils.isEmpty(htmlUrl)) {
                // A relative htmlUrl gets Consts.HOST prepended, so "/a/b.html" becomes HOST
                // followed by "/a/b.html"; the page then opens in a separate ARouter screen.
                if (!htmlUrl.startsWith("http")) {//---不是以http开头是相对路径
                    htmlUrl = Consts.HOST + htmlUrl;
                }
                ARouter.getInstance().build("/common/pinTuDialogActivity").withString("url", htmlUrl).navigation(this);
            }
        } else if (TextUtils.equals(requestCode, URLs.UP_FILE_URL)) {
            List<UploadBean> paths = (List<UploadBean>) result;
            if (CollectionUtils.isNotEmpty(paths)) {
                hybridHelper.onSelectFile(paths);
            }
        } else if (TextUtils.equals("0x99", requestCode) || TextUtils.equals("0x68", requestCode)) {//----OCR 识别
            List<UploadBean> photoPath = (List<UploadBean>) result;
            if (CollectionUtils.isNotEmpty(photoPath)) {
                hybridHelper.onTakeSystemPhoto(photoPath);
            }
        } else if (TextUtils.equals("91", requestCode) || TextUtils.equals("92", requestCode)) {//-----选择图片
            List<UploadBean> datas = (List<UploadBean>) result;
            if (CollectionUtils.isNotEmpty(datas)) {
                hybridHelper.onSelectPhoto(datas); //选择图片
            }
        } else if (TextUtils.equals(requestCode, DICTLIST_TYPE)) {
            // The list is cached in workList, so later getEntryPost calls open the dialog without
            // another request.
            workList = (List<DictListBean>) result;
            showPeopleJobDialog();
        } else if (TextUtils.equals(photoType, requestCode)) {//----OCR 识别
            ocrResult(requestCode, result);
        }
    }

    /**
     * An empty or null reply shows a failure dialog chosen by requestCode; otherwise only the
     * first UploadOcrBean is sent to the page as JSON, after a toast when it carries a recognition
     * error.
     */
    private void ocrResult(String requestCode, Object result) {

        if (ObjectUtils.isEmpty(result) || CollectionUtils.isEmpty((List<?>) result)) {
            showOcrDialog(requestCode);
        } else {
            List<?> uploadOcrBeans = (List<?>) result;
            UploadOcrBean uploadOcrBean = (UploadOcrBean) uploadOcrBeans.get(0);
            if (!StringUtils.isEmpty(uploadOcrBean.getRecognitionAbnormal())) {
                ToastUtils.show("OCR错误信息：" + uploadOcrBean.getRecognitionAbnormal());
            }
            String nativeResult = GsonUtils.toJson(uploadOcrBean);
            hybridHelper.onGetNativeResult(nativeResult);
        }
    }

    /**
     * Marks exactly the entries whose dataCode equals the selected one and clears the rest;
     * without a list or a selection it returns early and old flags stay as they are.
     */
    private void setSelectPosition() {
        if (CollectionUtils.isEmpty(workList)) {
            return;
        }
        if (Objects.isNull(selectDictListBean)) {
            return;
        }
        for (DictListBean qualityBean : workList) {
            qualityBean.setSelect(TextUtils.equals(selectDictListBean.getDataCode(), qualityBean.getDataCode()));
        }
    }

    /**
     * The message is picked by OCR kind; any kind other than bankCardOcr and driverOcr, including
     * idCardOcr, gets the ID card message, and the one button only closes the dialog.
     */
    private void showOcrDialog(String requestCode) {
        PubDialog dialog = new PubDialog(this, true);
        dialog.show();
        dialog.setTitle("提示");

        if (TextUtils.equals(requestCode, "bankCardOcr")) {
            dialog.setMessage("银行卡信息识别失败!");
        } else if (TextUtils.equals(requestCode, "driverOcr")) {
            dialog.setMessage("驾驶证信息识别失败!");
        } else {
            dialog.setMessage("身份证信息识别失败!");
        }


        dialog.setConfirm("取消");
        dialog.setConfirmCallback(() -> {
            dialog.dismiss();
        });
    }

    /**
     * The position picker and its data are kept across calls, so the list is fetched once and the
     * dialog is built once.
     */
    private PinYinSelectDialog<DictListBean> dialogPost;
    private List<DictListBean> workList;
    DictListBean selectDictListBean;

    /**
     * Records the preselected entry, then either requests the list, whose reply reaches showResult
     * under DICTLIST_TYPE and opens the dialog from there, or shows the cached list at once.
     */
    public void getEntryPost(DictListBean dictListBean) {
        this.selectDictListBean = dictListBean;
        if (CollectionUtils.isEmpty(workList)) {
            Map<String, Object> params = new HashMap<>();
            params.put("dataType", DICTLIST_TYPE);
            mPresenter.dictList(params, DICTLIST_TYPE);
        } else {
            showPeopleJobDialog();
        }
    }

    private void showPeopleJobDialog() {
        // The first call builds the dialog only when the list is non-empty; later calls mark the
        // selection again and show the dialog only if it is hidden.
        if (dialogPost == null) {
            if (CollectionUtils.isEmpty(workList)) {
                if (dialogPost != null) {
                    dialogPost.setData(null);
                }
                ToastUtils.show("未获取到岗位列表");
                return;
            }
            setSelectPosition();

            dialogPost = new PinYinSelectDialog<>(this);
            dialogPost.show();
            dialogPost.setSearchEditTextHint("请输入岗位");
            dialogPost.setData(workList);
            dialogPost.setOnItemClickListener((view, position) -> showPeopleJobDialogItemClick(view, position));
        } else {
            if (!dialogPost.isShowing()) {
                setSelectPosition();
                dialogPost.notifyAdapter();
                dialogPost.show();
            }
        }
    }

    /**
     * The clicked entry is flagged and becomes selectDictListBean, so the next opening marks it
     * through setSelectPosition, which also clears the previous flag; its JSON goes to the page
     * and the dialog closes.
     */
    private void showPeopleJobDialogItemClick(List data, int position) {
        Object obj = data.get(position);
        if (Objects.nonNull(obj)) {
            DictListBean dictListBean = (DictListBean) obj;
            dictListBean.setSelect(true);
            this.selectDictListBean = dictListBean;
            String result = GsonUtils.toJson(dictListBean);
            hybridHelper.onGetNativeResult(result);
        }

        dialogPost.dismiss();
    }

    /**
     * Reads id from param through WebUtils and does nothing without it; choosing the first option
     * sends "1" and the second sends null, and the reply opens the returned page in showResult.
     */
    public void getQualityTaskDetailHtml(String param) {
        String id = WebUtils.getValue(param, "id");
        if (!TextUtils.isEmpty(id)) {
            // The popup and its options are built once and reused on later calls; the item
            // listener is set on each call so it uses the current id.
            if (popAssist == null) {
                listAssist = new ArrayList<>();
                listAssist.add("导出扣分项");
                listAssist.add("导出全部");
                popAssist = new SettingPopUtils<>(atys, listAssist);
            }
            popAssist.setOnItemClickListener(new SettingPopUtils.OnItemClickListener() {//设置item点击事件
                @Override
                public void OnItemClick(int position) {
                    mPresenter.getQualityTaskDetailHtml(id, (position == 0 ? "1" : null), URLs.GET_QUALITY_TASK_DETAIL_HTML_URL);
                }
            });
            popAssist.show(linRight);
        }
    }

    /**
     * param is a JSON object with busId and type; type "3" adds busType=1, so
     * {"busId":"7","type":"3"} sends id=7, type=3 and busType=1. A missing busId sends nothing,
     * and a parse error is swallowed.
     */
    public void getSalaryApproveHtml(String param) {
        if (!TextUtils.isEmpty(param)) {
            try {
                JSONObject data = JSON.parseObject(param);
                String busId = data.getString("busId");
                String type = data.getString("type");
                if (!TextUtils.isEmpty(busId)) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("id", busId);
                    params.put("type", type);
                    if (TextUtils.equals(type, "3")) {
                        params.put("busType", "1");
                    }
                    mPresenter.getSalaryApproveHtml(params, URLs.GET_SALARY_APPROVE_HTML_URL);
                }
            } catch (Exception ignored) {
                return;
            }

        }
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    /**
     * Types "1" and "2" open the ID card camera, front for "1" and back for "2", writing to a
     * fresh outFile and returning under 102; any other type opens the OCR camera with type 0 and
     * no request code.
     */
    public void takeSystemCamera(String currentPhotoType) {
        PermissionUtil.requestPermission(this, "需要您允许拍照和SD卡读取权限",
                () -> {
                    if (TextUtils.equals(currentPhotoType, "1") || TextUtils.equals(currentPhotoType, "2")) {
                        outFile = FileUtil.outPutFile();
                        ARouter.getInstance().build("/ocr/CameraActivity")
                                .withString("outputFilePath", outFile.getAbsolutePath())
                                .withBoolean("nativeEnable", true)
                                .withBoolean("nativeEnableManual", true)
                                .withString("contentType", TextUtils.equals(currentPhotoType, "1") ? "IDCardFront" : "IDCardBack")
                                .navigation(atys, 102);
                    } else {
                        ARouter.getInstance().build("/contacts/ocrCameraXActivity")
                                .withInt("type", 0)
                                .navigation(atys);
                    }
                }, PermissionData.Group.CAMERA);
    }


    /**
     * type is an image path: the bitmap is loaded, rotated by the degree getBitmapDegree reports,
     * saved, and then uploaded under "0x99"; any exception ends the call silently.
     */
    public void takeOcrCamera(String type) {
        try {
            String photoUrl = com.obravik.common_library.utils.ImageUtils.saveBitmaps(
                    com.obravik.common_library.utils.ImageUtils.rotateBitmap(ImageUtils.getBitmap(type),
                            com.obravik.common_library.utils.ImageUtils.getBitmapDegree(type)));
            zipPhotoAndUpload(Arrays.asList(photoUrl), "0x99");
        } catch (Exception ignored) {
        }

    }

    /**
     * Stores the name and location flag that the 104 upload reads, then starts the capture.
     */
    public void takePhotoFromSystemCamera(String userName, String haslocation) {
        this.realName = userName;
        this.hasLocation = haslocation;
        takeSystemPhoto();
    }

    /**
     * Maps the OCR kind to a camera type: idCardOcr 0, bankCardOcr 2, driverOcr 3, any other kind
     * 1. photoType is stored first so that the returned photo and the server reply can both be
     * matched to it.
     */
    public void takeOCRCamera(String currentPhotoType) {
        photoType = currentPhotoType;
        int type;
        if (TextUtils.equals("idCardOcr", currentPhotoType)) {
            type = 0;
        } else if (TextUtils.equals("bankCardOcr", currentPhotoType)) {
            type = 2;
        } else if (TextUtils.equals("driverOcr", currentPhotoType)) {
            type = 3;
        } else {
            type = 1;
        }
        PermissionUtil.requestPermission(atys, getResources().getString(R.string.permission_camera), () -> {
            ARouter.getInstance().build("/contacts/ocrCameraXActivity")
                    .withInt("type", type)
                    .withString("obtainResultType", "onResult")
                    .navigation(atys, OCR_CAMERA_QUEST_CODE);
        }, PermissionData.Group.CAMERA);
    }

    /**
     * Single-image OCR upload: an empty path shows a toast, and a missing photoType returns
     * quietly without a dialog. photoType goes with the upload and is the key that showResult
     * compares to reach ocrResult.
     */
    private void handlePhoto(String path) {
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        if (TextUtils.isEmpty(photoType) || TextUtils.isEmpty(path)) {
            return;
        }

        getDialog(getString(R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, path, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                MultipartBody.Part parts = (FileUtil.file2Part(file));
                mPresenter.uploadFileForOCR(parts, getPhotoType());
            }
        });


    }

    private String getPhotoType() {
        return photoType;
    }

    /**
     * The moduleType parameter is the request key, such as "91" or "0x99", while the field of the
     * same name, entryWater and userName are sent as further arguments; "0x99" replies go to
     * onTakeSystemPhoto and "91" replies to onSelectPhoto.
     */
    private void zipPhotoAndUpload(List<String> photos, String moduleType) {
        getDialog(getString(R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, photos, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(List<File> files) {
                List<MultipartBody.Part> parts = FileUtil.file2Parts(files);
                mPresenter.uploadPhotos(parts, moduleType, HybridWebViewActivity.this.entryWater, HybridWebViewActivity.this.userName, HybridWebViewActivity.this.moduleType);
            }
        });
    }

    /**
     * Both values are kept until replaced and are attached to every later zipPhotoAndUpload
     * request.
     */
    public void setEntryWater(String entryWater, String userName) {
        this.entryWater = entryWater;
        this.userName = userName;
    }

}
