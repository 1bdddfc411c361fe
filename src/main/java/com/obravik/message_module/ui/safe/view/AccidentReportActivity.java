/*
 * Runs a form for reporting an accident, or for editing one when the router injects an id. With no
 * id, submit appears at once; otherwise the stored record is fetched and fills the form first.
 * Type, kind and responsibility are picked through cascading dialogs built from a selector list
 * fetched on first tap, and setViewShow decides which later rows show and resolves the level id.
 * Photos and recordings are uploaded through the presenter first, and only the returned URLs are
 * kept. Every presenter reply comes back through showResult, routed by tag; submit validates the
 * form and posts to the add or the update URL.
 */
package com.obravik.message_module.ui.safe.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.AudioAdapter;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.common_library.widgets.audio.AudioPlayManager;
import com.obravik.common_library.widgets.audio.AudioRecordDialog;
import com.obravik.common_library.widgets.audio.IAudioPlayListener;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.CommonSelectItemDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.interfaces.CommonSelectItemDialogCallBack;
import com.obravik.common_library.widgets.dialog.select.CommonMySelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.safe.presenter.SafeContract;
import com.obravik.message_module.ui.safe.presenter.SafePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.message.safe.GetAccidentTypeSelectorBean;
import com.obravik.network_library.model.safe.AccidentImgList;
import com.obravik.network_library.model.safe.GetAccidentRecordDetailBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.permission.PermissionUtil;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.greenrobot.eventbus.Subscribe;

import cn.qqtheme.framework.picker.DateTimePicker;

import toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 事故上报页面
 */
@Route(path = "/message/accidentReportActivity")
public class AccidentReportActivity extends BaseMvpActivity<SafeContract.Presenter>
        implements SafeContract.View {
    /*视图*/
    private HorizontalView accidentTypeNameView;
    /**
     * The kind, responsibility and level rows each have a divider view, and every visibility
     * change switches a row and its divider together.
     */
    private HorizontalView accidentTypeKindNameView;
    private View accidentTypeKindNameLineView;
    private HorizontalView accidentResponseTypeNameView;
    private View accidentResponseTypeNameLineView;
    private HorizontalView accidentLevelNameView;
    private View accidentLevelNameLineView;
    private HorizontalView timeView;
    /**
     * Shows the chosen vehicle as text built by setCar; tapping it opens the car search dialog.
     */
    private HorizontalView carView;
    private EditText addressEditText;
    private EditText personNumEditText;
    private EditText messageEditText;
    private ImageView voiceImageView;
    private RecyclerView voiceRecyclerView;
    /**
     * Grid of photo URLs backed by selectList through gridImageAdapter.
     */
    private RecyclerView photoRecyclerView;
    private Button submitButton;
    /*数据*/
    private String TAG = getClass().getSimpleName();
    /**
     * Photo limit, 5 * 6 = 30. The picker and album choices ask only for the slots left, and the
     * grid adapter is capped at 30 separately.
     */
    protected int MAX_PHOTO_SIZE = 5 * 6;//总共能选择多少
    /**
     * These three names are compared with the server's accidentTypeName values. The two production
     * types need a kind, traffic needs a kind plus a responsibility, and any other type resolves
     * to a level directly.
     */
    protected String PRODUCTIVE_INJURY_ACCIDENT_CODE = "生产性伤害事故";//生产性伤害事故
    protected String PRODUCTION_DAMAGE_ACCIDENT_CODE = "生产性物损事故";//生产性物损事故
    protected String TRAFFIC_ACCIDENT_CODE = "交通事故";
    private AudioAdapter audioAdapter;
    public GridImageAdapter gridImageAdapter;
    /**
     * Photo entries shown in the grid. The same list is handed to gridImageAdapter, so every add
     * here is followed by notifyDataSetChanged. Each entry holds a URL returned by an upload or by
     * the record detail, not a local path.
     */
    private List<LocalMedia> selectList;
    /**
     * Flat selector rows, each carrying a type, kind, responsibility, level name and level id. The
     * list is null until the first selector reply, which is why the row taps check it before
     * opening a dialog.
     */
    private List<GetAccidentTypeSelectorBean> getAccidentTypeSelectorBeans;
    /**
     * Request code for the camera screen, matched in onActivityResult.
     */
    private int MAIN_PHOTO = 90;
    /**
     * The chosen vehicle, set either by the search dialog or rebuilt from the record detail. Its
     * vbiId is sent on submit only when non-empty.
     */
    private CarInfoBean carInfoBean;
    /**
     * Created on the first car tap and reused afterwards; finished in onDestroy if it was ever
     * created.
     */
    private CommonSelectItemDialog<CarInfoBean> carInfoBeanCommonSelectItemDialog;
    /*上传信息*/
    private String accidentTypeName;//当前选择的事故类型
    private String accidentTypeKindName;//当前选择的事故分类
    private String accidentResponseTypeName;//当前选择的责任划分
    /**
     * Sent as accidentTypeLevelId on submit. It is filled by setViewShow from the matching
     * selector row, or taken from the record detail.
     */
    private String accidentTypeLevelId;//事故级别类型ID
    private String accidentLevelName;//当前选择的事故级别名称
    /**
     * Formatted as "yyyy-MM-dd HH:mm" by selectTime, or copied from the detail.
     */
    private String accidentTime;//事故时间
    private String accidentAddress;//事故发生地址
    private String personNum;//人员伤亡数
    private String message;//基本信息
    /*AndroidRouter接收参数*/
    @Autowired(name = "id")
    public String id;//事故ID

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_accident_report;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    /**
     * Injection runs first so id is set before isStart reads it. initView must precede initEvent,
     * which attaches listeners to the views and adapters initView creates.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        initView();
        initEvent();
    }

    /**
     * An empty id means a new report, so submit is shown at once. Otherwise submit stays hidden
     * until the detail reply fills the form in showResult; the id goes out as accidentId.
     */
    @Override
    public void isStart() {
        if (TextUtils.isEmpty(id)) {
            submitButton.setVisibility(View.VISIBLE);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("accidentId", StrUtil.getDefaultValue(id));
            mPresenter.getAccidentRecordDetail(params, URLs.GET_ACCIDENT_RECORD_DETAIL_URL);
        }
    }

    /**
     * Unregisters from EventBus and finishes the cached car dialog if one exists.
     */
    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
        if (carInfoBeanCommonSelectItemDialog != null) {
            carInfoBeanCommonSelectItemDialog.finish();
        }
    }

    /**
     * Looks up the views and builds both adapters. selectList is created here and handed to the
     * grid adapter, whose add callback opens the photo source chooser unless NoDoubleClickUtils
     * reports a repeated tap.
     */
    private void initView() {
        accidentTypeNameView = findViewById(R.id.accidentTypeNameView);
        accidentTypeKindNameView = findViewById(R.id.accidentTypeKindNameView);
        accidentTypeKindNameLineView = findViewById(R.id.accidentTypeKindNameLineView);
        accidentResponseTypeNameView = findViewById(R.id.accidentResponseTypeNameView);
        accidentResponseTypeNameLineView = findViewById(R.id.accidentResponseTypeNameLineView);
        accidentLevelNameView = findViewById(R.id.accidentLevelNameView);
        accidentLevelNameLineView = findViewById(R.id.accidentLevelNameLineView);
        timeView = findViewById(R.id.timeView);
        carView = findViewById(R.id.carView);
        addressEditText = findViewById(R.id.addressEditText);
        personNumEditText = findViewById(R.id.personNumEditText);
        messageEditText = findViewById(R.id.messageEditText);
        voiceImageView = findViewById(R.id.voiceImageView);
        voiceRecyclerView = findViewById(R.id.voiceRecyclerView);
        audioAdapter = new AudioAdapter();
        voiceRecyclerView.setAdapter(audioAdapter);
        photoRecyclerView = findViewById(R.id.photoRecyclerView);
        selectList = new ArrayList<>();//图片列表
        gridImageAdapter = new GridImageAdapter(this, selectList, () -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                myNewAdd();
            }
        });
        photoRecyclerView.setAdapter(gridImageAdapter);
        submitButton = findViewById(R.id.submitButton);
    }

    /**
     * All three cascade rows follow one pattern. With selectors cached, the dialog for that level
     * opens at once; otherwise sourceType records which row was tapped, and the selector reply in
     * showResult opens that dialog.
     */
    private void initEvent() {
        accidentTypeNameView.setHorizontalViewOnClickListener(() -> {
            if (CollectionUtils.isNotEmpty(getAccidentTypeSelectorBeans)) {
                initAccidentDialog(1);
            } else {
                // Remembered so the selector reply knows to open the type dialog once the list
                // arrives.
                sourceType = 1;
                mPresenter.getAccidentTypeSelector(URLs.GET_ACCIDENT_TYPE_SELECTOR_URL);
            }
        });
        accidentTypeKindNameView.setHorizontalViewOnClickListener(() -> {
            if (CollectionUtils.isNotEmpty(getAccidentTypeSelectorBeans)) {
                initAccidentDialog(2);
            } else {
                sourceType = 2;
                mPresenter.getAccidentTypeSelector(URLs.GET_ACCIDENT_TYPE_SELECTOR_URL);
            }
        });
        accidentResponseTypeNameView.setHorizontalViewOnClickListener(() -> {
            if (CollectionUtils.isNotEmpty(getAccidentTypeSelectorBeans)) {
                initAccidentDialog(3);
            } else {
                sourceType = 3;
                mPresenter.getAccidentTypeSelector(URLs.GET_ACCIDENT_TYPE_SELECTOR_URL);
            }
        });
        timeView.setHorizontalViewOnClickListener(() -> selectTime());
        voiceImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                doVoiceRecord();
            }
        });
        // The dialog is built once, against the car list URL with a plate-number search hint. A
        // pick stores the car and refreshes the carView text.
        carView.setHorizontalViewOnClickListener(() -> {
            if (carInfoBeanCommonSelectItemDialog == null) {
                carInfoBeanCommonSelectItemDialog = new CommonSelectItemDialog<CarInfoBean>(AccidentReportActivity.this,
                        URLs.CAR_LIST, "请输入车牌号搜索", (CommonSelectItemDialogCallBack<CarInfoBean>) bean -> {
                    carInfoBean = bean;
                    setCar();
                });
            }
            carInfoBeanCommonSelectItemDialog.show();
        });
        // Child clicks on audio rows: the voice icon plays that row's attachment URL, and the
        // remove area asks for confirmation before removing it.
        audioAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (R.id.iv_voice == view.getId()) {
                playAudio(((UploadBean) adapter.getData().get(position)).getAttachmentUrl(), position, audioAdapter);
            } else if (R.id.lin_rm == view.getId()) {
                removeAudio(position, audioAdapter);
            }
        });
        //图片点击事件
        gridImageAdapter.setSelectMax(30);
        // Tapping a photo opens a preview of the whole list at that position, skipping rapid
        // repeat taps.
        gridImageAdapter.setOnItemClickListener((position, v) -> {
            if (!NoDoubleClickUtils.isDoubleClick())
                showMyBrowser(position, selectList);
        });
        submitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    /**
     * 录音上传
     */
    private void doVoiceRecord() {
        // The recording dialog appears only after audio permission is granted. Its callback
        // uploads the file under tag doVoiceRecord, which showResult uses to append the returned
        // entries to the audio list.
        PermissionUtil.requestPermission(this, "掌上环卫需要获取您的录音权限、本地存储权限用于语音录制功能，您需要开启本地存储权限和录音权限！",
                () -> new AudioRecordDialog(atys, (seconds, file) ->
                        uploadVoice(file.getPath(), seconds, "doVoiceRecord")).show(),
                PermissionData.Group.AUDIO);
    }

    /**
     * 1 means type, 2 kind and 3 responsibility, the same codes that initAccidentDialog, getList
     * and getPosition take.
     */
    private int sourceType;//源类型

    /**
     * A fresh dialog is assigned each time initAccidentDialog finds options to show.
     */
    private CommonMySelectDialog<String> selectDialog;

    /**
     * Builds the options for the level given by type, preselects the current choice and, on a
     * different pick, stores it, clears the later levels and calls setViewShow. Picking the value
     * already held changes nothing. An empty option list shows a toast instead of a dialog.
     */
    private void initAccidentDialog(int type) {
        if (selectDialog != null) {
            selectDialog = null;
        }
        List<String> list = getList(type);
        if (CollectionUtils.isNotEmpty(list)) {
            selectDialog = new CommonMySelectDialog<>(AccidentReportActivity.this);
            selectDialog.show();
            selectDialog.setData(list);
            selectDialog.setSearchShow(false);
            // -1 means the current value is not among the options, e.g. nothing chosen yet, so no
            // row is preselected.
            int postion = getPosition(list, type);
            if (postion != -1) {
                selectDialog.setSelectPosition(postion);
            }
            selectDialog.setOnItemClickListener((adapter, data, position) -> {
                String selectName = (String) data.get(position);
                if (type == 1) {
                    if (!TextUtils.equals(accidentTypeName, selectName)) {
                        accidentTypeName = selectName;
                        accidentTypeNameView.setText(StrUtil.getDefaultValue(accidentTypeName));
                        //清理后续的选择名称
                        accidentTypeKindName = null;//事故分类
                        accidentResponseTypeName = null;//责任划分
                        accidentLevelName = null;//事故级别名称
                        accidentTypeLevelId = null;//事故级别

                        //设置后续控件的显示隐藏
                        setViewShow();
                    }
                } else if (type == 2) {
                    if (!TextUtils.equals(accidentTypeKindName, selectName)) {
                        accidentTypeKindName = selectName;
                        accidentTypeKindNameView.setText(StrUtil.getDefaultValue(accidentTypeKindName));
                        //清理后续的选择名称
                        accidentResponseTypeName = null;//责任划分
                        accidentLevelName = null;//事故级别名称
                        accidentTypeLevelId = null;//事故级别

                        //设置后续控件的显示隐藏
                        setViewShow();
                    }

                } else if (type == 3) {
                    if (!TextUtils.equals(accidentResponseTypeName, selectName)) {
                        accidentResponseTypeName = selectName;
                        accidentResponseTypeNameView.setText(StrUtil.getDefaultValue(accidentResponseTypeName));
                        //清理后续的选择名称
                        accidentLevelName = null;//事故级别名称
                        accidentTypeLevelId = null;//事故级别

                        //设置后续控件的显示隐藏
                        setViewShow();
                    }
                }
            });
        } else {
            ToastUtils.show("没有找到该类数据");
        }
    }


    /**
     * 获取请求数据.
     */
    private List<String> getList(int type) {
        List<String> list = new ArrayList<>();
        // Iterates the cached rows, so the selector list must be loaded before this is called.
        for (GetAccidentTypeSelectorBean bean : getAccidentTypeSelectorBeans) {
            String name;
            if (type == 1) {
                name = bean.getAccidentTypeName();
            } else if (type == 2) {
                name = bean.getAccidentTypeKindName();
            } else {
                name = bean.getAccidentResponseTypeName();
            }
            // The contains check drops repeats, since many rows share a type or kind, and keeps
            // first-seen order for the dialog.
            if (!TextUtils.isEmpty(name) && !list.contains(name)) {
                if (type == 1) {
                    list.add(name);
                } else if (type == 2) {
                    if (TextUtils.equals(bean.getAccidentTypeName(), accidentTypeName)) {
                        list.add(name);
                    }
                } else if (type == 3) {
                    if (TextUtils.equals(bean.getAccidentTypeName(), accidentTypeName)
                            && TextUtils.equals(bean.getAccidentTypeKindName(), accidentTypeKindName)) {
                        list.add(name);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns the index of the current selection for that level in list, or -1 when the list is
     * empty or the value is absent. Any type other than 1 or 2 reads the responsibility.
     */
    private int getPosition(List<String> list, int type) {
        int position = -1;
        if (CollectionUtils.isNotEmpty(list)) {
            String selectName;
            if (type == 1) {
                selectName = accidentTypeName;
            } else if (type == 2) {
                selectName = accidentTypeKindName;
            } else {
                selectName = accidentResponseTypeName;
            }
            for (int i = 0; i < list.size(); i++) {
                MLog.e(TAG, "当前选择的类型：" + type + ",selectName:" + selectName);
                if (TextUtils.equals(selectName, list.get(i))) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }


    /**
     * 设置后续控件的显示隐藏
     */
    private void setViewShow() {
        // Starting from all hidden means a row left from an earlier type cannot stay visible.
        accidentTypeKindNameView.setVisibility(View.GONE);
        accidentTypeKindNameLineView.setVisibility(View.GONE);
        accidentResponseTypeNameView.setVisibility(View.GONE);
        accidentResponseTypeNameLineView.setVisibility(View.GONE);
        accidentLevelNameView.setVisibility(View.GONE);
        accidentLevelNameLineView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(accidentTypeName)) {
            if (TextUtils.equals(accidentTypeName, PRODUCTIVE_INJURY_ACCIDENT_CODE)
                    || TextUtils.equals(accidentTypeName, PRODUCTION_DAMAGE_ACCIDENT_CODE)
                    || TextUtils.equals(accidentTypeName, TRAFFIC_ACCIDENT_CODE)) {//生产性伤害事故,生产性物损事故，交通事故
                //事故分类
                accidentTypeKindNameView.setText(accidentTypeKindName);
                accidentTypeKindNameView.setVisibility(View.VISIBLE);
                accidentTypeKindNameLineView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(accidentTypeKindName)) {
                    MLog.e(TAG, "选择的accidentTypeKindName：" + accidentTypeKindName);
                    if (TextUtils.equals(accidentTypeName, TRAFFIC_ACCIDENT_CODE)) {//交通事故
                        accidentResponseTypeNameView.setText(accidentResponseTypeName);
                        accidentResponseTypeNameView.setVisibility(View.VISIBLE);
                        accidentResponseTypeNameLineView.setVisibility(View.VISIBLE);
                        MLog.e(TAG, "选择的accidentResponseTypeName：" + accidentResponseTypeName);
                        if (!TextUtils.isEmpty(accidentResponseTypeName)) {
                            // Traffic needs all three values to match a row; e.g. traffic/A/X
                            // finds the row whose level name and id are then shown.
                            GetAccidentTypeSelectorBean getAccidentTypeSelectorBean = getAccidentTypeSelectorBean(accidentTypeName, accidentTypeKindName, accidentResponseTypeName);
                            if (getAccidentTypeSelectorBean != null) {
                                accidentLevelName = getAccidentTypeSelectorBean.getAccidentLevelName();
                                accidentTypeLevelId = getAccidentTypeSelectorBean.getAccidentTypeLevelId();
                                accidentLevelNameView.setText(StrUtil.getDefaultValue(accidentLevelName));
                                accidentLevelNameView.setVisibility(View.VISIBLE);
                                accidentLevelNameLineView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // The production types match on type and kind only; the responsibility
                        // argument is ignored by the lookup for them.
                        GetAccidentTypeSelectorBean getAccidentTypeSelectorBean = getAccidentTypeSelectorBean(accidentTypeName, accidentTypeKindName, accidentResponseTypeName);
                        if (getAccidentTypeSelectorBean != null) {
                            accidentLevelName = getAccidentTypeSelectorBean.getAccidentLevelName();
                            accidentTypeLevelId = getAccidentTypeSelectorBean.getAccidentTypeLevelId();
                            accidentLevelNameView.setText(StrUtil.getDefaultValue(accidentLevelName));
                            accidentLevelNameView.setVisibility(View.VISIBLE);
                            accidentLevelNameLineView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // A type without kind or responsibility takes the level from the first row
                // carrying that type name.
                GetAccidentTypeSelectorBean getAccidentTypeSelectorBean = getAccidentTypeSelectorBean(accidentTypeName, accidentTypeKindName, accidentResponseTypeName);
                if (getAccidentTypeSelectorBean != null) {
                    accidentLevelName = getAccidentTypeSelectorBean.getAccidentLevelName();
                    accidentTypeLevelId = getAccidentTypeSelectorBean.getAccidentTypeLevelId();
                    accidentLevelNameView.setText(StrUtil.getDefaultValue(accidentLevelName));
                    accidentLevelNameView.setVisibility(View.VISIBLE);
                    accidentLevelNameLineView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 获取对应的事故选择
     *
     * @param accidentTypeName         事故类型名称
     * @param accidentTypeKindName     事故分类
     * @param accidentResponseTypeName 责任划分
     */
    private GetAccidentTypeSelectorBean getAccidentTypeSelectorBean(String accidentTypeName, String accidentTypeKindName, String accidentResponseTypeName) {
        GetAccidentTypeSelectorBean getAccidentTypeSelectorBean;
        for (int i = 0; i < getAccidentTypeSelectorBeans.size(); i++) {
            getAccidentTypeSelectorBean = getAccidentTypeSelectorBeans.get(i);
            if (TextUtils.equals(accidentTypeName, getAccidentTypeSelectorBean.getAccidentTypeName())) {
                if (TextUtils.equals(accidentTypeName, PRODUCTIVE_INJURY_ACCIDENT_CODE)
                        || TextUtils.equals(accidentTypeName, PRODUCTION_DAMAGE_ACCIDENT_CODE)) {//生产性伤害事故，生产性物损事故
                    if (TextUtils.equals(accidentTypeKindName, getAccidentTypeSelectorBean.getAccidentTypeKindName())) {
                        return getAccidentTypeSelectorBean;
                    }
                } else if (TextUtils.equals(accidentTypeName, TRAFFIC_ACCIDENT_CODE)) {
                    if (TextUtils.equals(accidentTypeKindName, getAccidentTypeSelectorBean.getAccidentTypeKindName())
                            && TextUtils.equals(accidentResponseTypeName, getAccidentTypeSelectorBean.getAccidentResponseTypeName())) {
                        return getAccidentTypeSelectorBean;
                    }
                } else {
                    return getAccidentTypeSelectorBean;
                }
            }
        }
        return null;
    }

    /**
     * Builds "innerNo/license". If only the license exists the text starts with "/", and both
     * empty give an empty string; e.g. 12 and AB123 give "12/AB123".
     */
    private void setCar() {
        StringBuilder carInfoStr = new StringBuilder("");
        //车号
        String projectInnerNo = carInfoBean.getProjectInnerNo();
        if (!TextUtils.isEmpty(projectInnerNo)) {
            carInfoStr.append(projectInnerNo);
        }
        //车牌
        String vehLicense = carInfoBean.getVehLicense();
        if (!TextUtils.isEmpty(vehLicense)) {
            carInfoStr.append("/");
            carInfoStr.append(vehLicense);
        }
        carView.setText(carInfoStr.toString());
    }

    /**
     * 选择时间
     */
    private void selectTime() {
        //获取当前日期
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so one is added before passing them to the picker, which
        // takes 1-based months.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        DateTimePicker timePicker = new DateTimePicker(this, 3);
        // The range runs from the start of 2000 up to today, so later days cannot be picked, and
        // the current time is preselected.
        timePicker.setDateRangeStart(2000, 1, 1);//年月日起始时间
        timePicker.setDateRangeEnd(year, month, day);//年月日结束时间
        timePicker.setSelectedItem(year, month, day, hour, minute);//默认选中时间
        timePicker.setTimeRangeStart(0, 0);//起始时分
        timePicker.setTimeRangeEnd(23, 59);//结束时分
        //格式化
        timePicker.setOnDateTimePickListener((DateTimePicker.OnYearMonthDayTimePickListener) (pickedYear, pickedMonth, pickedDay, pickedHour, pickedMinute) -> {
            // Each part except the year is padded to two digits through getFormatStr, e.g. month 3
            // and minute 5 become "03" and "05".
            accidentTime = pickedYear + "-" + getFormatStr(pickedMonth) + "-" + getFormatStr(pickedDay) + " " + getFormatStr(pickedHour) + ":" + getFormatStr(pickedMinute);
            timeView.setText(accidentTime);
        });
        PickerUtils.setDatePickerType(this, timePicker);
        timePicker.setSubmitText("确定");
        timePicker.setCancelText("取消");
        timePicker.show();
        PickerUtils.setPickerTypeface(timePicker);
    }

    /**
     * 格式化数字
     */
    private String getFormatStr(String str) {
        if (!TextUtils.isEmpty(str) && str.length() < 2) {
            str = "0" + str;
        }
        return str;
    }

    //拍照、图库选择回调
    @Override
    public void getPhotoSuccess(List<String> compressPathList) {
        if (CollectionUtils.isEmpty(compressPathList)) return;
        handlePhoto(compressPathList, false);
    }

    //处理图片压缩
    private void handlePhoto(List<String> photoList, final boolean isAddWater) {
        if (CollectionUtils.isEmpty(photoList)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        //上传图片
        getDialog(getString(R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(this, photoList, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onError(Throwable e) {
                // A compression failure closes the upload dialog and shows a toast; nothing is
                // uploaded.
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(File file) {
                // The single-file callback only hands the file to LuBanCompressHelper; the upload
                // starts from the list callback.
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onSuccess(List<File> files) {
                List<MultipartBody.Part> partList = FileUtil.file2Parts(files);
                Map<String, String> params = new HashMap<>();
                LocationInfo loc = Storage.getInstance().getLocationInfo();
                // Position is sent as "lon,lat" from the stored location.
                String lonlat = loc.getLon() + "," + loc.getLat();
                // isShow is "1" only when isAddWater is set, and the only caller shown passes
                // false.
                params.put("isShow", isAddWater ? "1" : "0");
                params.put("position", lonlat);
                params.put("address", loc.getAddress());
                params.put("userName", Storage.getInstance().getLoginInfo().getEmployerName());
                params.put("dateTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                mPresenter.uploadPhotos(params, partList, "uploadPhoto");
            }
        });
    }

    //上传语音
    private void uploadVoice(String path, int duration, String tag) {
        List<MultipartBody.Part> photoParts = new ArrayList<>();
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("audio/*"), file);
        photoParts.add(MultipartBody.Part.createFormData("photourl", file.getName(), requestBody));
        mPresenter.uploadAudio(photoParts, tag, duration);
    }

    //选择图片
    public void myNewAdd() {
        // Camera permission is requested before the source chooser appears.
        PermissionUtil.requestPermission(this, getResources().getString(R.string.permission_camera),
                () -> showMyDialog(), PermissionData.Group.CAMERA);

    }

    /**
     * Offers three sources by index. Index 0 opens the in-app picture list limited to the slots
     * left, index 1 opens the camera screen expecting a result under MAIN_PHOTO, and index 2 opens
     * the album selector.
     */
    private void showMyDialog() {
        // 选择图片
        List<String> stringList = Arrays.asList(StringUtils.getString(R.string.select_photo_from_app),
                StringUtils.getString(R.string.take_photo),
                StringUtils.getString(R.string.select_photo_from_album));
        CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(atys);
        dialog.setOnItemClickLister(index -> {
            if (index == 0) {
                // Slots left: with 30 allowed and 4 held, up to 26 may be picked.
                int maxSize = MAX_PHOTO_SIZE - selectList.size();
                ARouter.getInstance().build("/home/pictureListActivity")
                        .withInt("type", 5)
                        .withInt("max", maxSize)
                        .navigation(atys);
            } else if (index == 1) {
                ARouter.getInstance().build("/common/CameraXPubActivity").withInt("setType", 4).navigation(atys, MAIN_PHOTO);
            } else if (index == 2) {
                // Here the count comes from the adapter item count minus one; e.g. 5 items give 30
                // - 4 = 26. Nothing opens when no slots remain.
                int maxSize = MAX_PHOTO_SIZE - (gridImageAdapter.getItemCount() - 1);
                if (maxSize > 0) {
                    selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, maxSize, 1, false, true, true));
                }
            }
        });
        dialog.show();
        dialog.setList(stringList);
    }

    /**
     * Only result code 1 with the camera request code is handled. The UploadBean under "data"
     * supplies the URL appended to the grid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.e("resultCode=" + resultCode + "===requestCode==" + requestCode);
        if (resultCode == 1) {
            if (requestCode == MAIN_PHOTO) {
                UploadBean uploadBeanCamera = (UploadBean) data.getSerializableExtra("data");
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(uploadBeanCamera.getUrl());
                selectList.add(localMedia);
                gridImageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Plays the URL resolved by ImageUtils.urlPath. On start it clears any running animation
     * before animating this row, and stop or completion clears it again.
     */
    private void playAudio(String url, int position, AudioAdapter audioAdapter) {
        AudioPlayManager.getInstance().startPlay(this, ImageUtils.urlPath(url), new IAudioPlayListener() {
            @Override
            public void onStart(String path) {
                audioAdapter.stopPlayAnim();
                audioAdapter.startPlayAnim(position);
            }

            @Override
            public void onStop(String path) {
                audioAdapter.stopPlayAnim();
            }

            @Override
            public void onComplete(String path) {
                audioAdapter.stopPlayAnim();
            }
        });
    }

    /**
     * The entry is removed only on confirm; cancel just closes the dialog.
     */
    private void removeAudio(int position, AudioAdapter audioAdapter) {
        PubDialog pubDialog = new PubDialog(this, false);
        pubDialog.setTitle("音频").setMessage("确定是否删除音频信息")
                .setConfirm("确定")
                .setConfirmCallback(() -> {
                    pubDialog.dismiss();
                    audioAdapter.remove(position);
                })
                .setCancelCallback(() -> {
                    pubDialog.dismiss();
                });
        pubDialog.show();
    }

    /**
     * 预览图片 点击 调用
     */
    public void showMyBrowser(int position, List<LocalMedia> images1) {
        if (CollectionUtils.isNotEmpty(images1)) {
            CommonImageDialog imageDialog = new CommonImageDialog(AccidentReportActivity.this, images1, position);
            imageDialog.show();
        }
    }

    //提交事故
    private void submit() {
        if (TextUtils.isEmpty(accidentTypeName)) {
            toast("事故类型不能为空");
            return;
        }
        if (accidentTypeKindNameView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(accidentTypeKindName)) {
            toast("事故分类不能为空");
            return;
        }
        if (accidentResponseTypeNameView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(accidentResponseTypeName)) {
            toast("责任划分不能为空");
            return;
        }
        if (TextUtils.isEmpty(accidentTime)) {
            toast("事故发生时间不能为空");
            return;
        }
        accidentAddress = StrUtil.getDefaultValue(addressEditText.getText()).trim();
        if (TextUtils.isEmpty(accidentAddress)) {
            toast("事故发生地点不能为空");
            return;
        }
        personNum = StrUtil.getDefaultValue(personNumEditText.getText()).trim();
        if (TextUtils.isEmpty(personNum)) {
            toast("人员伤亡数不能为空");
            return;
        }
        message = StrUtil.getDefaultValue(messageEditText.getText()).trim();
        if (TextUtils.isEmpty(message)) {
            toast("基本信息不能为空");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The level id is not checked above and is sent as held, even when no selector row
        // matched.
        params.put("accidentTypeLevelId", accidentTypeLevelId);
        params.put("accidentTime", accidentTime);
        params.put("accidentSite", accidentAddress);
        params.put("injurePersonNum", personNum);
        params.put("accidentContent", message);
        MLog.e(TAG, "当前事故车辆：：：" + carInfoBean);
        if (carInfoBean != null && !TextUtils.isEmpty(carInfoBean.getVbiId())) {
            params.put("accidentVehId", carInfoBean.getVbiId());
        }
        if (CollectionUtils.isNotEmpty(selectList)) {
            List<String> imgList = new ArrayList<>();
            // Only URLs are sent, because each photo entry already points at an uploaded file.
            for (LocalMedia localMedia : selectList) {
                imgList.add(localMedia.getPathUrl());
            }
            params.put("imgListToEntity", imgList);
        }
        List<UploadBean> uploadBeanList = audioAdapter.getData();
        if (CollectionUtils.isNotEmpty(uploadBeanList)) {
            // Audio entries are sent as the adapter's UploadBean objects, including those loaded
            // from the detail.
            params.put("uploadAudio", uploadBeanList);
        }
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        MLog.e(TAG, "上传的字段：" + GsonUtils.toJson(params));
        // The chosen URL also serves as the reply tag that showResult matches.
        mPresenter.addOrUpdateVehAccident(params, TextUtils.isEmpty(id) ? URLs.ADD_VEH_ACCIDENT_EVENT_URL : URLs.UPDATE_VEH_ACCIDENT_EVENT_URL);
    }

    @Override
    public SafeContract.Presenter initPresenter() {
        return new SafePresenter();
    }

    private void toast(String des) {
        ToastUtils.show(des);
    }

    /**
     * Does nothing; every reply this screen reacts to comes through the tagged overload.
     */
    @Override
    public void showResult(Object data) {

    }

    /**
     * Dispatches on tag. The two upload tags append results, the selector URL caches rows and
     * opens the pending dialog, the add and update URLs close the screen, and the detail URL fills
     * the form.
     */
    @Override
    public void showResult(Object data, String tag) {
        if (TextUtils.equals("doVoiceRecord", tag)) {
            List<UploadBean> uploadBeans = (List<UploadBean>) data;
            audioAdapter.addData(uploadBeans);
        } else if (TextUtils.equals("uploadPhoto", tag)) {
            List<UploadBean> uploadBeans = (List<UploadBean>) data;
            if (CollectionUtils.isNotEmpty(uploadBeans)) {
                for (UploadBean uploadBean : uploadBeans) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(uploadBean.getUrl());
                    selectList.add(localMedia);
                }
                gridImageAdapter.notifyDataSetChanged();
            }
        } else if (TextUtils.equals(tag, URLs.GET_ACCIDENT_TYPE_SELECTOR_URL)) {//查询数据字典接口
            // Caching here makes later row taps open dialogs directly; an empty reply leaves the
            // list empty, so the next tap fetches again.
            getAccidentTypeSelectorBeans = (List<GetAccidentTypeSelectorBean>) data;
            if (CollectionUtils.isNotEmpty(getAccidentTypeSelectorBeans)) {
                initAccidentDialog(sourceType);
            } else {
                ToastUtils.show("没有找到事故类型数据");
            }
        } else if (TextUtils.equals(tag, URLs.ADD_VEH_ACCIDENT_EVENT_URL) || TextUtils.equals(tag, URLs.UPDATE_VEH_ACCIDENT_EVENT_URL)) {//提交事故
            // RESULT_OK is set only when editing, and a new report just finishes. Event -1230 is
            // posted in both cases before closing.
            if (!TextUtils.isEmpty(id)) setResult(RESULT_OK);
            EventBusUtils.post(-1230);
            finish();
        } else if (TextUtils.equals(tag, URLs.GET_ACCIDENT_RECORD_DETAIL_URL)) {//获取事故详情
            // The detail fills fields directly instead of going through setViewShow, so each
            // follow-up row shows exactly when its stored value is non-empty, and the level id
            // comes from the record.
            if (data instanceof GetAccidentRecordDetailBean) {
                GetAccidentRecordDetailBean getAccidentRecordDetailBean = (GetAccidentRecordDetailBean) data;
                accidentTypeName = StrUtil.getDefaultValue(getAccidentRecordDetailBean.getAccidentTypeName());
                accidentTypeNameView.setText(accidentTypeName);
                accidentTypeKindName = StrUtil.getDefaultValue(getAccidentRecordDetailBean.getAccidentTypeKindName());
                accidentTypeKindNameView.setText(accidentTypeKindName);
                if (!TextUtils.isEmpty(accidentTypeKindName)) {
                    accidentTypeKindNameView.setVisibility(View.VISIBLE);
                    accidentTypeKindNameLineView.setVisibility(View.VISIBLE);
                }
                accidentResponseTypeName = StrUtil.getDefaultValue(getAccidentRecordDetailBean.getAccidentResponseTypeName());
                accidentResponseTypeNameView.setText(accidentResponseTypeName);
                if (!TextUtils.isEmpty(accidentResponseTypeName)) {
                    accidentResponseTypeNameView.setVisibility(View.VISIBLE);
                    accidentResponseTypeNameLineView.setVisibility(View.VISIBLE);
                }
                accidentLevelName = StrUtil.getDefaultValue(getAccidentRecordDetailBean.getAccidentLevelName());
                accidentLevelNameView.setText(accidentLevelName);
                if (!TextUtils.isEmpty(accidentLevelName)) {
                    accidentLevelNameView.setVisibility(View.VISIBLE);
                    accidentLevelNameLineView.setVisibility(View.VISIBLE);
                }
                accidentTime = StrUtil.getDefaultValue(getAccidentRecordDetailBean.getAccidentTime());
                timeView.setText(accidentTime);
                accidentAddress = StrUtil.getDefaultValue(getAccidentRecordDetailBean.getAccidentSite());
                addressEditText.setText(accidentAddress);
                personNum = StrUtil.getDefaultValue(getAccidentRecordDetailBean.getInjurePersonNum());
                personNumEditText.setText(personNum);
                // A vehicle is rebuilt only when the record has a vehicle id, carrying the id,
                // inner number and plate that setCar needs.
                if (!TextUtils.isEmpty(getAccidentRecordDetailBean.getVehId())) {
                    carInfoBean = new CarInfoBean();
                    carInfoBean.setVbiId(getAccidentRecordDetailBean.getVehId());
                    carInfoBean.setProjectInnerNo(getAccidentRecordDetailBean.getProjectInnerNo());//车号
                    carInfoBean.setVehLicense(getAccidentRecordDetailBean.getVehLicense());//车牌
                    setCar();
                }
                messageEditText.setText(StrUtil.getDefaultValue(getAccidentRecordDetailBean.getAccidentContent()));
                accidentTypeLevelId = getAccidentRecordDetailBean.getAccidentTypeLevelId();//事故级别ID
                List<UploadBean> uploadBeanList = getAccidentRecordDetailBean.getUploadAudio();//录音
                // setNewData replaces the audio entries, while the stored photos are appended to
                // selectList.
                audioAdapter.setNewData(uploadBeanList);
                List<AccidentImgList> accidentImgLists = getAccidentRecordDetailBean.getAccidentImgList();
                if (CollectionUtils.isNotEmpty(accidentImgLists)) {
                    for (AccidentImgList accidentImgList : accidentImgLists) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(accidentImgList.getFullImgUrl());
                        selectList.add(localMedia);
                    }
                    gridImageAdapter.notifyDataSetChanged();
                }
                // Submit appears only after a detail object arrives; other reply types leave it
                // hidden.
                submitButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Errors get no handling here, so a failed detail load leaves submit hidden.
     */
    @Override
    public void showError(String errorMsg) {
    }

    /**
     * Main-thread EventBus handler. Code -1250 carries a list of UploadBean appended as photos,
     * code -1240 a single UploadBean, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType anyEventType) {
        if (-1250 == anyEventType.getEventCode()) {
            List<UploadBean> uploadBeans = (List<UploadBean>) anyEventType.getAnyData();
            if (CollectionUtils.isNotEmpty(uploadBeans)) {
                for (UploadBean uploadBean : uploadBeans) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(uploadBean.getUrl());
                    selectList.add(localMedia);
                }
                gridImageAdapter.notifyDataSetChanged();
            }
        } else if (-1240 == anyEventType.getEventCode()) {
            // Unlike the list case there is no empty check: the payload's URL is appended
            // directly.
            UploadBean uploadBeanCamera = (UploadBean) anyEventType.getAnyData();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(uploadBeanCamera.getUrl());
            selectList.add(localMedia);
            gridImageAdapter.notifyDataSetChanged();
        }
    }
}
