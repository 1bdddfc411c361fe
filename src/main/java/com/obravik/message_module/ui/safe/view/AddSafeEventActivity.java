/*
 * Drives a screen that creates, handles or views a safety event, with behaviour chosen by the
 * routed mode string. Mode "1" lets the user fill in the hazard fields, mode "2" the rectification
 * fields, and any other value shows the record with nothing editable. Startup injects the route
 * extras, builds the photo and audio adapters, then applies setEditMode. When an eventId is
 * present, isStart requests the detail and setDataToView fills the form. Photos arrive by intent
 * extra, EventBus events or upload results and are appended to the hazard or rectification list
 * chosen by mode, while save validates through getPostParamsMap before calling saveOrAddMethod or
 * handleSafeEventMethod.
 */
package com.obravik.message_module.ui.safe.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.AudioAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.common_library.widgets.audio.AudioPlayManager;
import com.obravik.common_library.widgets.audio.IAudioPlayListener;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.safe.adapters.SafeEventPhotoAdapter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.safe.GetSafeEventDetailBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this screen by this path; the three extras below are read from the same route.
 */
@Route(path = "/message/addSafeEventActivity")
public class AddSafeEventActivity extends AbsAddSafeEventActivity {
    /**
     * Filled by ARouter.inject in initEventAndData, and a missing or empty value becomes "1"
     * there. Every mode-dependent branch compares it with "1", "2" or "3" as strings, so any other
     * value falls into the read-only paths.
     */
    @Autowired(name = "mode")
    public String mode;
    /**
     * When non-empty, isStart loads the event detail with it, and getPostParamsMap, transferAction
     * and the confirm buttons send it back.
     */
    @Autowired(name = "eventId")
    public String eventId;
    /**
     * Sent unchanged with the detail request, and added to the save parameters only when
     * non-empty.
     */
    @Autowired(name = "dealFlag")
    public String dealFlag;

    private AutoToolbar auto_toolbar;
    private TextView saveTextView;
    private HorizontalView projectNameView;
    private HorizontalView placeView;
    private TextView placeNameRedStarTextView;
    private EditText placeNameEditText;
    private HorizontalView personView;
    private HorizontalView importanceView;
    private TextView timeLimitRedStarTextView;
    private EditText timeLimitEditText;
    private LinearLayout dangerPhotoLinearLayout;
    private TextView dangerPhotoTextView;
    private RecyclerView dangerPhotoRecyclerView;
    private LinearLayout dangerExplainLinearLayout;
    private TextView dangerExplainTextView;
    private EditText dangerEditText;
    private ImageView dangerVoiceImageView;
    private RecyclerView dangerVoiceRecyclerView;
    private LinearLayout handlePhotoLinearLayout;
    private TextView handlePhotoTextView;
    private RecyclerView handlePhotoRecyclerView;
    private LinearLayout handleExplainLinearLayout;
    private TextView handleExplainTextView;
    private EditText handleEditText;
    private ImageView handleVoiceImageView;
    private RecyclerView handleVoiceRecyclerView;
    private RecyclerView photoRecyclerView;
    private LinearLayout bottomLinearLayout;
    private Button submitButton;
    private Button transferButton;
    private LinearLayout bottomConfirmLinearLayout;
    private Button confirmButton;
    private Button noConfirmButton;

    /**
     * Created only in setDataToView when the detail has a non-empty rectification list; otherwise
     * it stays null.
     */
    private SafeEventPhotoAdapter safeEventPhotoAdapter;
    /**
     * Created at field initialisation, so both voice adapters exist before initAdapter attaches
     * listeners and before onDestroy touches them.
     */
    private AudioAdapter dangerAudioAdapter = new AudioAdapter();
    private AudioAdapter handleAudioAdapter = new AudioAdapter();
    /**
     * 隐患图片选择结果集合
     */
    private List<LocalMedia> dangerSelectList;
    /**
     * 隐患图片适配器
     */
    public GridImageAdapter dangerGridImageAdapter;
    /**
     * 整改图片选择结果集合
     */
    private List<LocalMedia> handlerSelectList;
    /**
     * 整改图片适配器
     */
    public GridImageAdapter handleGridImageAdapter;

    /**
     * These overrides expose this screen's views and current mode to AbsAddSafeEventActivity.
     */
    @Override
    public View getBackView() {
        return this.auto_toolbar.leftBtn;
    }

    @Override
    public View getSaveView() {
        return this.saveTextView;
    }

    @Override
    public HorizontalView getPlaceView() {
        return this.placeView;
    }

    @Override
    public HorizontalView getImportanceView() {
        return this.importanceView;
    }

    @Override
    public HorizontalView getDealPersonView() {
        return this.personView;
    }

    @Override
    public EditText getTimeLimitEditText() {
        return this.timeLimitEditText;
    }

    @Override
    public String getEditMode() {
        return this.mode;
    }

    /**
     * Looks the toolbar up by id instead of through auto_toolbar, so the result does not depend on
     * initView having assigned that field.
     */
    @Override
    public View getStatusBarView() {
        return this.findViewById(R.id.auto_toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_add_safe_event;
    }

    /**
     * Adds this screen's own handlers after the base class's handlers; each goes through
     * NoDoubleClickListener.onNoDoubleClick.
     */
    @Override
    public void initEvent() {
        super.initEvent();
        this.dangerVoiceImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // upLoadVoice enforces the three-recording limit for this tag, and showResult
                // handles the same "dangerVoice" tag by adding the result to dangerAudioAdapter.
                upLoadVoice("dangerVoice");
            }
        });

        this.handleVoiceImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                upLoadVoice("handleVoice");
            }
        });

        this.confirmButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The confirm button sends "1" and the reject button below sends "0", both for the
                // current eventId.
                confirmAction(eventId, "1");
            }
        });

        this.noConfirmButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                confirmAction(eventId, "0");
            }
        });
    }

    /**
     * Order matters here. inject must run before mode is read, and initAdapter must run before
     * setEditMode, because setEditMode calls setCanDelete and setClose on the grid adapters that
     * initAdapter creates. Without that order, dangerGridImageAdapter would still be null. The
     * EventBus registration made here is undone in onDestroy.
     */
    @Override
    public void initEventAndData() {
        super.initEventAndData();
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        initAdapter();
        // A missing mode is treated as creating a new event.
        if (TextUtils.isEmpty(this.mode)) {
            this.mode = "1";
        }

        if (TextUtils.equals(this.mode, "1")) {
            this.auto_toolbar.setTitle("新增安全事件");
            // Location is registered only when creating; getPostParamsMap later attaches a stored
            // address whenever one is available.
            registerLocation();
        } else {
            this.auto_toolbar.setTitle("安全事件详情");
        }
        setEditMode();
    }

    /**
     * Binds every view once. The rectification photo and explanation sections start hidden until
     * setEditMode or setDataToView decides whether to show them.
     */
    @Override
    public void initView() {
        this.auto_toolbar = (AutoToolbar) this.findViewById(R.id.auto_toolbar);
        this.saveTextView = (TextView) this.findViewById(R.id.saveTextView);
        this.projectNameView = (HorizontalView) findViewById(R.id.projectNameView);
        this.placeView = (HorizontalView) this.findViewById(R.id.placeView);
        this.placeNameRedStarTextView = (TextView) this.findViewById(R.id.placeNameRedStarTextView);
        this.placeNameEditText = (EditText) this.findViewById(R.id.placeNameEditText);
        this.personView = (HorizontalView) this.findViewById(R.id.personView);
        this.importanceView = (HorizontalView) this.findViewById(R.id.importanceView);
        this.timeLimitRedStarTextView = (TextView) this.findViewById(R.id.timeLimitRedStarTextView);
        this.timeLimitEditText = (EditText) this.findViewById(R.id.timeLimitEditText);
        this.dangerPhotoLinearLayout = (LinearLayout) this.findViewById(R.id.dangerPhotoLinearLayout);
        this.dangerPhotoTextView = (TextView) this.findViewById(R.id.dangerPhotoTextView);
        this.dangerPhotoRecyclerView = (RecyclerView) this.findViewById(R.id.dangerPhotoRecyclerView);
        this.dangerExplainLinearLayout = (LinearLayout) this.findViewById(R.id.dangerExplainLinearLayout);
        this.dangerExplainTextView = (TextView) this.findViewById(R.id.dangerExplainTextView);
        this.dangerEditText = (EditText) this.findViewById(R.id.dangerEditText);
        this.dangerVoiceImageView = (ImageView) this.findViewById(R.id.dangerVoiceImageView);
        this.dangerVoiceRecyclerView = (RecyclerView) this.findViewById(R.id.dangerVoiceRecyclerView);
        this.handlePhotoLinearLayout = (LinearLayout) this.findViewById(R.id.handlePhotoLinearLayout);
        this.handlePhotoTextView = (TextView) this.findViewById(R.id.handlePhotoTextView);
        this.handlePhotoRecyclerView = (RecyclerView) this.findViewById(R.id.handlePhotoRecyclerView);
        this.photoRecyclerView = (RecyclerView) this.findViewById(R.id.photoRecyclerView);
        this.handleExplainLinearLayout = (LinearLayout) this.findViewById(R.id.handleExplainLinearLayout);
        this.handleExplainTextView = (TextView) this.findViewById(R.id.handleExplainTextView);
        this.handleEditText = (EditText) this.findViewById(R.id.handleEditText);
        this.handleVoiceImageView = (ImageView) this.findViewById(R.id.handleVoiceImageView);
        this.handleVoiceRecyclerView = (RecyclerView) this.findViewById(R.id.handleVoiceRecyclerView);
        this.handlePhotoLinearLayout.setVisibility(View.GONE);
        this.handleExplainLinearLayout.setVisibility(View.GONE);
        this.bottomLinearLayout = (LinearLayout) this.findViewById(R.id.bottomLinearLayout);
        this.submitButton = (Button) this.findViewById(R.id.submitButton);
        this.transferButton = (Button) this.findViewById(R.id.transferButton);
        this.bottomConfirmLinearLayout = (LinearLayout) this.findViewById(R.id.bottomConfirmLinearLayout);
        this.confirmButton = (Button) this.findViewById(R.id.confirmButton);
        this.noConfirmButton = (Button) this.findViewById(R.id.noConfirmButton);
        // The project name comes from stored project info, not from the event detail. If nothing
        // is stored, the field stays empty and create-mode validation in getPostParamsMap stops at
        // the project name.
        LoginBean.ProjectListBean persistProjectInfo = Storage.getInstance().getProjectInfo();
        if (persistProjectInfo != null) {
            this.projectNameView.setText(StrUtil.getDefaultValue(persistProjectInfo.getProjectName()));
        }
    }

    @Override
    public void isStart() {
        // Only an existing event is fetched; in create mode eventId is empty and no request is
        // made.
        if (!TextUtils.isEmpty(this.eventId)) {
            Map params = new HashMap();
            params.put("eventId", this.eventId);
            params.put("dealFlag", this.dealFlag);
            this.mPresenter.getSafeEventDetail(params, URLs.GET_SAFE_EVENT_DETAIL_URL);
        }
        Intent intent = this.getIntent();
        if (intent != null) {
            // The imgList extra is cast to a List of UploadBean, and each URL becomes a
            // LocalMedia. Mode "1" appends these to the hazard photos and mode "2" to the
            // rectification photos; any other mode drops them.
            Serializable oldList = intent.getSerializableExtra("imgList");
            if (oldList != null) {
                List<UploadBean> list = (List<UploadBean>) oldList;
                List<LocalMedia> media = new ArrayList<>();
                for (UploadBean bean : list) {
                    LocalMedia media1 = new LocalMedia();
                    media1.setPathUrl(bean.getUrl());
                    media.add(media1);
                }

                if (TextUtils.equals(mode, "1")) {
                    dangerSelectList.addAll(media);
                    dangerGridImageAdapter.notifyDataSetChanged();
                } else if (TextUtils.equals(mode, "2")) {
                    handlerSelectList.addAll(media);
                    handleGridImageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Builds the two voice adapters and the two photo grids. On a voice row, the iv_voice child
     * plays that item's attachment URL, and the lin_rm child asks for confirmation before removing
     * the item.
     */
    private void initAdapter() {
        this.dangerAudioAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (R.id.iv_voice == view.getId()) {
                String path = ((UploadBean) adapter.getData().get(position)).getAttachmentUrl();
                playAudio(path, position, dangerAudioAdapter);
            } else if (R.id.lin_rm == view.getId()) {
                removeAudio(position, dangerAudioAdapter);
            }
        });
        this.handleAudioAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (R.id.iv_voice == view.getId()) {
                String path = ((UploadBean) adapter.getData().get(position)).getAttachmentUrl();
                playAudio(path, position, handleAudioAdapter);
            } else if (R.id.lin_rm == view.getId()) {
                removeAudio(position, handleAudioAdapter);
            }
        });
        this.dangerVoiceRecyclerView.setAdapter(this.dangerAudioAdapter);
        this.handleVoiceRecyclerView.setAdapter(this.handleAudioAdapter);


        this.dangerSelectList = new ArrayList<>();
        // The add cell calls myNewAdd, and tapping a photo opens showMyBrowser on the same list.
        // Both calls are skipped when NoDoubleClickUtils.isDoubleClick returns true.
        this.dangerGridImageAdapter = new GridImageAdapter(this, this.dangerSelectList, () -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                myNewAdd();
            }
        });
        this.dangerGridImageAdapter.setOnItemClickListener((position, view) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                showMyBrowser(position, dangerSelectList);
            }
        });
        // The grid has four columns and scrolling turned off. The cap of 10 set below matches the
        // 10 that showMyDialog uses to work out how many more photos can be picked.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        this.dangerPhotoRecyclerView.setLayoutManager(manager);
        this.dangerPhotoRecyclerView.setAdapter(this.dangerGridImageAdapter);
        this.dangerGridImageAdapter.setSelectMax(10);

        // The rectification grid repeats the hazard grid's setup, but browses and edits
        // handlerSelectList instead.
        this.handlerSelectList = new ArrayList<>();
        this.handleGridImageAdapter = new GridImageAdapter(this, this.handlerSelectList, () -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                myNewAdd();
            }
        });
        this.handleGridImageAdapter.setOnItemClickListener((position, view) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                showMyBrowser(position, handlerSelectList);
            }
        });
        FullyGridLayoutManager handleManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        handleManager.setScrollEnabled(false);
        this.handlePhotoRecyclerView.setLayoutManager(handleManager);
        this.handlePhotoRecyclerView.setAdapter(this.handleGridImageAdapter);
        this.handleGridImageAdapter.setSelectMax(10);
    }

    /**
     * Plays the attachment after passing it through ImageUtils.urlPath. On start, both adapters
     * stop their animation before the tapped row starts, so a row still animating in the other
     * list is cleared. Stop and complete end the animation only on the list that started playback.
     */
    private void playAudio(String path, int position, AudioAdapter audioAdapter) {
        AudioPlayManager.getInstance().startPlay(this, ImageUtils.urlPath(path), new IAudioPlayListener() {
            @Override
            public void onStart(String audioPath) {
                handleAudioAdapter.stopPlayAnim();
                dangerAudioAdapter.stopPlayAnim();
                audioAdapter.startPlayAnim(position);
            }

            @Override
            public void onStop(String audioPath) {
                audioAdapter.stopPlayAnim();
            }

            @Override
            public void onComplete(String audioPath) {
                audioAdapter.stopPlayAnim();
            }
        });
    }

    /**
     * Removal waits for confirmation. The position captured at tap time is the one removed from
     * the adapter when the user taps confirm, and cancel only closes the dialog.
     */
    private void removeAudio(int position, AudioAdapter adapter) {
        PubDialog dialog = new PubDialog(this, false);
        dialog.setTitle("音频")
                .setMessage("确定是否删除音频信息")
                .setConfirm("确定")
                .setConfirmCallback(() -> {
                    dialog.dismiss();
                    adapter.remove(position);
                })
                .setCancelCallback(() -> {
                    dialog.dismiss();
                });
        dialog.show();
    }

    /**
     * Applies the mode to every field. Mode "1" shows red stars, hints, editable inputs, the save
     * view and hazard photo deletion, with the rectification sections hidden. Mode "2" locks the
     * hazard inputs and enables rectification text, voice recording and photo deletion. Any other
     * mode, such as "3", shows both sections with nothing editable, and setDataToView may still
     * hide the rectification sections afterwards.
     */
    private void setEditMode() {
        this.projectNameView.setShowRedStar(TextUtils.equals("1", this.mode));
        this.placeView.setShowRedStar(TextUtils.equals("1", this.mode));
        this.placeView.setRightHintText(TextUtils.equals("1", this.mode) ? "请选择过程/场所" : "");
        this.placeNameRedStarTextView.setVisibility(TextUtils.equals("1", this.mode) ? View.VISIBLE : View.GONE);
        this.placeNameEditText.setHint(TextUtils.equals("1", this.mode) ? "请输入过程/场所名" : "");
        this.placeNameEditText.setEnabled(TextUtils.equals("1", this.mode));
        this.personView.setShowRedStar(TextUtils.equals("1", this.mode));
        this.personView.setRightHintText(TextUtils.equals("1", this.mode) ? "请选择事件处理人" : "");
        this.importanceView.setShowRedStar(TextUtils.equals("1", this.mode));
        this.importanceView.setRightHintText(TextUtils.equals("1", this.mode) ? "请选择重要度" : "");
        this.timeLimitRedStarTextView.setVisibility(TextUtils.equals("1", this.mode) ? View.VISIBLE : View.GONE);
        this.timeLimitEditText.setHint(TextUtils.equals("1", this.mode) ? "请填写天数" : "");
        this.timeLimitEditText.setEnabled(TextUtils.equals("1", this.mode));
        this.saveTextView.setVisibility(TextUtils.equals("1", this.mode) ? View.VISIBLE : View.GONE);
        // The hazard sections are visible in every mode; only whether they can be edited changes.
        this.dangerPhotoLinearLayout.setVisibility(View.VISIBLE);
        this.dangerPhotoTextView.setVisibility(TextUtils.equals("1", this.mode) ? View.VISIBLE : View.GONE);
        this.dangerGridImageAdapter.setCanDelete(TextUtils.equals("1", this.mode));
        this.dangerGridImageAdapter.setHintAddImg(!TextUtils.equals("1", this.mode));
        this.dangerExplainLinearLayout.setVisibility(View.VISIBLE);
        this.dangerEditText.setEnabled(TextUtils.equals("1", this.mode));
        this.dangerExplainTextView.setVisibility(TextUtils.equals("1", this.mode) ? View.VISIBLE : View.GONE);
        this.dangerAudioAdapter.setClose(TextUtils.equals("1", this.mode));
        this.dangerVoiceImageView.setVisibility(TextUtils.equals("1", this.mode) ? View.VISIBLE : View.GONE);
        // The rectification sections are hidden only while creating.
        this.handlePhotoLinearLayout.setVisibility(TextUtils.equals("1", this.mode) ? View.GONE : View.VISIBLE);
        this.handlePhotoTextView.setVisibility(TextUtils.equals("2", this.mode) ? View.VISIBLE : View.GONE);
        this.handleExplainLinearLayout.setVisibility(TextUtils.equals("1", this.mode) ? View.GONE : View.VISIBLE);
        this.handleEditText.setEnabled(TextUtils.equals("2", this.mode));
        this.handleExplainTextView.setVisibility(TextUtils.equals("2", this.mode) ? View.VISIBLE : View.GONE);
        this.handleAudioAdapter.setClose(TextUtils.equals("2", this.mode));
        this.handleVoiceImageView.setVisibility(TextUtils.equals("2", this.mode) ? View.VISIBLE : View.GONE);
        this.handleGridImageAdapter.setCanDelete(TextUtils.equals("2", this.mode));
        this.handleGridImageAdapter.setHintAddImg(!TextUtils.equals("2", this.mode));
    }

    /**
     * A new recording is allowed only while a list holds fewer than three items. For example, with
     * 2 hazard voices getItemCount() is 2 and doUploadVoice runs, but with 3 the limit toast
     * appears instead. An unknown tag also gets the limit toast.
     */
    private void upLoadVoice(String tag) {
        if (TextUtils.equals(tag, "dangerVoice")) {
            if (CollectionUtils.isEmpty(this.dangerAudioAdapter.getData()) || this.dangerAudioAdapter.getItemCount() < 3) {
                doUploadVoice(tag);
            } else {
                ToastUtils.show("亲，语音限制三条");
            }
        } else if (TextUtils.equals(tag, "handleVoice")) {
            if (CollectionUtils.isEmpty(this.handleAudioAdapter.getData()) || this.handleAudioAdapter.getItemCount() < 3) {
                doUploadVoice(tag);
            } else {
                ToastUtils.show("亲，语音限制三条");
            }
        } else {
            ToastUtils.show("亲，语音限制三条");
        }
    }

    /**
     * Stops any row animation on both voice lists and unregisters the EventBus subscription made
     * in initEventAndData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != handleAudioAdapter) {
            handleAudioAdapter.stopPlayAnim();
        }

        if (null != dangerAudioAdapter) {
            dangerAudioAdapter.stopPlayAnim();
        }
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread, so the adapter notifications below run there. Code -1250
     * carries a List of UploadBean and code -1240 a single UploadBean. Both are turned into
     * LocalMedia and appended by mode, as in isStart, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType anyEventType) {
        if (-1250 == anyEventType.getEventCode()) {
            List<UploadBean> list = (List<UploadBean>) anyEventType.getAnyData();
            List<LocalMedia> media = new ArrayList<>();
            for (UploadBean bean : list) {
                LocalMedia media1 = new LocalMedia();
                media1.setPathUrl(bean.getUrl());
                media.add(media1);
            }

            if (TextUtils.equals(mode, "1")) {
                dangerSelectList.addAll(media);
                dangerGridImageAdapter.notifyDataSetChanged();
            } else if (TextUtils.equals(mode, "2")) {
                handlerSelectList.addAll(media);
                handleGridImageAdapter.notifyDataSetChanged();
            }

        } else if (-1240 == anyEventType.getEventCode()) {
            UploadBean bean = (UploadBean) anyEventType.getAnyData();
            List<LocalMedia> media = new ArrayList<>();
            LocalMedia media1 = new LocalMedia();
            media1.setPathUrl(bean.getUrl());
            media.add(media1);

            if (TextUtils.equals(mode, "1")) {
                dangerSelectList.addAll(media);
                dangerGridImageAdapter.notifyDataSetChanged();
            } else if (TextUtils.equals(mode, "2")) {
                handlerSelectList.addAll(media);
                handleGridImageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Holds the map built by the most recent save call; each call replaces it.
     */
    private Map postParamsMap;

    /**
     * Builds and validates the parameters first. A null map means a check failed and has already
     * shown its toast, so nothing is sent. Types 1 and 2 go to saveOrAddMethod with addType set to
     * the same digit, type 3 goes to handleSafeEventMethod, and any other type sends nothing.
     */
    @Override
    public void save(int type) {
        this.postParamsMap = this.getPostParamsMap();
        if (null == this.postParamsMap || this.postParamsMap.size() == 0) {
            return;
        }

        switch (type) {
            case 1:
            case 2:
                this.postParamsMap.put("addType", type == 1 ? "1" : "2");
                this.saveOrAddMethod(this.postParamsMap);
                break;

            case 3:
                this.handleSafeEventMethod(postParamsMap);
                break;
        }
    }

    /**
     * Fills the form from a detail response. It dereferences selectSafeSelfCheckGetAddrBean,
     * empListForQualityBean and getContractLockContrastBean right after super.setDataToView, so
     * those must be non-null by then.
     */
    @Override
    public void setDataToView(GetSafeEventDetailBean safeEventDetailBean) {
        super.setDataToView(safeEventDetailBean);
        this.placeView.setText(StrUtil.getDefaultValue(this.selectSafeSelfCheckGetAddrBean.getMainName()));
        this.placeNameEditText.setText(StrUtil.getDefaultValue(safeEventDetailBean.getSiteDetail()));

        // Shows the name of the person who actually handled the event when present, and falls back
        // to the assigned person's real name otherwise.
        if (StringUtils.isEmpty(this.empListForQualityBean.getActualDealUserName())) {
            this.personView.setText(StrUtil.getDefaultValue(this.empListForQualityBean.getRealName()));
        } else {
            this.personView.setText(StrUtil.getDefaultValue(this.empListForQualityBean.getActualDealUserName()));
        }

        this.importanceView.setText(StrUtil.getDefaultValue(this.getContractLockContrastBean.getSdDesc()));
        // A missing time limit is displayed as "0".
        this.timeLimitEditText.setText(StrUtil.getDefaultValue(safeEventDetailBean.getTimeLimit(), "0"));
        List<String> picList = safeEventDetailBean.getDangerImgList();
        // The list is cleared before it is refilled, so a repeated detail response replaces photos
        // instead of adding duplicates; the grid is notified only when the response contains URLs.
        this.dangerSelectList.clear();
        if (CollectionUtils.isNotEmpty(picList)) {
            for (String url : picList) {
                LocalMedia media = new LocalMedia();
                media.setPathUrl(url);
                this.dangerSelectList.add(media);
            }
            this.dangerGridImageAdapter.notifyDataSetChanged();
        }

        // The hazard description hint is cleared in modes "2" and "3", where that text cannot be
        // edited.
        if (TextUtils.equals(this.mode, "3") || TextUtils.equals(this.mode, "2")) {
            this.dangerEditText.setHint("");
        }
        this.dangerEditText.setText(StrUtil.getDefaultValue(safeEventDetailBean.getDangerDesc()));
        this.dangerAudioAdapter.setNewData(safeEventDetailBean.getDangerVoiceList());
        List<String> repairPicList = safeEventDetailBean.getReformImgList();
        this.handlerSelectList.clear();
        if (CollectionUtils.isNotEmpty(repairPicList)) {
            for (String url : repairPicList) {
                LocalMedia media = new LocalMedia();
                media.setPathUrl(url);
                this.handlerSelectList.add(media);
            }
            this.handleGridImageAdapter.notifyDataSetChanged();
        }

        if (TextUtils.equals(this.mode, "3")) {
            this.handleEditText.setHint("");
        }
        this.handleEditText.setText(StrUtil.getDefaultValue(safeEventDetailBean.getReformDesc()));
        this.handleAudioAdapter.setNewData(safeEventDetailBean.getReformVoiceList());

        // In mode "3", the rectification sections show only if there are reform photos, a reform
        // description or reform voices. For example, a record with only a reform description still
        // shows both sections.
        if (TextUtils.equals(this.mode, "3")) {
            if (CollectionUtils.isEmpty(this.handlerSelectList) && TextUtils.isEmpty(StrUtil.getDefaultValue(safeEventDetailBean.getReformDesc()))
                    && CollectionUtils.isEmpty(safeEventDetailBean.getReformVoiceList())) {
                this.handlePhotoLinearLayout.setVisibility(View.GONE);
                this.handleExplainLinearLayout.setVisibility(View.GONE);
            } else {
                this.handlePhotoLinearLayout.setVisibility(View.VISIBLE);
                this.handleExplainLinearLayout.setVisibility(View.VISIBLE);
            }
        }

        // In mode "3", the bottom bar is hidden unless showTurnFlag is "1". When the bar shows,
        // the submit button is hidden in mode "3" and the transfer button appears only when
        // showTurnFlag is "1". For example, mode "2" with flag "0" shows submit alone.
        if (TextUtils.equals("3", this.mode) && !TextUtils.equals("1", safeEventDetailBean.getShowTurnFlag())) {
            this.bottomLinearLayout.setVisibility(View.GONE);
        } else {
            this.bottomLinearLayout.setVisibility(View.VISIBLE);
            this.submitButton.setVisibility(TextUtils.equals("3", this.mode) ? View.GONE : View.VISIBLE);
            this.transferButton.setVisibility(TextUtils.equals("1", safeEventDetailBean.getShowTurnFlag()) ? View.VISIBLE : View.GONE);
        }
        // The confirm and reject bar depends only on showSolveFlag being "1", whatever the mode.
        this.bottomConfirmLinearLayout.setVisibility(TextUtils.equals("1", safeEventDetailBean.getShowSolveFlag()) ? View.VISIBLE : View.GONE);

        // A non-empty rectification list is shown as a vertical list in photoRecyclerView. In mode
        // "3" it also hides the rectification sections, overriding the choice made above.
        if (CollectionUtils.isNotEmpty(safeEventDetailBean.getRectificationList())) {
            if (TextUtils.equals(this.mode, "3")) {
                this.handleExplainLinearLayout.setVisibility(View.GONE);
                this.handlePhotoLinearLayout.setVisibility(View.GONE);
            }

            this.safeEventPhotoAdapter = new SafeEventPhotoAdapter();
            this.photoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.photoRecyclerView.setAdapter(this.safeEventPhotoAdapter);

            this.safeEventPhotoAdapter.setNewData(safeEventDetailBean.getRectificationList());
        }
    }

    @Override
    public void showMyDialog() {
        // Offers three sources in this order: the in-app picker, the camera and the album; the
        // click positions 0 to 2 below depend on that order.
        List<String> photoWaysList = Arrays.asList(
                StringUtils.getString(R.string.select_photo_from_app),
                StringUtils.getString(R.string.take_photo),
                StringUtils.getString(R.string.select_photo_from_album));

        CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(this.atys);
        dialog.setOnItemClickLister(new CommonBottomChooseDialog.OnItemClickLister() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) { //app内选择照片
                    // The in-app picker receives 10 minus the size of the mode's photo list; for
                    // example, 4 hazard photos in mode "1" gives a max of 6. In any other mode
                    // maxNum stays 10.
                    int maxNum = 10;
                    if (TextUtils.equals(AddSafeEventActivity.this.mode, "1")) {
                        maxNum = 10 - AddSafeEventActivity.this.dangerSelectList.size();
                    } else if (TextUtils.equals(AddSafeEventActivity.this.mode, "2")) {
                        maxNum = 10 - AddSafeEventActivity.this.handlerSelectList.size();
                    }

                    ARouter.getInstance().build("/home/pictureListActivity")
                            .withInt("type", 4)
                            .withInt("max", maxNum)
                            .navigation(atys);
                } else if (position == 1) {//相机拍照
                    // The camera route gets no remaining-count limit, only its setType and
                    // moduleType extras.
                    ARouter.getInstance().build("/common/CameraXPubActivity")
                            .withInt("setType", 5)
                            .withString("moduleType", "safeModule")
                            .navigation(atys);
                } else if (position == 2) {//相册选择照片
                    // The album limit uses the adapter's item count minus one, not the list size,
                    // and any mode other than "1" reads the rectification adapter. For example, an
                    // item count of 4 gives 10 - 3 = 7.
                    int maxNumber = 10 - (TextUtils.equals(AddSafeEventActivity.this.mode, "1") ? (AddSafeEventActivity.this.dangerGridImageAdapter.getItemCount() - 1) : (AddSafeEventActivity.this.handleGridImageAdapter.getItemCount() - 1));
                    selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, maxNumber, 1, false, true, true));
                }
            }
        });
        dialog.show();
        dialog.setList(photoWaysList);
    }

    /**
     * Handles results after the base class. "uploadPhoto" results are appended as photos by mode,
     * and the two voice tags add to their adapters. A successful add posts -1207 on EventBus and
     * closes the screen, and any other tag is left to the base class.
     */
    @Override
    public void showResult(Object obj, String tag) {
        super.showResult(obj, tag);
        // An empty or null upload list changes nothing.
        if (TextUtils.equals("uploadPhoto", tag)) {
            List<UploadBean> bean = (List<UploadBean>) obj;
            if (CollectionUtils.isNotEmpty(bean)) {
                List<LocalMedia> uploadPhoto = new ArrayList<>();

                for (UploadBean imageBean : bean) {
                    LocalMedia media = new LocalMedia();
                    media.setPathUrl(imageBean.getUrl());
                    uploadPhoto.add(media);
                }

                if (TextUtils.equals(mode, "1")) {
                    dangerSelectList.addAll(uploadPhoto);
                    dangerGridImageAdapter.notifyDataSetChanged();
                } else if (TextUtils.equals(mode, "2")) {
                    handlerSelectList.addAll(uploadPhoto);
                    handleGridImageAdapter.notifyDataSetChanged();
                }
            }
        } else if (TextUtils.equals("dangerVoice", tag)) {
            // 隐患说明音频
            List<UploadBean> dangerVoiceList = (List<UploadBean>) obj;
            // Appends to the existing voices; the three-item cap is checked only in upLoadVoice,
            // before an upload starts.
            this.dangerAudioAdapter.addData(dangerVoiceList);
        } else if (TextUtils.equals("handleVoice", tag)) {
            //  整改说明音频
            List<UploadBean> handleVoiceList = (List<UploadBean>) obj;
            this.handleAudioAdapter.addData(handleVoiceList);
        } else if (TextUtils.equals(tag, URLs.ADD_SAFE_EVENT_URL)) {
            //新增成功
            EventBusUtils.post(-1207);
            this.finish();
        }
    }

    /**
     * Checks the current mode's fields in screen order, shows the first failure as a toast and
     * returns null. Mode "1" requires the project, place, place name, handler, importance, a time
     * limit other than "0", at least one hazard photo and a description. Mode "2" requires
     * rectification photos and a description. Voice lists are added only when non-empty, followed
     * by the location address, eventId and dealFlag when each is present.
     */
    private Map getPostParamsMap() {
        Map paramsMap = null;
        if (TextUtils.equals(this.mode, "1")) {
            CharSequence projectNameStr = this.projectNameView.getText();
            if (TextUtils.isEmpty(projectNameStr)) {
                ToastUtils.show("项目名称不能为空");
                return paramsMap;
            }

            // These three selections are objects filled elsewhere in the screen; null means the
            // user has not picked one yet.
            if (null == this.selectSafeSelfCheckGetAddrBean) {
                ToastUtils.show("过程/场所不能为空");
                return paramsMap;
            }

            Editable placeName = this.placeNameEditText.getText();
            if (TextUtils.isEmpty(placeName)) {
                ToastUtils.show("场所名不能为空");
                return paramsMap;
            }

            if (null == this.empListForQualityBean) {
                ToastUtils.show("处理人不能为空");
                return paramsMap;
            }

            if (null == this.getContractLockContrastBean) {
                ToastUtils.show("重要度不能为空");
                return paramsMap;
            }

            Editable limitTime = this.timeLimitEditText.getText();
            if (TextUtils.isEmpty(limitTime)) {
                ToastUtils.show("整改时限不能为空");
                return paramsMap;
            }

            // The text content is compared with "0", so an entry of a single zero is rejected.
            if (TextUtils.equals(limitTime, "0")) {
                ToastUtils.show("整改时限不能为0");
                return paramsMap;
            }

            if (CollectionUtils.isEmpty(this.dangerSelectList)) {
                ToastUtils.show("隐患图片不能为空");
                return paramsMap;
            }

            Editable editText = this.dangerEditText.getText();
            if (TextUtils.isEmpty(editText)) {
                ToastUtils.show("事件说明不能为空");
                return paramsMap;
            }

            paramsMap = new HashMap();
            // siteId goes through StrUtil.getDefaultValue, while dealUserCode and importantLevel
            // are sent exactly as the selected beans return them.
            paramsMap.put("siteId", StrUtil.getDefaultValue(this.selectSafeSelfCheckGetAddrBean.getMainId()));
            paramsMap.put("siteDetail", placeName.toString());
            paramsMap.put("dealUserCode", this.empListForQualityBean.getUserCode());
            paramsMap.put("importantLevel", this.getContractLockContrastBean.getSdCode());
            paramsMap.put("timeLimit", limitTime.toString());
            paramsMap.put("dangerDesc", editText.toString());
            List<String> dangerImgList = new ArrayList<>();
            // Only each photo's path URL is sent, in the order the photos appear in the grid.
            for (LocalMedia media : this.dangerSelectList) {
                // 图片
                dangerImgList.add(media.getPathUrl());
            }
            paramsMap.put("dangerImgList", dangerImgList);
            List<UploadBean> dangerVoiceList = this.dangerAudioAdapter.getData();
            if (CollectionUtils.isNotEmpty(dangerVoiceList)) {
                // 音频
                paramsMap.put("dangerVoiceList", dangerVoiceList);
            }
        } else if (TextUtils.equals(this.mode, "2")) {
            if (CollectionUtils.isEmpty(this.handlerSelectList)) {
                ToastUtils.show("整改图片不能为空");
                return paramsMap;
            }

            Editable editText = this.handleEditText.getText();
            if (TextUtils.isEmpty(editText)) {
                ToastUtils.show("整改说明不能为空");
                return paramsMap;
            }

            paramsMap = new HashMap();
            // Rectification uses its own keys, reformDesc, reformImgList and reformVoiceList,
            // instead of the hazard keys.
            paramsMap.put("reformDesc", editText.toString());
            List<String> dangerImgList = new ArrayList<>();
            for (LocalMedia media : this.handlerSelectList) {
                // 图片
                dangerImgList.add(media.getPathUrl());
            }
            paramsMap.put("reformImgList", dangerImgList);
            List<UploadBean> dangerVoiceList = this.handleAudioAdapter.getData();
            if (CollectionUtils.isNotEmpty(dangerVoiceList)) {
                // 音频
                paramsMap.put("reformVoiceList", dangerVoiceList);
            }
        }

        // The stored location's address is attached whenever it exists and is non-empty.
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        if (null != locationInfo) {
            String address = locationInfo.getAddress();
            if (!TextUtils.isEmpty(address)) {
                paramsMap.put("positionAddress", address);
            }
        }

        if (!TextUtils.isEmpty(this.eventId)) {
            paramsMap.put("eventId", this.eventId);
        }

        if (!TextUtils.isEmpty(this.dealFlag)) {
            paramsMap.put("dealFlag", this.dealFlag);
        }

        return paramsMap;
    }

    /**
     * Sends the eventId and, when a transfer target has been chosen, that person's user code as
     * turnUserCode. Without a chosen target, the request goes out with eventId alone.
     */
    @Override
    public void transferAction() {
        Map transferMap = new HashMap();
        transferMap.put("eventId", eventId);
        if(null != this.transferEmpListForQualityBean) {
            transferMap.put("turnUserCode", this.transferEmpListForQualityBean.getUserCode());
        }
        this.mPresenter.transferSafeEvent(transferMap, URLs.TURN_SAFE_EVENT_URL);
    }

    /**
     * These getters hand the bottom bar and its submit and transfer buttons to the base class;
     * setDataToView also changes their visibility.
     */
    @Override
    public LinearLayout getBottomLinearlayoutView() {
        return this.bottomLinearLayout;
    }

    @Override
    public Button getSubmitView() {
        return this.submitButton;
    }

    @Override
    public Button getTransferView() {
        return this.transferButton;
    }
}
