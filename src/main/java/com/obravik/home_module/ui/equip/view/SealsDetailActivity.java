/*
 * Shows one seal-use approval work item, lets the current handler pass, reassign or return it,
 * start the on-site sealing step, or send an SMS reminder to the current handlers. The work item
 * arrives as the serializable intent extra "bean", and initEventAndData reads it before anything
 * else uses it. isStart sends the detail request. Every request is a map holding a server method
 * name plus its JSON-encoded parameters, sent with a tag string that the presenter hands back to
 * showResult(Object, String), which branches on that tag. Values copied from the detail response
 * (pkid, sealcode, acceptorg, filetitle, worker) are read by later button clicks, so those clicks
 * depend on the detail response having been handled first.
 */
package com.obravik.home_module.ui.equip.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.RecycleViewDivider;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.UserDialog;
import com.obravik.common_library.widgets.dialog.UsersDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.equip.adapters.SealPhotoAdapter;
import com.obravik.home_module.ui.equip.adapters.SealsItemAdapter;
import com.obravik.home_module.ui.equip.presenter.ISealsContract;
import com.obravik.home_module.ui.equip.presenter.SealsPresenter;
import com.obravik.home_module.ui.process.view.WebviewSealUseActivity;
import com.obravik.home_module.ui.repair.adapters.RepairDetailAdapter;
import com.obravik.home_module.ui.repair.view.PdfActivity;
import com.obravik.network_library.model.DataBaseInfoBean;
import com.obravik.network_library.model.equip.DtsBean;
import com.obravik.network_library.model.equip.PersonBean;
import com.obravik.network_library.model.equip.QueryBeforeBean;
import com.obravik.network_library.model.equip.WebBean;
import com.obravik.network_library.model.equip.WorkitemsBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the View side of ISealsContract: it builds requests for the presenter and renders
 * whatever the presenter returns through the two-argument showResult.
 */
public class SealsDetailActivity extends BaseMvpActivity<ISealsContract.Presenter> implements ISealsContract.View {
    TextView textStatus;
    TextView textOrgan;
    TextView textType;
    TextView textContent;
    TextView textAccount;
    TextView textGold;
    TextView textNumber;
    TextView textOpinion;
    TextView textNames;
    TextView textSealcontentname;
    TextView text11;
    TextView text22;
    TextView text33;
    ImageView iconSelect;
    FrameLayout linOpinion;
    LinearLayout linTransfers;
    LinearLayout linOpinions;
    LinearLayout linUsers;
    TextView textTransfer;
    EditText etRemark;
    Button btnAdd;
    LinearLayout linCheck;
    TextView tvGroup0;
    TextView tvGroup1;
    TextView tvGroup2;
    RecyclerView rvName;
    RecyclerView rvPhoto;
    RecyclerView rvList;
    ImageView imgDown;
    TextView textReasons;
    TextView textRemark;
    TextView textNumberTo;
    TextView textAcceptorg;
    TextView textPhone;
    TextView textWorks;
    Button btnSms;
    TextView textS;
    LinearLayout linBottoms;
    /**
     * Backs rvName with the audit list from the detail response; a new instance is created for
     * each detail response that carries audit entries.
     */
    private SealsItemAdapter adapter;
    /**
     * btn_add reads this to choose which request to send; it starts at 0, so a handler who never
     * taps a choice submits a pass.
     */
    private int typeTag = 0;//0通过，1转办，2退回
    /**
     * People picked in UserDialog; it is handed back to the dialog as the default selection when
     * reopened, and is cleared and refilled on each confirm.
     */
    private List<PersonBean.PersonsBean> lists = new ArrayList<>();
    /**
     * Checkbox state behind lin_icon_select; true means iconSelect shows checked and linOpinion is
     * visible.
     */
    private boolean tag = false;
    /**
     * Reassign target from UsersDialog; while it is null the reassign branch of btn_add stops with
     * a prompt.
     */
    private PersonBean.PersonsBean personsBean;
    /**
     * Work item taken from the intent; its process instance id, work item id and name feed every
     * request, and the name also picks the server method on submit.
     */
    private WorkitemsBean.WorkitemsBeans bean;
    /**
     * Taken from the "page" extra and defaulting to -1; only the value 1 switches the screen to
     * the read-only layout with the reminder button.
     */
    private int page = -1;
    private RepairDetailAdapter repairDetailAdapter;
    private SealPhotoAdapter sealPhotoAdapter;
    /**
     * Rebuilt on every queryBeforeActivity response, so each tap on lin_user shows a fresh list.
     */
    private MySelectDialog<QueryBeforeBean.DatasBean> dialogSelect;
    /**
     * Seal id from the detail response, sent as sealId when the sealing step starts; it stays ""
     * until getDetail has been handled.
     */
    private String pkid = "";
    /**
     * Whether the audit list is expanded; false matches the down arrow that initEventAndData sets.
     */
    private boolean imgTag = false;
    /**
     * Current handlers from the detail response; this list gives the names shown in textWorks and
     * the user ids for the SMS reminder.
     */
    List<DtsBean.WorkerBean> worker;
    /**
     * Step chosen in the return dialog; while it is null the return branch of btn_add stops with a
     * prompt.
     */
    private QueryBeforeBean.DatasBean datasBean = null;
    /**
     * sealcode, acceptorg and filetitle are copied from the detail response and sent only with the
     * SMS reminder request.
     */
    private String sealcode = "";
    private String acceptorg = "";
    private String filetitle = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_seals_detail;
    }

    /**
     * Binds the views, reads the intent extras, then sets which controls are visible based on the
     * page mode and the work item name.
     */
    @Override
    public void initEventAndData() {
        initViews();
        iconSelect.setBackgroundResource(R.mipmap.icon_cb_uncheck);
        // Both extras are read only when extras exist; bean is dereferenced just below, so callers
        // must always supply it.
        if (getIntent() != null && getIntent().getExtras() != null) {
            page = getIntent().getIntExtra("page", -1);
            bean = (WorkitemsBean.WorkitemsBeans) getIntent().getSerializableExtra("bean");
        }
        imgDown.setBackgroundResource(R.mipmap.icon_enclosure_down);
        if (bean.getWorkItemName().contains("加签")) {
            linOpinions.setVisibility(View.GONE);
        } else {
            linOpinions.setVisibility(View.GONE);
        }
        // page 1 shows the item read-only: the decision panel and the submit button are hidden and
        // only the reminder button remains.
        if (page == 1) {
            linBottoms.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
            btnSms.setVisibility(View.VISIBLE);
        } else {
            linBottoms.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.VISIBLE);
            btnSms.setVisibility(View.GONE);
            // At the "施印" stage no pass, reassign or return choice is offered, and btn_add is
            // relabelled so that its click starts the sealing flow instead of a submit.
            if (StringUtils.equals("施印", bean.getWorkItemName())) {
                linBottoms.setVisibility(View.GONE);
                btnAdd.setText("用印");
            }
        }

    }

    /**
     * Asks for the item's detail by process instance id; the tag "getDetail" comes back in
     * showResult and selects the rendering branch there.
     */
    @Override
    public void isStart() {
        Map<String, Object> crmParam = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("processinstid", bean.getProcessInstID());
        crmParam.put("crmMethod", "com.primeton.eos.oa.sealmobile.getDetail.biz.ext");
        crmParam.put("crmParam", new Gson().toJson(params));
        mPresenter.getDetail(crmParam, "getDetail");
    }

    /**
     * Left empty; every response this screen handles arrives through the tagged overload below.
     */
    @Override
    public void showResult(Object result) {

    }

    @Override
    public ISealsContract.Presenter initPresenter() {
        return new SealsPresenter();
    }

    /**
     * Each request sent from this screen passes one of these tags, and the matching branch casts
     * result to the type that request returns.
     */
    @Override
    public void showResult(Object result, String methodName) {
        if (StringUtils.equals(methodName, "sendMessage")) {
            ToastUtils.show("催办成功");
        } else if (StringUtils.equals(methodName, "goto")) {
            // Reply to getPrintingCode: opens the web view at the returned H5 address under the
            // bundle key "URL".
            WebBean data = (WebBean) result;
            Bundle bundle = new Bundle();
            bundle.putString("URL", data.getH5Url());
            readyGo(WebviewSealUseActivity.class, bundle);
        } else if (StringUtils.equals(methodName, "getDetail")) {
            DtsBean data = (DtsBean) result;
            // Stored before the bizObject check, so pkid is set even when nothing below gets
            // rendered.
            pkid = data.getSeal().getPkid() + "";
            // All rendering, and the copying of sealcode, acceptorg, filetitle and worker, happens
            // only when the work item carries a business object; otherwise those fields keep their
            // earlier values.
            if (!ObjectUtils.isEmpty(bean.getBizObject())) {
                // Each field maps an empty or null value to "", so no TextView is given null.
                textStatus.setText(StringUtils.isEmpty(bean.getBizObject().getPcode()) ? "" : bean.getBizObject().getPcode());
                textOrgan.setText(StringUtils.isEmpty(data.getSeal().getReasons()) ? "" : data.getSeal().getReasons());
                textS.setText(StringUtils.isEmpty(data.getSeal().getExtname()) ? "" : data.getSeal().getExtname());
                if (StringUtils.equals("1", data.getSeal().getFiletype())) {

                }
                // Only for the "固废事业部" unit are the three flag rows shown: "Y" displays 是, and any
                // other value, null included, displays 否.
                if (StringUtils.equals("固废事业部", data.getSeal().getExtname())) {
                    linCheck.setVisibility(View.VISIBLE);
                    tvGroup0.setText(StringUtils.equals("Y", data.getSeal().getUseflag()) ? "是" : "否");
                    tvGroup1.setText(StringUtils.equals("Y", data.getSeal().getSignflag()) ? "是" : "否");
                    tvGroup2.setText(StringUtils.equals("Y", data.getSeal().getChildflag()) ? "是" : "否");
                } else {
                    linCheck.setVisibility(View.GONE);
                }
                textType.setText(StringUtils.isEmpty(data.getSeal().getFiletypename()) ? "" : data.getSeal().getFiletypename());
                textContent.setText(StringUtils.isEmpty(data.getSeal().getTbrname()) ? "" : data.getSeal().getTbrname());
                textAccount.setText(StringUtils.isEmpty(bean.getBizObject().getCreatetime()) ? "" : bean.getBizObject().getCreatetime());
                textGold.setText(StringUtils.isEmpty(data.getSeal().getOrgname()) ? "" : data.getSeal().getOrgname());
                textGold.setText(StringUtils.isEmpty(bean.getBizObject().getParea()) ? "" : bean.getBizObject().getParea());
                textReasons.setText(StringUtils.isEmpty(data.getSeal().getReasons()) ? "" : data.getSeal().getReasons());
                textRemark.setText(StringUtils.isEmpty(data.getSeal().getRemark()) ? "" : data.getSeal().getRemark());
                textSealcontentname.setText(StringUtils.isEmpty(data.getSeal().getSealcontentname()) ? "" : data.getSeal().getSealcontentname());
                textNumberTo.setText(StringUtils.isEmpty(data.getSeal().getUsetimes()) ? "" : data.getSeal().getUsetimes());
                textAcceptorg.setText(StringUtils.isEmpty(data.getSeal().getAcceptorg()) ? "" : data.getSeal().getAcceptorg());
                textPhone.setText(StringUtils.isEmpty(data.getSeal().getTbrphone()) ? "" : data.getSeal().getTbrphone());
                // Kept for the SMS reminder, which sends them back with the handler ids.
                sealcode = data.getSeal().getSealcode();
                acceptorg = data.getSeal().getAcceptorg();
                filetitle = data.getSeal().getFiletitle();
                worker = data.getWorker();
                // title keeps the last worker's item name, and the names are joined with a
                // trailing comma that substring removes; for workers A and B on step X, text
                // becomes "A,B," and the label reads "X(A,B)". The size check guarantees at least
                // one comma to strip.
                if (!ObjectUtils.isEmpty(worker) && worker.size() > 0) {
                    String title = "";
                    String text = "";
                    for (DtsBean.WorkerBean workerBean : worker) {
                        title = workerBean.getWorkitemname();
                        text = text + workerBean.getEmpname() + ",";
                    }
                    textWorks.setText(title + "(" + text.substring(0, text.length() - 1) + ")");
                }
                // The audit list is shown only when non-empty; its visibility is then toggled by
                // lin_down.
                if (!ObjectUtils.isEmpty(data.getAduitList()) && data.getAduitList().size() > 0) {
                    adapter = new SealsItemAdapter();
                    rvName.setLayoutManager(new LinearLayoutManager(this));
                    rvName.setAdapter(adapter);
                    adapter.setNewData(data.getAduitList());
                }
                // Attachments are split by MIME type: "application/pdf" goes to the file list with
                // file type "1", and anything else goes to the photo grid.
                List<UploadBean> stingData = new ArrayList<>();
                List<DataBaseInfoBean.FileListBean> pdfList = new ArrayList<>();
                if (!ObjectUtils.isEmpty(data.getSealfiles()) && data.getSealfiles().size() > 0) {
                    for (int i = 0; i < data.getSealfiles().size(); i++) {
                        if (StringUtils.equals("application/pdf", data.getSealfiles().get(i).getFileType())) {
                            DataBaseInfoBean.FileListBean fileListBean = new DataBaseInfoBean.FileListBean();
                            fileListBean.setFileName(StringUtils.isEmpty(data.getSealfiles().get(i).getFileName()) ? "" : data.getSealfiles().get(i).getFileName());
                            fileListBean.setFileType("1");
                            fileListBean.setFileUrl(ImageUtils.urlPath(data.getSealfiles().get(i).getMobilePath()));
                            pdfList.add(fileListBean);
                        } else {
                            UploadBean uploadBean = new UploadBean();
                            uploadBean.setUrl(ImageUtils.urlPath(data.getSealfiles().get(i).getMobilePath()));
                            uploadBean.setIds(ImageUtils.urlPath(data.getSealfiles().get(i).getFileId()));
                            stingData.add(uploadBean);
                        }
                    }
                    // Tapping a PDF first asks for storage permission; only on success does it
                    // open PdfActivity with the file URL under "url". position indexes pdfList
                    // because the same list was given to the adapter.
                    if (!ObjectUtils.isEmpty(pdfList) && pdfList.size() > 0) {
                        repairDetailAdapter = new RepairDetailAdapter();
                        rvList.setLayoutManager(new LinearLayoutManager(this));
                        rvList.setAdapter(repairDetailAdapter);
                        repairDetailAdapter.setNewData(pdfList);
                        repairDetailAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                                PermissionUtil.requestPermission(SealsDetailActivity.this, "请添加所需的权限！", new IPermissionService() {
                                    @Override
                                    public void success() {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", pdfList.get(position).getFileUrl());
                                        readyGo(PdfActivity.class, bundle);
                                    }
                                }, PermissionData.Group.STORAGE);
                            }
                        });
                    }
                    if (!ObjectUtils.isEmpty(stingData) && stingData.size() > 0) {
                        // The grid is set up once; if another detail response arrives, its photos
                        // are appended to those already shown instead of replacing them.
                        if (sealPhotoAdapter == null) {
                            // Four columns, with a one-unit white divider between items.
                            rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
                            rvPhoto.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#ffffff")));
                            sealPhotoAdapter = new SealPhotoAdapter(this);
                            sealPhotoAdapter.setClose(true);
                            rvPhoto.setAdapter(sealPhotoAdapter);
                            sealPhotoAdapter.setNewData(stingData);
                        } else {
                            List<UploadBean> dataAll = sealPhotoAdapter.getData();
                            dataAll.addAll(stingData);
                            sealPhotoAdapter.setNewData(dataAll);
                        }
                    }
                }
            }
        } else if (StringUtils.equals(methodName, "submit")) {
            // Submit, reassign and return all end the same way: a toast, the same event code
            // posted with an empty payload, then the screen closes.
            ToastUtils.show("提交成功！");
            EventBusUtils.post(-1172, "");
            finish();
        } else if (StringUtils.equals(methodName, "reassign")) {
            ToastUtils.show("转办成功！");
            EventBusUtils.post(-1172, "");
            finish();
        } else if (StringUtils.equals(methodName, "back")) {
            ToastUtils.show("退回成功！");
            EventBusUtils.post(-1172, "");
            finish();
        } else if (StringUtils.equals(methodName, "queryBeforeActivity")) {
            // The chosen row's entry becomes datasBean and its name is shown in textNames; the
            // return branch of btn_add needs this selection.
            QueryBeforeBean beforeBean = (QueryBeforeBean) result;
            dialogSelect = new MySelectDialog<>(this);
            dialogSelect.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                @Override
                public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                    datasBean = beforeBean.getDatas().get(position);
                    textNames.setText(datasBean.getName());
                }
            });
            dialogSelect.setData(beforeBean.getDatas());
            dialogSelect.show();
        }
    }

    /**
     * Left empty, so a failed request shows nothing from this screen and leaves its state
     * unchanged.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Looks up every view the screen uses and sends all clicks to onViewClicked; lin_transfer,
     * lin_user, lin_icon_select and lin_down are looked up only to attach listeners.
     */
    private void initViews() {
        textStatus = findViewById(R.id.text_status);
        textOrgan = findViewById(R.id.text_organ);
        textType = findViewById(R.id.text_type);
        textContent = findViewById(R.id.text_content);
        textAccount = findViewById(R.id.text_account);
        textGold = findViewById(R.id.text_gold);
        textNumber = findViewById(R.id.text_number);
        textOpinion = findViewById(R.id.text_opinion);
        text11 = findViewById(R.id.text_11);
        text22 = findViewById(R.id.text_22);
        text33 = findViewById(R.id.text_33);
        textNames = findViewById(R.id.text_names);
        textSealcontentname = findViewById(R.id.text_sealcontentname);
        iconSelect = findViewById(R.id.icon_select);
        linOpinion = findViewById(R.id.lin_opinion);
        linTransfers = findViewById(R.id.lin_transfers);
        linOpinions = findViewById(R.id.lin_opinions);
        linUsers = findViewById(R.id.lin_users);
        textTransfer = findViewById(R.id.text_transfer);
        etRemark = findViewById(R.id.et_remark);
        linBottoms = findViewById(R.id.lin_bottoms);
        btnAdd = findViewById(R.id.btn_add);
        btnSms = findViewById(R.id.btn_sms);
        linCheck = findViewById(R.id.lin_check);
        tvGroup0 = findViewById(R.id.tv_group0);
        tvGroup1 = findViewById(R.id.tv_group1);
        tvGroup2 = findViewById(R.id.tv_group2);
        rvName = findViewById(R.id.rv_names);
        rvPhoto = findViewById(R.id.rv_photo);
        rvList = findViewById(R.id.rv_list);
        imgDown = findViewById(R.id.img_down);
        textReasons = findViewById(R.id.text_reasons);
        textRemark = findViewById(R.id.text_remark);
        textNumberTo = findViewById(R.id.text_number_to);
        textAcceptorg = findViewById(R.id.text_acceptorg);
        textPhone = findViewById(R.id.text_phone);
        textWorks = findViewById(R.id.text_works);
        textS = findViewById(R.id.text_s);
        findViewById(R.id.lin_transfer).setOnClickListener(view -> onViewClicked(view));
        btnAdd.setOnClickListener(view -> onViewClicked(view));
        linOpinion.setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.lin_user).setOnClickListener(view -> onViewClicked(view));
        text11.setOnClickListener(view -> onViewClicked(view));
        text22.setOnClickListener(view -> onViewClicked(view));
        text33.setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.lin_icon_select).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.lin_down).setOnClickListener(view -> onViewClicked(view));
        btnSms.setOnClickListener(view -> onViewClicked(view));

    }

    /**
     * The double-click guard drops rapid repeat taps. The two request maps are created fresh for
     * each click and captured by the dialog and permission callbacks, so a request built later in
     * a callback still uses this click's maps.
     */
    public void onViewClicked(View view) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            Map<String, Object> crmParam = new HashMap<>();
            Map<String, Object> params = new HashMap<>();
            int id = view.getId();
            // The reminder needs the handler list from the detail response; without it, only a
            // toast appears.
            if (id == R.id.btn_sms) {
                if (worker != null && worker.size() > 0) {
                    PubDialog pubDialog = new PubDialog(atys, false);
                    pubDialog.setTitle("短信催办").setMessage("您是否确定催办").setConfirm("确定")
                            .setConfirmCallback(new PubDialog.PubDialogCallback() {
                                @Override
                                public void onConfirmListener() {
                                    // Collects every current handler's user id into the "userids"
                                    // list of the request.
                                    List<String> stringList = new ArrayList<>();
                                    for (DtsBean.WorkerBean workerBean : worker) {
                                        stringList.add(workerBean.getUserid());
                                    }
                                    params.put("userids", stringList);
                                    params.put("sealcode", sealcode);
                                    params.put("acceptorg", acceptorg);
                                    params.put("filetitle", filetitle);
                                    crmParam.put("crmMethod", "com.primeton.eos.oa.sealmobile.sendMessage.biz.ext");
                                    crmParam.put("crmParam", new Gson().toJson(params));
                                    mPresenter.crm(crmParam, "sendMessage");
                                    pubDialog.dismiss();
                                }
                            }).setCancelCallback(new PubDialog.PubDialogCallback() {
                        @Override
                        public void onConfirmListener() {

                        }
                    });
                    pubDialog.show();
                } else {
                    ToastUtils.show("催办人不存在！");
                }
            } else if (id == R.id.lin_down) {
                // Toggles the audit list together with its arrow icon; imgTag records which state
                // is showing.
                if (imgTag) {
                    imgTag = false;
                    imgDown.setBackgroundResource(R.mipmap.icon_enclosure_down);
                    rvName.setVisibility(View.GONE);
                } else {
                    imgTag = true;
                    imgDown.setBackgroundResource(R.mipmap.icon_enclosure_top);
                    rvName.setVisibility(View.VISIBLE);
                }
            } else if (id == R.id.lin_icon_select) {
                // Toggles the checkbox icon and linOpinion together, with tag tracking the state.
                if (tag) {
                    tag = false;
                    iconSelect.setBackgroundResource(R.mipmap.icon_cb_uncheck);
                    linOpinion.setVisibility(View.GONE);
                } else {
                    tag = true;
                    iconSelect.setBackgroundResource(R.mipmap.icon_cb_checked);
                    linOpinion.setVisibility(View.VISIBLE);
                }
            } else if (id == R.id.text_11) {
//                通过
                text11.setTextColor(getResources().getColor(R.color.white));
                text11.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                text22.setTextColor(getResources().getColor(R.color.base_color_666666));
                text22.setBackgroundColor(getResources().getColor(R.color.white));
                text33.setTextColor(getResources().getColor(R.color.base_color_666666));
                text33.setBackgroundColor(getResources().getColor(R.color.white));
                typeTag = 0;
                if (bean.getWorkItemName().contains("加签")) {
                    linOpinions.setVisibility(View.GONE);
                } else {
                    linOpinions.setVisibility(View.GONE);
                }
                linTransfers.setVisibility(View.GONE);
                linUsers.setVisibility(View.GONE);
                etRemark.setText("");
            } else if (id == R.id.text_22) {
//                转办
                text22.setTextColor(getResources().getColor(R.color.white));
                text22.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                text11.setTextColor(getResources().getColor(R.color.base_color_666666));
                text11.setBackgroundColor(getResources().getColor(R.color.white));
                text33.setTextColor(getResources().getColor(R.color.base_color_666666));
                text33.setBackgroundColor(getResources().getColor(R.color.white));
                // Reassign shows only the reassign-target row.
                typeTag = 1;
                linOpinions.setVisibility(View.GONE);
                linTransfers.setVisibility(View.VISIBLE);
                linUsers.setVisibility(View.GONE);
                etRemark.setText("");
            } else if (id == R.id.text_33) {
//                退回
                text33.setTextColor(getResources().getColor(R.color.white));
                text33.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                text11.setTextColor(getResources().getColor(R.color.base_color_666666));
                text11.setBackgroundColor(getResources().getColor(R.color.white));
                text22.setTextColor(getResources().getColor(R.color.base_color_666666));
                text22.setBackgroundColor(getResources().getColor(R.color.white));
                // Return shows only the row that opens the return-step dialog.
                typeTag = 2;
                linOpinions.setVisibility(View.GONE);
                linTransfers.setVisibility(View.GONE);
                linUsers.setVisibility(View.VISIBLE);
                etRemark.setText("");
            } else if (id == R.id.lin_user) {
                // Asks the server for steps this item can go back to, with destActDefID fixed to
                // "create"; the answer opens the selection dialog in showResult.
                params.put("activityInstID", bean.getActivityInstID() + "");
                params.put("destActDefID", "create");
                crmParam.put("crmMethod", "com.primeton.eos.oa.oaseal.queryBeforeActivity.biz.ext");
                crmParam.put("crmParam", new Gson().toJson(params));
                mPresenter.queryBeforeActivity(crmParam, "queryBeforeActivity");

            } else if (id == R.id.lin_opinion) {
                // Multi-select people dialog preloaded with the previous picks; confirm replaces
                // lists and shows the names joined by commas.
                UserDialog dialog = new UserDialog(this);
                if (lists != null) {
                    dialog.setDefaultDerver(lists);
                }
                dialog.setOnConfirmClickListener(new UserDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(List<PersonBean.PersonsBean> personsBeans) {
                        lists.clear();
                        lists.addAll(personsBeans);
                        String titel = "";
                        for (PersonBean.PersonsBean personsBean : personsBeans) {
                            titel = titel + personsBean.getName() + ",";
                        }
                        textOpinion.setText(titel.substring(0, titel.length() - 1));
                    }
                });
                dialog.show();

            } else if (id == R.id.lin_transfer) {
                // Only the first confirmed person is kept as the reassign target; the dialog's
                // linearLayout is hidden after show.
                UsersDialog dialog = new UsersDialog(this);
                dialog.setOnConfirmClickListener(new UsersDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(List<PersonBean.PersonsBean> personsBeans) {
                        personsBean = personsBeans.get(0);
                        textTransfer.setText(personsBean.getName());
                    }
                });
                dialog.show();
                dialog.linearLayout.setVisibility(View.GONE);
                //                转办
            } else if (id == R.id.btn_add) {
                // The sealing flow runs in order: camera permission, a confirmation dialog, then
                // Bluetooth permission, picking the BLUETOOTHS group from Android S (API 31)
                // onward. Only after all three does it request getPrintingCode with the work item
                // id and pkid, tagged "goto" so the reply opens the web view. The return keeps the
                // typeTag branches from running.
                if (StringUtils.equals("施印", bean.getWorkItemName())) {
                    PermissionUtil.requestPermission(this, getResources().getString(R.string.permission_camera), () -> {
                        PubDialog pubDialog = new PubDialog(atys, false);
                        pubDialog.setTitle("用印").setMessage("您是否确定开始用印流程").setConfirm("确定")
                                .setConfirmCallback(new PubDialog.PubDialogCallback() {
                                    @Override
                                    public void onConfirmListener() {
                                        pubDialog.dismiss();
                                        String[] bluetoothPermission = PermissionData.Group.BLUETOOTH;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                            bluetoothPermission = PermissionData.Group.BLUETOOTHS;
                                        }
                                        //   蓝牙授权
                                        PermissionUtil.requestPermission(SealsDetailActivity.this, "用于蓝牙权限申请", () -> {
                                            params.put("workitemid", bean.getWorkItemID() + "");
                                            params.put("sealId", pkid);
                                            crmParam.put("crmMethod", "com.primeton.eos.oa.sealmobile.getPrintingCode.biz.ext");
                                            crmParam.put("crmParam", new Gson().toJson(params));
                                            mPresenter.h5(crmParam, "goto");
                                        }, bluetoothPermission);
                                    }
                                }).setCancelCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {

                            }
                        });
                        pubDialog.show();
                    }, PermissionData.Group.CAMERA);
                    return;
                }
                // A pass sends jqflag "0" and needs a non-blank remark, which is trimmed before it
                // is checked and sent.
                if (typeTag == 0) {
                    params.put("jqflag", "0");
                    if (StringUtils.isEmpty(etRemark.getText().toString().trim())) {
                        ToastUtils.show("请输入意见");
                        return;
                    }
                    // The stage name picks the server method. "申请人发起" and "业务管理室审核" both use
                    // ywgls, "分公司经理审核" uses fgs, "大区总经理审批" uses daqu, and "管委会主任审批" uses gwh. Any
                    // other name falls back to fgs, and every case is tagged "submit".
                    if (StringUtils.equals("申请人发起", bean.getWorkItemName())) {
                        params.put("workitemid", bean.getWorkItemID() + "");
                        params.put("comments", etRemark.getText().toString().trim());
                        crmParam.put("crmMethod", "com.primeton.eos.oa.sealmobile.ywgls.biz.ext");
                        crmParam.put("crmParam", new Gson().toJson(params));
                        mPresenter.crm(crmParam, "submit");
                    } else if (StringUtils.equals("业务管理室审核", bean.getWorkItemName())) {
                        params.put("workitemid", bean.getWorkItemID() + "");
                        params.put("comments", etRemark.getText().toString().trim());
                        crmParam.put("crmMethod", "com.primeton.eos.oa.sealmobile.ywgls.biz.ext");
                        crmParam.put("crmParam", new Gson().toJson(params));
                        mPresenter.crm(crmParam, "submit");
                    } else if (StringUtils.equals("分公司经理审核", bean.getWorkItemName())) {
                        params.put("workitemid", bean.getWorkItemID() + "");
                        params.put("comments", etRemark.getText().toString().trim());
                        crmParam.put("crmMethod", "com.primeton.eos.oa.sealmobile.fgs.biz.ext");
                        crmParam.put("crmParam", new Gson().toJson(params));
                        mPresenter.crm(crmParam, "submit");
                    } else if (StringUtils.equals("大区总经理审批", bean.getWorkItemName())) {
                        params.put("workitemid", bean.getWorkItemID() + "");
                        params.put("comments", etRemark.getText().toString().trim());
                        crmParam.put("crmMethod", "com.primeton.eos.oa.sealmobile.daqu.biz.ext");
                        crmParam.put("crmParam", new Gson().toJson(params));
                        mPresenter.crm(crmParam, "submit");
                    } else if (StringUtils.equals("管委会主任审批", bean.getWorkItemName())) {
                        params.put("workitemid", bean.getWorkItemID() + "");
                        params.put("comments", etRemark.getText().toString().trim());
                        crmParam.put("crmMethod", "com.primeton.eos.oa.sealmobile.gwh.biz.ext");
                        crmParam.put("crmParam", new Gson().toJson(params));
                        mPresenter.crm(crmParam, "submit");
                    } else {
                        params.put("workitemid", bean.getWorkItemID() + "");
                        params.put("comments", etRemark.getText().toString().trim());
                        crmParam.put("crmMethod", "com.primeton.eos.oa.sealmobile.fgs.biz.ext");
                        crmParam.put("crmParam", new Gson().toJson(params));
                        mPresenter.crm(crmParam, "submit");
                    }

                } else if (typeTag == 1) {
                    // Reassign needs a picked person and a remark. The person's id is sent both as
                    // destActDefID and inside the nested "param" map with the person's name.
                    if (personsBean == null) {
                        ToastUtils.show("请选转办人");
                        return;
                    }
                    if (StringUtils.isEmpty(etRemark.getText().toString().trim())) {
                        ToastUtils.show("请输入意见");
                        return;
                    }
                    params.put("workitemid", bean.getWorkItemID() + "");
                    params.put("destActDefID", personsBean.getId());
                    params.put("comments", etRemark.getText().toString().trim());
                    Map<String, Object> param = new HashMap<>();
                    param.put("userid", personsBean.getId());
                    param.put("username", personsBean.getName());
                    params.put("param", param);
                    crmParam.put("crmMethod", "com.primeton.eos.oa.sealmobile.reassign.biz.ext");
                    crmParam.put("crmParam", new Gson().toJson(params));
                    mPresenter.crm(crmParam, "reassign");
                } else if (typeTag == 2) {
                    // Return needs a chosen step and a remark; the step's id goes out as
                    // destActDefID.
                    if (datasBean == null) {
                        ToastUtils.show("请选退回条件");
                        return;
                    }
                    if (StringUtils.isEmpty(etRemark.getText().toString().trim())) {
                        ToastUtils.show("请输入意见");
                        return;
                    }
                    params.put("workitemid", bean.getWorkItemID() + "");
                    params.put("destActDefID", datasBean.getId());
                    params.put("comments", etRemark.getText().toString().trim());
                    crmParam.put("crmMethod", "com.primeton.eos.oa.sealmobile.back.biz.ext");
                    crmParam.put("crmParam", new Gson().toJson(params));
                    mPresenter.crm(crmParam, "back");
                }
            }
        }
    }
}
