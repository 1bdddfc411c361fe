/*
 * Base activity whose abstract getters let each subclass supply its own views, edit mode and save
 * or transfer actions; initEventAndData wires listeners onto whichever of those views are
 * non-null. The place, handler, importance and transfer pickers are built lazily: the first tap
 * asks the presenter for a list, and showResult, keyed by the request URL or tag, builds, caches
 * and shows the dialog. The chosen items go into protected fields that subclasses read in save().
 * Location permission, GPS prompting and a location fix that stops after its first success feed
 * the position sent by saveOrAddMethod. Submit and save are disabled while a request runs, and
 * showError re-enables them.
 */
package com.obravik.message_module.ui.safe.view;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.audio.AudioPlayManager;
import com.obravik.common_library.widgets.audio.AudioRecordDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.select.PinYinSelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.safe.presenter.SafeContract;
import com.obravik.message_module.ui.safe.presenter.SafePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.SafeSelfCheckGetAddrBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.safe.GetContractLockContrastBean;
import com.obravik.network_library.model.safe.GetSafeEventDetailBean;
import com.obravik.network_library.model.work.EmpListForQualityBean;
import com.obravik.permission.PermissionUtil;

import toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Description :新增，编辑，转办，确认安全业务页面复用
 */
public abstract class AbsAddSafeEventActivity extends BaseMvpActivity<SafeContract.Presenter> implements SafeContract.View {
    /**
     * Evaluated per instance, so log lines carry the concrete subclass name rather than this
     * abstract class's name.
     */
    protected String TAG = getClass().getSimpleName();
    protected static final int MAX_PHOTO_SIZE = 10;
    /**
     * Values passed to save(). ADD comes from submit in mode "1",
     * SAVE from the save button, and DEAL from submit in mode "2".
     */
    protected final int SUBMIT_MODE_ADD = 1;
    protected final int SUBMIT_MODE_SAVE = 2;
    protected final int SUBMIT_MODE_DEAL = 3;


    /**
     * Handler chosen in the handler picker, or rebuilt from event detail in setDataToView; the
     * picker uses its id to pre-mark the matching employee.
     */
    protected EmpListForQualityBean empListForQualityBean;

    /**
     * Called before initEvent, so the views that subclasses return from the getters already exist
     * when listeners are attached.
     */
    public abstract void initView();

    /**
     * Returning null, as here, skips the place picker entirely; subclasses that show a place field
     * override it.
     */
    public HorizontalView getPlaceView() {
        return null;
    }

    public abstract HorizontalView getImportanceView();

    public abstract EditText getTimeLimitEditText();

    public abstract HorizontalView getDealPersonView();

    /**
     * "1" makes the pickers, save and back prompt active and makes submit send SUBMIT_MODE_ADD;
     * "2" makes submit send SUBMIT_MODE_DEAL; any other value leaves save and submit doing
     * nothing.
     */
    public abstract String getEditMode();

    /**
     * When this returns non-null, getSubmitView and getTransferView are dereferenced without null
     * checks, so a subclass with a bottom bar must return both.
     */
    public abstract View getBottomLinearlayoutView();

    public abstract View getSaveView();

    public abstract View getSubmitView();

    public abstract View getTransferView();

    public abstract View getBackView();

    /**
     * Receives one of the SUBMIT_MODE_* values chosen by the save and submit listeners in
     * initEvent.
     */
    public abstract void save(int flag);

    public abstract void transferAction();


    //安全事件地点
    protected SafeSelfCheckGetAddrBean selectSafeSelfCheckGetAddrBean;
    /**
     * Transfer target picked in the transfer dialog; it is set just before showConfirmDialog runs,
     * which reads its real name into the prompt.
     */
    protected EmpListForQualityBean transferEmpListForQualityBean;
    //重要程度
    protected GetContractLockContrastBean getContractLockContrastBean;

    /**
     * 现场图片
     */
    protected GridPhotoAdapter placePhotoAdapter;

    /**
     * Created on the first registerLocation call and reused after that; onDestroy releases it.
     */
    private LocationUtil locationUtils;

    /**
     * With the default null, no photo grid is set up and placePhotoAdapter stays null, so
     * subclasses that use the adapter must override this.
     */
    public RecyclerView getPlaceRecyclerView() {
        return null;
    }

    @Override
    public SafeContract.Presenter initPresenter() {
        return new SafePresenter();
    }

    @Override
    public void initEventAndData() {
        initView();
        initEvent();
    }

    public void initEvent() {
        if (getPlaceView() != null) {
            // Every picker listener returns early unless the edit mode is "1", so detail or deal
            // screens show the values read-only.
            getPlaceView().setHorizontalViewOnClickListener(() -> {
                if (!TextUtils.equals(getEditMode(), "1")) {
                    //仅编辑模式可编辑
                    return;
                }
                // The first tap fetches the address list; showResult then builds and caches
                // safeSelfCheckGetAddrDialog, so later taps only reshow it and never refetch
                // during this activity's life.
                if (safeSelfCheckGetAddrDialog == null) {
                    mPresenter.getSafeSelfCheckGetAddr(URLs.SAFE_SELF_CHECK_GET_ADDR_URL);
                } else {
                    safeSelfCheckGetAddrDialog.show();
                }
            });
        }
        if (getDealPersonView() != null) {
            getDealPersonView().setHorizontalViewOnClickListener(() -> {
                if (!TextUtils.equals(getEditMode(), "1")) {
                    return;
                }
                if (pinyinDialog == null) {
                    // An empty parameter map is sent; the response comes back through showResult
                    // under GET_SAFE_EVENT_EMP_LIST_URL and builds pinyinDialog.
                    HashMap map = new HashMap();
                    mPresenter.getEmpListForQuality(map, URLs.GET_SAFE_EVENT_EMP_LIST_URL);
                } else {
                    pinyinDialog.show();
                }
            });
        }
        if (getImportanceView() != null) {
            getImportanceView().setHorizontalViewOnClickListener(() -> {
                if (!TextUtils.equals(getEditMode(), "1")) {
                    return;
                }
                if (importanceDialog == null) {
                    Map params = new HashMap();
                    // The importance levels are requested as dictionary group
                    // SAFE_IMPORTANT_LEVEL, and the reply builds importanceDialog in showResult.
                    params.put("sdGroupid", "SAFE_IMPORTANT_LEVEL");
                    mPresenter.getContractLockContrast(params, URLs.GET_CONTRACT_LOCK_CONTRAST_URL);
                } else {
                    importanceDialog.show();
                }
            });
        }
        if (getPlaceRecyclerView() != null) {
            // Only preview does work here: it opens showMyBrowser on the adapter's current data at
            // the tapped position, after a double-tap check.
            placePhotoAdapter = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
                @Override
                public void onAdd() {
                    NoDoubleClickUtils.isDoubleClick();
                }

                @Override
                public void onPreview(int position, LocalMedia media) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    showMyBrowser(position, placePhotoAdapter.getData());
                }

                @Override
                public void onDelete(int position, LocalMedia media) {
                }
            });
            // The grid is put in non-edit mode and laid out four photos per row, so these
            // listeners serve viewing, not adding.
            placePhotoAdapter.setEditModel(false);
            getPlaceRecyclerView().setFocusable(false);
            getPlaceRecyclerView().setLayoutManager(new GridLayoutManager(this, 4));
            getPlaceRecyclerView().setAdapter(placePhotoAdapter);
        }
        if (getSaveView() != null) {
            // Save is ignored outside edit mode "1"; NoDoubleClickListener drops rapid repeat
            // taps, so a double tap cannot send two saves.
            getSaveView().setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    MLog.e(TAG, "点击了保存：" + getEditMode());
                    if (TextUtils.equals("1", getEditMode())) {
                        //保存
                        save(SUBMIT_MODE_SAVE);
                    }
                }
            });
        }
        if (getBottomLinearlayoutView() != null) {
            getSubmitView().setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    MLog.e(TAG, "点击了提交：" + getEditMode());
                    if (TextUtils.equals("1", getEditMode())) {
                        save(SUBMIT_MODE_ADD);
                    } else if (TextUtils.equals("2", getEditMode())) {
                        save(SUBMIT_MODE_DEAL);
                    }
                }
            });
            getTransferView().setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The transfer list is fetched on the first tap under the tag
                    // "getTransferEmpListForQuality", which showResult matches to build
                    // transferPinyinDialog; later taps reuse the cached dialog.
                    if (getTransferPinyinDialog(AbsAddSafeEventActivity.this) == null) {
                        HashMap params = new HashMap();
                        //获取员工列表
                        mPresenter.getTransferEmpListForQuality(params, "getTransferEmpListForQuality");
                    } else {
                        getTransferPinyinDialog(AbsAddSafeEventActivity.this).show();
                    }
                }
            });
        }

        if (getBackView() != null) {
            getBackView().setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // In edit mode the user is asked before leaving; every other mode closes at
                    // once. onKeyDown applies the same rule to the hardware back key.
                    if (TextUtils.equals("1", getEditMode())) {
                        showSaveDialog();
                    } else {
                        finish();
                    }
                }
            });
        }
    }

    public void uploadVoice(String mPath, int length, String modulePath) {
        List<MultipartBody.Part> paramsList = new ArrayList<>();
        File file = new File(mPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("audio/*"), file);
        MultipartBody.Part parts = MultipartBody.Part.createFormData("photourl", file.getName(), requestFile);
        paramsList.add(parts);
        mPresenter.uploadAudio(paramsList, modulePath, length);
    }

    public void doUploadVoice(String modulePath) {
        // The recorder dialog opens only after the audio permission group is granted; its callback
        // uploads the recorded file's path through uploadVoice.
        PermissionUtil.requestPermission(this, "掌上环卫需要获取您的录音权限、本地存储权限用于语音录制功能，您需要开启本地存储权限和录音权限！", () -> {
            AudioRecordDialog audioRecordDialog = new AudioRecordDialog(atys, (length, mPath) -> {
                uploadVoice(mPath.getPath(), length, modulePath);
            });
            audioRecordDialog.show();
        }, PermissionData.Group.AUDIO);
    }

    /**
     * The userName argument is sent as the confirmResult value; a success reply arrives under
     * CONFIRM_SAFE_EVENT_URL, and showResult then posts the event and closes the page.
     */
    public void confirmAction(String eventId, String userName) {
        HashMap params = new HashMap();
        params.put("eventId", eventId);
        params.put("confirmResult", userName);
        mPresenter.confirmSafeEvent(params, URLs.CONFIRM_SAFE_EVENT_URL);
    }

    @Override
    public void getPhotoSuccess(List<String> list) {
        // An empty result is ignored silently here; handlePhoto repeats the check with a toast for
        // other callers. Photos picked here never get the logo flag.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        handlePhoto(list, false);

    }

    /**
     * Shows an upload progress dialog, compresses the images, and then uploads them with metadata;
     * a compression error dismisses the dialog and shows a toast instead of uploading.
     */
    private void handlePhoto(List<String> result, boolean isAddLogo) {
        if (CollectionUtils.isEmpty(result)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.base_dialog_upload)).show();

        //压缩
        LuBanUtils.getInstance().compress(atys, result, new LuBanUtils.LuBanCallbackListener() {

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(File data) {
                LuBanCompressHelper.compressFile(this, data);
            }

            @Override
            public void onSuccess(List<File> fileList) {
                List<MultipartBody.Part> parts = FileUtil.file2Parts(fileList);

                HashMap<String, Object> map = new HashMap<>();
                LocationInfo info = Storage.getInstance().getLocationInfo();
                // Built from the last stored location, so for lon 120.1 and lat 30.2 the position
                // sent is "120.1,30.2"; it depends on registerLocation having stored a fix.
                String lonLat = info.getLon() + "," + info.getLat();
                // isAddLogo true sends isShow "1", false sends "0".
                map.put("isShow", isAddLogo ? "1" : "0");
                map.put("position", lonLat);
                map.put("moduleType", "safeModule");
                map.put("address", info.getAddress());
                map.put("userName", Storage.getInstance().getLoginInfo().getEmployerName());
                // Timestamp has minute precision, for example "2024-01-05 14:30"-style text in the
                // pattern yyyy-MM-dd HH:mm.
                final SimpleDateFormat DEFAULT_SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                map.put("dateTime", TimeUtils.getNowString(DEFAULT_SIMPLE_DATE_FORMAT));
                mPresenter.uploadPhotos(map, parts, "uploadPhoto");

            }
        });
    }

    public abstract void showMyDialog();

    public void myNewAdd() {
        // The subclass's showMyDialog runs only after the camera permission group is granted.
        PermissionUtil.requestPermission(atys, StringUtils.getString(R.string.permission_camera), this::showMyDialog, PermissionData.Group.CAMERA);
    }

    /**
     * Location-permission prompt, created once by showLocalDialog and reshown by onResume after
     * permission is granted.
     */
    PubDialog dialogs = null;

    /**
     * Static helpers that take the activity as an argument, so the anonymous callbacks below can
     * reach its private state and methods.
     */
    public static void setLocalMapLocation(AbsAddSafeEventActivity context, AMapLocation apMapLocal) {
        context.localMapLocation = apMapLocal;
    }

    private AMapLocation localMapLocation;


    public static void setSettingUpTag(AbsAddSafeEventActivity context, boolean settingUpTag) {
        context.settingUpTag = settingUpTag;
    }

    /**
     * Set when the permission flow sends the user to system settings; onResume checks it to ask
     * again when the user returns.
     */
    private boolean settingUpTag = false;

    /**
     * On grant, permissionSuccess checks GPS; if the user is sent to settings, the flag is set so
     * onResume retries the request.
     */
    private void getPermission() {
        UtilPermission.requestPermission(this, getResources().getString(R.string.permission_location), new IPermissionService() {
            @Override
            public void Successful() {
                notifyPermissionSuccess(AbsAddSafeEventActivity.this);
            }

            @Override
            public void settingUp() {
                setSettingUpTag(AbsAddSafeEventActivity.this, true);
            }
        }, PermissionData.Group.LOCATION);
    }

    public static PinYinSelectDialog getTransferPinyinDialog(AbsAddSafeEventActivity context) {
        return context.transferPinyinDialog;
    }

    public static void requestLocationPermission(AbsAddSafeEventActivity context) {
        context.getPermission();
    }

    public static void notifyPermissionSuccess(AbsAddSafeEventActivity context) {
        context.permissionSuccess();
    }

    public static void showLocalPermissionDialog(AbsAddSafeEventActivity context) {
        context.showLocalDialog();
    }

    /**
     * A granted permission is not enough on its own: if GPS is off, the user is directed to turn
     * it on.
     */
    private void permissionSuccess() {
        if (!LocationServiceUtils.getGpsStatus(this)) {
            LocationServiceUtils.getToOpenGps(this);
        }
    }

    @Override
    public void showResult(Object obj) {

    }

    @Override
    public void showError(String errorMsg) {
        // Undoes the setViewEnable(false) from saveOrAddMethod and handleSafeEventMethod, so a
        // failed request lets the user press submit or save again.
        setViewEnable(true);
    }

    /**
     * Cached pickers: each stays null until its list first loads in showResult, and initEvent uses
     * that null to choose between fetching and reshowing.
     */
    private MySelectDialog<GetContractLockContrastBean> importanceDialog;
    private PinYinSelectDialog<EmpListForQualityBean> pinyinDialog;
    private PinYinSelectDialog<EmpListForQualityBean> transferPinyinDialog;
    private MySelectDialog<SafeSelfCheckGetAddrBean> safeSelfCheckGetAddrDialog;

    @Override
    public void showResult(Object obj, String url) {
        if (TextUtils.equals(url, URLs.SAFE_SELF_CHECK_GET_ADDR_URL)) {
            if (ObjectUtils.isNotEmpty(obj)) {
                List<SafeSelfCheckGetAddrBean> list = (List<SafeSelfCheckGetAddrBean>) obj;
                safeSelfCheckGetAddrDialog = new MySelectDialog(this);
                safeSelfCheckGetAddrDialog.setOnItemClickListener(
                        (adapter, items, position) -> {
                            // The position indexes the fetched list, so the picked address and the
                            // text shown come from the same list the dialog was given.
                            selectSafeSelfCheckGetAddrBean = list.get(position);
                            getPlaceView().setText(StrUtil.getDefaultValue(selectSafeSelfCheckGetAddrBean.getMainName()));
                        });
                // The dialog is shown before its data is set, and for the address and importance
                // pickers the preselection runs after both.
                safeSelfCheckGetAddrDialog.show();
                safeSelfCheckGetAddrDialog.setData(list);

                // Re-highlights the stored address by matching mainId, for example one restored by
                // setDataToView; the first match wins.
                if (selectSafeSelfCheckGetAddrBean != null) {
                    for (int i = 0; i < list.size(); i++) {
                        SafeSelfCheckGetAddrBean bean = list.get(i);
                        if (TextUtils.equals(selectSafeSelfCheckGetAddrBean.getMainId(), bean.getMainId())) {
                            safeSelfCheckGetAddrDialog.setSelectPosition(i);
                            break;
                        }
                    }
                }
            }
        } else {
            if (url.equals(URLs.GET_SAFE_EVENT_EMP_LIST_URL)) {
                if (ObjectUtils.isNotEmpty(obj)) {
                    List<EmpListForQualityBean> list = (List<EmpListForQualityBean>) obj;
                    pinyinDialog = new PinYinSelectDialog(this);
                    // Employee pickers pre-mark the stored handler by setting its bean's select
                    // flag before setData, unlike the address and importance pickers, which use a
                    // position.
                    if (empListForQualityBean != null) {
                        for (int i = 0; i < list.size(); i++) {
                            EmpListForQualityBean bean = list.get(i);
                            if (TextUtils.equals(bean.getId(), empListForQualityBean.getId())) {
                                bean.setSelect(true);
                                break;
                            }
                        }
                    }

                    // Clears every select flag first, so only one employee is ever marked; the
                    // instanceof check skips items of other types in the dialog's list.
                    pinyinDialog.setOnItemClickListener((items, position) -> {
                        for (EmpListForQualityBean bean : list) {
                            bean.setSelect(false);
                        }
                        Object object = items.get(position);
                        if (object instanceof EmpListForQualityBean) {
                            EmpListForQualityBean emp = (EmpListForQualityBean) object;
                            emp.setSelect(true);
                            empListForQualityBean = emp;
                            getDealPersonView().setText(StrUtil.getDefaultValue(empListForQualityBean.getRealName()));
                            pinyinDialog.dismiss();
                        }
                    });
                    pinyinDialog.show();
                    pinyinDialog.setData(list);
                }
            } else if (TextUtils.equals(url, URLs.GET_CONTRACT_LOCK_CONTRAST_URL)) {
                if (ObjectUtils.isNotEmpty(obj)) {
                    List<GetContractLockContrastBean> list = (List) obj;
                    importanceDialog = new MySelectDialog(this);
                    importanceDialog.setOnItemClickListener(
                            (adapter, items, position) -> {
                                getContractLockContrastBean = list.get(position);
                                getImportanceView().setText(StrUtil.getDefaultValue(getContractLockContrastBean.getSdDesc()));
                                // Fills a default time limit only while the field is empty:
                                // picking level code "1" writes "7", any other code writes "3"; a
                                // value already typed, for example "5", is kept.
                                if (getTimeLimitEditText() != null && TextUtils.isEmpty(getTimeLimitEditText().getText())) {
                                    if (TextUtils.equals(getContractLockContrastBean.getSdCode(), "1")) {
                                        getTimeLimitEditText().setText("7");
                                    } else {
                                        getTimeLimitEditText().setText("3");
                                    }
                                }

                            });
                    importanceDialog.show();
                    importanceDialog.setData(list);
                    if (getContractLockContrastBean != null) {
                        for (int i = 0; i < list.size(); i++) {
                            GetContractLockContrastBean bean = list.get(i);
                            if (TextUtils.equals(getContractLockContrastBean.getSdCode(), bean.getSdCode())) {
                                importanceDialog.setSelectPosition(i);
                                break;
                            }
                        }
                    }
                }
            } else if (TextUtils.equals(url, URLs.GET_SAFE_EVENT_DETAIL_URL)) {
                if (obj instanceof GetSafeEventDetailBean) {
                    GetSafeEventDetailBean bean = (GetSafeEventDetailBean) obj;
                    setDataToView(bean);
                }
            } else if (TextUtils.equals(url, URLs.HANDLE_SAFE_EVENT_URL) || TextUtils.equals(url, URLs.TURN_SAFE_EVENT_URL) || TextUtils.equals(url, URLs.CONFIRM_SAFE_EVENT_URL)) {
                // The same fixed code, -1207, is posted for handle, transfer and confirm successes
                // before the page closes.
                EventBusUtils.post(-1207);
                finish();
            } else if (url.equals("getTransferEmpListForQuality")) {
                // Built like the handler picker but tracked in transferEmpListForQualityBean, so
                // the handler and the transfer target are separate selections.
                if (ObjectUtils.isNotEmpty(obj)) {
                    List<EmpListForQualityBean> list = (List<EmpListForQualityBean>) obj;
                    transferPinyinDialog = new PinYinSelectDialog(this);
                    if (transferEmpListForQualityBean != null) {
                        for (int i = 0; i < list.size(); i++) {
                            EmpListForQualityBean bean = list.get(i);
                            if (TextUtils.equals(bean.getId(), transferEmpListForQualityBean.getId())) {
                                bean.setSelect(true);
                                break;
                            }
                        }
                    }

                    // Choosing someone closes the list and opens the confirm prompt; the transfer
                    // itself starts only when the prompt is confirmed.
                    transferPinyinDialog.setOnItemClickListener((items, position) -> {
                        for (EmpListForQualityBean bean : list) {
                            bean.setSelect(false);
                        }
                        Object object = items.get(position);
                        if (object instanceof EmpListForQualityBean) {
                            transferEmpListForQualityBean = (EmpListForQualityBean) object;
                            transferEmpListForQualityBean.setSelect(true);
                            transferPinyinDialog.dismiss();

                            //确认转办吗？
                            showConfirmDialog();

                        }
                    });
                    transferPinyinDialog.show();
                    transferPinyinDialog.setData(list);
                }
            }
        }
    }

    /**
     * Turns loaded event detail into the same selection fields the pickers fill, so save() and
     * later preselection work the same for an edited event as for a fresh pick. It does not set
     * any view text.
     */
    public void setDataToView(GetSafeEventDetailBean bean) {
        selectSafeSelfCheckGetAddrBean = new SafeSelfCheckGetAddrBean(
                bean.getSiteName(),
                bean.getSiteId());
        empListForQualityBean = new EmpListForQualityBean(
                bean.getDealUserName(),
                bean.getDealUserCode());
        empListForQualityBean.setActualDealUserCode(bean.getActualDealUserCode());
        empListForQualityBean.setActualDealUserName(bean.getActualDealUserName());
        getContractLockContrastBean = new GetContractLockContrastBean(bean.getImportantLevelName(),
                bean.getImportantLevel());
    }


    public void saveOrAddMethod(Map map) {
        // Position fields are added only once registerLocation has a successful fix; before that
        // the event is submitted without them.
        if (localMapLocation != null) {
            map.put("positionLon", localMapLocation.getLongitude());
            map.put("positionLat", localMapLocation.getLatitude());
            map.put("positionAddress", localMapLocation.getAddress());
        }
        mPresenter.addSafeEvent(map, URLs.ADD_SAFE_EVENT_URL);
        // Disabled after the request is sent; in this class only showError turns the buttons back
        // on.
        setViewEnable(false);
    }

    public void handleSafeEventMethod(Map map) {
        mPresenter.handleSafeEvent(map, URLs.HANDLE_SAFE_EVENT_URL);
        setViewEnable(false);
    }

    /**
     * Each button is null-checked, so subclasses may leave out either one.
     */
    private void setViewEnable(boolean enable) {
        if (getSubmitView() != null) {
            getSubmitView().setEnabled(enable);
        }
        if (getSaveView() != null) {
            getSaveView().setEnabled(enable);
        }
    }

    private void showLocalDialog() {
        // Builds and shows the prompt only the first time; later calls find dialogs set and do
        // nothing, and onResume reshows it after a grant. Confirming asks for location permission
        // again.
        if (dialogs == null) {
            dialogs = new PubDialog(this, true);
            dialogs.show();
            dialogs.setTitle("当前缺少定位权限");
            dialogs.setMessage("请允许使用您的定位服务，方便您正常使用当前功能");
            dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialogs.dismiss();
                    requestLocationPermission(AbsAddSafeEventActivity.this);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Releases location updates and dismisses any showing dialogs before super.onDestroy, and
        // also stops audio playback.
        if (locationUtils != null) {
            locationUtils.onDestroy();
        }
        if (tipsPubDialog != null && tipsPubDialog.isShowing()) {
            tipsPubDialog.dismiss();
        }
        if (pinyinDialog != null && pinyinDialog.isShowing()) {
            pinyinDialog.dismiss();
        }
        if (transferPinyinDialog != null && transferPinyinDialog.isShowing()) {
            transferPinyinDialog.dismiss();
        }
        AudioPlayManager.getInstance().stopPlay();//关闭语音播放器
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the back key-down in edit mode "1" and shows the exit prompt; every other
        // key, or any other mode, falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && TextUtils.equals("1", getEditMode())) {
            showSaveDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected PubDialog tipsPubDialog;

    public void showConfirmDialog() {
        // Each call builds a new dialog and keeps it in tipsPubDialog, so onDestroy can dismiss it
        // if it is still showing.
        tipsPubDialog = new PubDialog(this);
        tipsPubDialog.setTitle("提示")
                .setMessage("是否确认转办给" + transferEmpListForQualityBean.getRealName())
                .setCancel("取消")
                .setConfirm("确认")
                .setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        tipsPubDialog.dismiss();
                        transferAction();
                    }
                })
                .setCancelCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        tipsPubDialog.dismiss();
                    }
                });
        tipsPubDialog.show();
    }

    @Override
    public void onResume() {
        // Runs once per return from settings: the flag is cleared first, and the settingUp
        // callback sets it again if the user is sent back.
        if (settingUpTag) {
            settingUpTag = false;
            UtilPermission.requestPermission(this, getResources().getString(R.string.permission_location), new IPermissionService() {
                @Override
                public void Successful() {
                    if (dialogs != null) {
                        dialogs.show();
                    }
                }

                @Override
                public void settingUp() {
                    AbsAddSafeEventActivity.setSettingUpTag(AbsAddSafeEventActivity.this, true);
                }
            }, PermissionData.Group.LOCATION);
        }
        super.onResume();
    }

    /**
     * Confirm closes the page without saving, and cancel closes the page without saving.
     */
    public void showSaveDialog() {
        PubDialog dialog = new PubDialog(this, false);
        dialog.setTitle("信息未保存")
                .setMessage("填写的信息未保存，是否退出？\n（点击暂存可以保存已填写信息）")
                .setConfirm("确定")
                .setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialog.dismiss();
                        finish();
                    }
                }).setCancelCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Opens the viewer only when the list has items, starting at the tapped position.
     */
    public void showMyBrowser(int position, List<LocalMedia> data) {
        if (CollectionUtils.isNotEmpty(data)) {
            CommonImageDialog dialog = new CommonImageDialog(this,
                    data, position);
            dialog.show();
        }
    }

    /**
     * The listener is created once, and each call restarts continuous location; the value 5 is
     * passed through to LocationUtil as given.
     */
    public void registerLocation() {
        if (locationUtils == null) {
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationFailt() {
                    showLocalPermissionDialog(AbsAddSafeEventActivity.this);
                }

                @Override
                public void gaodeLocationSuccessful(AMapLocation location) {
                    // Only a result with LOCATION_SUCCESS is stored; a failure shows a toast, and
                    // a null location is ignored.
                    if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        LocationInfo info = new LocationInfo();
                        info.setErrorCode(location.getErrorCode());
                        info.setErrorMsg(LocationError.errorMsg(location.getErrorCode()));
                        info.setLat(location.getLatitude());
                        info.setLon(location.getLongitude());
                        info.setProvinceName(location.getProvince());
                        info.setCityName(location.getCity());
                        info.setDistrictName(location.getDistrict());
                        info.setAddress(location.getAddress());
                        info.setDistrictName(location.getDistrict());
                        info.setStreet(location.getStreet());
                        info.setStreetNum(location.getStreetNum());
                        // Saved as JSON in Storage, which handlePhoto later reads back for the
                        // photo position and address.
                        Storage.getInstance().setLocationInfo(com.alibaba.fastjson.JSON.toJSONString(info));
                        HashMap map = new HashMap();
                        setLocalMapLocation(AbsAddSafeEventActivity.this, location);
                        // Stops after the first good fix, so the stored location and
                        // localMapLocation stay at that fix until registerLocation is called
                        // again.
                        getLocationUtils(AbsAddSafeEventActivity.this).stopContinueLocation();
                    } else if (location != null) {
                        // A missing-permission error gets its own message; any other error shows
                        // its code and info.
                        if (location.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                            ToastUtils.show("缺少定位权限、未开启定位服务！");
                        } else {
                            ToastUtils.show("定位失败location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                        }
                    }
                }
            }, 5);
        }
        locationUtils.startContinueLocation();
    }

    /**
     * Static accessor used inside the location callback to stop updates on this activity's
     * LocationUtil.
     */
    public static LocationUtil getLocationUtils(AbsAddSafeEventActivity context) {
        return context.locationUtils;
    }
}
