/*
 * Runs a form for creating, editing, saving as a draft, discarding or submitting a seal-use
 * request. Intent extras (id, taskId, processInstanceId, businessStatus) tell a new request from
 * an existing one. With an id, isStart asks the presenter for the stored record, and showResult
 * fills the form from it. Each picker (business type, business content, seal content, approver)
 * fetches its options through the presenter. Every answer comes back through showResult(Object,
 * String), keyed by a tag string, which builds or reopens a MySelectDialog whose pick is stored in
 * a field. Photos are compressed and uploaded, and their URLs are kept in the photo adapter; the
 * toolbar popup saves or discards, while the bottom button checks every field before submitting.
 */
package com.obravik.home_module.ui.process.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.RecycleViewDivider;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.equip.adapters.SealPhotoAdapter;
import com.obravik.home_module.ui.process.adapters.ContractAdapter;
import com.obravik.home_module.ui.process.presenter.ISealContract;
import com.obravik.home_module.ui.process.presenter.SealPresenter;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.seal.ContractBean;
import com.obravik.network_library.model.seal.ContractInfoBean;
import com.obravik.network_library.model.seal.SealContentTypeBean;
import com.obravik.network_library.model.seal.SealTypeBean;
import com.obravik.network_library.model.seal.WfRoleMemberBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 新增用印
 */

@Route(path = "/home/addSealActivity")
public class AddSealActivity extends BaseMvpActivity<ISealContract.Presenter> implements ISealContract.View {

    /**
     * View references. initViews assigns all of them by id, so they stay null until
     * initEventAndData has called it.
     */
    RecyclerView rvPhoto;
    Button btnAdd;
    FrameLayout linType;
    AutoToolbar autoToolbar;
    FrameLayout linContent;
    FrameLayout linSealContent;
    EditText etNumber;
    EditText etTheme;
    EditText etAccount;
    TextView textMy;
    TextView textOrgan;
    TextView textSealContent;
    TextView textType;
    TextView textContent;
    FrameLayout linSealContents;
    TextView textSealContents;
    TextView tvRight;
    LinearLayout linRight;
    RecyclerView rvContract;
    TextView addContract;
    LinearLayout linContract;

    /**
     * Created lazily, the first time a photo list comes from a loaded record or an upload. Submit
     * refuses while it is null, and the URLs of its items become the attachment list.
     */
    private SealPhotoAdapter sealPhotoAdapter;
    /**
     * Read from storage in initEventAndData. It supplies the company id for save and submit, and
     * the mobile number and company name for the seal-content query.
     */
    private LoginBean loginBean;
    /**
     * Built once when the first non-empty type list arrives, then reopened from the lin_type tap
     * without another fetch.
     */
    private MySelectDialog<SealTypeBean> dialogType;
    /**
     * Rebuilt on every CONTENT answer, because its options depend on the business type selected at
     * that moment.
     */
    private MySelectDialog<SealTypeBean> dialogContent;
    /**
     * Built once, like dialogType, and reopened from lin_seal_content while it holds data.
     */
    private MySelectDialog<SealContentTypeBean> dialogContentType;
    /**
     * Rebuilt on every approver answer, since the role code sent in the query depends on the
     * current business type.
     */
    private MySelectDialog<WfRoleMemberBean> dialogPeople;
    /**
     * Empty means a new request. A non-empty id changes the title, adds the discard entry,
     * triggers the record load, locks the type row for status 8 or 9, and is sent back as "id".
     */
    private String id = "";
    /**
     * Set from the type dialog, or rebuilt from a loaded record with only code and description
     * filled. Its sdCode feeds the content query, the approver role code and the
     * "busiContractGroup" value.
     */
    private SealTypeBean sealTypeBean;//用印类型
    private SealTypeBean sealContentBean;//用印内容
    private SealContentTypeBean sealContentTypeBean;//印章内容
    /**
     * Used only by the discard request.
     */
    private String taskId = "";
    /**
     * Sent as "procInstId" by both save and submit, and also as "processInstanceId" by discard.
     */
    private String processInstanceId = "";
    private int businessStatus = -1;//区别是否是驳回流程 8 驳回，9 撤回
    /**
     * Its employee id becomes "nextAuditId". Submit cannot go ahead while it is empty.
     */
    private WfRoleMemberBean wfRoleMemberBean;//审批角色成员
    /**
     * Holds the last record received under the "getContractInfo" tag.
     */
    private ContractInfoBean contractInfoBean;

    /**
     * Entries of the toolbar popup. Save ("0") is always added first; discard ("1") is added only
     * when id is non-empty.
     */
    private List<SubsystemBean> listType;
    private PopUtil<SubsystemBean> popType;
    /**
     * Holds the contract rows. Its type string decides whether each row needs dates during submit
     * validation.
     */
    private ContractAdapter contractAdapter;

    @Override
    public ISealContract.Presenter initPresenter() {
        // The presenter gets this activity as its view, so its answers arrive through showResult
        // and showError.
        return new SealPresenter(this);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        // Must run before anything below touches a view field, starting with textMy on the next
        // lines.
        initViews();
        loginBean = Storage.getInstance().getLoginInfo();
        // Shows the employer name and falls back to the nickname when the employer name is empty.
        textMy.setText(StringUtils.isEmpty(loginBean.getEmployerName()) ? loginBean.getNickName() : loginBean.getEmployerName());
        LoginBean.ProjectListBean projectListBean = Storage.getInstance().getProjectInfo();
        // A project with no company name shows an empty label rather than null.
        textOrgan.setText(StringUtils.isEmpty(projectListBean.getRealCompany()) ? "" : projectListBean.getRealCompany());
        // The extras are read before initType, because initType reads id to choose the title and
        // whether to add the discard entry.
        this.id = getIntent().getExtras().getString("id", "");
        this.taskId = getIntent().getExtras().getString("taskId", "");
        this.processInstanceId = getIntent().getExtras().getString("processInstanceId", "");
        // The default of -1 matches neither 8 nor 9, so new requests keep the business-type row
        // usable.
        this.businessStatus = getIntent().getExtras().getInt("businessStatus", -1);
        initType();
        // Tapping "add contract" appends a blank row, up to the limit in checkContractAdapter.
        findViewById(R.id.add_contract).setOnClickListener(v -> {
            checkContractAdapter();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_seal;
    }

    private void initViews() {
        tvRight = findViewById(R.id.tv_right);
        linRight = findViewById(R.id.lin_right);
        autoToolbar = findViewById(R.id.auto_toolbar);
        linType = findViewById(R.id.lin_type);
        linContent = findViewById(R.id.lin_content);
        etTheme = findViewById(R.id.et_theme);
        etAccount = findViewById(R.id.et_account);
        etNumber = findViewById(R.id.et_number);
        textMy = findViewById(R.id.text_my);
        textOrgan = findViewById(R.id.text_organ);
        textSealContent = findViewById(R.id.text_seal_content);
        textType = findViewById(R.id.text_type);
        textContent = findViewById(R.id.text_content);
        linSealContent = findViewById(R.id.lin_seal_content);
        linSealContents = findViewById(R.id.lin_seal_contents);
        textSealContents = findViewById(R.id.text_seal_contents);
        rvPhoto = findViewById(R.id.rv_photo);
        btnAdd = findViewById(R.id.btn_add);
        rvContract = findViewById(R.id.rv_contract);
        addContract = findViewById(R.id.add_contract);
        linContract = findViewById(R.id.lin_contract);

        linType.setOnClickListener(this::onViewClicked);
        linContent.setOnClickListener(this::onViewClicked);
        btnAdd.setOnClickListener(this::onViewClicked);
        linSealContent.setOnClickListener(this::onViewClicked);
        findViewById(R.id.img_add_photo).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_type_content).setOnClickListener(this::onViewClicked);
        linRight.setOnClickListener(v -> onProjectSelect());
        linSealContents.setOnClickListener(v -> onLinSealContents());
    }


    @Override
    public void isStart() {
        // Loads the stored record only for an existing request. The answer arrives in showResult
        // under the tag "getContractInfo".
        if (!StringUtils.isEmpty(id)) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            mPresenter.getContractInfo(map, "getContractInfo");
        }
    }

    private void initType() {
        // Also called again from onProjectSelect, so it adds to an existing list instead of
        // replacing it.
        if (listType == null) listType = new ArrayList<>();

        // Save is always added first, so a new request's popup has exactly one entry.
        listType.add(new SubsystemBean("0", "保存"));

        if (!StringUtils.isEmpty(id)) {
            autoToolbar.titleContent.setText("编辑流程");
            listType.add(new SubsystemBean("1", "废弃"));
        }

        // The popup is one third of the screen width plus 40 pixels wide.
        popType = new PopUtil<>(this, listType);
        popType.setWidth(ScreenUtils.getScreenWidth() / 3 + 40);
        popType.setOnItemClickListener(position -> {
            // The branch is chosen by the entry's label, not its position, so the save and discard
            // entries are matched by text.
            if (listType != null && listType.size() > 0 && StringUtils.equals(listType.get(position).getSubsystemName(), "保存")) {
                tvRight.setText(listType.get(position).getSubsystemName());

                Map<String, Object> map = new HashMap<>();

                // Only values the user has filled are added, so a draft can leave most keys out of
                // the map.
                if (!ObjectUtils.isEmpty(sealTypeBean))
                    map.put("busiContractGroup", sealTypeBean.getSdCode());//业务类型分组  分组编码


                if (!ObjectUtils.isEmpty(sealContentBean))
                    map.put("busiContractBusi", sealContentBean.getSdCode());//用印内容  分组编码

                if (!StringUtils.isEmpty(etTheme.getText().toString().trim()))
                    map.put("contractSubject", etTheme.getText().toString().trim());

                if (!StringUtils.isEmpty(etAccount.getText().toString().trim()))
                    map.put("contractReason", etAccount.getText().toString().trim());

                if (!StringUtils.isEmpty(etNumber.getText().toString().trim()))
                    map.put("contractQiyuesuoNum", etNumber.getText().toString().trim());

                if (!ObjectUtils.isEmpty(sealContentTypeBean))
                    map.put("contractQiyuesuoId", sealContentTypeBean.getName());//印章内容

                if (sealPhotoAdapter != null && sealPhotoAdapter.getData().size() > 0) {
                    List<Object> list = new ArrayList<>();
                    for (UploadBean bean : sealPhotoAdapter.getData()) {
                        list.add(bean.getUrl());
                    }
                    map.put("contractAttachList", list);
                }
                // The two required draft fields are checked after the map is built. Returning here
                // just drops the map without sending anything.
                if (ObjectUtils.isEmpty(sealTypeBean)) {
                    ToastUtils.show("请选择业务类型");
                    return;
                }
                if (StringUtils.isEmpty(etTheme.getText().toString().trim())) {
                    ToastUtils.show("请输入流程主题");
                    return;
                }

                // Contract rows, company id, id, process instance and approver are added only on
                // confirmation, so edits made while the dialog is open are still sent.
                PubDialog dialog = new PubDialog(atys, false);
                dialog.setTitle("暂存")
                        .setMessage("您是否确定暂存用印数据")
                        .setConfirm("确定")
                        .setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {

                                if (contractAdapter != null && !contractAdapter.getData().isEmpty()) {
                                    map.put("contractRelList", contractAdapter.getData());
                                }

                                map.put("comanyId", loginBean.getCompanyId());

                                if (!StringUtils.isEmpty(id))
                                    map.put("id", id);
                                // Always added, even for a new request, where processInstanceId is
                                // still its default "" and the key goes out with an empty value.
                                map.put("procInstId", processInstanceId);

                                if (!ObjectUtils.isEmpty(wfRoleMemberBean))//审批人 ID
                                    map.put("nextAuditId", wfRoleMemberBean.getEmployeeId());

                                // The map is sent only after the confirm button is pressed, and
                                // the dialog is then closed.
                                mPresenter.saveContract(map);
                                dialog.dismiss();
                            }
                        })
                        .setCancelCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                            }
                        });
                dialog.show();

            } else if (listType != null && listType.size() > 0 && StringUtils.equals(listType.get(position).getSubsystemName(), "废弃")) {
                // Discard sends only process identifiers. The instance id goes out under both
                // "processInstanceId" and "procInstId".
                PubDialog dialog = new PubDialog(atys, false);
                dialog.setTitle("废弃")
                        .setMessage("您是否确定废弃暂存用印数据")
                        .setConfirm("确定")
                        .setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {

                                Map<String, Object> map = new HashMap<>();
                                // A null taskId is sent as "" rather than left out.
                                map.put("taskId", StringUtils.isEmpty(taskId) ? "" : taskId);
                                map.put("processInstanceId", StringUtils.isEmpty(processInstanceId) ? "" : processInstanceId);
                                map.put("procInstId", processInstanceId);
                                // The answer comes back under "getDiscardContract", which closes
                                // the detail screen and this one.
                                mPresenter.getDiscardContract(map, "getDiscardContract");
                                dialog.dismiss();
                            }
                        })
                        .setCancelCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                            }
                        });
                dialog.show();
            }

        });

    }

    @Override
    public void getPhotoSuccess(List<String> list) {
        //选择照片
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // An empty album selection is ignored without a message, unlike handlePhoto's own empty
        // check.
        handlePhoto(list);
    }

    @Override
    public void getSystemCameraPhotoSuccess(String absolutePath) {
        //相机照片
        List<String> list = new ArrayList<>();
        list.add(absolutePath);
        handlePhoto(list);
    }

    private void initContract(String type) {
        // The adapter and its layout manager are created once. The type and activity are reapplied
        // on every call, so a later type change takes effect on the same adapter.
        if (contractAdapter == null) {
            contractAdapter = new ContractAdapter();
            rvContract.setLayoutManager(new LinearLayoutManager(this));
            rvContract.setAdapter(contractAdapter);
        }
        if (contractAdapter != null) {
            contractAdapter.setType(type);
            contractAdapter.setActivity(this);
        }
    }

    /**
     * Shows the upload dialog, compresses every picked file, then turns the compressed list into
     * multipart parts and uploads them under the tag "uploadPhoto".
     */
    private void handlePhoto(List<String> pictureList) {
        if (CollectionUtils.isEmpty(pictureList)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(this, pictureList, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                // The per-file callback only runs the extra compression helper; only the list
                // callback starts the upload.
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onSuccess(List<File> files) {
                // All compressed files go up in one upload call, and the answer is handled in the
                // "uploadPhoto" branch.
                List<MultipartBody.Part> coverPart = FileUtil.file2Parts(files);
                mPresenter.uploadPhotos(coverPart, "uploadPhoto");
            }

            @Override
            public void onError(Throwable e) {
                //压缩异常
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }


    @Override
    public void showResult(Object object) {
        ToastUtils.show("操作成功！");
        if (ActivityUtils.isActivityExistsInStack(SealDetailActivity.class))
            ActivityUtils.finishActivity(SealDetailActivity.class);
        // The discard branch below posts the same code, so listeners see save, submit and discard
        // alike.
        EventBusUtils.post(-1150, "");
        finish();
    }

    @Override
    public void showResult(Object object, String tag) {

        // Presenter answers are routed by tag; the tags not listed below are ignored.
        if (StringUtils.equals("getDiscardContract", tag)) {
            if (ActivityUtils.isActivityExistsInStack(SealDetailActivity.class))
                ActivityUtils.finishActivity(SealDetailActivity.class);

            ToastUtils.show("废弃成功！");
            EventBusUtils.post(-1150, "");
            finish();
        } else if (StringUtils.equals("getContractInfo", tag)) {
            // The instanceof check guards the cast. An empty contract flag hides the contract
            // section, and any other value becomes the adapter's type.
            if (!ObjectUtils.isEmpty(object) && object instanceof ContractInfoBean) {
                contractInfoBean = (ContractInfoBean) object;
                if (StringUtils.isEmpty(contractInfoBean.getContractFlag())) {
                    linContract.setVisibility(View.GONE);
                } else {
                    linContract.setVisibility(View.VISIBLE);
                    // A new adapter replaces any existing one, so rows from earlier selections are
                    // dropped before the record's rows are shown.
                    contractAdapter = new ContractAdapter();
                    rvContract.setLayoutManager(new LinearLayoutManager(this));
                    rvContract.setAdapter(contractAdapter);
                    contractAdapter.setType(contractInfoBean.getContractFlag());
                    contractAdapter.setActivity(this);
                    if (CollectionUtils.isNotEmpty(contractInfoBean.getContractRelList()))
                        contractAdapter.setNewData(contractInfoBean.getContractRelList());
                }

                // Empty stored fields get a hint instead of text, so the form still shows what to
                // enter.
                if (StringUtils.isEmpty(contractInfoBean.getContractSubject()))
                    etTheme.setHint("请输入流程主题");
                else
                    etTheme.setText(contractInfoBean.getContractSubject());
                if (StringUtils.isEmpty(contractInfoBean.getContractReason()))
                    etAccount.setHint("请输入流程事由");
                else
                    etAccount.setText(contractInfoBean.getContractReason());
                if (StringUtils.isEmpty(contractInfoBean.getContractQiyuesuoNum()))
                    etNumber.setHint("请输入印章使用次数");
                else
                    etNumber.setText(contractInfoBean.getContractQiyuesuoNum());
                // Rebuilds the type bean from the record's name and code. Submit sends sdCode, so
                // the code must be copied for an unchanged type to go back.
                if (StringUtils.isEmpty(contractInfoBean.getBusiContractGroupName()))
                    textType.setText("请选择业务类型");
                else {
                    //赋值用印类型ID
                    sealTypeBean = new SealTypeBean();
                    sealTypeBean.setSdDesc(StringUtils.isEmpty(contractInfoBean.getBusiContractGroupName()) ? "" : contractInfoBean.getBusiContractGroupName());
                    sealTypeBean.setSdCode(StringUtils.isEmpty(contractInfoBean.getBusiContractGroup()) ? "" : contractInfoBean.getBusiContractGroup());
                    textType.setText(StringUtils.isEmpty(contractInfoBean.getBusiContractGroupName()) ? "" : contractInfoBean.getBusiContractGroupName());
                }
                if (StringUtils.isEmpty(contractInfoBean.getBusiContractBusiName()))
                    textContent.setText("请选择业务内容");
                else {
                    //赋值用印内容ID
                    sealContentBean = new SealTypeBean();
                    sealContentBean.setSdCode(StringUtils.isEmpty(contractInfoBean.getBusiContractBusi()) ? "" : contractInfoBean.getBusiContractBusi());
                    sealContentBean.setSdDesc(StringUtils.isEmpty(contractInfoBean.getBusiContractBusiName()) ? "" : contractInfoBean.getBusiContractBusiName());
                    textContent.setText(StringUtils.isEmpty(contractInfoBean.getBusiContractBusiName()) ? "" : contractInfoBean.getBusiContractBusiName());
                }
                if (StringUtils.isEmpty(contractInfoBean.getContractQiyuesuoId()))
                    textSealContent.setText("请选择印章内容");
                else {
                    //赋值印章内容ID
                    sealContentTypeBean = new SealContentTypeBean();
                    sealContentTypeBean.setName(contractInfoBean.getContractQiyuesuoId());
                    textSealContent.setText(StringUtils.isEmpty(contractInfoBean.getContractQiyuesuoId()) ? "" : contractInfoBean.getContractQiyuesuoId());
                }

                // These replace the login-based applicant and company shown in initEventAndData
                // with the values stored on the record.
                textMy.setText(StringUtils.isEmpty(contractInfoBean.getContractApplyName()) ? "" : contractInfoBean.getContractApplyName());
                textOrgan.setText(StringUtils.isEmpty(contractInfoBean.getRealCompany()) ? "" : contractInfoBean.getRealCompany());

                //初始化图片列表
                if (!ObjectUtils.isEmpty(contractInfoBean.getFileLists()) && contractInfoBean.getFileLists().size() > 0) {
                    List<UploadBean> listImage = new ArrayList<>();
                    for (ContractInfoBean.FileList data : contractInfoBean.getFileLists()) {
                        if (StringUtils.equals("1", data.getFileType())) {
                            UploadBean uploadBean = new UploadBean();
                            uploadBean.setUrl(ImageUtils.urlPath(StrUtil.getDefaultValue(data.getNewFileUrl())));
                            listImage.add(uploadBean);
                        }
                    }
                    if (sealPhotoAdapter == null) {
                        // The photo grid has 4 columns, separated by a 1-pixel white divider.
                        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
                        RecycleViewDivider decoration = new RecycleViewDivider(this, GridLayoutManager.HORIZONTAL, 1, Color.parseColor("#ffffff"));
                        rvPhoto.addItemDecoration(decoration);
                        sealPhotoAdapter = new SealPhotoAdapter(this);
                        rvPhoto.setAdapter(sealPhotoAdapter);
                        sealPhotoAdapter.setNewData(listImage);
                    } else
                        sealPhotoAdapter.setNewData(listImage);
                }
                // Handled after the file list. Each attachment path is used as its URL as is,
                // without the urlPath conversion.
                if (!ObjectUtils.isEmpty(contractInfoBean.getContractAttachList()) && contractInfoBean.getContractAttachList().size() > 0) {
                    List<UploadBean> listImage = new ArrayList<>();
                    for (String path : contractInfoBean.getContractAttachList()) {
                        UploadBean uploadBean = new UploadBean();
                        uploadBean.setUrl(path);
                        listImage.add(uploadBean);
                    }
                    if (sealPhotoAdapter == null) {
                        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
                        RecycleViewDivider decoration = new RecycleViewDivider(this, GridLayoutManager.HORIZONTAL, 1, Color.parseColor("#ffffff"));
                        rvPhoto.addItemDecoration(decoration);
                        sealPhotoAdapter = new SealPhotoAdapter(this);
                        rvPhoto.setAdapter(sealPhotoAdapter);
                        sealPhotoAdapter.setNewData(listImage);
                    } else
                        sealPhotoAdapter.setNewData(listImage);
                }
            }
        } else if (StringUtils.equals("uploadPhoto", tag)) {
            // The upload answer is cast to a raw List. The first upload creates the grid, and
            // later ones add to it.
            List list = (List) object;
            if (!ObjectUtils.isEmpty(list) && list.size() > 0) {
                if (sealPhotoAdapter == null) {
                    rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
                    RecycleViewDivider decoration = new RecycleViewDivider(this, GridLayoutManager.HORIZONTAL, 1, Color.parseColor("#ffffff"));
                    rvPhoto.addItemDecoration(decoration);
                    sealPhotoAdapter = new SealPhotoAdapter(this);
                    rvPhoto.setAdapter(sealPhotoAdapter);
                    sealPhotoAdapter.setNewData(list);
                } else {
                    // New URLs are added to the adapter's current list, which is then handed back,
                    // so earlier photos stay; for example 3 existing plus 2 uploaded gives 5.
                    List oldList = sealPhotoAdapter.getData();
                    oldList.addAll(list);
                    sealPhotoAdapter.setNewData(oldList);
                }
            }
        } else if (StringUtils.equals("TYPE", tag)) {
            if (!ObjectUtils.isEmpty(object)) {
                List<SealTypeBean> list = (List<SealTypeBean>) object;
                // The dialog is built only once, so a later TYPE answer shows nothing. lin_type
                // reopens the existing dialog instead of fetching again.
                if (list != null && list.size() > 0 && dialogType == null) {
                    dialogType = new MySelectDialog<>(this, false);
                    dialogType.setOnItemClickListener((adapter, data, position) -> {
                        // Choosing a different type clears the selected content. For example,
                        // switching from type A to type B resets the content text, while choosing
                        // A again keeps it.
                        if (!StringUtils.equals(textType.getText().toString(), dialogType.getPositionInfo().getSdDesc())) {
                            sealContentBean = null;
                            textContent.setText("请选择业务内容");
                        }
                        sealTypeBean = dialogType.getPositionInfo();
                        textType.setText(dialogType.getPositionInfo().getSdDesc());
                        // Any type choice hides the contract section and empties its rows,
                        // creating the adapter with an empty type if it does not exist yet.
                        linContract.setVisibility(View.GONE);
                        initContract("");
                        if (contractAdapter != null)
                            contractAdapter.setNewData(new ArrayList<>());
                    });
                    dialogType.setData(list);
                    dialogType.show();
                }
            }
        } else if (StringUtils.equals(tag, "CONTENT")) {
            if (!ObjectUtils.isEmpty(object)) {
                List<SealTypeBean> list = (List<SealTypeBean>) object;
                if (list != null && list.size() > 0) {
                    // A new dialog is built for each answer, since the options belong to the type
                    // that was queried.
                    dialogContent = new MySelectDialog<>(this, false);
                    dialogContent.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                            sealContentBean = dialogContent.getPositionInfo();
                            textContent.setText(dialogContent.getPositionInfo().getSdDesc());
                            // An empty defaultValue means the content has no contract rows. Any
                            // other value becomes the adapter type, and one blank row is added to
                            // start with.
                            if (StringUtils.isEmpty(sealContentBean.getDefaultValue())) {
                                linContract.setVisibility(View.GONE);
                                initContract("");
                                if (contractAdapter != null)
                                    contractAdapter.setNewData(new ArrayList<>());
                            } else {
                                linContract.setVisibility(View.VISIBLE);
                                initContract(sealContentBean.getDefaultValue());
                                //初始化一条合同数据
                                addContractAdapter();
                            }
                        }
                    });
                    dialogContent.setData(list);
                    dialogContent.show();
                }
            }
        } else if (StringUtils.equals(tag, "CONTENT_TYPE")) {
            if (!ObjectUtils.isEmpty(object)) {
                List<SealContentTypeBean> list = (List<SealContentTypeBean>) object;
                if (list != null && list.size() > 0) {
                    // Built once, on the first non-empty answer. Later answers with data are
                    // ignored, because lin_seal_content reopens this dialog instead of fetching.
                    if (dialogContentType == null) {
                        dialogContentType = new MySelectDialog<>(this, false);
                        dialogContentType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                            @Override
                            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                                sealContentTypeBean = dialogContentType.getPositionInfo();
                                textSealContent.setText(dialogContentType.getPositionInfo().getName());
                            }
                        });
                        dialogContentType.setData(list);
                        dialogContentType.show();
                    }
                } else {
                    // Both an empty list and a null answer show the same "no data found" toast.
                    ToastUtils.show("没有查到相关数据");
                }
            } else {
                ToastUtils.show("没有查到相关数据");
            }

        } else if (StringUtils.equals("getWfRoleMemberList", tag)) {
            if (!ObjectUtils.isEmpty(object)) {
                List<WfRoleMemberBean> list = (List<WfRoleMemberBean>) object;
                if (list != null && list.size() > 0) {
                    dialogPeople = new MySelectDialog<>(this, false);
                    dialogPeople.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                            // A failure while reading the pick is printed and swallowed, leaving
                            // the previous approver in place.
                            try {
                                wfRoleMemberBean = dialogPeople.getPositionInfo();
                                textSealContents.setText(dialogPeople.getPositionInfo().getRealName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    dialogPeople.setData(list);
                    dialogPeople.show();
                }
            }
        }
    }

    /**
     * Presenter errors get no handling on this screen.
     */
    @Override
    public void showError(String msg) {

    }

    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped before any branch runs.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        int viewId = view.getId();
        // Submit checks fields in a fixed order (type, content, theme, reason, contract rows, seal
        // count, seal content, approver, photos). The first missing one shows its toast and stops.
        if (viewId == R.id.btn_add) {
            if (ObjectUtils.isEmpty(sealTypeBean)) {
                ToastUtils.show("请选择业务类型");
                return;
            }
            if (ObjectUtils.isEmpty(sealContentBean)) {
                ToastUtils.show("请选择业务内容");
                return;
            }
            if (StringUtils.isEmpty(etTheme.getText().toString().trim())) {
                ToastUtils.show("请输入流程主题");
                return;
            }
            if (StringUtils.isEmpty(etAccount.getText().toString().trim())) {
                ToastUtils.show("请输入流程事由");
                return;
            }
            // Every row needs a name, an amount and a customer. Start and end dates are required
            // only when the adapter type is "1".
            if (contractAdapter != null && !contractAdapter.getData().isEmpty()) {
                List<ContractBean> dataList = contractAdapter.getData();
                for (int i = 0; i < dataList.size(); i++) {
                    ContractBean item = dataList.get(i);
                    if (StringUtils.isEmpty(item.getContractName())) {
                        ToastUtils.show("请输入合同名称");
                        return;
                    }
                    if (StringUtils.isEmpty(item.getMoney())) {
                        ToastUtils.show("请输入合同金额");
                        return;
                    }
                    if (StringUtils.equals("1", contractAdapter.getType())) {
                        if (StringUtils.isEmpty(item.getStartDate()) || StringUtils.isEmpty(item.getEndDate())) {
                            ToastUtils.show("合同数据中请选择日期！");
                            return;
                        }
                    }
                    if (StringUtils.isEmpty(item.getCustomer())) {
                        ToastUtils.show("请输入客户/供应商");
                        return;
                    }
                }
            }
            if (StringUtils.isEmpty(etNumber.getText().toString().trim())) {
                ToastUtils.show("请输入印章使用次数");
                return;
            }
            if (ObjectUtils.isEmpty(sealContentTypeBean)) {
                ToastUtils.show("请选择印章内容");
                return;
            }
            if (ObjectUtils.isEmpty(wfRoleMemberBean)) {
                ToastUtils.show("请选择审批人");
                return;
            }
            // Only the adapter's existence is checked. It exists once any photo list has been
            // loaded or uploaded.
            if (sealPhotoAdapter == null) {
                ToastUtils.show("请选上传文件照片");
                return;
            }


            PubDialog dialog = new PubDialog(atys, false);
            dialog.setTitle("用印")
                    .setMessage("您是否确定发起用印")
                    .setConfirm("确定")
                    .setConfirmCallback(new PubDialog.PubDialogCallback() {
                        @Override
                        public void onConfirmListener() {

                            // The map is built inside the confirm callback, so it carries the
                            // values present at confirmation time.
                            Map<String, Object> map = new HashMap<>();

                            if (contractAdapter != null && !contractAdapter.getData().isEmpty()) {
                                map.put("contractRelList", contractAdapter.getData());
                            }

                            map.put("comanyId", loginBean.getCompanyId());
                            map.put("busiContractGroup", sealTypeBean.getSdCode());//业务类型标识符 分组编码
                            map.put("busiContractBusi", sealContentBean.getSdCode());//用印内容标识符  分组编码
                            map.put("contractSubject", etTheme.getText().toString().trim());//合同主题
                            map.put("contractReason", etAccount.getText().toString().trim());//合同事由 详细
                            // Unlike the draft, submit leaves out "procInstId" entirely when there
                            // is no process instance.
                            if (!StringUtils.isEmpty(processInstanceId))
                                map.put("procInstId", processInstanceId);
                            map.put("contractQiyuesuoId", sealContentTypeBean.getName());//印章内容标识符
                            map.put("contractQiyuesuoNum", etNumber.getText().toString().trim());//印章次数
                            List<Object> list = new ArrayList<>();
                            // Every photo item's URL goes into the attachment list, in adapter
                            // order.
                            for (UploadBean bean : sealPhotoAdapter.getData()) {
                                list.add(bean.getUrl());
                            }

                            if (!StringUtils.isEmpty(id))
                                map.put("id", id);
                            //附件地址
                            map.put("contractAttachList", list);

                            //审批人 ID
                            map.put("nextAuditId", wfRoleMemberBean.getEmployeeId());

                            // Submit goes to the presenter only after the dialog is confirmed, and
                            // the dialog is then closed.
                            mPresenter.submitContract(map);
                            dialog.dismiss();
                        }
                    })
                    .setCancelCallback(new PubDialog.PubDialogCallback() {
                        @Override
                        public void onConfirmListener() {
                        }
                    });
            dialog.show();

        } else if (viewId == R.id.tv_type_content) {
            // Shows a single fixed help image from a server-relative path, opened at index 0.
            List<LocalMedia> media = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl("/fssystem/img/common/fywl/qiyuesuoDesc.png");
            media.add(localMedia);
            new CommonImageDialog(this, media, 0).show();
        } else if (viewId == R.id.img_add_photo) {
            CommonBottomChooseDialog dialog1 = new CommonBottomChooseDialog(this.atys);
            dialog1.setOnItemClickLister(which -> {
                // Choice 0 takes a camera photo and choice 1 opens the album. Their results come
                // back through getSystemCameraPhotoSuccess and getPhotoSuccess.
                if (which == 0) {
                    //相机
                    takeSystemPhoto();
                } else if (which == 1) {
                    //相册

                    int numLimit = 60;
                    if (sealPhotoAdapter != null && CollectionUtils.isNotEmpty(sealPhotoAdapter.getData())) {
                        numLimit = numLimit - sealPhotoAdapter.getData().size();
                    }
                    if (numLimit > 0) {
                        selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, numLimit, 1, false, true, true));
                    }

                }
            });
            dialog1.show();
        } else if (viewId == R.id.lin_type) {

            // An existing request with status 8 or 9 cannot change its type. The row is also
            // disabled, so later taps do nothing.
            if (!StringUtils.isEmpty(id) && businessStatus == 8) {
                linType.setEnabled(false);
                ToastUtils.show("驳回流程无法修改业务类型！");
                return;
            } else if (!StringUtils.isEmpty(id) && businessStatus == 9) {
                linType.setEnabled(false);
                ToastUtils.show("撤回流程无法修改业务类型！");
                return;
            }

            // Reuses the built type dialog while it has data. Otherwise the list is fetched and
            // handled under "TYPE".
            if (dialogType != null && dialogType.getData().size() != 0) {
                dialogType.show();
            } else {

                mPresenter.getContractLockType("TYPE");

            }

        } else if (viewId == R.id.lin_content) {
            // Content options are queried by the chosen type's code, sent as "sdGroupid". Without
            // a type the user is asked to pick one first.
            if (sealTypeBean != null) {
                Map<String, Object> mapSdGroupid = new HashMap<>();
                mapSdGroupid.put("sdGroupid", sealTypeBean.getSdCode());
                mPresenter.getContractLockContrast(mapSdGroupid, "CONTENT");
            } else {
                ToastUtils.show("请选择业务类型！");
            }
        } else if (viewId == R.id.lin_seal_content) {

            // Reuses the seal-content dialog if it has data. Otherwise it queries with the login
            // mobile number and company name, sending blanks as "".
            if (dialogContentType != null && dialogContentType.getData().size() != 0)
                dialogContentType.show();
            else {

                Map<String, Object> mapSealType = new HashMap<>();
                mapSealType.put("mobile", StringUtils.isEmpty(loginBean.getMobileNo()) ? "" : loginBean.getMobileNo());
                mapSealType.put("companyName", StringUtils.isEmpty(loginBean.getCompanyName()) ? "" : loginBean.getCompanyName());
                mPresenter.getSealList(mapSealType, "CONTENT_TYPE");

            }
        }
    }

    /**
     * Opens the save/discard popup anchored to the toolbar's right area. It rebuilds the entries
     * only if the list is empty.
     */
    public void onProjectSelect() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        {
            if (listType != null && listType.size() > 0)
                popType.show(linRight);
            else
                initType();
        }
    }

    /**
     * Picks the approver role from the type code. For example, "QYS_BUSI_DAY" with department type
     * "12" sends "QIYUE_RUNNINGMGMT", and any other department type sends
     * "QIYUE_PLATFORM_PROJECT".
     */
    public void onLinSealContents() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        {
            Map<String, Object> map = new HashMap<>();
            if (sealTypeBean != null) {
                if (StringUtils.equals("QYS_BUSI_CONTRAST", sealTypeBean.getSdCode()))
                    map.put("roleCode", "QIYUE_RISKCTROL");
                else if (StringUtils.equals("QYS_BUSI_DAY", sealTypeBean.getSdCode())) {
                    MLog.e("固废平台型项目==" + Storage.getInstance().getProjectInfo().getDepartmentType());
                    if (TextUtils.equals(Storage.getInstance().getProjectInfo().getDepartmentType(), "12")) {
                        map.put("roleCode", "QIYUE_RUNNINGMGMT");
                    } else {
                        map.put("roleCode", "QIYUE_PLATFORM_PROJECT");
                    }
                } else if (StringUtils.equals("QYS_BUSI_DAY_IMPORTANT", sealTypeBean.getSdCode()))
                    map.put("roleCode", "QIYUE_RUNNING_PROJECT");
                else if (StringUtils.equals("QYS_BUSI_DAY_UN_IMPORTANT", sealTypeBean.getSdCode()))
                    map.put("roleCode", "QIYUE_RUNNING_PROJECT");
                else if (StringUtils.equals("QYS_BUSI_OTHER", sealTypeBean.getSdCode()))
                    map.put("roleCode", "QIYUE_OTHER");

                // A type code matching none of the branches still sends the query, with an empty
                // map.
                mPresenter.getWfRoleMemberList(map, "getWfRoleMemberList");
            } else
                ToastUtils.show("请选择业务类型");
        }
    }

    /**
     * Replaces all rows with a single blank contract. It does nothing while the adapter has not
     * been created.
     */
    private void addContractAdapter() {
        if (contractAdapter != null) {
            List<ContractBean> list = new ArrayList<>();
            list.add(new ContractBean());
            contractAdapter.setNewData(list);
        }
    }

    /**
     * Caps the rows at 10: with 9 rows a tenth is added, and at 10 the toast is shown. Nothing
     * happens before the adapter exists.
     */
    private void checkContractAdapter() {
        if (contractAdapter != null) {
            if (contractAdapter.getData().size() > 9) {
                ToastUtils.show("合同最多新增10条数据！");
                return;
            }
            List<ContractBean> dataList = contractAdapter.getData();
            MLog.e("数据结果", new Gson().toJson(dataList));
            ContractBean bean = new ContractBean();
            // The blank row is added straight to the adapter's list, so notifyDataSetChanged is
            // needed to show it.
            contractAdapter.getData().add(bean);
            contractAdapter.notifyDataSetChanged();
        }
    }
}
