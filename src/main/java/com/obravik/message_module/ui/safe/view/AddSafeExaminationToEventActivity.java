/*
 * Drives the screen that creates a safety event from a safety self-check, or shows and processes
 * an existing one. The string `mode` decides which: "1" makes the form editable and starts
 * location, "2" lets each content row collect rectification photos, voice notes and an opinion,
 * and other values show the details read-only. isStart requests the self-check details and, when
 * an eventId is present, the event details; both replies come back through showResult, which fills
 * the form. Picked photos and single upload results arrive as EventBus events and are routed into
 * the same showResult. save turns the form into a parameter map and hands it to inherited submit
 * methods, and a successful add broadcasts refresh events and closes the screen.
 */
package com.obravik.message_module.ui.safe.view;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.ui.webview.bean.OnPushVCBean;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.common_library.widgets.audio.AudioPlayManager;
import com.obravik.common_library.widgets.audio.IAudioPlayListener;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.safe.adapters.AddSafeExaminationToEventAdapter;
import com.obravik.message_module.ui.safe.bean.SafeSelfCheckUploadBean;
import com.obravik.message_module.ui.safe.interfaces.AddSafeExaminationToEventCallBackInterface;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.SafeSelfCheckGetAddrBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.safe.GetSafeEventDetailBean;
import com.obravik.network_library.model.safe.SafeSelfCheckGetInfoBean;
import com.obravik.network_library.model.safe.SafeSelfCheckGetInfoDetailsBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.EmpListForQualityBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 安全检查   新增/修改   安全事件
 */
@Route(path = "/message/addSafeExaminationToEventActivity")
public class AddSafeExaminationToEventActivity extends AbsAddSafeEventActivity {
    private String TAG = AddSafeExaminationToEventActivity.class.getSimpleName();

    private AutoToolbar auto_toolbar; //头部
    private TextView saveTextView; //保存
    private HorizontalView projectNameView;//项目名称
    private HorizontalView placeView;//区域
    private EditText placeNameEditText;//具体部位
    private LinearLayout placePhotoLinearLayout;//部位照片所在的LinearLayout
    private RecyclerView placePhotoRecyclerView;//部位照片
    private HorizontalView personView;//处理人
    private HorizontalView importanceView;//重要度
    private TextView timeLimitRedStarTextView; //整改时限的星号标识
    private EditText timeLimitEditText;//整改时限
    private RecyclerView contentRecyclerView;//适用内容
    private LinearLayout eventDescLinearLayout;//事件描述
    private EditText eventDescEditText;//事件描述
    private LinearLayout bottomLinearLayout;//提交和转交的布局
    private Button submitButton;//提交按钮
    private Button transferButton;//转交按钮
    private LinearLayout bottomConfirmLinearLayout;//是否确认 的布局
    private Button confirmButton;//已整改
    private Button noConfirmButton;//未整改

    /**
     * Read as a string. initEventAndData replaces an empty value with "1", and the rest of the
     * class switches its behaviour on "1", "2" and "3".
     */
    @Autowired(name = "mode")
    public String mode;// 不同页面跳转的标记    1 -- 新增   2 -- 待推送拍照处理  3 -- 推送事件闭环处理

    @Autowired(name = "selfCheckId")
    public String selfCheckId; //安全自检

    @Autowired(name = "dealFlag")
    public String dealFlag;//处理标记

    @Autowired(name = "eventId")
    public String eventId; //安全事件id

    /**
     * Added to both the self-check query and the submit map, but only when the list is non-empty.
     */
    @Autowired(name = "mainDetailIds")
    public ArrayList<String> mainDetailIds;// 详细点点位 id

    @Autowired(name = "uuid")
    public String uuid;//唯一标识

    @Autowired(name = "refresh")
    public String refresh; //刷新参数

    /**
     * Checked after a successful add: when it equals SHOW_LIST, the event list screen is opened
     * before this activity finishes.
     */
    @Autowired(name = "LIST")
    public String LIST;//为 SHOW_LIST 时完成后进入事件列表

    /**
     * Rebuilt on every save call. It is null when a required field fails validation in
     * getPostParamsMap.
     */
    private Map postParamsMap;//提交的参数

    private AddSafeExaminationToEventAdapter addSafeExaminationToEventAdapter;//适用内容的适配器

    /**
     * Adapter position of the row whose photo or voice control was tapped last. It stays -1 until
     * a row is tapped, and showResult ignores photo and voice results while it is -1.
     */
    private int currentPosition = -1; //点击的条目的位置

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_examination;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Tapping a row's voice icon first records that row as the upload target, so the
        // three-voice limit in upLoadVoice is checked against the right row.
        addSafeExaminationToEventAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            currentPosition = position;
            safeSelfCheckGetInfoDetailsBean = addSafeExaminationToEventAdapter.getItem(position);
            if (view.getId() == R.id.handleVoiceImageView) {
                // 处理情况语音
                upLoadVoice("handleVoice");
            }
        });

        // addImage records the target row the same way as the voice click, so showResult can later
        // attach the chosen photos to that row.
        addSafeExaminationToEventAdapter.setAddSafeExaminationToEventCallBackInterface(new AddSafeExaminationToEventCallBackInterface() {
            @Override
            public void addImage(int position) {
                AddSafeExaminationToEventActivity.this.currentPosition = position;
                safeSelfCheckGetInfoDetailsBean = addSafeExaminationToEventAdapter.getItem(position);
                myNewAdd();
            }

            @Override
            public void playAudio(String path, int position, int inPosition) {
                // 播放音频
                AudioPlayManager.getInstance().stopPlay();
                // 关闭其他音频播放
                closeAudioPlay();
                // The playing row is kept in separate fields from the upload target, so playback
                // never changes where uploads go. Stopping the player and clearing the old row's
                // flags first means the flags of the previous row are reset before a new clip is
                // marked.
                audioSafeSelfCheckGetInfoDetailsBean = addSafeExaminationToEventAdapter.getItem(position);
                audioAdapterPosition = position;
                path = ImageUtils.urlPath(path);
                AudioPlayManager.getInstance().startPlay(AddSafeExaminationToEventActivity.this, path, new IAudioPlayListener() {
                    @Override
                    public void onStart(String audioPath) {
                        MLog.e(TAG, "音频已经播放起来了");
                        List<UploadBean> voiceList = audioSafeSelfCheckGetInfoDetailsBean.getRectificationVoices();
                        if (CollectionUtils.isNotEmpty(voiceList)) {
                            // inPosition is the clip's index inside the row's voice list. An index
                            // past the end only skips setting the flag; the row is still redrawn.
                            if (inPosition < voiceList.size()) {
                                UploadBean uploadBean = voiceList.get(inPosition);
                                uploadBean.setPlay(true);
                            }
                        }
                        MLog.e(TAG, "更新适配器");
                        // Guards against the adapter having fewer rows than when playback was
                        // requested.
                        if (audioAdapterPosition < addSafeExaminationToEventAdapter.getItemCount())
                            addSafeExaminationToEventAdapter.notifyItemChanged(audioAdapterPosition);
                    }

                    @Override
                    public void onStop(String audioPath) {
                        // Stop and completion both clear every play flag of the playing row and
                        // redraw it, so the row returns to its idle display.
                        closeAudioPlay();
                    }

                    @Override
                    public void onComplete(String audioPath) {
                        closeAudioPlay();
                    }
                });
            }
        });

        // Both buttons pass the current eventId to confirmAction: "1" for rectified and "0" for
        // not rectified.
        confirmButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                confirmAction(eventId, "1");
            }
        });

        noConfirmButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                confirmAction(eventId, "0");
            }
        });
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        auto_toolbar = findViewById(R.id.auto_toolbar);
        saveTextView = findViewById(R.id.saveTextView); //保存
        projectNameView = findViewById(R.id.projectNameView);//项目名称
        placeView = findViewById(R.id.placeView);//区域
        placeNameEditText = findViewById(R.id.placeNameEditText);//具体部位
        // 具体部位默认不可用
        placeNameEditText.setHint("");
        // The specific-location field is display only in every mode. Its text comes from the
        // self-check name in setDataToView.
        placeNameEditText.setEnabled(false);
        placePhotoLinearLayout = findViewById(R.id.placePhotoLinearLayout);//部位照片所在的LinearLayout
        placePhotoRecyclerView = findViewById(R.id.placePhotoRecyclerView);//部位照片
        personView = findViewById(R.id.personView);//处理人
        importanceView = findViewById(R.id.importanceView);//重要度
        timeLimitRedStarTextView = findViewById(R.id.timeLimitRedStarTextView);//整改时限的星号标识
        timeLimitEditText = findViewById(R.id.timeLimitEditText);//整改时限
        contentRecyclerView = findViewById(R.id.contentRecyclerView);//适用内容
        eventDescLinearLayout = findViewById(R.id.eventDescLinearLayout);//事件描述
        eventDescEditText = findViewById(R.id.eventDescEditText);//事件描述
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);//提交和转交的布局
        submitButton = findViewById(R.id.submitButton);//提交按钮
        transferButton = findViewById(R.id.transferButton);//转交按钮
        bottomConfirmLinearLayout = findViewById(R.id.bottomConfirmLinearLayout);//是否确认 已整改 未整改的布局
        confirmButton = findViewById(R.id.confirmButton);//已整改
        noConfirmButton = findViewById(R.id.noConfirmButton);//未整改

        // This single adapter instance is filled with the self-check detail rows in setDataToView.
        // initEvent, setEditMode, getPostParamsMap and showResult all read the same instance.
        addSafeExaminationToEventAdapter = new AddSafeExaminationToEventAdapter();
        contentRecyclerView.setAdapter(addSafeExaminationToEventAdapter);

        // 填充项目名称
        LoginBean.ProjectListBean project = Storage.getInstance().getProjectInfo();
        // Without stored project info, the project name field simply stays empty.
        if (project!=null){
            projectNameView.setText(StrUtil.getDefaultValue(project.getProjectName()));
        }
    }

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        ARouter.getInstance().inject(this);
        // 注册订阅者
        EventBusUtils.register(this);
        // A missing mode is treated as creating a new event.
        if (TextUtils.isEmpty(mode)) {
            mode = "1";
        }

        if (TextUtils.equals(mode, "1")) {
            //新增
            auto_toolbar.setTitle("新增安全事件");
            // Location is started only for new events. getPostParamsMap later reads the stored
            // location address into positionAddress when one is present.
            registerLocation();// 注册定位服务，开始定位功能
        } else {
            auto_toolbar.setTitle("安全事件详情");
        }

        // Runs after the defaulting above, so setEditMode never sees an empty mode.
        setEditMode();
    }

    /**
     * 针对不同的页面设置对应的编辑状态
     */
    private void setEditMode() {
        // Every control here depends only on mode "1". Required-field stars, hints, the save
        // action and editing of the description and time limit exist only for new events. Other
        // modes show the same fields read-only with empty hints.
        saveTextView.setVisibility(TextUtils.equals("1", mode) ? View.VISIBLE : View.GONE); //保存
        personView.setShowRedStar(TextUtils.equals("1", mode));//处理人
        personView.setRightHintText(TextUtils.equals("1", mode) ? "请选择处理人" : "");
        importanceView.setShowRedStar(TextUtils.equals("1", mode));//重要度
        importanceView.setRightHintText(TextUtils.equals("1", mode) ? "请选择重要度" : "");

        addSafeExaminationToEventAdapter.setMode(mode); // 适用内容
        eventDescLinearLayout.setVisibility(View.VISIBLE);//事件描述

        eventDescEditText.setHint(TextUtils.equals("1", mode) ? "请输入内容" : "");//事件描述
        eventDescEditText.setEnabled(TextUtils.equals("1", mode));// 只有新增的时候可编辑

        timeLimitRedStarTextView.setVisibility(TextUtils.equals("1", mode) ? View.VISIBLE : View.GONE);  //整改时限的星号标识
        timeLimitEditText.setHint(TextUtils.equals("1", mode) ? "请填写天数" : "");//整改时限
        timeLimitEditText.setEnabled(TextUtils.equals("1", mode));
    }

    @Override
    public void isStart() {
        // 获取点点位安全自检详情
        Map getSafeSelfCheckGetInfoParams = new HashMap();
        // isChecked is always sent as "1", and mainDetailIds narrows the query only when the
        // caller passed some. The reply reaches showResult under SAFE_SELF_CHECK_GET_INFO_URL and
        // fills the rows.
        getSafeSelfCheckGetInfoParams.put("id", selfCheckId);
        getSafeSelfCheckGetInfoParams.put("isChecked", "1");
        if (CollectionUtils.isNotEmpty(mainDetailIds))
            getSafeSelfCheckGetInfoParams.put("mainDetailIds", mainDetailIds);
        mPresenter.getSafeSelfCheckGetInfo(getSafeSelfCheckGetInfoParams, URLs.SAFE_SELF_CHECK_GET_INFO_URL);

        // Event details are requested only for an existing event. A new event shows nothing beyond
        // the self-check data and the stored project name.
        if (!TextUtils.isEmpty(this.eventId)) {
            Map getSafeEventDetailParams = new HashMap();
            getSafeEventDetailParams.put("dealFlag", dealFlag);
            getSafeEventDetailParams.put("eventId", eventId);
            mPresenter.getSafeEventDetail(getSafeEventDetailParams, URLs.GET_SAFE_EVENT_DETAIL_URL);
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering first stops further upload events being delivered to this activity. The
        // playing clip's flags are reset last.
        EventBusUtils.unregister(this);
        super.onDestroy();
        closeAudioPlay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        // Code -1250 carries the list picked from the album or camera, and -1240 carries a single
        // upload result. The single result is wrapped in a one-element list, so both reach
        // showResult as an "uploadPhoto" list.
        if (-1250 == event.getEventCode()) {
            //选择了 相册 拍照片
            List picList = (List) event.getAnyData();
            showResult(picList, "uploadPhoto");
        } else if (-1240 == event.getEventCode()) {
            // 单个上传结果
            UploadBean uploadBean = (UploadBean) event.getAnyData();
            List<UploadBean> uploadBeans = new ArrayList<>();
            uploadBeans.add(uploadBean);
            showResult(uploadBeans, "uploadPhoto");
        }
    }

    /**
     * Row that the next photo or voice upload belongs to. It is set together with currentPosition,
     * and read by showMyDialog, upLoadVoice and showResult.
     */
    private SafeSelfCheckGetInfoDetailsBean safeSelfCheckGetInfoDetailsBean;

    /**
     * Row and adapter position whose voice is playing. Both start unset, so closeAudioPlay does
     * nothing before the first playback.
     */
    private SafeSelfCheckGetInfoDetailsBean audioSafeSelfCheckGetInfoDetailsBean;
    private int audioAdapterPosition = -1;

    /**
     * 上传语音，每个条目最多三条
     *
     * @param typeStr
     */
    private void upLoadVoice(String typeStr) {
        // Only the "handleVoice" type can record, and only while the tapped row has fewer than
        // three voices. A row with 2 voices passes; a row with 3 shows the limit toast, and so
        // does a null row or any other type.
        if (TextUtils.equals(typeStr, "handleVoice")) {
            //处理语音
            if (this.safeSelfCheckGetInfoDetailsBean != null
                    && (CollectionUtils.isEmpty(this.safeSelfCheckGetInfoDetailsBean.getRectificationVoices())
                    || this.safeSelfCheckGetInfoDetailsBean.getRectificationVoices().size() < 3)) {
                doUploadVoice(typeStr);
                return;
            }
        }
        ToastUtils.show("亲，语音限制三条");
    }

    private void closeAudioPlay() {
        MLog.e(TAG, "关闭其他音频播放:" + audioSafeSelfCheckGetInfoDetailsBean + "," + audioAdapterPosition);
        if (audioSafeSelfCheckGetInfoDetailsBean != null && audioAdapterPosition != -1) {
            List<UploadBean> list = audioSafeSelfCheckGetInfoDetailsBean.getRectificationVoices();
            if (CollectionUtils.isNotEmpty(list)) {
                for (UploadBean uploadBean : list) {
                    uploadBean.setPlay(false);
                }
                // The position check avoids notifying an index the adapter no longer holds.
                if (audioAdapterPosition < addSafeExaminationToEventAdapter.getItemCount())
                    addSafeExaminationToEventAdapter.notifyItemChanged(audioAdapterPosition);
            }
        }
    }

    /**
     * 保存
     *
     * @param type
     */
    @Override
    public void save(int type) {
        // 获取参数
        this.postParamsMap = getPostParamsMap();
        // A null map means a required field failed and a toast was already shown, so nothing is
        // sent.
        if (this.postParamsMap == null) return;
        // Types 1 and 2 both submit through saveOrAddMethod and differ only in addType. Type 3
        // sends the processing call instead, and any other type builds the map but sends nothing.
        if (type == 1 || type == 2) {
            postParamsMap.put("addType", type == 1 ? "1" : "2");
            // siteId is omitted when no region was loaded or chosen. siteDetail is always added
            // from the specific-location field.
            if (selectSafeSelfCheckGetAddrBean != null)
                postParamsMap.put("siteId", StrUtil.getDefaultValue(selectSafeSelfCheckGetAddrBean.getMainId()));
            postParamsMap.put("siteDetail", StrUtil.getDefaultValue(placeNameEditText.getText()));
            String dangerStr = StrUtil.getDefaultValue(eventDescEditText.getText());
            // dangerDesc is left out rather than sent blank.
            if (!TextUtils.isEmpty(dangerStr)) {
                postParamsMap.put("dangerDesc", dangerStr);
            }
            saveOrAddMethod(postParamsMap);
        } else if (type == 3) {
            handleSafeEventMethod(postParamsMap);
        }
    }

    private Map getPostParamsMap() {
        Map postParamsMap = null;
        // What is validated and put into the map depends on mode. The shared identifiers and the
        // location are appended after the branch.
        EmpListForQualityBean dealPerson = empListForQualityBean;
        Editable timeText = timeLimitEditText.getText();
        // In mode "1" the checks run in field order and stop at the first missing value. For
        // example, with a handler chosen but no importance, the toast names importance and null is
        // returned.
        if (TextUtils.equals(mode, "1")) {
            // 新增的时候 检验必填
            if (dealPerson == null) {
                ToastUtils.show("处理人不能为空");
                return null;
            }
            if (getContractLockContrastBean == null) {
                ToastUtils.show("重要度不能为空");
                return null;
            }
            if (TextUtils.isEmpty(timeText)) {
                ToastUtils.show("整改时限不能为空");
                return null;
            }

            // Compares the whole text, so only an exact "0" is refused here.
            if (TextUtils.equals(timeText, "0")) {
                ToastUtils.show("整改时限不能为0");
                return null;
            }

            postParamsMap = new HashMap();
            postParamsMap.put("dealUserCode", dealPerson.getUserCode());//处理人
            postParamsMap.put("importantLevel", getContractLockContrastBean.getSdCode());//重要度
            postParamsMap.put("timeLimit", timeText.toString());//整改时限
        } else if (TextUtils.equals(mode, "2")) {
            // In mode "2" every content row needs at least one rectification image and an opinion.
            // The first row that fails stops the build, and a missing opinion also scrolls the
            // list to that row.
            postParamsMap = new HashMap();
            List<SafeSelfCheckGetInfoDetailsBean> rectificationContentList = addSafeExaminationToEventAdapter.getData();
            if (CollectionUtils.isNotEmpty(rectificationContentList)) {
                List<SafeSelfCheckUploadBean> safeSelfCheckUploadBeans = new ArrayList<>();
                for (int i = 0; i < rectificationContentList.size(); i++) {
                    SafeSelfCheckGetInfoDetailsBean rectificationContent = rectificationContentList.get(i);
                    List<String> rectificationImgs = rectificationContent.getRectificationImgs();
                    if (CollectionUtils.isEmpty(rectificationImgs)) {
                        ToastUtils.show("整改图片不能为空");
                        return null;
                    }

                    List<UploadBean> rectificationVoices = rectificationContent.getRectificationVoices();
                    String rectificationDesc = rectificationContent.getRectificationDesc();
                    if (TextUtils.isEmpty(rectificationDesc)) {
                        ToastUtils.show("整改意见不能为空");
                        contentRecyclerView.scrollToPosition(i);
                        return null;
                    }
                    // 添加 安全自检上传的实体
                    SafeSelfCheckUploadBean safeSelfCheckUploadBean = new SafeSelfCheckUploadBean();
                    // Each row becomes one upload bean keyed by its row id, carrying the opinion.
                    // Voices are attached only when the row has any.
                    safeSelfCheckUploadBean.setDetailId(rectificationContent.getId());
                    safeSelfCheckUploadBean.setMsg(rectificationDesc);

                    if (CollectionUtils.isNotEmpty(rectificationVoices)) {
                        safeSelfCheckUploadBean.setVoiceUrls(rectificationVoices);
                    }
                    if (CollectionUtils.isNotEmpty(rectificationImgs)) {
                        safeSelfCheckUploadBean.setImgUrls(rectificationImgs);
                    }
                    safeSelfCheckUploadBeans.add(safeSelfCheckUploadBean);
                }
                // With no rows, the map is returned without selfMsgContents.
                postParamsMap.put("selfMsgContents", safeSelfCheckUploadBeans);
            }
        }

        // 当前定位地址
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        // positionAddress uses whatever address is stored at save time, and is skipped when blank.
        if (null != locationInfo) {
            String locationAddress = locationInfo.getAddress();
            if (!TextUtils.isEmpty(locationAddress)) {
                postParamsMap.put("positionAddress", locationAddress);
            }
        }

        // Route identifiers are copied only when set. For example, a new event with no eventId
        // submits without that key.
        if (!TextUtils.isEmpty(selfCheckId)) {
            postParamsMap.put("selfCheckId", selfCheckId);
        }
        if (CollectionUtils.isNotEmpty(mainDetailIds)) {
            postParamsMap.put("mainDetailIds", mainDetailIds);
        }
        if (!TextUtils.isEmpty(eventId)) {
            postParamsMap.put("eventId", eventId);
        }
        if (!TextUtils.isEmpty(dealFlag)) {
            postParamsMap.put("dealFlag", dealFlag);
        }

        return postParamsMap;
    }

    @Override
    public void setDataToView(GetSafeEventDetailBean getSafeEventDetailBean) {
        super.setDataToView(getSafeEventDetailBean);

        // Shows the actual handler's name when one is present, otherwise the assigned person's
        // real name. Both come from the inherited empListForQualityBean.
        if (StringUtils.isEmpty(empListForQualityBean.getActualDealUserName())) {
            personView.setText(StrUtil.getDefaultValue(empListForQualityBean.getRealName()));//处理人
        } else {
            personView.setText(StrUtil.getDefaultValue(empListForQualityBean.getActualDealUserName()));//处理人
        }

        importanceView.setText(StrUtil.getDefaultValue(getContractLockContrastBean.getSdDesc()));//重要度
        // A missing time limit is displayed as "0".
        timeLimitEditText.setText(StrUtil.getDefaultValue(getSafeEventDetailBean.getTimeLimit(), "0"));//整改时限
        String desc = StrUtil.getDefaultValue(getSafeEventDetailBean.getDangerDesc());
        eventDescEditText.setText(desc);//事件描述
        // In mode "3" an empty description hides its whole section; in other modes the section
        // stays visible.
        if (TextUtils.isEmpty(desc) && TextUtils.equals("3", mode)) {
            eventDescLinearLayout.setVisibility(View.GONE);
        }

        // 显示提交和转交
        if (TextUtils.equals(mode, "3") && !TextUtils.equals(getSafeEventDetailBean.getShowTurnFlag(), "1")) {
            // 闭环处理的时候 不可见
            bottomLinearLayout.setVisibility(View.GONE);
        } else {
            // This branch is reached when mode is not "3", or when showTurnFlag is "1". Submit is
            // hidden only in mode "3", and transfer follows showTurnFlag. For example, mode "2"
            // with flag "0" shows the bar with submit alone, and mode "3" with flag "1" shows
            // transfer alone.
            bottomLinearLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(TextUtils.equals(mode, "3") ? View.GONE : View.VISIBLE);//提交 ：闭环处理是消失 其他场景一直都显示
            transferButton.setVisibility(TextUtils.equals(getSafeEventDetailBean.getShowTurnFlag(), "1") ? View.VISIBLE : View.GONE);//转交
        }

        //是否确认 的布局
        bottomConfirmLinearLayout.setVisibility(TextUtils.equals(getSafeEventDetailBean.getShowSolveFlag(), "1") ? View.VISIBLE : View.GONE);

    }

    /**
     * 设置安全自检计划相对应的数据
     *
     * @param safeSelfCheckGetInfoBean
     */
    private void setDataToView(SafeSelfCheckGetInfoBean safeSelfCheckGetInfoBean) {
        // Area photos, region, specific location and the content rows all come from the self-check
        // reply. The region is stored as the selected address bean so that save can send its
        // mainId as siteId.
        List<String> placeStringList = safeSelfCheckGetInfoBean.getImgUrls();
        if (CollectionUtils.isEmpty(placeStringList)) {//部位照片没有的话  隐藏此条目
            placePhotoLinearLayout.setVisibility(View.GONE);
        } else {
            placePhotoLinearLayout.setVisibility(View.VISIBLE);
            List<LocalMedia> list = new ArrayList<>();
            for (int i = 0; i < placeStringList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(placeStringList.get(i));
                list.add(localMedia);
            }
            // The photo adapter's maximum is set to the number of server photos; for example, 4
            // URLs give a maximum of 4.
            placePhotoAdapter.setMaxSelect(list.size());
            placePhotoAdapter.setNewData(list);
        }

        // Without a mainId, the region field and the selected address bean keep their previous
        // values.
        if (!TextUtils.isEmpty(safeSelfCheckGetInfoBean.getMainId())) {
            selectSafeSelfCheckGetAddrBean =
                    new SafeSelfCheckGetAddrBean(safeSelfCheckGetInfoBean.getMainName(), safeSelfCheckGetInfoBean.getMainId());

            placeView.setText(StrUtil.getDefaultValue(selectSafeSelfCheckGetAddrBean.getMainName()));//区域
        }
        placeNameEditText.setText(StrUtil.getDefaultValue(safeSelfCheckGetInfoBean.getName()));// 具体部位

        List<SafeSelfCheckGetInfoDetailsBean> contentList = safeSelfCheckGetInfoBean.getDetail();// 适用内容
        // These are the rows getPostParamsMap walks in mode "2", and the rows the photo and voice
        // callbacks index into.
        addSafeExaminationToEventAdapter.setNewData(contentList);

        // 具体的事件描述
        String dangerDesc = safeSelfCheckGetInfoBean.getOtherDesc();
        // The self-check's other description appears as a footer under the rows only when it is
        // non-empty.
        if (!TextUtils.isEmpty(dangerDesc)) {
            View footView = getLayoutInflater().inflate(R.layout.message_layout_safe_event_foot, (ViewGroup) contentRecyclerView.getParent(), false);
            TextView dangerEditText = footView.findViewById(R.id.dangerEditText);
            dangerEditText.setText(dangerDesc);
            addSafeExaminationToEventAdapter.addFooterView(footView);
        }
    }

    @Override
    public void showResult(Object parameter, String typeStr) {
        super.showResult(parameter, typeStr);

        // Voice results are kept only in mode "2". They are attached to the remembered row, either
        // becoming its list or being appended to it, and then only that row is redrawn.
        if (TextUtils.equals("handleVoice", typeStr)) {
            List<UploadBean> recordVoices = (List<UploadBean>) parameter;
            if (!TextUtils.equals(mode, "2")) return;
            if (currentPosition != -1 && this.safeSelfCheckGetInfoDetailsBean != null) {
                if (currentPosition < addSafeExaminationToEventAdapter.getItemCount()) {
                    //处理情况语音
                    List<UploadBean> rectificationVoices = this.safeSelfCheckGetInfoDetailsBean.getRectificationVoices();
                    if (rectificationVoices == null) {
                        this.safeSelfCheckGetInfoDetailsBean.setRectificationVoices(recordVoices);
                    } else {
                        rectificationVoices.addAll(recordVoices);
                    }
                    addSafeExaminationToEventAdapter.notifyItemChanged(currentPosition);
                }
            }
        } else if (TextUtils.equals("uploadPhoto", typeStr)) {
            List<UploadBean> photoUrlList = (List<UploadBean>) parameter;
           // Each upload's URL is collected as a string. Only mode "2" with a remembered row
           // stores them, appending to any existing rectification images; for example, a row with
           // 2 images plus 3 uploads ends up with 5.
           if (CollectionUtils.isNotEmpty(photoUrlList)){
               List<LocalMedia> photoBeans = new ArrayList<>();
               List<String> urlStringList = new ArrayList<>();
               for (UploadBean uploadBean : photoUrlList) {
                   LocalMedia localMedia = new LocalMedia();
                   localMedia.setPathUrl(uploadBean.getUrl());
                   photoBeans.add(localMedia);
                   urlStringList.add(uploadBean.getUrl());
               }


               if (TextUtils.equals(mode, "2")) {
                   //整改图片
                   if (currentPosition != -1 && this.safeSelfCheckGetInfoDetailsBean != null) {
                       if (currentPosition < addSafeExaminationToEventAdapter.getItemCount()) {
                           List<String> rectificationImgs = this.safeSelfCheckGetInfoDetailsBean.getRectificationImgs();
                           if (rectificationImgs == null) {
                               this.safeSelfCheckGetInfoDetailsBean.setRectificationImgs(urlStringList);
                           } else {
                               rectificationImgs.addAll(urlStringList);
                           }
                           addSafeExaminationToEventAdapter.notifyItemChanged(currentPosition);
                       }
                   }
               }
           }
        } else {
            // The instanceof check keeps a reply of another type from reaching the form.
            if (TextUtils.equals(typeStr, URLs.SAFE_SELF_CHECK_GET_INFO_URL) && parameter instanceof SafeSelfCheckGetInfoBean) {
                setDataToView((SafeSelfCheckGetInfoBean) parameter);
            } else if (TextUtils.equals(typeStr, URLs.ADD_SAFE_EVENT_URL)) {
                // 新增和修改 安全事件成功
                EventBusUtils.post(-1207);
                // Together with the -1207 post above, these codes are posted after each successful
                // add or edit. The onPushVC message carries the caller's refresh and uuid route
                // values.
                EventBusUtils.post(-1209);
                EventBusUtils.post(-1208);
                OnPushVCBean pushVCBean = new OnPushVCBean();
                pushVCBean.setRefresh(refresh);
                pushVCBean.setUuid(uuid);
                MLog.e(TAG,"通知界面刷新");
                EventBusUtils.post("onPushVC", pushVCBean);

                // 进入安全培训的事件列表
                if (TextUtils.equals(LIST,"SHOW_LIST")){
                    // The event list is opened with showPagePosition "4" only when LIST is
                    // SHOW_LIST. The activity finishes either way.
                    MLog.e(TAG,"===进入事件列表吧===");
                    ARouter.getInstance().build("/message/safeTrainActivity").withString("showPagePosition","4")
                            .navigation(this);
                }
                finish();
            }
        }
    }

    @Override
    public void transferAction() {
        // Sends eventId and, when a recipient was picked, turnUserCode. Without a pick the request
        // goes out with eventId alone.
        Map postParamsMap = new HashMap();
        postParamsMap.put("eventId", eventId);
        if (transferEmpListForQualityBean != null)
            postParamsMap.put("turnUserCode", transferEmpListForQualityBean.getUserCode());
        mPresenter.transferSafeEvent(postParamsMap, URLs.TURN_SAFE_EVENT_URL);
    }

    @Override
    public View getBackView() {
        // Gives the parent class the toolbar's left button as this screen's back control.
        return auto_toolbar.leftBtn;
    }

    @Override
    public View getSaveView() {
        return saveTextView;
    }

    @Override
    public HorizontalView getDealPersonView() {
        return personView;
    }

    @Override
    public HorizontalView getImportanceView() {
        return importanceView;
    }

    @Override
    public void showMyDialog() {
        // Needs a tapped row. The remaining photo allowance is 10 minus that row's rectification
        // images; for example, 3 existing images give 7.
        if (safeSelfCheckGetInfoDetailsBean == null) return;
        List<String> rectificationImgs = safeSelfCheckGetInfoDetailsBean.getRectificationImgs();
        int selectPhoto = 10;
        if (!CollectionUtils.isEmpty(rectificationImgs)) {
            selectPhoto = 10 - CollectionUtils.size(rectificationImgs);
        }

        List list = Arrays.asList(StringUtils.getString(R.string.select_photo_from_app),
                StringUtils.getString(R.string.take_photo),
                StringUtils.getString(R.string.select_photo_from_album));
        CommonBottomChooseDialog commonBottomChooseDialog = new CommonBottomChooseDialog(atys);
        int finalSelectPhoto = selectPhoto;
        commonBottomChooseDialog.setOnItemClickLister(new CommonBottomChooseDialog.OnItemClickLister() {
            @Override
            public void onItemClick(int position) {
                // Option 0 opens the in-app picker with the allowance floored at 0, option 1 opens
                // the camera with setType 5, and option 2 opens the album selector with the
                // computed allowance.
                if (position == 0) {
                    //从应用中选择
                    ARouter.getInstance().build("/home/pictureListActivity")
                            .withInt("type", 5)
                            .withInt("max",  Math.max(finalSelectPhoto, 0))
                            .navigation(AddSafeExaminationToEventActivity.this);
                } else if (position == 1) {
                    //拍照
                    ARouter.getInstance().build("/common/CameraXPubActivity").withInt("setType", 5).navigation(AddSafeExaminationToEventActivity.this);
                } else if (position == 2) {
                    //从相册选择
                    selectPhotoFromAlbum(ImageSelectorActivity.createIntent(
                            atys, finalSelectPhoto, 1, false, true
                            , true));
                }
            }
        });
        commonBottomChooseDialog.show();
        commonBottomChooseDialog.setList(list);
    }

    @Override
    public EditText getTimeLimitEditText() {
        return timeLimitEditText;
    }

    @Override
    public LinearLayout getBottomLinearlayoutView() {
        return bottomLinearLayout;
    }

    @Override
    public View getTransferView() {
        return transferButton;
    }

    @Override
    public Button getSubmitView() {
        return submitButton;
    }

    @Override
    public String getEditMode() {
        // Returns mode after initEventAndData has replaced an empty value with "1".
        return mode;
    }

    @Override
    public RecyclerView getPlaceRecyclerView() {
        return placePhotoRecyclerView;
    }
}
